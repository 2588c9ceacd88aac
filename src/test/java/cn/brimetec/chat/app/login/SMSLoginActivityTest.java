/*
 * Tests SMSLoginActivity against the BackendServer. open fills the phone and password and sets the
 * agreement box; each test then clicks and checks toasts, the next screen and the saved "config"
 * preferences. The tests cover a good login that saves the id, the phone, the encrypted password
 * and both tokens and connects ChatManager; a wrong password; the agreement check; the length rule
 * that enables the button; and the links.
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

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.app.utils.PwdCryptUtils;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class SMSLoginActivityTest extends AppTestBase {

    private SMSLoginActivity open(String phone, String password, boolean agree) {
        SMSLoginActivity activity = launch(new Intent(), SMSLoginActivity.class);
        type(activity, R.id.phoneNumberEditText, phone);
        type(activity, R.id.authCodeEditText, password);
        ((CheckBox) activity.findViewById(R.id.smtv)).setChecked(agree);
        return activity;
    }

    @Test
    public void rightPasswordSavesLoginConnectsAndOpensMain() throws Exception {
        // This phone and password must match a user the BackendServer knows.
        SMSLoginActivity activity = open("13800000001", "123456", true);
        click(activity, R.id.loginButton);
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertEquals("u1001", sp.getString("id", null));
        assertEquals("13800000001", sp.getString("uno", null));
        // The password is stored encrypted: it must not contain the plain text, yet PwdCryptUtils
        // must decrypt it back to it.
        assertFalse(sp.getString("upwd", "").contains("123456"));
        assertEquals("123456", PwdCryptUtils.decrypt(sp.getString("upwd", null)));
        assertEquals("token-u1001", sp.getString("token", null));
        assertEquals("php-u1001", sp.getString("phptoken", null));
        assertEquals("u1001", ChatManager.Instance().getUserId());
        // The login screen finishes, so back from MainActivity does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsCodeAndMessageAndEnablesButton() throws Exception {
        SMSLoginActivity activity = open("13800000001", "000000", true);
        click(activity, R.id.loginButton);
        // The button comes back enabled only once the reply has been handled, so that is what the
        // test waits for.
        waitUntil(() -> activity.findViewById(R.id.loginButton).isEnabled());
        // The toast joins the server's error code and message after its fixed prefix.
        assertEquals("登录失败：3 密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementMustBeCheckedToLoginOrSkip() {
        SMSLoginActivity activity = open("13800000001", "123456", false);
        // The button is enabled without the agreement; the agreement is only checked when it is
        // clicked.
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        click(activity, R.id.loginButton);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // Skipping without the agreement opens nothing.
        click(activity, R.id.tvhulue);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.smtv)).setChecked(true);
        click(activity, R.id.tvhulue);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortPasswordKeepsLoginDisabled() {
        // A two-character password keeps the button disabled, while the six-character ones in the
        // other tests enable it.
        SMSLoginActivity activity = open("13800000001", "12", true);
        assertFalse(activity.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void linksOpenRegisterResetAndAgreementPages() {
        SMSLoginActivity activity = open("", "", false);
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // the click just before it opened.
        click(activity, R.id.reg);
        assertEquals(RegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.updatepwd);
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.yszc);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("https://www.app.example/platform/index/yinsi.html", web.getStringExtra("url"));
    }
}
