/*
 * Checks the offline project list against project JSON files saved to storage. A left swipe on a
 * row reveals its delete button, and a confirmed delete removes both the row and the project's XML
 * photo record. A tap on a remaining row opens the photo screen for that file. PROJECT is shared
 * with the photo-screen tests as their fixture.
 */
package cn.brimetec.chat.app.offlinexf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.kit.utils.JsonFileUtils;
import cn.brimetec.chat.kit.utils.XmlFileUtils;

import com.hsuccess.R;

public class OfflinexfActivityTest extends AppTestBase {
    /** A project as the web page's createOfflinePro hands it over. */
    static final String PROJECT = "{\"data\":{\"proname\":\"一号楼\",\"proid\":\"p100\",\"quyu\":["
            + "{\"qyname\":\"地下室\",\"wz\":[{\"wid\":\"w1\",\"title\":\"消防泵房\",\"desc\":\"水泵\",\"ry_list\":\"13800000001,13800000002\"},"
            + "{\"wid\":\"w2\",\"title\":\"配电间\",\"desc\":\"电箱\",\"ry_list\":\"13800000002\"}]},"
            + "{\"qyname\":\"屋面\",\"wz\":[{\"wid\":\"w3\",\"title\":\"水箱\",\"desc\":\"高位\",\"ry_list\":\"13800000002\"}]}]}}";

    /**
     * Sends a down, move and up sequence on the row's vertical middle, 50 ms apart, moving from
     * 90% to 10% of the list's width: a right-to-left drag across 80% of the list.
     */
    static void swipeLeft(ListView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() * 0.9f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, list.getWidth() * 0.5f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, list.getWidth() * 0.1f, y, 0));
    }

    @Test
    public void listsProjectFilesDeletesOneBySwipeAndOpensAnother() throws Exception {
        // Two project files are saved, but an XML record is created only for p100, so the test can
        // check that deleting p100 also removes its record.
        JsonFileUtils.saveToSDCard("xf_p100.json", PROJECT);
        JsonFileUtils.saveToSDCard("xf_p200.json", PROJECT.replace("p100", "p200"));
        XmlFileUtils.createxml("p100");
        OfflinexfActivity activity = launch(new Intent(), OfflinexfActivity.class);
        assertEquals("离线项目列表", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.listview);
        // One row per saved project file, with p100 first.
        assertEquals(2, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("xf_p100.json", ((TextView) row.getChildAt(0)).getText().toString());
        View delete = row.getChildAt(1);
        // The delete button stays hidden until the row is swiped.
        assertEquals(View.GONE, delete.getVisibility());

        swipeLeft(list, row);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete happens only after the confirm dialog's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the list refresh run on the main looper before the count is
        // checked.
        idleFor(100);
        assertEquals(1, list.getAdapter().getCount());
        // Deleting a project also removes its XML record from the record folder.
        assertFalse(new File(XmlFileUtils.dirwz, "p100.xml").exists());
        View left = list.getChildAt(0);
        // The row that moves into position 0 must not inherit the revealed delete button of the
        // deleted row.
        assertEquals(View.GONE, ((ViewGroup) left).getChildAt(1).getVisibility());

        list.performItemClick(left, 0, 0);
        Intent open = nextStarted(activity);
        assertEquals(XfPaizhao2Activity.class.getName(), open.getComponent().getClassName());
        // The opened screen receives the full path of the p200 file inside the offline folder.
        assertTrue(open.getStringExtra("fpath").endsWith("jianyou/offlinexf/xf_p200.json"));
    }
}
