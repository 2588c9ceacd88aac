package cn.brimetec.chat.kit.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.chat.kit.channel.viewholder.CategoryViewHolder;
import cn.brimetec.chat.kit.channel.viewholder.ChannelViewHolder;
import cn.brimetec.chat.kit.chatroom.ChatRoomListFragment;
import cn.brimetec.chat.kit.contact.ContactsTestBase;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class ChannelsTest extends ContactsTestBase {

    @Test
    public void followButtonFollowsAndUnfollowsWithItsText() {
        ChannelInfoActivity channel = launch(new Intent().putExtra("channelId", "ch1"), ChannelInfoActivity.class);
        TextView follow = channel.findViewById(R.id.followChannelButton);
        assertEquals("安全生产频道", textOf(channel, R.id.channelNameTextView));
        assertEquals("取消关注", follow.getText().toString());
        click(channel, R.id.followChannelButton);
        assertFalse(ChatManager.Instance().isListenedChannel("ch1"));
        assertEquals("关注频道", follow.getText().toString());
        click(channel, R.id.followChannelButton);
        assertTrue(ChatManager.Instance().isListenedChannel("ch1"));
        assertEquals("取消关注", follow.getText().toString());
    }

    @Test
    public void createdChannelHasThePickedPortraitNameAndDescription() throws Exception {
        CreateChannelActivity create = launch(new Intent(), CreateChannelActivity.class);
        assertFalse(confirm(create).isEnabled());
        click(create, R.id.portraitImageView);
        Intent pick = nextStarted(create);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        type(create, R.id.channelNameTextInputEditText, "质量频道");
        type(create, R.id.channelDescTextInputEditText, "质量通报");
        assertTrue(pressConfirm(create));
        Intent info = nextStarted(create);
        assertEquals(ChannelInfoActivity.class.getName(), info.getComponent().getClassName());
        ChannelInfo channel = ChatManager.Instance().getChannelInfo(info.getStringExtra("channelId"), false);
        assertEquals("质量频道", channel.name);
        assertEquals("质量通报", channel.desc);
        assertEquals("content://media/7", channel.portrait);
    }

    @Test
    public void channelRowsShowTheirCategoryAndName() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        CategoryViewHolder category = new CategoryViewHolder(inflater.inflate(R.layout.channel_item_category, null));
        category.onBind("我的频道");
        assertEquals("我的频道", ((TextView) category.itemView.findViewById(R.id.categoryTextView)).getText().toString());
        ChannelViewHolder channel = new ChannelViewHolder(inflater.inflate(R.layout.channel_item, null));
        channel.onBind(ChatManager.Instance().getChannelInfo("ch2", false));
        assertEquals("项目进度频道", text(channel, R.id.channelNameTextView));
        channel.onBind(ChatManager.Instance().getChannelInfo("ch1", false));
        assertEquals("安全生产频道", text(channel, R.id.channelNameTextView));
    }

    @Test
    public void eachChatRoomIsJoinedAndItsChatOpens() throws Exception {
        Activity rooms = host(ChatRoomListFragment.class, "", "");
        int[] ids = {R.id.chatRoomTextView_0, R.id.chatRoomTextView_1, R.id.chatRoomTextView_2};
        for (int i = 0; i < 3; i++) {
            click(rooms, ids[i]);
            Intent chat = nextStarted(rooms);
            assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(new Conversation(Conversation.ConversationType.ChatRoom, "chatroom" + (i + 1), 0), chat.getParcelableExtra("conversation"));
            assertEquals(textOf(rooms, ids[i]), launch(chat, ConversationActivity.class).getSupportActionBar().getTitle());
        }
    }
}
