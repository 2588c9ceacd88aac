/*
 * Base for the app's Robolectric tests. Before each test it starts a BackendServer and puts its
 * address in a system property, then installs KeyStoreStandIn; after each test it stops the server
 * and removes the property. Its helpers let a test drive screens: launch builds an activity, type
 * and click act on views, and waitUntil polls while background work finishes. nextStarted,
 * startedFrom and fromMenu follow one screen to the next. toast reads the text of the last toast.
 */
package cn.brimetec.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import com.blankj.utilcode.util.Utils;
import com.hsuccess.R;
import stubs.backend.BackendServer;
import stubs.keystore.KeyStoreStandIn;

/**
 * Starts the backend stand-in for each test and points the app's server setting at it; puts the
 * keystore stand-in in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one.
        backend = BackendServer.start(0);
        System.setProperty(OKHttpHelper.SERVER_PROPERTY, backend.baseUrl());
        // utilcode keeps the application (and its activities) of the test that first used it
        Utils.init(RuntimeEnvironment.getApplication());
        // Runs after the server is up, so each test starts with a fresh keystore and a live
        // backend.
        KeyStoreStandIn.install();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared so that a later test, or code run outside these tests, never reaches an address
        // that is already closed.
        System.clearProperty(OKHttpHelper.SERVER_PROPERTY);
    }

    /** Runs the main looper (without moving its clock) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of real time, because background threads such as network
        // calls run on the real clock and not the looper's.
        long end = System.currentTimeMillis() + 10000;
        boolean reached;
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once; reached keeps the last check, so the assertion reports that result.
        while (!(reached = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", reached);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand back the intent. getNextStartedActivity removes
        // the intent it returns, so each intent is seen once.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the activity asked for, checking that it is this one. */
    protected static <T extends Activity> T startedFrom(Activity activity, Class<T> type) throws InterruptedException {
        Intent next = nextStarted(activity);
        // Fails here if the activity opened some other screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(next, type);
    }

    /** Picks an item of the screen's toolbar menu and starts the screen it opens. */
    protected static <T extends Activity> T fromMenu(Activity activity, int itemId, Class<T> type) throws InterruptedException {
        // Moves the looper clock 100 ms so that work the screen has posted, such as building the
        // menu, runs before the item is picked.
        idleFor(100);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        return startedFrom(activity, type);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. The text comes from the toast's own message
        // view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> type) {
        // Overwrites any component already in the intent, so the type asked for is always the one
        // built.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs the work the click posted to the main thread, so callers can assert its effects at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
