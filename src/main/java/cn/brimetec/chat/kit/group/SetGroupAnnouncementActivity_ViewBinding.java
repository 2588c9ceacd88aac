/*
 * Binds SetGroupAnnouncementActivity's announcement editor and calls onTextChanged on every text
 * change. The editor view and the watcher are both stored so unbind can remove the same watcher it
 * added; a fresh instance would not match. The window-only constructor binds against the decor
 * view, and the base activity binding runs first and unbinds last.
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class SetGroupAnnouncementActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupAnnouncementActivity target;

  private View announcementEditTextView;

  /**
   * The exact instance added in the constructor; removeTextChangedListener needs this same object
   * to detach it.
   */
  private TextWatcher announcementTextWatcher;

  /**
   * Requires the activity's content view to exist, since lookups run against the decor view.
   */
  public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupAnnouncementActivity_ViewBinding(final SetGroupAnnouncementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.announcementEditText, "field 'announcementEditText' and method 'onTextChanged'");
    target.announcementEditText = Utils.castView(view, R.id.announcementEditText, "field 'announcementEditText'", EditText.class);
    announcementEditTextView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing, and the changed
    // text and indices are not passed on.
    announcementTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires for every edit, including text set from code, each time the content changes.
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(announcementTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementEditText = null;

    ((TextView) announcementEditTextView).removeTextChangedListener(announcementTextWatcher);
    // Both references are dropped only after the watcher is removed, because removal needs them.
    announcementTextWatcher = null;
    announcementEditTextView = null;

    super.unbind();
  }
}
