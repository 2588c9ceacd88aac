/*
 * Tests RegActivity's registration form against the BackendServer. form fills every field and
 * ticks the agreement box, and each test then changes one thing. The tests cover the local checks,
 * the code countdown with a full sign-up that logs in and opens MainActivity, and a code the
 * server rejects.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.utils.PwdCryptUtils;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class RegActivityTest extends AppTestBase {

    /**
     * The agreement box is ticked first, so any case that only empties one field reaches that
     * field's check.
     */
    private RegActivity form(String phone, String code, String name, String pwd1, String pwd2) {
        RegActivity activity = launch(new Intent(), RegActivity.class);
        ((CheckBox) activity.findViewById(R.id.smtv)).setChecked(true);
        type(activity, R.id.phoneNumberEditText, phone);
        type(activity, R.id.yzm, code);
        type(activity, R.id.xm, name);
        type(activity, R.id.authCodeEditText, pwd1);
        type(activity, R.id.authCodeEditText2, pwd2);
        return activity;
    }

    private void expectToast(RegActivity activity, String toast) {
        click(activity, R.id.doreg);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachMissingFieldAndMismatchHasItsToast() {
        // Each row leaves out one field while the others stay valid, so the toast shows which
        // check fired; the last row only has differing passwords.
        expectToast(form("", "1", "n", "p", "p"), "手机号不能为空");
        expectToast(form("13900000009", "", "n", "p", "p"), "请输入验证码");
        expectToast(form("13900000009", "1", "", "p", "p"), "请输入姓名");
        expectToast(form("13900000009", "1", "n", "", "p"), "请输入密码");
        expectToast(form("13900000009", "1", "n", "p", ""), "请输入确认密码");
        expectToast(form("13900000009", "1", "n", "p", "q"), "两次密码输入不一致");
        // All fields are valid here, so only the cleared agreement box can cause the toast.
        RegActivity unchecked = form("13900000009", "1", "n", "p", "p");
        ((CheckBox) unchecked.findViewById(R.id.smtv)).setChecked(false);
        expectToast(unchecked, "请先阅读并同意协议");
    }

    @Test
    public void codeCountdownThenRegisterLogsInAndOpensMain() throws Exception {
        RegActivity activity = form("13900000009", "", "王五", "pw123", "pw123");
        click(activity, R.id.requestAuthCodeButton);
        TextView button = activity.findViewById(R.id.requestAuthCodeButton);
        // The button shows a countdown and cannot be clicked until it ends.
        assertTrue(button.getText().toString().endsWith("秒后重试"));
        assertFalse(button.isClickable());
        // The request goes out on a background thread, so the test waits until the server has
        // recorded a code for this number.
        waitUntil(() -> backend.lastCode("13900000009") != null);

        type(activity, R.id.yzm, backend.lastCode("13900000009"));
        click(activity, R.id.doreg);
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both flags must be set, so pressing back from MainActivity cannot return to the form.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals("pw123", backend.data().getJSONObject("users").getJSONObject("13900000009").getString("password"));
        SharedPreferences config = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertEquals("13900000009", config.getString("uno", null));
        // The saved password must not contain the plain text but must decrypt back to it through
        // PwdCryptUtils.
        assertFalse(config.getString("upwd", "").contains("pw123"));
        assertEquals("pw123", PwdCryptUtils.decrypt(config.getString("upwd", null)));
        String id = ChatManager.Instance().getUserId();
        // No IM user has the new id, so the display name comes back as the id itself.
        assertEquals(id, ChatManager.Instance().getUserInfo(id, false).displayName); // no IM user has the new id

        // Moving the looper clock 60 s runs the whole countdown, after which the button is back to
        // its first text and can be clicked.
        idleFor(60000);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        RegActivity activity = form("13900000009", "000000", "王五", "pw123", "pw123");
        click(activity, R.id.doreg);
        // String.valueOf turns a missing toast into "null", so the comparison never fails on null
        // while the reply is pending.
        waitUntil(() -> "注册失败:验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
