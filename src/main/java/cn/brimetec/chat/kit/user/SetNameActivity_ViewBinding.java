/*
 * Wires the name EditText of a SetNameActivity. It stores the field in the activity and calls the
 * activity's onAliasEditTextChange, with no arguments, on each text change. The watcher and view
 * are cached so unbind removes the listener it added before the superclass cleans up the base
 * bindings. A second unbind throws.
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

public class SetNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetNameActivity target;

  private View nameEditTextView;
  private TextWatcher nameEditTextWatcher;

  public SetNameActivity_ViewBinding(SetNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    super(target, source);
    this.target = target;

    // The description string only appears in the exception thrown when the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'onAliasEditTextChange'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    nameEditTextView = view;
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs during onTextChanged, so the EditText already holds the new text when the activity
        // reads it.
        target.onAliasEditTextChange();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  public void unbind() {
    SetNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) nameEditTextView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditTextView = null;

    super.unbind();
  }
}
