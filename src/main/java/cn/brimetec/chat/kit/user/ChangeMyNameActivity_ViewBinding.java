/*
 * Wires the name EditText of a ChangeMyNameActivity. It stores the field in the activity and
 * forwards each text change to inputNewName with the full onTextChanged arguments. The watcher and
 * its view are kept here so unbind can remove exactly the listener that was added. The superclass
 * binding runs first on construction, and its cleanup runs last on unbind.
 */
package cn.brimetec.chat.kit.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.hsuccess.uikit.R;

public class ChangeMyNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChangeMyNameActivity target;

  private View nameEditTextView;
  private TextWatcher nameEditTextWatcher;

  public ChangeMyNameActivity_ViewBinding(ChangeMyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMyNameActivity_ViewBinding(final ChangeMyNameActivity target, View source) {
    super(target, source);
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'inputNewName'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    nameEditTextView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty. For example, typing
    // one character at the end of "ab" passes "abc", start 2, before 0, count 1.
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.inputNewName(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  public void unbind() {
    ChangeMyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's field is cleared first; listener removal below goes through the cached view,
    // not this field.
    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditTextView = null;

    super.unbind();
  }
}
