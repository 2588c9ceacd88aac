/*
 * Binds SetGroupNameActivity's name editor and forwards each text change to onTextChanged, after
 * the base activity binding runs. The editor and its watcher are kept so unbind can remove that
 * same watcher, clear the field, then delegate to the base.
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

public class SetGroupNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupNameActivity target;

  private View nameEditTextView;

  /**
   * The same watcher object must be passed to removeTextChangedListener in unbind, so it is held
   * here.
   */
  private TextWatcher nameTextWatcher;

  /**
   * Binds against the decor view, so it expects the activity's layout already set.
   */
  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNameActivity_ViewBinding(final SetGroupNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'onTextChanged'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    nameEditTextView = view;
    // Forwards only onTextChanged, with no arguments; the other two callbacks are empty.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameTextWatcher);
    // Cleared after removal, since removal uses both this watcher and the stored view.
    nameTextWatcher = null;
    nameEditTextView = null;

    super.unbind();
  }
}
