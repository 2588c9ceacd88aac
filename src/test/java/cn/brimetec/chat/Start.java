/*
 * Runs the whole app from its launcher screen against a BackendServer and prints each screen it
 * reaches. Every pass sleeps 20 ms of real time so that background threads can progress, then
 * moves the main looper 100 ms. When a screen starts another activity, the screen's visible texts
 * are printed and the new screen is built from that intent. The run stops after 300 passes without
 * a new screen, and the last screen is printed.
 */
package cn.brimetec.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.brimetec.chat.app.main.SplashActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import stubs.backend.BackendServer;
import stubs.keystore.KeyStoreStandIn;

/**
 * The app's start in its host, Robolectric: the backend stand-in, then SplashActivity as the
 * launcher would open it, following each screen it opens; prints the screen it reaches.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The port comes from the "port" system property; without it, 0 lets the system choose a
        // free one.
        BackendServer backend = BackendServer.start(Integer.getInteger("port", 0));
        System.setProperty(OKHttpHelper.SERVER_PROPERTY, backend.baseUrl());
        System.out.println("backend stand-in on " + backend.baseUrl());
        KeyStoreStandIn.install();
        // the user grants what the app asks for
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest asks for, so no permission request can halt the
        // run.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waited counts looper time; setting it back to 0 on each new screen gives every screen
        // its own 30 s.
        for (long waited = 0; waited < 30000; waited += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Intents without a component, such as implicit actions, are skipped because there is
            // no class to build.
            if (next != null && next.getComponent() != null) {
                print(screen);
                // The old screen is left as it is; only the new one is followed from here on.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                waited = 0;
            }
        }
        print(screen);
        backend.stop();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName() + " | title: " + screen.getTitle() + texts);
    }

    /**
     * Walks the view tree depth-first and skips any view that is not VISIBLE, together with
     * everything under it. Every TextView with text adds " | text", so labels, buttons and fields
     * all show up in page order.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
