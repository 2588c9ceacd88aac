/*
 * Exercises the downloaded-files screen for type folder 1 under external storage: listing,
 * selecting, deleting and opening files. Before each test, setup writes four files into the folder
 * and launches the screen with type "1". The row() helper scrolls the ListView to a file and
 * returns its live child view, because ListView only keeps views for visible rows. Selection state
 * appears in the checkboxes, the selected-count text and the colour of the select-all label, and
 * deletion needs a confirming MaterialDialog.
 */
package cn.brimetec.chat.kit.conversation.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.brimetec.chat.kit.conversation.ConversationTestBase;

import com.hsuccess.R;

/** Type folder 1 holds gb.jagf, b.txt, c.txt and d.txt. */
public class DownFileManagerActivityTest extends ConversationTestBase {
    File dir;
    DownFileManagerActivity activity;
    ListView list;

    @Before
    public void files() throws Exception {
        // The folder is jianyou/1 under external storage, matching the "1" passed as the type
        // extra.
        dir = new File(Environment.getExternalStorageDirectory(), "jianyou/1");
        dir.mkdirs();
        // The .jagf file is copied from the stub data, so it opens in the reader; the .txt files
        // only hold their own names.
        Files.copy(Paths.get("stubs/data/static/guifan.jagf"), new File(dir, "gb.jagf").toPath());
        for (String name : new String[]{"b.txt", "c.txt", "d.txt"}) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        activity = launch(new Intent().putExtra("type", "1"), DownFileManagerActivity.class);
        list = activity.findViewById(R.id.listView);
    }

    View row(String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((DownFileManagerActivity.Item) list.getAdapter().getItem(i)).address.endsWith("/" + name)) {
                // After selecting and idling, the row is laid out; its child index is its adapter
                // position minus the first visible position.
                list.setSelection(i);
                idleFor(100);
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // Fails the test with the missing file's name when no row's address ends with it.
        throw new AssertionError(name);
    }

    void tap(String name) {
        View row = row(name);
        // An item click on a row toggles its selection; two such clicks select two files.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    static String text(DownFileManagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int allColor() {
        // The select-all label's text colour: green1 after selecting all, red6 after the delete
        // leaves nothing selected.
        return ((TextView) activity.findViewById(R.id.all_check_btn)).getCurrentTextColor();
    }

    @Test
    public void selectsAllOrNoneAndDeletesTheSelectedAfterConfirming() {
        assertEquals("查找到4个文件", text(activity, R.id.text));
        click(activity, R.id.all_check_btn);
        assertTrue(((CheckBox) row("b.txt").findViewById(R.id.isCheakBox)).isChecked());
        assertEquals(activity.getResources().getColor(R.color.green1), allColor());
        click(activity, R.id.textView_quxiao);
        assertFalse(((CheckBox) row("b.txt").findViewById(R.id.isCheakBox)).isChecked());
        // Delete with nothing selected shows a toast and removes no file.
        click(activity, R.id.rizhi_textView_shanchu);
        assertEquals("您没有选择任何文件", toast());

        tap("c.txt");
        tap("d.txt");
        assertEquals("已选中2项", text(activity, R.id.textView_xuanze));
        click(activity, R.id.rizhi_textView_shanchu);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("查找到2个文件", text(activity, R.id.text));
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(new File(dir, "c.txt").exists() || new File(dir, "d.txt").exists());
        assertEquals(activity.getResources().getColor(R.color.red6), allColor());
    }

    @Test
    public void readsJagfFilesOpensOthersAndALongPressOnlyOpens() throws Exception {
        // The read button opens .jagf files in GuifanReadActivity with their absolute path as the
        // filepath extra; other files open by file: URI.
        row("gb.jagf").findViewById(R.id.readbtn).performClick();
        Intent read = nextStarted(activity);
        assertEquals(GuifanReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(new File(dir, "gb.jagf").getAbsolutePath(), read.getStringExtra("filepath"));
        row("b.txt").findViewById(R.id.readbtn).performClick();
        assertEquals(Uri.fromFile(new File(dir, "b.txt")), nextStarted(activity).getData());

        View row = row("b.txt");
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding 1000 ms before ACTION_UP makes this a long press, not a tap.
        idleFor(1000);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
        assertEquals(new File(dir, "b.txt").getAbsolutePath(), nextStarted(activity).getStringExtra("filepath"));
        // The long press opens the file through its filepath extra but selects nothing, so the
        // count stays at 0.
        assertEquals("选中0项", text(activity, R.id.textView_xuanze));
    }
}
