/*
 * Connects UpdatePwdActivity to its layout. It looks up each required view, stores the text fields
 * in the activity's fields, and attaches click listeners that call yzm, tvhulue and updatepwd. It
 * keeps the clicked views so that unbind can detach their listeners later. unbind may run only
 * once and leaves the activity's view fields null, so no handler that reads them should run after
 * it.
 */
package cn.brimetec.chat.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    private View requestAuthCodeButtonView;
    private View tvhuluView;
    private View updateButtonView;

    /**
     * Searches from the window's decor view, so every id must exist in the activity's content.
     */
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws at bind time, naming the quoted field and method, if the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'yzm'");
        target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
        requestAuthCodeButtonView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts one code
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yzm();
            }
        });
        target.yzmtv = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzmtv'", EditText.class);
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
        target.authCodeEditText = Utils.findRequiredViewAsType(source, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
        target.authCodeEditText2 = Utils.findRequiredViewAsType(source, R.id.authCodeEditText2, "field 'authCodeEditText2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvhulue, "method 'tvhulue'");
        tvhuluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvhulue();
            }
        });
        view = Utils.findRequiredView(source, R.id.updateButton, "method 'updatepwd'");
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatepwd();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // Clearing target before anything else makes a second call throw instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestAuthCodeButton = null;
        target.yzmtv = null;
        target.phoneNumberEditText = null;
        target.authCodeEditText = null;
        target.authCodeEditText2 = null;

        // Removing the listeners stops the views from reaching the activity through the anonymous
        // classes once bindings are cleared.
        requestAuthCodeButtonView.setOnClickListener(null);
        requestAuthCodeButtonView = null;
        tvhuluView.setOnClickListener(null);
        tvhuluView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
