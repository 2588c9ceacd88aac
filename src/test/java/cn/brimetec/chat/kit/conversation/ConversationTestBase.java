/*
 * Shared fixture for the conversation tests: before each test it connects u1001 to the seeded
 * store, and its static helpers open a chat and reach into the message list. open() runs the main
 * looper after launch so rows loaded asynchronously are present before any assertion. Rows are
 * read in two ways: holder() binds a new detached holder per call, while shown() returns the one
 * the RecyclerView actually laid out. tap(), menu() and tapExt() perform UI actions, and tap() and
 * menu() run the looper afterwards so queued work finishes before the caller checks state.
 */
package cn.brimetec.chat.kit.conversation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.AppTestBase;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

/**
 * Signs u1001 (张三) in to the IM store seeded from stubs/data/im.json and opens conversations.
 * The chat with u1002 holds, in this order: 0 text, 1 own text, 2 image, 3 file, 4 voice, 5 recall
 * tip, 6 notice, 7 image notice, 8 own transfer of 20, 9 own failed image, 10 unread text,
 * 11 unread transfer of 5.
 */
public abstract class ConversationTestBase extends AppTestBase {
    protected static final Conversation PEER = new Conversation(Conversation.ConversationType.Single, "u1002", 0);
    protected static final Conversation GROUP = new Conversation(Conversation.ConversationType.Group, "g1", 0);

    @Before
    public void signIn() {
        // Runs before every test, so every chat is opened as u1001 and own messages are those sent
        // by u1001.
        ChatManager.Instance().connect("u1001", "token-u1001");
    }

    protected static ConversationActivity open(Conversation conversation) {
        Intent intent = new Intent();
        // The activity reads the conversation from the extra named "conversation".
        intent.putExtra("conversation", conversation);
        ConversationActivity activity = launch(intent, ConversationActivity.class);
        // Without this idle the adapter may still be empty when a test reads its item count.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the chat's ext panel and taps the item with this title. */
    protected static void tapExt(Activity chat, String title) {
        click(chat, R.id.extImageView);
        // Only the first page of the ext pager is searched, so an item on a later page is never
        // found.
        ViewGroup page = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.conversationExtViewPager)).getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) {
            // Every child whose label matches is clicked; the loop does not stop at the first
            // match.
            if (title.contentEquals(((TextView) page.getChildAt(i)).getText())) {
                page.getChildAt(i).performClick();
            }
        }
    }

    protected static ConversationMessageAdapter adapter(Activity activity) {
        return (ConversationMessageAdapter) ((RecyclerView) activity.findViewById(R.id.msgRecyclerView)).getAdapter();
    }

    protected static UiMessage message(Activity activity, int position) {
        return adapter(activity).getItem(position);
    }

    /** The holder for a position, created and bound by the list's adapter. */
    protected static RecyclerView.ViewHolder holder(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.msgRecyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound on every call and is never attached to the list. After
        // any change, call this again rather than reuse an old holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The holder the list shows for a position, once scrolled to it. */
    protected static RecyclerView.ViewHolder shown(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.msgRecyclerView);
        // Scrolling and then idling lets the list lay out the row; without the layout pass the
        // lookup would return null.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps a view; the looper then runs (ButterKnife takes one tap per looper turn). */
    protected static void tap(RecyclerView.ViewHolder holder, int id) {
        holder.itemView.findViewById(id).performClick();
        // Idling after the click lets the next tap in the same test register.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Long-presses the message's content and picks an item of its menu. */
    protected static void menu(Activity activity, int position, String item) {
        View row = holder(activity, position).itemView;
        ViewGroup frame = row.findViewById(R.id.messageContentFrameLayout);
        (frame != null ? frame.getChildAt(0) : ((ViewGroup) row).getChildAt(1)).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            // Menu items are matched by exact text; every match is clicked.
            if (item.equals(dialog.getListView().getItemAtPosition(i))) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        // Idling lets the chosen action, such as delete or recall, reach the adapter before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
