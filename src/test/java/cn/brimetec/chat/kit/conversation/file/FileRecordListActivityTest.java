/*
 * Walks the file-record entry screen through each filter and checks the record list it starts.
 * Each entry click starts an activity that records() relaunches as FragmentContainerActivity,
 * checking the action bar title and returning its RecyclerView. The entries for a conversation or
 * a user first show a chooser dialog, answered by pick(). Counts follow the three seeded file
 * messages described above; an empty result hides the list and shows a tip instead.
 */
package cn.brimetec.chat.kit.conversation.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;

import com.hsuccess.R;

/**
 * File messages of u1001's chats: 消防规范.txt (张三, chat with 李四), 安全周报.xlsx and 现场照片.zip
 * (王五, channel ch1).
 */
public class FileRecordListActivityTest extends ConversationTestBase {
    private FileRecordListActivity activity;

    /** Opens the records the activity started; returns the record list after checking its title. */
    private RecyclerView records(String title) throws Exception {
        // Relaunches the Intent the entry screen just started, so it must follow a click that
        // starts an activity.
        FragmentContainerActivity host = launch(nextStarted(activity), FragmentContainerActivity.class);
        assertEquals(title, host.getSupportActionBar().getTitle());
        return host.findViewById(R.id.fileRecordRecyclerView);
    }

    private static RecyclerView.ViewHolder first(RecyclerView list) {
        // Binds position 0 as view type 0, so every record row is expected to use that one type.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        return row;
    }

    private void pick(String item) {
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            // Chooser items are matched by exact text; the looper then runs so the chosen list is
            // started.
            if (item.equals(choices.getItemAtPosition(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allMineOfficePickedConversationAndUserFilesListTheirRecords() throws Exception {
        activity = launch(new Intent(), FileRecordListActivity.class);
        click(activity, R.id.allFilesItemView);
        // All files lists the three seeded file messages.
        assertEquals(3, records("全部文件").getAdapter().getItemCount());

        click(activity, R.id.myFilesItemView);
        RecyclerView mine = records("我的文件");
        // My files has only the one file sent by u1001.
        assertEquals(1, mine.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = first(mine);
        assertEquals("消防规范.txt", text(row, R.id.fileNameTextView));
        assertEquals("43 B", text(row, R.id.fileSizeTextView));
        assertEquals("来自 张三", text(row, R.id.fileFromTextView));
        // The time column has year-month-day, then hours and minutes.
        assertTrue(text(row, R.id.fileTimeTextView).matches("2024-06-\\d\\d \\d\\d:\\d\\d"));

        click(activity, R.id.officeFilesItemView);
        RecyclerView office = records("办公文件");
        assertEquals(1, office.getAdapter().getItemCount());
        // Office files keeps only the spreadsheet of the three.
        assertEquals("安全周报.xlsx", text(first(office), R.id.fileNameTextView));

        click(activity, R.id.conversationFilesItemView);
        pick("安全生产频道");
        // The channel holds two of the files, and the same two are listed for their sender.
        assertEquals(2, records("安全生产频道的文件").getAdapter().getItemCount());

        click(activity, R.id.userFilesItemView);
        pick("王五");
        assertEquals(2, records("王五的文件").getAdapter().getItemCount());

        click(activity, R.id.conversationFilesItemView);
        pick("消防检查群");
        RecyclerView none = records("消防检查群的文件");
        assertEquals(0, none.getAdapter().getItemCount());
        // With no records, the list's parent is hidden and the tip view in the layout above it is
        // shown.
        assertEquals(View.GONE, ((View) none.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) none.getParent().getParent()).findViewById(R.id.tipTextView).getVisibility());
    }
}
