/*
 * Drives the conversation screen for the seeded single chat through the helpers of
 * ConversationTestBase. Each test opens the activity with open(PEER) and reads rows either as
 * freshly bound holders or as the holders the list has laid out. When a test needs more history,
 * it fills ChatManager before opening, so the first load, the unread banner and paging can be
 * checked against fixed counts. Input-bar tests type, tap or dispatch raw MotionEvents, then
 * compare the adapter with what ChatManager stored.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.brimetec.chat.kit.conversation.message.viewholder.AudioMessageContentViewHolder;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class ConversationFragmentTest extends ConversationTestBase {

    @Test
    public void opensTheConversationWithTheHolderOfEachContent() {
        ConversationActivity activity = open(PEER);
        assertEquals("李四", activity.getSupportActionBar().getTitle());
        // Expected holder kinds for the 12 seeded rows, in order, as short names.
        String holders = "SimpleNotification SimpleNotification Image File Audio Recall Tongzhi TongzhiImage Jab Image SimpleNotification Jab";
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter(activity).getItemCount(); i++) {
            // The regex strips the optional Message and Content parts and the ViewHolder suffix,
            // so AudioMessageContentViewHolder becomes Audio and TextMessageContentViewHolder
            // would become Text.
            shown.append(i == 0 ? "" : " ").append(holder(activity, i).getClass().getSimpleName().replaceAll("(Message)?(Content)?ViewHolder", ""));
        }
        assertEquals(holders, shown.toString());
        assertEquals("张三，明天的消防检查资料准备好了吗？", text(holder(activity, 0), R.id.notificationTextView));
        // Only some rows show a time label: rows 0 and 6 show one and row 1 hides it.
        assertEquals(View.VISIBLE, holder(activity, 0).itemView.findViewById(R.id.timeTextView).getVisibility());
        assertEquals(View.GONE, holder(activity, 1).itemView.findViewById(R.id.timeTextView).getVisibility());
        assertEquals(View.VISIBLE, holder(activity, 6).itemView.findViewById(R.id.timeTextView).getVisibility());
        assertEquals("消防规范.txt", text(holder(activity, 3), R.id.fileNameTextView));
        assertEquals("43 B", text(holder(activity, 3), R.id.fileSizeTextView));
        assertEquals("1''", text(holder(activity, 4), R.id.durationTextView));
        assertEquals("李四撤回了一条消息", text(holder(activity, 5), R.id.notificationTextView));
        assertEquals(View.GONE, holder(activity, 5).itemView.findViewById(R.id.reeditTextView).getVisibility());
        // a single chat shows no sender names; own messages sit on the right
        assertEquals(View.GONE, holder(activity, 4).itemView.findViewById(R.id.nameTextView).getVisibility());
        // Layout direction is only settled on a row the RecyclerView has laid out, so shown() is
        // used here rather than the detached holder().
        assertEquals(View.LAYOUT_DIRECTION_RTL, shown(activity, 2).itemView.getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_LTR, shown(activity, 4).itemView.getLayoutDirection());
    }

    @Test
    public void unreadRowJumpsToTheFirstUnreadAndAReceivedMessageShows() {
        // 25 incoming texts plus the 2 seeded unread rows (10 and 11) give 27 unread, on top of 12
        // seeded messages, 37 in all.
        for (int i = 0; i < 25; i++) {
            ChatManager.Instance().receiveMessage("u1002", PEER, new TextMessageContent("第" + i + "条"));
        }
        ConversationActivity activity = open(PEER);
        // The list opens at the first unread message rather than a fixed page: 37 stored minus the
        // 10 read rows before it leaves 27 rows.
        assertEquals(27, adapter(activity).getItemCount());
        assertEquals("27条新消息", ((TextView) activity.findViewById(R.id.unreadCountTextView)).getText().toString());
        // Opening the chat clears the stored unread count, even though the banner still shows 27.
        assertEquals(0, ChatManager.Instance().getConversationInfo(PEER).unreadCount.unread);
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.msgRecyclerView)).getLayoutManager();
        // The list first sits at the bottom, so the first unread row is above the visible area.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        click(activity, R.id.unreadCountTextView);
        // The scroll to the first unread row is only laid out once the looper has run for a while.
        idleFor(100);
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals("下午三点开会，别忘了。", text(holder(activity, 0), R.id.notificationTextView));
        assertEquals(View.GONE, activity.findViewById(R.id.unreadCountLinearLayout).getVisibility());

        ChatManager.Instance().receiveMessage("u1002", PEER, new TextMessageContent("会议改到四点"));
        // The message arrives through the store's listener, so the looper must run before the
        // adapter has it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28, adapter(activity).getItemCount());
        assertEquals("会议改到四点", text(holder(activity, 27), R.id.notificationTextView));
        // A message that arrives while the chat is open is not counted as unread.
        assertEquals(0, ChatManager.Instance().getConversationInfo(PEER).unreadCount.unread);
    }

    @Test
    public void pullingDownLoadsOlderMessages() {
        // Sent messages are not unread, so the list opens on its newest page: 12 seeded plus 25
        // sent gives 37 stored.
        for (int i = 0; i < 25; i++) {
            Message message = new Message();
            message.conversation = PEER;
            message.content = new TextMessageContent("第" + i + "条");
            ChatManager.Instance().sendMessage(message);
        }
        ConversationActivity activity = open(PEER);
        // The first page holds 20 rows, the newest 20 of 37, which are sent texts 5 to 24.
        assertEquals(20, adapter(activity).getItemCount());
        assertEquals("第5条", text(holder(activity, 0), R.id.notificationTextView));
        // The listener field is read by reflection and invoked directly, so the refresh runs
        // without simulating a drag gesture.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The older page brings in the remaining 17 rows, back to seeded message 0.
        assertEquals(37, adapter(activity).getItemCount());
        assertEquals("张三，明天的消防检查资料准备好了吗？", text(holder(activity, 0), R.id.notificationTextView));
    }

    @Test
    public void sendsTextSwitchingExtAndSendButtons() {
        ConversationActivity activity = open(PEER);
        // Non-empty input swaps the ext button for the send button; sending empties the input and
        // swaps them back.
        type(activity, R.id.editText, "好的");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sendButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.extImageView).getVisibility());
        click(activity, R.id.sendButton);
        // The new text is appended after the 12 seeded rows, at position 12.
        assertEquals("好的", ((TextMessageContent) message(activity, 12).message.content).getContent());
        assertEquals("", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sendButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extImageView).getVisibility());
        // The store holds 13 messages as well, so the send reached ChatManager and not just the
        // adapter.
        assertEquals(13, ChatManager.Instance().getMessages(PEER, 0, 20).size());
    }

    @Test
    public void emojiPanelInsertsAndATouchOnTheListHidesIt() {
        ConversationActivity activity = open(PEER);
        type(activity, R.id.editText, "好");
        ((EditText) activity.findViewById(R.id.editText)).setSelection(1);
        click(activity, R.id.emotionImageView);
        View panel = activity.findViewById(R.id.emotionContainerFrameLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((ViewGroup) activity.findViewById(R.id.emotionLayout)).getChildAt(8).performClick();
        // With the caret after the typed character, the emoji at child 8 of the emoji grid is
        // inserted there.
        assertEquals("好👍", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        long now = SystemClock.uptimeMillis();
        // A plain ACTION_DOWN on the message list is enough to hide the emoji panel.
        activity.findViewById(R.id.msgRecyclerView).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void holdToTalkSendsAVoiceMessage() {
        // The permission is granted first; holding the talk button goes on to record only with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConversationActivity activity = open(PEER);
        click(activity, R.id.audioImageView);
        View button = activity.findViewById(R.id.audioButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        long down = SystemClock.uptimeMillis();
        // While the button is held, its label changes to the release-to-send prompt.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("松开 发送", ((TextView) button).getText().toString());
        // A press of 3200 ms yields a voice message whose stored duration is 3, so the value is in
        // whole seconds.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 3200, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(3, ((SoundMessageContent) message(activity, 12).message.content).getDuration());
        assertEquals(AudioMessageContentViewHolder.class, holder(activity, 12).getClass());

        // A 400 ms press adds no row: the count stays at 12 seeded plus the one voice message.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(13, adapter(activity).getItemCount());
    }

    @Test
    public void quoteRowShowsAndClearsAndDeleteRemoves() {
        ConversationActivity activity = open(PEER);
        // Quoting row 0 fills the reference field with the sender's name, a colon and the quoted
        // text.
        menu(activity, 0, "引用");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refRelativeLayout).getVisibility());
        assertEquals("李四: 张三，明天的消防检查资料准备好了吗？", ((EditText) activity.findViewById(R.id.refEditText)).getText().toString());
        click(activity, R.id.clearRefImageButton);
        assertEquals(View.GONE, activity.findViewById(R.id.refRelativeLayout).getVisibility());
        assertEquals("", ((EditText) activity.findViewById(R.id.refEditText)).getText().toString());

        // Deleting row 0 removes it from both the adapter and the store, leaving 11 of the 12
        // seeded messages.
        menu(activity, 0, "删除");
        assertEquals(11, adapter(activity).getItemCount());
        assertTrue(ChatManager.Instance().getMessages(PEER, 0, 20).size() == 11);
    }
}
