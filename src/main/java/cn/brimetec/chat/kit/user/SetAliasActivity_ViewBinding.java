/*
 * Wires the alias EditText of a SetAliasActivity. It stores the field in the activity and calls
 * onAliasEditTextChange after each text change, passing no arguments, so the activity must read
 * the current text itself. The watcher instance is cached with its view so unbind removes the same
 * listener it added. Construction calls the superclass binding first, and unbind ends with the
 * superclass cleanup, so the base views stay bound for the whole life of this binding.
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

public class SetAliasActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private SetAliasActivity target;

    private View aliasEditTextView;
    private TextWatcher aliasEditTextWatcher;

    /**
     * Searches the activity's decor view, so the content must already be set or the required
     * lookup throws.
     */
    public SetAliasActivity_ViewBinding(SetAliasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetAliasActivity_ViewBinding(final SetAliasActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.aliasEditText, "field 'aliasEditText' and method 'onAliasEditTextChange'");
        target.aliasEditText = Utils.castView(view, R.id.aliasEditText, "field 'aliasEditText'", EditText.class);
        aliasEditTextView = view;
        aliasEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Fires on every change to the field, whether typed, pasted or set through
                // setText, since a TextWatcher reports them all.
                target.onAliasEditTextChange();
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(aliasEditTextWatcher);
    }

    @Override
    public void unbind() {
        SetAliasActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aliasEditText = null;

        ((TextView) aliasEditTextView).removeTextChangedListener(aliasEditTextWatcher);
        aliasEditTextWatcher = null;
        aliasEditTextView = null;

        super.unbind();
    }
}
