/*
 * Binds the title text and preview image of a LocationMessageContentViewHolder and routes clicks
 * on the location container to its onClick. The superclass first does the normal-message binding.
 * The container is kept in a field only so unbind can remove the listener it set. unbind clears
 * the holder's fields, drops the listener, then lets the superclass clean up.
 */
package cn.brimetec.chat.kit.third.location.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder_ViewBinding;

import com.hsuccess.uikit.R;

public class LocationMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private LocationMessageContentViewHolder target;

  /**
   * Holds the clicked container from construction until unbind; it is not a field of the holder.
   */
  private View locationLinearLayoutView;

  public LocationMessageContentViewHolder_ViewBinding(final LocationMessageContentViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.locationTitleTextView = Utils.findRequiredViewAsType(source, R.id.locationTitleTextView, "field 'locationTitleTextView'", TextView.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.locationImageView, "field 'locationImageView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.locationLinearLayout, "method 'onClick'");
    locationLinearLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTitleTextView = null;
    target.locationImageView = null;

    // Removing the listener releases its reference to the holder, which the anonymous listener
    // captured as the final target.
    locationLinearLayoutView.setOnClickListener(null);
    locationLinearLayoutView = null;

    super.unbind();
  }
}
