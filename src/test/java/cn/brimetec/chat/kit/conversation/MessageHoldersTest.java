/*
 * Checks how individual message rows in the seeded chats render and respond to taps, using the
 * helpers of ConversationTestBase. Each test opens a chat, binds a holder for a known seeded
 * position, taps a view in it, and then inspects the started Intent, the adapter item, a fresh
 * holder, the store in ChatManager or the latest dialog. Because holder() returns a new detached
 * holder each time, state changed by a tap is read from a newly bound holder.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import cn.brimetec.chat.kit.conversation.message.viewholder.RecallMessageContentViewHolder;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.utils.AgentWebViewActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class MessageHoldersTest extends ConversationTestBase {

    @Test
    public void noticesShowCompanyTitleAndDetailOrImageAndOpenTheirPage() throws Exception {
        ConversationActivity activity = open(PEER);
        // Row 6 is the plain notice, whose company, title and detail come from the seeded content.
        RecyclerView.ViewHolder notice = holder(activity, 6);
        assertEquals("第一建设公司", text(notice, R.id.comname));
        assertEquals("关于开展消防安全检查的通知", text(notice, R.id.tztitle));
        assertEquals("请各项目部于本周五前完成自查。", text(notice, R.id.tzdetail));
        tap(notice, R.id.tzroot);
        // Tapping the notice opens the web page activity, with the notice title and its page URL
        // as extras.
        Intent page = nextStarted(activity);
        assertEquals(AgentWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("关于开展消防安全检查的通知", page.getStringExtra("title"));
        assertEquals("https://www.app.example/platform/notice/1.html", page.getStringExtra("url"));

        RecyclerView.ViewHolder imageNotice = holder(activity, 7);
        assertEquals("安全生产月活动", text(imageNotice, R.id.tztitle));
        assertEquals(View.VISIBLE, imageNotice.itemView.findViewById(R.id.cominforoot).getVisibility());
        // Row 7 is the image notice; it shows both the company block and the image.
        assertEquals(View.VISIBLE, imageNotice.itemView.findViewById(R.id.tzimage).getVisibility());
        tap(imageNotice, R.id.tzroot);
        assertEquals("https://www.app.example/platform/notice/2.html", nextStarted(activity).getStringExtra("url"));
    }

    @Test
    public void transfersShowMoneyAndDirection() {
        ConversationActivity activity = open(PEER);
        // Row 8 is the own transfer of 20 and row 11 the received transfer of 5. The info line
        // differs by direction: funds credited to the other party versus to one's own account.
        assertEquals("20", text(holder(activity, 8), R.id.moneytv));
        assertEquals("转账成功,已存入对方建安币账户", text(holder(activity, 8), R.id.jabinfotv));
        assertEquals("5", text(holder(activity, 11), R.id.moneytv));
        assertEquals("收到转账,已存入建安币账户", text(holder(activity, 11), R.id.jabinfotv));
    }

    @Test
    public void recalledOwnTextCanBeEditedAgain() {
        ConversationActivity activity = open(PEER);
        // Recalling own text at row 1 swaps its holder type in place and replaces the stored
        // content with RecallMessageContent.
        menu(activity, 1, "撤回");
        RecyclerView.ViewHolder recalled = holder(activity, 1);
        assertEquals(RecallMessageContentViewHolder.class, recalled.getClass());
        assertEquals("你撤回了一条消息", text(recalled, R.id.notificationTextView));
        assertTrue(ChatManager.Instance().getMessages(PEER, 0, 20).get(1).content instanceof RecallMessageContent);
        // Re-edit puts the original text of the recalled message back into the input field.
        tap(recalled, R.id.reeditTextView);
        assertEquals("已经准备好了，稍后发给你。", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void imagePreviewsAndFileOpens() throws Exception {
        ConversationActivity activity = open(PEER);
        tap(holder(activity, 2), R.id.imageView);
        // Tapping the image row opens the media preview activity.
        assertEquals(MMPreviewActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        tap(holder(activity, 3), R.id.imageView);
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A file row opens ACTION_VIEW on the file's URL on the test backend, with a MIME type of
        // text/plain taken from the .txt name.
        assertEquals(Uri.parse(backend.baseUrl() + "/static/guifan.txt"), open.getData());
        assertEquals("text/plain", open.getType());
    }

    @Test
    public void voiceMessagePlaysOnATapUntilItEnds() {
        // Registers a 1000 ms clip with no preparation delay for the voice URL, so playback can
        // start and finish inside the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "/static/voice1.amr"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ConversationActivity activity = open(PEER);
        tap(holder(activity, 4), R.id.audioContentLayout);
        assertTrue(message(activity, 4).isPlaying);
        assertTrue(holder(activity, 4).itemView.findViewById(R.id.audioImageView).isActivated());
        // 1200 ms passes the 1000 ms end of the clip, so completion clears the playing flag and
        // the icon's activated state.
        idleFor(1200);
        assertFalse(message(activity, 4).isPlaying);
        assertFalse(holder(activity, 4).itemView.findViewById(R.id.audioImageView).isActivated());
    }

    @Test
    public void failedMessageIsSentAgainOnRetry() {
        ConversationActivity activity = open(PEER);
        RecyclerView.ViewHolder failed = holder(activity, 9);
        assertEquals(View.VISIBLE, failed.itemView.findViewById(R.id.errorLinearLayout).getVisibility());
        // Tapping the error marker on the failed own image resends it; the adapter row stays at
        // position 9.
        tap(failed, R.id.errorLinearLayout);
        assertEquals(MessageStatus.Sent, message(activity, 9).message.status);
        assertEquals(View.GONE, holder(activity, 9).itemView.findViewById(R.id.errorLinearLayout).getVisibility());
        // In the store the resent message now sits at index 11, the last of the 12, yet it keeps
        // the same messageId as the adapter row.
        Message stored = ChatManager.Instance().getMessages(PEER, 0, 20).get(11);
        assertEquals(message(activity, 9).message.messageId, stored.messageId);
        assertEquals(MessageStatus.Sent, stored.status);
    }

    @Test
    public void groupReceiptListsWhoReadTheMessage() {
        ConversationActivity activity = open(GROUP);
        // In a group the sender name is shown, and received messages have no read-receipt control.
        assertEquals("李四", text(holder(activity, 2), R.id.nameTextView));
        assertEquals(View.GONE, holder(activity, 2).itemView.findViewById(R.id.groupReceiptFrameLayout).getVisibility());
        RecyclerView.ViewHolder own = holder(activity, 1);
        assertEquals(View.VISIBLE, own.itemView.findViewById(R.id.groupReceiptFrameLayout).getVisibility());
        tap(own, R.id.groupReceiptFrameLayout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog body is read through AlertDialog's private mAlert and mMessage fields, since
        // the list of readers is only shown as dialog text.
        String readers = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mMessage").toString();
        assertTrue(readers, readers.contains("李四") && readers.contains("王五") && !readers.contains("赵六"));
    }
}
