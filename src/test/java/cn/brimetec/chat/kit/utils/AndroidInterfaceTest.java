/*
 * Drives the JavaScript bridge that the web screen registers as "android", calling its methods
 * from a worker thread. Each test checks the files, dialogs, started screens and evaluated scripts
 * those calls produce. A fresh web screen is opened before each test, and every bridge call goes
 * through js(), which waits for the call and then runs what it posted to the main thread.
 * Downloads are compared byte for byte with the file under stubs/data that the backend serves.
 * Camera calls are checked against the photos the backend records.
 */
package cn.brimetec.chat.kit.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import cn.brimetec.chat.app.login.SMSLoginActivity;
import cn.brimetec.chat.app.offlinexf.OfflinexfActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.conversation.file.DownFileManagerActivity;
import cn.brimetec.chat.kit.mm.TakePhotoActivity;

import com.hsuccess.R;

/** The page's bridge "android", called as the page does: from a thread of its own. */
public class AndroidInterfaceTest extends ConversationTestBase {
    /**
     * URL the backend serves guifan.jagf from; jagf() reads the same file from disk for
     * comparison.
     */
    static final String JAGF = "https://www.app.example/static/guifan.jagf";
    AgentWebViewActivity activity;
    WebView web;
    /**
     * The object the screen registered under "android", fetched through the WebView shadow.
     */
    AndroidInterface page;

    @Before
    public void open() {
        activity = launch(new Intent().putExtra("title", "办事").putExtra("url", "https://www.app.example/h5/index.html"), AgentWebViewActivity.class);
        web = (WebView) ((FrameLayout) activity.findViewById(R.id.webContainer)).getChildAt(0);
        page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /**
     * Runs the call on a new thread, waits until it is done, then idles the main looper so the
     * dialogs, toasts and screen starts it posted are finished before any assertion. If the call
     * threw, get() rethrows it wrapped in ExecutionException.
     */
    static <T> T js(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        waitUntil(task::isDone);
        shadowOf(Looper.getMainLooper()).idle();
        return task.get();
    }

    static void js(Runnable call) throws Exception {
        // The Runnable form goes through Executors.callable, so the task's result is null.
        js(Executors.callable(call));
    }

    static File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static byte[] jagf() throws Exception {
        // The path is relative to the directory the tests run from.
        return Files.readAllBytes(Paths.get("stubs/data/static/guifan.jagf"));
    }

    @Test
    public void downloadShowsProgressAndPutsTheFileUnderItsTypeFolder() throws Exception {
        // "1" means the file was saved under jianyou/<type>/<name>, here type 1. The progress
        // dialog was shown and closed, then a completion toast appeared. A type of "../.." gets
        // "0".
        assertEquals("1", js(() -> page.download(JAGF, "1", "gb.jagf")));
        assertArrayEquals(jagf(), Files.readAllBytes(ext("jianyou/1/gb.jagf").toPath()));
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载中", progress.getContentView().getText().toString());
        assertFalse(progress.isShowing());
        assertEquals("下载完成", toast());
        assertEquals("0", js(() -> page.download(JAGF, "../..", "x.jagf")));
    }

    @Test
    public void downloadxReportsProgressToThePage() throws Exception {
        assertEquals("1", js(() -> page.downloadx(JAGF, "2", "gb.jagf")));
        assertArrayEquals(jagf(), Files.readAllBytes(ext("jianyou/2/gb.jagf").toPath()));
        // downloadx reports to the page instead, by evaluating set_progress with the percent and
        // the bytes done/total. 511 of 511 bytes gives 100.
        assertEquals("set_progress('100','511/511')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void x1DownFileDownloadsAsideAndReportsItsProgress() throws Exception {
        // x1_down_file returns before the download ends. x1_down_info throws until it knows the
        // file, so the wait treats a throw as not yet and stops at 511/511. This copy goes to
        // folder 3.
        js(() -> page.x1_down_file("gb.jagf", JAGF));
        waitUntil(() -> {
            try {
                return "511/511".equals(page.x1_down_info("gb.jagf"));
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertArrayEquals(jagf(), Files.readAllBytes(ext("jianyou/3/gb.jagf").toPath()));
    }

    @Test
    public void shareVersionLoginAndClosing() throws Exception {
        // The share call returns "0", and i_get_version returns 1.0.
        assertEquals("0", js(() -> page.wechatshare(0, "https://www.app.example/h5/a.html", "标题", "内容", "https://www.app.example/static/menu.png")));
        assertEquals("1.0", js(() -> page.i_get_version()));
        js(() -> page.wechatpay());
        js(() -> page.login());
        assertEquals(SMSLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // closewin finishes the screen, so open() launches a new one to check i_close_page the
        // same way.
        js(() -> page.closewin());
        assertTrue(activity.isFinishing());
        open();
        js(() -> page.i_close_page());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickfileHandsThePickedFileToThePage() throws Exception {
        js(() -> page.pickfile());
        // pickfile starts ACTION_GET_CONTENT for a result. After 10 ms the returned URI reaches
        // the page through set_file.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/file/7")));
        idleFor(10);
        assertEquals("set_file('content://media/file/7')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void offlineProjectsAndTheirPhotos() throws Exception {
        // createOfflinePro returns "1", and its file name then appears first in the
        // offline-projects list.
        assertEquals("1", js(() -> page.createOfflinePro("p9", "xf_p9.json", "{\"data\":{\"proid\":\"p9\"}}")));
        ListView list = launch(new Intent(), OfflinexfActivity.class).findViewById(R.id.listview);
        assertEquals("xf_p9.json", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        // The project's xml must exist before a photo is inserted. getProPics then returns an
        // object keyed by w1 whose array holds pic1.
        XmlFileUtils.createxml("p9");
        XmlFileUtils.insertPic2("p9", "w1", "pic1", "1", "/p.jpg", "QUJD");
        JSONObject pics = new JSONObject(js(() -> page.getProPics("p9")));
        assertEquals("pic1", pics.getJSONArray("w1").getJSONObject(0).getString("picid"));
    }

    @Test
    public void opensTheFileManagerAndTheBrowser() throws Exception {
        // i_jump_filedown opens the file manager with its type as a string extra. x_download hands
        // the URL to ACTION_VIEW.
        js(() -> page.i_jump_filedown("2"));
        Intent files = nextStarted(activity);
        assertEquals(DownFileManagerActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("2", files.getStringExtra("type"));
        js(() -> page.x_download("https://www.app.example/app.apk"));
        Intent view = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.app.example/app.apk", view.getDataString());
    }

    @Test
    public void cameraUploadsThePhotoWithTheTelAndThenOpensTheUrl() throws Exception {
        String url = "https://www.app.example/jkapphelper/jkapphelper/upload_photo";
        js(() -> page.x_camera(url, "13800000001"));
        TakePhotoActivity camera = launch(nextStarted(activity), TakePhotoActivity.class);
        ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(1).performClick();
        // The second child of the camera view is taken as the capture control. After x_camera the
        // screen uploads and finishes without starting anything.
        waitUntil(camera::isFinishing);
        assertNull(shadowOf(camera).getNextStartedActivity());

        // x_camera_jumpurl starts the camera with type "1", and after the capture it opens the web
        // screen on the upload URL.
        js(() -> page.x_camera_jumpurl(url, "13800000002"));
        Intent jump = nextStarted(activity);
        assertEquals("1", jump.getStringExtra("type"));
        camera = launch(jump, TakePhotoActivity.class);
        ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(1).performClick();
        Intent opened = nextStarted(camera);
        assertEquals(AgentWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("url"));
        // The second photo the backend recorded carries the tel passed in. Its url holds a
        // {server} placeholder that is swapped for the base URL before fetching. The bytes start
        // with FF D8, the JPEG start-of-image marker.
        JSONObject photo = backend.data().getJSONArray("photos").getJSONObject(1);
        assertEquals("13800000002", photo.getString("tel"));
        byte[] jpeg = new URL(photo.getString("url").replace("{server}", backend.baseUrl())).openStream().readAllBytes();
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
