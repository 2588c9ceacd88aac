/*
 * Drives the splash screen through its three exits under Robolectric against the fake backend from
 * the shared test base. With the backend's default data, the ad banner and skip control show, and
 * the screen moves to SMS login either once the ad countdown runs out or at once on a tap of skip.
 * With saved credentials and no ads, it opens the main screen, keeps the packaged menus and
 * creates a session on the backend. Every test reads the same "config" preferences that the
 * activity writes.
 */
package cn.brimetec.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.utils.AssetsJsonUtils;
import cn.brimetec.chat.app.utils.PwdCryptUtils;

import com.hsuccess.R;

public class SplashActivityTest extends AppTestBase {
    /**
     * Preferences named "config": the tests plant the saved login here and read back the menu JSON
     * stored under "jamenu".
     */
    private SharedPreferences config;

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before each test, so the activity starts with both permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void adsShowBannerAndCountDownThenLogin() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The skip control appears only after the ads arrive from the backend, so the test waits
        // for it before it checks the banner.
        waitUntil(() -> splash.findViewById(R.id.tiaoguolayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.guanggao).getVisibility());

        // two ads: (2-1)*2000+4000 ms
        idleFor(5500);
        // At 5500 ms the countdown has not reached its 6000 ms end, so nothing may have started
        // yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Another 600 ms takes the clock to 6100 ms, past the end, so the login screen must now be
        // the next start.
        idleFor(600);
        assertEquals(SMSLoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The stored menus are the backend's "menus" object with each "{server}" placeholder
        // replaced by the fake backend's base URL.
        assertEquals(backend.data().getJSONObject("menus").toString().replace("{server}", backend.baseUrl()), config.getString("jamenu", null));
    }

    @Test
    public void skipRoutesAtOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> splash.findViewById(R.id.tiaoguolayout).getVisibility() == View.VISIBLE);
        // Tapping skip routes at once, with no idling in between.
        splash.findViewById(R.id.tiaoguolayout).performClick();
        assertEquals(SMSLoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void savedLoginWithoutAdsCreatesSessionAndOpensMainWithAssetMenus() throws Exception {
        // An empty ad list and no menus from the backend, so the screen has no countdown to run
        // and must fall back to the menus bundled in the assets.
        backend.data().put("ads", new JSONArray());
        backend.data().remove("menus");
        // A saved login: user id, token, phone number and the password encrypted the way the app
        // stores it.
        config.edit().putString("id", "u1001").putString("token", "token-u1001")
                .putString("uno", "13800000001").putString("upwd", PwdCryptUtils.encrypt("123456")).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 300 ms and a drained main looper the main screen has still not started.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        idleFor(1000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(AssetsJsonUtils.getKeyMenus(splash), config.getString("jamenu", null));
        JSONObject sessions = backend.data().getJSONObject("sessions");
        // The session is created on the backend asynchronously, so the test polls until exactly
        // one exists.
        waitUntil(() -> sessions.length() == 1);
        assertTrue(new JSONObject(config.getString("jamenu", null)).has("qybglist"));
    }
}
