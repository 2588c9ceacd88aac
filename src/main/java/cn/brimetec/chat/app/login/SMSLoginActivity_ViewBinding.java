/*
 * Ties SMSLoginActivity's fields, click methods and auth-code text listener to its layout, and
 * undoes all of it in unbind. Views are looked up under a root view and must exist with the right
 * type. Each clickable view gets a debouncing listener that forwards to the matching activity
 * method, and the view is stored so unbind can reach it. The text watcher instance is kept too,
 * because removing a listener needs the same object that was added.
 */
package cn.brimetec.chat.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  private SMSLoginActivity target;

  private View loginView;

  private View authCodeView;

  private TextWatcher authCodeTextWatcher;

  private View yhxyView;

  private View yszcView;

  private View tvhulueView;

  private View regView;

  private View updatepwdView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * layout is set.
   */
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // loginButton is resolved first and serves as both a field and the login trigger, so it is
    // fetched as a View, cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // authCodeEditText is likewise both a field and a listener target, so its view is kept to
    // remove the watcher later.
    view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'inputAuthCode'");
    target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    authCodeView = view;
    // Only afterTextChanged forwards to inputAuthCode, matching the AFTER_TEXT_CHANGED callback
    // declared on the activity; the other two callbacks do nothing.
    authCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputAuthCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(authCodeTextWatcher);
    target.xycheck = Utils.findRequiredViewAsType(source, R.id.smtv, "field 'xycheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.yhxy, "method 'gosmtv'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosmtv();
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "method 'goyszc'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goyszc();
      }
    });
    // The tvhulue id is wired to the activity's hulue method, not to a method of the same name.
    view = Utils.findRequiredView(source, R.id.tvhulue, "method 'hulue'");
    tvhulueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hulue();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg, "method 'goreg'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goreg();
      }
    });
    view = Utils.findRequiredView(source, R.id.updatepwd, "method 'goupdatepwd'");
    updatepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goupdatepwd();
      }
    });
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    // Throws on a second call, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled so the activity no longer holds these views after unbind.
    target.loginButton = null;
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.xycheck = null;

    loginView.setOnClickListener(null);
    loginView = null;
    ((TextView) authCodeView).removeTextChangedListener(authCodeTextWatcher);
    // Cleared only after removeTextChangedListener above has used this exact instance.
    authCodeTextWatcher = null;
    authCodeView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    tvhulueView.setOnClickListener(null);
    tvhulueView = null;
    regView.setOnClickListener(null);
    regView = null;
    updatepwdView.setOnClickListener(null);
    updatepwdView = null;
  }
}
