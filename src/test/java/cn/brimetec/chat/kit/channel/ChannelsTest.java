/*
 * Covers channels and chat rooms as they are reached from the contacts tab and the main menu. The
 * channel list shows the user's own and followed channels, and a channel's follow button switches
 * following in ChatManager. Creating a channel stores the picked portrait URI, name and
 * description. Each chat room opens its conversation with the room's name as title. The contact
 * fixtures and the helpers for rows, menus and confirm come from ContactsTestBase.
 */
package cn.brimetec.chat.kit.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.chatroom.ChatRoomListFragment;
import cn.brimetec.chat.kit.contact.ContactsTestBase;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class ChannelsTest extends ContactsTestBase {

    @Test
    public void channelListShowsMineAndFollowedAndAChannelsButtonFollowsAndUnfollows() throws Exception {
        // Header row 2 of the contacts tab is the channel list.
        FragmentContainerActivity list = contactsHeader(2, FragmentContainerActivity.class);
        // The channel list is the first child of the host's fragment container.
        RecyclerView channels = (RecyclerView) ((ViewGroup) list.findViewById(R.id.containerFrameLayout)).getChildAt(0);
        String[] rows = {"我创建的频道", "项目进度频道", "我关注的频道", "安全生产频道"};
        for (int i = 0; i < 4; i++) {
            // Even rows are category headers, read from categoryTextView; odd rows are channels,
            // read from channelNameTextView.
            assertEquals(rows[i], text(row(channels, i), i % 2 == 0 ? R.id.categoryTextView : R.id.channelNameTextView));
        }
        // Row 3 is the followed channel 安全生产频道, whose id is ch1.
        row(channels, 3).itemView.performClick();
        ChannelInfoActivity channel = startedFrom(list, ChannelInfoActivity.class);
        TextView follow = channel.findViewById(R.id.followChannelButton);
        assertEquals("安全生产频道", textOf(channel, R.id.channelNameTextView));
        // The channel is already followed, so the button offers to unfollow.
        assertEquals("取消关注", follow.getText().toString());
        // Each click switches following both in ChatManager and in the button label.
        click(channel, R.id.followChannelButton);
        assertFalse(ChatManager.Instance().isListenedChannel("ch1"));
        assertEquals("关注频道", follow.getText().toString());
        click(channel, R.id.followChannelButton);
        assertTrue(ChatManager.Instance().isListenedChannel("ch1"));
        assertEquals("取消关注", follow.getText().toString());
    }

    @Test
    public void createdChannelHasThePickedPortraitNameAndDescription() throws Exception {
        CreateChannelActivity create = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.createChannel, CreateChannelActivity.class);
        // Confirm stays disabled while the name is empty.
        assertFalse(confirm(create).isEnabled());
        click(create, R.id.portraitImageView);
        Intent pick = nextStarted(create);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the image picker with a content URI, which becomes the channel's portrait.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        type(create, R.id.channelNameTextInputEditText, "质量频道");
        type(create, R.id.channelDescTextInputEditText, "质量通报");
        assertTrue(pressConfirm(create));
        Intent info = nextStarted(create);
        assertEquals(ChannelInfoActivity.class.getName(), info.getComponent().getClassName());
        // Reads the new channel back by the id that the info screen was started with.
        ChannelInfo channel = ChatManager.Instance().getChannelInfo(info.getStringExtra("channelId"), false);
        assertEquals("质量频道", channel.name);
        assertEquals("质量通报", channel.desc);
        assertEquals("content://media/7", channel.portrait);
    }

    @Test
    public void eachChatRoomIsJoinedAndItsChatOpens() throws Exception {
        // Header row 3 of the contacts tab opens the chat room list.
        Activity rooms = contactsHeader(3, FragmentContainerActivity.class);
        assertEquals(ChatRoomListFragment.class.getName(), rooms.getIntent().getStringExtra("fragment"));
        int[] ids = {R.id.chatRoomTextView_0, R.id.chatRoomTextView_1, R.id.chatRoomTextView_2};
        for (int i = 0; i < 3; i++) {
            click(rooms, ids[i]);
            Intent chat = nextStarted(rooms);
            assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(new Conversation(Conversation.ConversationType.ChatRoom, "chatroom" + (i + 1), 0), chat.getParcelableExtra("conversation"));
            // The opened chat takes the room's label as its title.
            assertEquals(textOf(rooms, ids[i]), launch(chat, ConversationActivity.class).getSupportActionBar().getTitle());
        }
    }
}
