/*
 * Drives GuifanReadActivity with Robolectric, in two tests that each launch it with a "filepath"
 * extra: one points at the sample file, the other at a file that is not there. The first test
 * walks one screen at a time: it checks the title list, opens a chapter and pages with the next
 * and previous buttons. It then turns on the explanation pane, pages to a chapter without one, and
 * returns to the list. It checks each step through WebView content, view visibility and toasts.
 */
package cn.brimetec.chat.kit.conversation.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import cn.brimetec.chat.kit.conversation.ConversationTestBase;

import com.hsuccess.R;

/** The sample stubs/data/static/guifan.jagf: chapters "1 总则", "2 基本规定" and the explanation of "1 总则". */
public class GuifanReadActivityTest extends ConversationTestBase {

    /**
     * Returns the HTML last passed to loadData on that WebView, taken from Robolectric's shadow,
     * so the assertions see page text without any rendering.
     */
    static String shown(GuifanReadActivity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadData().data;
    }

    @Test
    public void readsChaptersTurnsPagesAndShowsTheExplanations() {
        // Absolute path, because the activity receives a filesystem path and the test's working
        // directory holds the stubs folder.
        Intent intent = new Intent().putExtra("filepath", new File("stubs/data/static/guifan.jagf").getAbsolutePath());
        GuifanReadActivity activity = launch(intent, GuifanReadActivity.class);
        ListView titles = activity.findViewById(R.id.titlelistview);
        assertEquals(3, titles.getAdapter().getCount());
        assertEquals("2 基本规定", titles.getAdapter().getItem(1));

        // Clicking the first title opens the detail layout, whose WebView shows the first chapter;
        // layoutxyz then moves one chapter forward and layoutsyz one back.
        titles.performItemClick(titles.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutdetail).getVisibility());
        assertTrue(shown(activity, R.id.webview).contains("1.0.1 为预防建筑火灾"));
        click(activity, R.id.layoutxyz);
        assertTrue(shown(activity, R.id.webview).contains("2.0.1"));
        click(activity, R.id.layoutsyz);
        assertTrue(shown(activity, R.id.webview).contains("1.0.1"));

        // layouttw flips the explanation toggle: its label gains the checked box and webview2
        // appears with the current chapter's explanation.
        click(activity, R.id.layouttw);
        assertEquals("☑显示条文", ((TextView) activity.findViewById(R.id.twtitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview2).getVisibility());
        assertTrue(shown(activity, R.id.webview2).contains("本条说明"));
        // With the toggle still on, moving to chapter 2, which has no explanation, hides webview2
        // and raises a toast instead of showing an empty pane.
        click(activity, R.id.layoutxyz);
        assertEquals(View.GONE, activity.findViewById(R.id.webview2).getVisibility());
        assertEquals("本章节无条文说明", toast());

        // layoutml goes back to the title list and hides the bottom paging bar with the detail
        // view.
        click(activity, R.id.layoutml);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutlist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutbottom).getVisibility());
    }

    @Test
    public void aFileThatIsGoneShowsAnEmptyListAndSaysSo() {
        // A missing file must still leave a working, empty list rather than crash, with a
        // read-failure toast.
        Intent intent = new Intent().putExtra("filepath", new File("stubs/data/static/gone.jagf").getAbsolutePath());
        GuifanReadActivity activity = launch(intent, GuifanReadActivity.class);
        assertEquals(0, ((ListView) activity.findViewById(R.id.titlelistview)).getAdapter().getCount());
        assertEquals("文件读取失败", toast());
    }
}
