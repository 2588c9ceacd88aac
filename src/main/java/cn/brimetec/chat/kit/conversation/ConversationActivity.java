/*
 * Reads the conversation from its intent each time it is needed rather than caching it. The menu
 * resource depends on the conversation type, and each menu item starts another screen with the
 * conversation and its target passed along. The title is refreshed from ConversationViewModel on
 * every resume.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.group.GroupMemberListFragment;
import cn.brimetec.chat.kit.group.SetGroupAnnouncementActivity;
import cn.brimetec.chat.kit.group.SetGroupNameActivity;
import cn.brimetec.chat.kit.group.manage.GroupManageFragment;
import cn.wildfirechat.model.Conversation;

import com.hsuccess.uikit.R;

/**
 * Hosts the ConversationFragment of the conversation in the extra "conversation"; a single chat
 * is titled, whenever it shows, with the other user's, group's, channel's or chat room's name. A group chat's menu opens its members, name, announcement
 * and management; a channel chat's, the channel's info.
 */
public class ConversationActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_conversation;
    }

    private Conversation conversation() {
        return getIntent().getParcelableExtra("conversation");
    }

    @Override
    protected int menu() {
        // Only group and channel conversations get a menu resource; any other type returns 0.
        Conversation.ConversationType type = conversation().type;
        return type == Conversation.ConversationType.Group ? R.menu.conversation_group
                : type == Conversation.ConversationType.Channel ? R.menu.conversation_channel : 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Conversation conversation = conversation();
        // The target is passed as "groupId" for every item, including channel info, whose fragment
        // reads "conversation" instead.
        String groupId = conversation.target;
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putParcelable("conversation", conversation);
        int id = item.getItemId();
        // Unmatched items go to the base class; every handled item returns true.
        if (id == R.id.groupMembers) {
            startActivity(FragmentContainerActivity.buildIntent(this, GroupMemberListFragment.class, "群成员", args));
        } else if (id == R.id.groupName) {
            startActivity(new Intent(this, SetGroupNameActivity.class).putExtra("groupId", groupId));
        } else if (id == R.id.groupAnnouncement) {
            startActivity(new Intent(this, SetGroupAnnouncementActivity.class).putExtra("groupId", groupId));
        } else if (id == R.id.groupManage) {
            startActivity(FragmentContainerActivity.buildIntent(this, GroupManageFragment.class, "群管理", args));
        } else if (id == R.id.channelInfo) {
            startActivity(FragmentContainerActivity.buildIntent(this, ChannelConversationInfoFragment.class, "频道信息", args));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the title on every resume picks up a name changed in a screen opened from the
        // menu.
        setTitle(WfcUIKit.getAppScopeViewModel(ConversationViewModel.class).conversationName(conversation()));
    }

    @Override
    protected void afterViews() {
        ConversationFragment fragment = new ConversationFragment();
        // All intent extras become the fragment's arguments, which is how it gets "conversation".
        // commitNow adds the fragment before afterViews returns.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.conversationContainer, fragment).commitNow();
    }
}
