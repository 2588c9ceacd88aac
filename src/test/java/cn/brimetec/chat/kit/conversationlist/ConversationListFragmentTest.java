/*
 * Builds the real MainActivity against seeded preferences and checks the conversations tab row by
 * row. Rows are read by binding fresh view holders straight from the adapter. The tests cover chat
 * rows (name, digest, unread badge, silent marker) and the opening of their chats. They also cover
 * reordering on incoming messages and how that stops while the activity is paused. Finally they
 * cover the PC-session row, with mute, file helper and kick-off, and the per-company to-do rows.
 * Every test calls showList first, because it sets the preferences that the to-do rows need before
 * the activity is created.
 */
package cn.brimetec.chat.kit.conversationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.daiban.DaibandoActivity;
import cn.brimetec.chat.kit.pc.PCSessionActivity;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

/**
 * The conversations tab of u1001: a PC status row, two companies' to-dos (php-u1001), then the
 * chats ch1 (channel), u1002 and g1.
 */
public class ConversationListFragmentTest extends ConversationTestBase {
    /**
     * Compared with equals against the Parcelable extra the channel row passes, so its type,
     * target and line must match exactly.
     */
    static final Conversation CHANNEL = new Conversation(Conversation.ConversationType.Channel, "ch1", 0);
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    /**
     * The preferences must be written with commit before setup, because MainActivity reads them
     * while it is being created; waiting for 6 items makes sure the status, to-do and chat rows
     * have all loaded.
     */
    private void showList() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("phptoken", "php-u1001").putString("uno", "13800000001").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.conversationListRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    /**
     * Creates and binds a new holder for any position instead of reading laid-out children, so
     * rows off screen can be checked. Each call gives a snapshot, which is why tests call row
     * again after the data changes instead of reusing an old holder.
     */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static boolean shows(RecyclerView.ViewHolder holder, int id) {
        return holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void conversationRowsShowNameDigestAndUnreadAndOpenTheChat() throws Exception {
        // Marked silent before the list is built, so the peer row shows the silent icon and a red
        // dot in place of a numeric unread count.
        ChatManager.Instance().setConversationSilent(PEER, true);
        showList();
        assertEquals("消息", controller.get().getSupportActionBar().getTitle());
        RecyclerView.ViewHolder channel = row(3);
        assertEquals("安全生产频道", text(channel, R.id.nameTextView));
        assertEquals("请各部门注意夏季防火。", text(channel, R.id.contentTextView));
        assertEquals("1", text(channel, R.id.unreadCountTextView));
        assertTrue(shows(channel, R.id.unreadCountTextView));
        assertFalse(shows(channel, R.id.slient) || shows(channel, R.id.redDotView) || shows(channel, R.id.statusImageView));

        RecyclerView.ViewHolder peer = row(4);
        assertEquals("李四", text(peer, R.id.nameTextView));
        assertEquals("[建安币转账]", text(peer, R.id.contentTextView));
        assertTrue(shows(peer, R.id.slient) && shows(peer, R.id.redDotView));
        assertFalse(shows(peer, R.id.unreadCountTextView));
        assertEquals("消防检查群", text(row(5), R.id.nameTextView));

        // Clicking a chat row must start ConversationActivity with the conversation extra;
        // launching that intent confirms the chat title resolves from the same data.
        channel.itemView.performClick();
        Intent chat = nextStarted(controller.get());
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(CHANNEL, chat.getParcelableExtra("conversation"));
        assertEquals("安全生产频道", launch(chat, ConversationActivity.class).getSupportActionBar().getTitle());
        row(5).itemView.performClick();
        assertEquals("消防检查群", launch(nextStarted(controller.get()), ConversationActivity.class).getSupportActionBar().getTitle());
    }

    @Test
    public void anArrivingMessageUpdatesTheRowsByNameOnlyWhileTheTabShows() throws Exception {
        showList();
        // A message in the group moves its row to position 3, the first chat row, with the new
        // digest and unread count 1; a chatroom message then takes that place.
        ChatManager.Instance().receiveMessage("u1002", GROUP, new TextMessageContent("收到"));
        idleFor(100);
        assertEquals("收到", text(row(3), R.id.contentTextView));
        assertEquals("1", text(row(3), R.id.unreadCountTextView));
        ChatManager.Instance().receiveMessage("u1002", new Conversation(Conversation.ConversationType.ChatRoom, "chatroom2", 0), new TextMessageContent("大家好"));
        idleFor(100);
        assertEquals("聊天室二", text(row(3), R.id.nameTextView));
        // After pause the tab stops listening, so the later peer message leaves row 3 showing the
        // chatroom's "大家好".
        controller.pause();
        ChatManager.Instance().receiveMessage("u1002", PEER, new TextMessageContent("再见"));
        idleFor(100);
        assertEquals("大家好", text(row(3), R.id.contentTextView));
    }

    @Test
    public void pcStatusRowOpensTheSessionWhichMutesOpensTheFileHelperAndKicksThePcOff() throws Exception {
        showList();
        RecyclerView.ViewHolder status = row(0);
        assertEquals("Windows 已登录", text(status, R.id.statusTextView));
        tap(status, R.id.statusTextView);
        Intent intent = nextStarted(controller.get());
        assertEquals(PCSessionActivity.class.getName(), intent.getComponent().getClassName());
        PCSessionActivity session = launch(intent, PCSessionActivity.class);
        assertEquals("Windows 已登录", ((android.widget.TextView) session.findViewById(R.id.descTextView)).getText().toString());

        // Muting in the session screen changes ChatManager's flag and also the status row's text,
        // which is re-bound through row(0); a second click undoes both.
        click(session, R.id.muteImageView);
        assertTrue(session.findViewById(R.id.muteImageView).isSelected());
        assertTrue(ChatManager.Instance().isMuteNotificationWhenPcOnline());
        assertEquals("Windows 已登录，手机通知已关闭", text(row(0), R.id.statusTextView));
        click(session, R.id.muteImageView);
        assertFalse(ChatManager.Instance().isMuteNotificationWhenPcOnline());

        click(session, R.id.fileHelperImageView);
        ConversationActivity helper = launch(nextStarted(session), ConversationActivity.class);
        assertEquals("文件传输助手", helper.getSupportActionBar().getTitle());

        // Kicking the PC off finishes the session screen. The pause/resume cycle makes the tab
        // reload, after which the status row is gone: 6 rows become 5 and position 0 holds a row
        // of another view type.
        click(session, R.id.kickOffPCButton);
        assertTrue(session.isFinishing());
        controller.pause().resume();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void todoRowsShowEachCompanysCountAndActionsAndOpenItsTodos() throws Exception {
        showList();
        RecyclerView.ViewHolder company = row(1);
        assertEquals("第一建设公司", text(company, R.id.comnametv));
        assertEquals("3", text(company, R.id.unreadCountTextView));
        // The digest lists each to-do kind in brackets with a leading space, and the badge shows
        // the company's total count.
        assertEquals(" [合同审批] [用车申请]", text(company, R.id.contentTextView));
        assertEquals("安装工程公司", text(row(2), R.id.comnametv));

        // The company row opens DaibandoActivity with the company key and its display name, which
        // DaibandoActivityTest launches directly with the same extras.
        company.itemView.performClick();
        Intent intent = nextStarted(controller.get());
        assertEquals(DaibandoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jsgs", intent.getStringExtra("key"));
        assertEquals("第一建设公司", intent.getStringExtra("title"));
    }
}
