/*
 * Binds GroupInfoActivity's group name, portrait and action button, and routes button taps to
 * action. It extends the base activity binding, whose constructor runs first and whose unbind runs
 * last. The one-argument constructor searches the window's decor view, so it needs the content
 * view already set.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class GroupInfoActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private GroupInfoActivity target;

  private View actionButtonView;

  /**
   * Convenience entry for binding an activity; getWindow().getDecorView() gives the root that
   * holds every view set on the activity.
   */
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also usable with any view that contains these ids, not only the decor view.
   */
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.groupNameTextView, "field 'groupNameTextView'", TextView.class);
    // The layout's portraitImageView id fills the differently named groupPortraitImageView field.
    target.groupPortraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'groupPortraitImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'action'");
    target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // Taps are debounced, so rapid repeats on the button run action once per main-thread cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTextView = null;
    target.groupPortraitImageView = null;
    target.actionButton = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;

    // Base cleanup runs only after this class's own fields and listener are gone.
    super.unbind();
  }
}
