/*
 * Registers a new account from a form, then logs straight in with the new phone number and
 * password. doreg checks the inputs in a fixed order and stops at the first failure with a toast.
 * If the server reply's code field reads "1", doreg chains smsLogin, connects the chat manager,
 * stores credentials in the "config" preferences and replaces the task with MainActivity. yzm
 * requests a verification code and runs a countdown on the request button, and the two agreement
 * links open web pages.
 */
package cn.brimetec.chat.app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.login.model.LoginResult;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.utils.CountDownTimerUtils;
import cn.brimetec.chat.app.utils.JsonUtils;
import cn.brimetec.chat.app.utils.PwdCryptUtils;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;

import java.util.Map;

public class RegActivity extends WfcBaseNoToolbarActivity {
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.authCodeEditText)
    EditText authCodeEditText;
    @BindView(R.id.authCodeEditText2)
    EditText authCodeEditText2;
    @BindView(R.id.xm)
    EditText xm;
    @BindView(R.id.requestAuthCodeButton)
    TextView requestAuthCodeButton;
    @BindView(R.id.smtv)
    AppCompatCheckBox xycheck;
    @BindView(R.id.yzm)
    EditText yzmtv;

    private Handler handler = new Handler();


    @Override
    protected int contentLayout() {
        return R.layout.reg_activity;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void afterViews() {
        setStatusBarTheme(this, false);
        setStatusBarColor(R.color.gray14);

    }


    @OnClick(R.id.yhxy)
    void gosmtv() {

        // Opens the agreement page in the in-app web view with a fixed title; nothing on this
        // screen changes.
        AgentWebViewActivity.loadUrl(this, "用户协议", "https://www.app.example/platform/index/yonghu.html");
    }

    @OnClick(R.id.yszc)
    void goyszc() {
        AgentWebViewActivity.loadUrl(this, "隐私政策", "https://www.app.example/platform/index/yinsi.html");
    }

    @OnClick(R.id.doreg)
    void doreg() {
        // The agreement checkbox is tested before any field is read, so with it unchecked even an
        // empty form shows only the agreement toast.
        if (!xycheck.isChecked()) {
            Toast.makeText(this, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // None of the inputs is trimmed, and StringUtils.isEmpty rejects only null or zero length,
        // so a phone made of a single space passes and is sent as is.
        final String telnum = phoneNumberEditText.getText().toString();
        final String code = yzmtv.getText().toString();
        final String pwd1 = authCodeEditText.getText().toString();
        String pwd2 = authCodeEditText2.getText().toString();
        final String realname = xm.getText().toString();
        // Checks run phone, code, the xm text, password, confirmation, then equality, and only the
        // first failure is reported: an empty phone and an empty code show just the phone toast.
        if (StringUtils.isEmpty(telnum)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(realname)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(pwd1)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(pwd2)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Equality is exact, so "abc" against "abc " fails here, because nothing was trimmed.
        if (!pwd1.equals(pwd2)) {
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both password fields go to the server along with the code, and the xm text fills the
        // realname position. The callback gets the raw reply string and parses it itself.
        AppService.Instance().doreg(telnum, realname, pwd1, pwd2, code, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String apirsult) {
                try {
                    Map<String, Object> rsmap = JsonUtils.getMapForJson(apirsult);

                    // String.valueOf on the map value turns a missing key into the text "null",
                    // which is not "1" and so takes the failure branch; the errmsg toast below
                    // likewise shows "null" when that key is absent.
                    String code = String.valueOf(rsmap.get("code"));
                    if ("1".equals(code)) {
                        Toast.makeText(RegActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        //注册成功直接登录
                        final MaterialDialog dialog = new MaterialDialog.Builder(RegActivity.this).content("登录中...").progress(true, 100).cancelable(false).build();
                        dialog.show();
                        // Logs in with the password just registered, passed as smsLogin's second
                        // argument. The dialog cannot be cancelled, so it stays until one of the
                        // two callbacks dismisses it.
                        AppService.Instance().smsLogin(telnum, pwd1, new AppService.LoginCallback() {
                            @Override
                            public void onUiSuccess(LoginResult loginResult) {
                                // If the activity is already finishing, nothing further happens:
                                // no connect, no stored credentials and no navigation.
                                if (isFinishing()) {
                                    return;
                                }
                                dialog.dismiss();

                                // Called inline in this callback, so any delay inside
                                // createsession holds up connect and the navigation below.
                                AppService.Instance().createsession(telnum, pwd1);

                                ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());
                                // apply() writes to disk in the background, but the new values are
                                // already visible to later reads of "config" in this process,
                                // including from MainActivity.
                                SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                                //保存 id token phptoken uno upwd(加密)
                                sp.edit().
                                        putString("id", loginResult.getUserId()).
                                        putString("uno", telnum).
                                        putString("upwd", PwdCryptUtils.encrypt(pwd1)).
                                        putString("token", loginResult.getToken()).
                                        putString("phptoken", loginResult.getPhptoken()).
                                        apply();

                                Intent intent = new Intent(RegActivity.this, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this screen and the screens
                                // that started it from the back stack, so Back from MainActivity
                                // does not return to registration.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onUiFailure(int code, String msg) {
                                if (isFinishing()) {
                                    return;
                                }
                                Toast.makeText(RegActivity.this, "登录失败：" + code + " " + msg, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        //注册失败
                        String errmsg = String.valueOf(rsmap.get("errmsg"));
                        Toast.makeText(RegActivity.this, "注册失败:" + errmsg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {

                    // Any exception while parsing the reply or reading the map ends here, with one
                    // generic toast and no login attempt.
                    Toast.makeText(RegActivity.this, "请求返回发生错误", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onUiFailure(int code, String msg) {

                // Request-level failure: only msg is shown, and the numeric code is dropped.
                Toast.makeText(RegActivity.this, "发生错误:" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tvhulue)
    void tvhulue() {
        // Closes registration, returning to whatever screen started it.
        finish();
    }

    @OnClick(R.id.requestAuthCodeButton)
    void yzm() {
        // Only emptiness is checked; the number is not trimmed or checked for format before the
        // request.
        String phoneNumber = phoneNumberEditText.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //发送验证码
        //启动定时器
        final CountDownTimerUtils timer = new CountDownTimerUtils(requestAuthCodeButton, 60000L, 1000L);
        timer.start();
        AppService.Instance().getYzCode(phoneNumber, new SimpleCallback() {
            @Override
            public void onUiSuccess(Object o) {

                Toast.makeText(RegActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // no code was sent: the button may be tapped again at once
                timer.cancel();
                timer.onFinish();
                Toast.makeText(RegActivity.this, "发送验证码失败:" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
