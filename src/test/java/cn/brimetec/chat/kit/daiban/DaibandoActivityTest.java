/*
 * Launches DaibandoActivity for one company's to-dos and checks the whole cycle. Items load from
 * the backend and open their web page. Each of the two delete paths raises a confirm dialog, and
 * once confirmed the list reloads from the backend, whose stored data the test checks at the end.
 */
package cn.brimetec.chat.kit.daiban;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;

import com.hsuccess.R;

public class DaibandoActivityTest extends AppTestBase {

    /**
     * Presses the positive button of the most recent dialog, so it must run right after the action
     * that opened that dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void companysTodosOpenTheirPageAndADeleteByLongPressOrSwipeReloadsTheList() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("uno", "13800000001").commit();
        DaibandoActivity activity = launch(new Intent().putExtra("key", "jsgs").putExtra("title", "第一建设公司"), DaibandoActivity.class);
        assertEquals("待办-第一建设公司", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.itemlist);
        // The count arriving does not mean the rows are laid out; the extra idle lets getChildAt
        // return views before their text is read.
        waitUntil(() -> list.getCount() == 2);
        idleFor(100);
        assertEquals("合同审批", ((TextView) list.getChildAt(0).findViewById(R.id.daibantv)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.counttv)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent page = nextStarted(activity);
        assertEquals(AgentWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("合同审批", page.getStringExtra("title"));
        assertEquals("https://www.app.example/jkapphelper/db/ht.html", page.getStringExtra("url"));

        // The long-press listener is called directly; after confirming, the list reloads and drops
        // the first item, leaving only "用车申请".
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        confirm();
        waitUntil(() -> list.getCount() == 1);
        idleFor(100);
        assertEquals("用车申请", ((TextView) list.getChildAt(0).findViewById(R.id.daibantv)).getText().toString());

        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        // The click just before taps the row's second child, the delete control for the swipe
        // path, which opens the same confirm dialog handled here.
        confirm();
        waitUntil(() -> list.getCount() == 0);
        // Checking the backend's stored array for this company key shows the deletes reached the
        // server, not only the on-screen list.
        assertEquals(0, backend.data().getJSONObject("daiban").getJSONObject("php-u1001").getJSONObject("jsgs").getJSONArray("data").length());
    }
}
