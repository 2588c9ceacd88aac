/*
 * A login screen that signs in with a phone number and a second code field, with links to
 * registration, password update, the agreement pages and a skip path. login disables its button,
 * shows a blocking dialog and calls smsLogin. On success it starts session creation on a
 * background thread, connects the chat manager, saves credentials to the "config" preferences and
 * replaces the task with MainActivity; on failure it turns the button back on. The agreement
 * checkbox gates both login and the skip path.
 */
package cn.brimetec.chat.app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.model.LoginResult;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.utils.PwdCryptUtils;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hsuccess.R;

public class SMSLoginActivity extends WfcBaseNoToolbarActivity {
    private static final String TAG = "SMSLoginActivity";
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.authCodeEditText)
    EditText authCodeEditText;
    @BindView(R.id.loginButton)
    Button loginButton;

    @BindView(R.id.smtv)
    AppCompatCheckBox xycheck;

    private String phoneNumber;
    private Handler handler = new Handler();


    @OnClick(R.id.yhxy)
    void gosmtv() {
        AgentWebViewActivity.loadUrl(this, "用户协议", "https://www.app.example/platform/index/yonghu.html");
    }

    @OnClick(R.id.yszc)
    void goyszc() {
        AgentWebViewActivity.loadUrl(this, "隐私政策", "https://www.app.example/platform/index/yinsi.html");
    }


    @Override
    protected int contentLayout() {
        return R.layout.login_activity_sms;
    }

    @Override
    protected void afterViews() {
        setStatusBarTheme(this, false);
        setStatusBarColor(R.color.gray14);
    }

    /**
     * This only ever enables the button, once the text is longer than two characters: "123"
     * enables it, and shortening the text again leaves it enabled until login disables it.
     */
    @OnTextChanged(value = R.id.authCodeEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void inputAuthCode(Editable editable) {
        if (editable.toString().length() > 2) {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Skipping still requires the agreement box, then opens MainActivity in a cleared task with no
     * login, connect or stored credentials.
     */
    @OnClick(R.id.tvhulue)
    void hulue() {

        if (!xycheck.isChecked()) {
            Toast.makeText(this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @OnClick(R.id.reg)
    void goreg() {
        Intent intent = new Intent(this, RegActivity.class);
        // Request code 888 tags any result from RegActivity. Registration's own success path
        // clears the task, which removes this screen as well.
        startActivityForResult(intent, 888);
    }


    @OnClick(R.id.updatepwd)
    void goupdatepwd() {
        Intent intent = new Intent(this, UpdatePwdActivity.class);
        // Request code 999 tags any result from the password update screen.
        startActivityForResult(intent, 999);
    }

    @OnClick(R.id.loginButton)
    void login() {
        if (!xycheck.isChecked()) {
            Toast.makeText(this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both inputs are trimmed, unlike on the registration form, and they are sent without an
        // emptiness check; the length gate in inputAuthCode is the only rule on them.
        final String phoneNumber = phoneNumberEditText.getText().toString().trim();
        final String authCode = authCodeEditText.getText().toString().trim();

        // Disabled before the call so a second tap cannot start a parallel login; only the failure
        // callback turns it back on.
        loginButton.setEnabled(false);
        final MaterialDialog dialog = new MaterialDialog.Builder(this).content("登录中...").progress(true, 100).cancelable(false).build();
        dialog.show();


        AppService.Instance().smsLogin(phoneNumber, authCode, new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                if (SMSLoginActivity.this.isFinishing()) {
                    return;
                }
                dialog.dismiss();
                // Session creation runs on its own thread and is not awaited, so connect and
                // navigation go ahead whether or not it succeeds.
                createsession(phoneNumber, authCode);

                ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());
                // The auth code text is what gets encrypted and stored under upwd, the same key
                // that registration fills with the password.
                SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                //保存 id token phptoken uno upwd(加密)
                sp.edit().
                        putString("id", loginResult.getUserId()).
                        putString("uno", phoneNumber).
                        putString("upwd", PwdCryptUtils.encrypt(authCode)).
                        putString("token", loginResult.getToken()).
                        putString("phptoken", loginResult.getPhptoken()).
                        apply();

                Intent intent = new Intent(SMSLoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                if (SMSLoginActivity.this.isFinishing()) {
                    return;
                }
                Toast.makeText(SMSLoginActivity.this, "登录失败：" + code + " " + msg, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                loginButton.setEnabled(true);
            }
        });

    }

    /**
     * 登录后调用,创建session
     */
    private void createsession(String uno, String pwd) {
        // Starts a new thread on every call; any exception is only printed, and nothing reports
        // the outcome back to the activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppService.Instance().createsession(uno, pwd);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

}
