/*
 * Runs the offline photo screen over the shared project fixture. The screen groups locations by
 * region and counts the ones whose responsible list holds the signed-in phone number. A tap on a
 * location's add cell opens the camera, whose captures go into the project's XML record, and
 * feeding the camera's result back redraws the grid. Other tests cover preview and delete of the
 * stored media, failure toasts when nothing can be saved, the XML helpers' return values, and the
 * filter for the user's own locations. Both XmlFileUtils.mediadirwz and the "config" preferences
 * are shared static state.
 */
package cn.brimetec.chat.app.offlinexf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cjt2325.cameralibrary.JCameraView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;
import cn.brimetec.chat.kit.utils.JsonFileUtils;
import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.hsuccess.R;

public class XfPaizhao2ActivityTest extends AppTestBase {

    /**
     * Builds the group header view straight from the adapter and reads its text, so no layout pass
     * is needed.
     */
    private static String label(ExpandableListView list, int group) {
        return ((TextView) list.getExpandableListAdapter().getGroupView(group, false, null, list)).getText().toString();
    }

    /**
     * Expands the first region and lets it lay out; the grid sits in list child 1 because child 0
     * is the group header.
     */
    private static RecyclerView grid(ExpandableListView list) {
        list.expandGroup(0);
        idleFor(100);
        return list.getChildAt(1).findViewById(R.id.child_gv);
    }

    @Test
    public void photosAndVideosOfALocationAreTakenShownPreviewedAndDeleted() throws Exception {
        // Signs in as 13800000001, who appears only in w1's ry_list, so 地下室 counts 1 location and
        // 屋面 counts 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("uno", "13800000001").commit();
        // Starts without any XML record for p100, so only this test's captures are in it.
        XmlFileUtils.deleteFile("p100");
        JsonFileUtils.saveToSDCard("xf_p100.json", OfflinexfActivityTest.PROJECT);
        // The only saved project file is p100's, so the first directory entry is its path.
        Intent start = new Intent().putExtra("fpath", JsonFileUtils.getDirFiles().get(0).get("fpath"));
        XfPaizhao2Activity activity = launch(start, XfPaizhao2Activity.class);
        assertEquals("一号楼-离线拍照", activity.getSupportActionBar().getTitle());
        ExpandableListView list = activity.findViewById(R.id.quyuListexpandlv);
        assertEquals("地下室（我负责 1 处）", label(list, 0));
        assertEquals("屋面（我负责 0 处）", label(list, 1));

        // 地下室: header 消防泵房 + add button, header 配电间 + add button
        RecyclerView grid = grid(list);
        assertEquals(4, grid.getChildCount());
        assertEquals("地下室 / 消防泵房(水泵)", ((TextView) grid.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        // The responsibility tip shows on w1, which lists the user, and stays hidden on w2, which
        // lists only 13800000002.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.zrtips).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.zrtips).getVisibility());

        // Cell 1 is w1's add cell; tapping it starts the camera for location w1.
        grid.getChildAt(1).findViewById(R.id.piciv).performClick();
        Intent camera = nextStarted(activity);
        assertEquals("w1", camera.getStringExtra("wzid"));
        PaizhaoActivity paizhao = launch(camera, PaizhaoActivity.class);
        JCameraView view = paizhao.findViewById(R.id.jcameraview);
        view.capture();
        view.record();
        ((View) view.getChildAt(0)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(paizhao).getResultCode());
        List<Map<String, String>> saved = XmlFileUtils.getAllPic("p100").get("w1");
        // Media are stored in capture order: the photo as type "1", then the video as type "2".
        assertEquals("1", saved.get(0).get("type"));
        assertEquals("2", saved.get(1).get("type"));

        // Hands the camera's result back to the list screen, then fetches the grid again because
        // the list was redrawn.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shadowOf(paizhao).getResultIntent());
        grid = grid(list);
        // 消防泵房: photo, video, add button
        assertEquals(6, grid.getChildCount());
        // The play icon is hidden on the photo cell and shown on the video cell.
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(R.id.playvideoiv).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.playvideoiv).getVisibility());

        grid.getChildAt(1).findViewById(R.id.piciv).performClick();
        Intent preview = nextStarted(activity);
        assertEquals(MMPreviewActivity.class.getName(), preview.getComponent().getClassName());
        MediaEntry photo = preview.<MediaEntry>getParcelableArrayListExtra("mediaInfos").get(0);
        // The preview gets the photo's stored path as its local media path.
        assertEquals(saved.get(0).get("mediapath"), photo.getMediaLocalPath());

        grid.getChildAt(1).findViewById(R.id.picdel).performClick();
        idleFor(100);
        // The delete leaves only the video in w1's record, and the grid drops to 5 cells.
        assertEquals(1, XmlFileUtils.getAllPic("p100").get("w1").size());
        assertEquals(5, grid.getChildCount());
        // the rebound cells take their own look: the video its delete button, the add button no play icon
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.picdel).getVisibility());
        assertEquals(View.INVISIBLE, grid.getChildAt(2).findViewById(R.id.playvideoiv).getVisibility());
    }

    @Test
    public void aPhotoThatCannotBeSavedSaysSo() throws Exception {
        // The XML record is removed first, so the photo cannot be recorded anywhere.
        XmlFileUtils.deleteFile("p100");
        PaizhaoActivity paizhao = launch(new Intent().putExtra("proid", "p100").putExtra("wzid", "w1"), PaizhaoActivity.class);
        JCameraView camera = paizhao.findViewById(R.id.jcameraview);
        // no project file to record it in
        camera.capture();
        // The failure toast comes asynchronously, so the test polls for it.
        waitUntil(() -> "保存失败".equals(toast()));

        // The record now exists, so only the media folder can make this second capture fail.
        XmlFileUtils.createxml("p100");
        File kept = XmlFileUtils.mediadirwz;
        // storage that takes no file: a plain file stands where the folder should be
        XmlFileUtils.mediadirwz = new File(File.createTempFile("storage", ""), "paizhao");
        try {
            // Clears the first toast, so the wait below cannot pass on the old message.
            ShadowToast.reset();
            camera.capture();
            waitUntil(() -> toast() != null);
            assertEquals("保存失败", toast());
            // A failed save adds no entry for w1 to the record.
            assertEquals(null, XmlFileUtils.getAllPic("p100").get("w1"));
        } finally {
            // The media folder is static and shared with other tests, so it is restored even when
            // an assertion fails.
            XmlFileUtils.mediadirwz = kept;
        }
    }

    @Test
    public void theProjectFileKeepsChineseTextAndTellsWhetherItWrote() {
        XmlFileUtils.deleteFile("p300");
        // Creating the record and inserting into it both report success with true.
        assertTrue(XmlFileUtils.createxml("p300"));
        assertTrue(XmlFileUtils.insertPic("p300", "地下室", "1", "1", "/照片/1.jpg", "x"));
        // A Chinese location key and path read back unchanged.
        assertEquals("/照片/1.jpg", XmlFileUtils.getAllPic("p300").get("地下室").get(0).get("mediapath"));
        // p301 has no record file, so both insert variants report false.
        assertFalse(XmlFileUtils.insertPic("p301", "w1", "2", "1", "/a.jpg", "x"));
        assertFalse(XmlFileUtils.insertPic2("p301", "w1", "2", "1", "/a.jpg", "x"));
    }

    @Test
    public void onlyMineKeepsTheRegionsHoldingTheUsersLocations() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("uno", "13800000001").commit();
        JsonFileUtils.saveToSDCard("xf_p100.json", OfflinexfActivityTest.PROJECT);
        XfPaizhao2Activity activity = launch(new Intent().putExtra("fpath", JsonFileUtils.getDirFiles().get(0).get("fpath")), XfPaizhao2Activity.class);
        ExpandableListView list = activity.findViewById(R.id.quyuListexpandlv);
        click(activity, R.id.checkboxonlayzrwz);
        // With the filter on, only 地下室 remains, still counting 1 location.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("地下室（我负责 1 处）", label(list, 0));
        click(activity, R.id.checkboxonlayzrwz);
        // A second click turns the filter off and brings back both regions.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }
}
