/*
 * Lets a user reset a password by phone. One button requests a verification code for the typed
 * number. Another button checks the form and sends the number, the code and both password entries
 * to AppService.updatepwd. When the JSON reply carries code 1, the screen logs in straight away
 * with the new password, opens a session and a chat connection, saves the login details in the
 * "config" preferences and replaces the task with MainActivity. The binding class fills in the
 * views before any click handler runs.
 */
package cn.brimetec.chat.app.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.hsuccess.R;

import java.util.Map;

public class UpdatePwdActivity extends WfcBaseNoToolbarActivity {
    @BindView(R.id.requestAuthCodeButton)
    TextView requestAuthCodeButton;
    /**
     * Holds the verification code typed by the user; only updatepwd reads it, yzm does not.
     */
    @BindView(R.id.yzm)
    EditText yzmtv;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;

    /**
     * Read as the new password: its text is sent to updatepwd, used for the follow-up smsLogin and
     * stored encrypted after login.
     */
    @BindView(R.id.authCodeEditText)
    EditText authCodeEditText;
    /**
     * Confirmation entry; updatepwd stops unless its text equals authCodeEditText exactly.
     */
    @BindView(R.id.authCodeEditText2)
    EditText authCodeEditText2;

    @Override
    protected int contentLayout() {
        return R.layout.updatepwd_activity;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void afterViews() {
        setStatusBarTheme(this,false);
        setStatusBarColor(R.color.gray14);
    }
    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R.id.tvhulue)
    void tvhulue(){
      this.finish();
    };
    @OnClick(R.id.requestAuthCodeButton)
    void yzm() {
        String telnum = phoneNumberEditText.getText().toString();
        // An empty number is rejected before the timer is created, so no countdown starts for a
        // request that is never sent.
        if (StringUtils.isEmpty(telnum)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The timer starts before the request goes out, so the countdown runs while the server is
        // still answering.
        final CountDownTimerUtils timer = new CountDownTimerUtils(requestAuthCodeButton, 60000, 1000);
        timer.start();

        AppService.Instance().getYzCode(telnum, new SimpleCallback() {
            @Override
            public void onUiSuccess(Object o) {
                Toast.makeText(UpdatePwdActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // no code was sent: the button may be tapped again at once
                timer.cancel();
                timer.onFinish();
                Toast.makeText(UpdatePwdActivity.this, "发送验证码失败:" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Checks run in a fixed order: number, code, password, confirmation, then match. The first
     * failing check shows its own toast and returns, so each tap shows at most one message.
     */
    @OnClick(R.id.updateButton)
    void updatepwd() {
        final String telnum = phoneNumberEditText.getText().toString();
        String code = yzmtv.getText().toString();
        final String pwd1 = authCodeEditText.getText().toString();
        String pwd2 = authCodeEditText2.getText().toString();
        if (StringUtils.isEmpty(telnum)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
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
        if (!pwd1.equals(pwd2)){
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }


        AppService.Instance().updatepwd(telnum,pwd1, pwd2, code, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String data) {
                Map<String, Object> rsmap = JsonUtils.getMapForJson(data);
                // String.valueOf turns a missing "code" key into the text "null", so such a reply
                // takes the failure branch, as does any value other than "1".
                String code = String.valueOf(rsmap.get("code"));
                if("1".equals(code)){
                    Toast.makeText(UpdatePwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The non-cancelable dialog keeps the user on this screen while the login with
                    // the new password runs; both login outcomes dismiss it.
                    final MaterialDialog dialog = new MaterialDialog.Builder(UpdatePwdActivity.this)
                            .content("登录中...")
                            .progress(true, 100)
                            .cancelable(false)
                            .build();
                    // 调用登录
                    dialog.show();
                    AppService.Instance().smsLogin(telnum, pwd1, new AppService.LoginCallback() {
                        @Override
                        public void onUiSuccess(LoginResult loginResult) {
                            // If the activity is already finishing, the result is dropped without
                            // touching the dialog or starting another screen.
                            if (isFinishing()) {
                                return;
                            }
                            dialog.dismiss();
                            AppService.Instance().createsession(telnum, pwd1);
                            ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());

                            // The password goes into preferences only after PwdCryptUtils.encrypt.
                            // apply updates the in-memory values at once and writes to disk later,
                            // so the values are readable before MainActivity starts.
                            SharedPreferences sp=getSharedPreferences("config",MODE_PRIVATE);
                            sp.edit()
                                    .putString("id",loginResult.getUserId())
                                    .putString("uno",telnum)
                                    .putString("upwd",PwdCryptUtils.encrypt(pwd1))
                                    .putString("token",loginResult.getToken())
                                    .putString("phptoken",loginResult.getPhptoken())
                                    .apply();

                            Intent intent = new Intent(UpdatePwdActivity.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this screen and any
                            // earlier ones from the back stack, so Back from MainActivity cannot
                            // return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            UpdatePwdActivity.this.finish();
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            if (isFinishing()) {
                                return;
                            }
                            Toast.makeText(UpdatePwdActivity.this, "登录失败：" + code + " " + msg, Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                }else{
                    // A reply without "errmsg" is shown as the text "null".
                    String errmsg = String.valueOf(rsmap.get("errmsg"));
                    Toast.makeText(UpdatePwdActivity.this, "修改失败:"+errmsg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                // The update request itself failed, so no login is attempted and the form keeps
                // its contents for another try.
                Toast.makeText(UpdatePwdActivity.this, "发生错误:"+msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
