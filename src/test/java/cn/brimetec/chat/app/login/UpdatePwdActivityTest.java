/*
 * Tests UpdatePwdActivity's password-reset form against the BackendServer: one check per missing
 * field or mismatch, then a full reset with a code from the server that stores the new password
 * encrypted and opens MainActivity.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.utils.PwdCryptUtils;

import com.hsuccess.R;

public class UpdatePwdActivityTest extends AppTestBase {

    private UpdatePwdActivity form(String phone, String code, String pwd1, String pwd2) {
        UpdatePwdActivity activity = launch(new Intent(), UpdatePwdActivity.class);
        type(activity, R.id.phoneNumberEditText, phone);
        type(activity, R.id.yzm, code);
        type(activity, R.id.authCodeEditText, pwd1);
        type(activity, R.id.authCodeEditText2, pwd2);
        return activity;
    }

    @Test
    public void missingFieldsAndMismatchHaveTheirToasts() {
        // Each row holds phone, code, password, confirmation and the toast expected; each row
        // empties or changes one value.
        String[][] cases = {
                {"", "1", "p", "p", "手机号不能为空"},
                {"13800000001", "", "p", "p", "请输入验证码"},
                {"13800000001", "1", "", "p", "请输入密码"},
                {"13800000001", "1", "p", "", "请输入确认密码"},
                {"13800000001", "1", "p", "q", "两次密码输入不一致"}};
        for (String[] c : cases) {
            // A fresh activity for each row, so no row inherits state from the one before it.
            UpdatePwdActivity activity = form(c[0], c[1], c[2], c[3]);
            click(activity, R.id.updateButton);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void validCodeChangesPasswordLogsInAndOpensMain() throws Exception {
        UpdatePwdActivity activity = form("13800000001", "", "newpw", "newpw");
        click(activity, R.id.requestAuthCodeButton);
        // The code is requested in the background, so the test waits until the server has a code
        // for this number.
        waitUntil(() -> backend.lastCode("13800000001") != null);
        type(activity, R.id.yzm, backend.lastCode("13800000001"));
        click(activity, R.id.updateButton);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The server now holds the new password for this user.
        assertEquals("newpw", backend.data().getJSONObject("users").getJSONObject("13800000001").getString("password"));
        String saved = activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("upwd", "");
        // Only the encrypted form is saved locally, and it decrypts back to the new password.
        assertFalse(saved.contains("newpw"));
        assertEquals("newpw", PwdCryptUtils.decrypt(saved));
    }
}
