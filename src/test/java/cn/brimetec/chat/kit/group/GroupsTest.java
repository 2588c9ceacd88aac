/*
 * Covers group screens for user u1001 through ContactsTestBase helpers: the group list and group
 * info join flow, members, name and announcement editing, and group management. Management covers
 * join and search options, managers, member permissions, and the mute and allow lists. Each change
 * is made through the UI or an injected activity result, then read back from ChatManager's group
 * and member data and from the labels on screen. The mute test shows that switching mute-all swaps
 * the list the mute screen manages.
 */
package cn.brimetec.chat.kit.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.contact.ContactsTestBase;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.group.manage.GroupManageFragment;
import cn.brimetec.chat.kit.group.manage.GroupMemberPermissionFragment;
import cn.brimetec.chat.kit.group.manage.GroupMuteOrAllowActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class GroupsTest extends ContactsTestBase {

    /**
     * Re-reads g1 each time so assertions see the values after each change, not a cached copy.
     */
    private static GroupInfo g1() {
        return ChatManager.Instance().getGroupInfo("g1", false);
    }

    /** 群管理 from the group chat's menu. */
    private static Activity manage() throws Exception {
        Activity manage = fromMenu(open(GROUP), R.id.groupManage, FragmentContainerActivity.class);
        assertEquals(GroupManageFragment.class.getName(), manage.getIntent().getStringExtra("fragment"));
        return manage;
    }

    /**
     * Builds the result a user picker returns, a "userIds" string list, so pick screens can be
     * answered without opening them.
     */
    private static Intent picked(String... ids) {
        return new Intent().putStringArrayListExtra("userIds", new ArrayList<>(Arrays.asList(ids)));
    }

    @Test
    public void groupListOpensTheGroupWhichJoinsOrOpensItsChat() throws Exception {
        Activity list = host(GroupListFragment.class, "", "");
        // The tip stays hidden while the user has groups; the last step of this test shows it for
        // a user that has none.
        assertEquals(View.GONE, list.findViewById(R.id.tipTextView).getVisibility());
        assertEquals("消防检查群", text(row(list, R.id.groupRecyclerView, 0), R.id.nameTextView));
        row(list, R.id.groupRecyclerView, 0).itemView.performClick();
        assertEquals("g1", nextStarted(list).getStringExtra("groupId"));

        // u1001 is not in g2, so the action button offers to join; clicking adds the member and
        // goes straight into the g2 group chat.
        GroupInfoActivity other = launch(new Intent().putExtra("groupId", "g2"), GroupInfoActivity.class);
        assertEquals("加入群聊", textOf(other, R.id.actionButton));
        click(other, R.id.actionButton);
        assertNotNull(ChatManager.Instance().getGroupMember("g2", "u1001"));
        Intent chat = nextStarted(other);
        assertEquals(new Conversation(Conversation.ConversationType.Group, "g2", 0), chat.getParcelableExtra("conversation"));
        GroupInfoActivity mine = launch(new Intent().putExtra("groupId", "g1"), GroupInfoActivity.class);
        assertEquals("进入群聊", textOf(mine, R.id.actionButton));

        // Reconnecting as u1005 changes whose groups the list loads, and that user's empty list
        // shows the tip.
        ChatManager.Instance().connect("u1005", "token-u1005");
        assertEquals(View.VISIBLE, host(GroupListFragment.class, "", "").findViewById(R.id.tipTextView).getVisibility());
    }

    @Test
    public void membersAreListedAndNameAndAnnouncementAreSavedAndTheChatShowsTheNewName() throws Exception {
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class,
                new Intent().putExtra("conversation", GROUP)).setup();
        ConversationActivity chat = controller.get();
        Activity members = fromMenu(chat, R.id.groupMembers, FragmentContainerActivity.class);
        assertEquals(GroupMemberListFragment.class.getName(), members.getIntent().getStringExtra("fragment"));
        assertEquals("张三", text(row(members, R.id.memberRecyclerView, 2), R.id.nameTextView));
        assertEquals(4, ((RecyclerView) members.findViewById(R.id.memberRecyclerView)).getAdapter().getItemCount());

        SetGroupNameActivity name = fromMenu(chat, R.id.groupName, SetGroupNameActivity.class);
        type(name, R.id.nameEditText, "消防检查一群");
        pressConfirm(name);
        assertEquals("消防检查一群", g1().name);
        // The chat reads the group name when it resumes, so the pause/resume cycle is what brings
        // the renamed title into the action bar.
        controller.pause().resume();
        assertEquals("消防检查一群", chat.getSupportActionBar().getTitle());
        SetGroupAnnouncementActivity notice = fromMenu(chat, R.id.groupAnnouncement, SetGroupAnnouncementActivity.class);
        // The announcement screen opens with the current text already filled in, and confirming
        // replaces it.
        assertEquals("周五前完成自查", textOf(notice, R.id.announcementEditText));
        type(notice, R.id.announcementEditText, "周四检查");
        pressConfirm(notice);
        assertEquals("周四检查", g1().announcement);
    }

    @Test
    public void manageChangesJoinTypeSearchManagersAndOpensPermission() throws Exception {
        Activity manage = manage();
        click(manage, R.id.joinOptionItemView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Choosing the third entry in the join dialog sets joinType to that index, 2, and the
        // option label shows the matching text.
        assertEquals(2, g1().joinType);
        assertEquals("加群方式：只有管理员可以拉人", textOf(manage, R.id.joinOptionItemView));
        click(manage, R.id.searchOptionItemView);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The second search entry, index 1, turns group search on.
        assertEquals("群搜索：允许搜索", textOf(manage, R.id.searchOptionItemView));

        click(manage, R.id.managerOptionItemView);
        Intent pick = nextStarted(manage);
        assertEquals(PickUserFragment.class.getName(), pick.getStringExtra("fragment"));
        // The picker is offered u1002 to u1004 as candidates, with the current manager u1002
        // pre-checked.
        assertEquals(Arrays.asList("u1002", "u1003", "u1004"), pick.getBundleExtra("args").getStringArrayList("candidates"));
        assertEquals(Arrays.asList("u1002"), pick.getBundleExtra("args").getStringArrayList("checked"));
        // The returned list replaces the manager set: u1003, the only one picked, becomes Manager,
        // and u1002, left out, drops back to Normal.
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, picked("u1003"));
        assertEquals(GroupMember.GroupMemberType.Normal, ChatManager.Instance().getGroupMember("g1", "u1002").type);
        assertEquals(GroupMember.GroupMemberType.Manager, ChatManager.Instance().getGroupMember("g1", "u1003").type);

        click(manage, R.id.permissionOptionItemView);
        assertEquals(GroupMemberPermissionFragment.class.getName(), nextStarted(manage).getStringExtra("fragment"));
        Activity permission = host(GroupMemberPermissionFragment.class, "groupId", "g1");
        ((CompoundButton) permission.findViewById(R.id.privateChatSwitchButton)).setChecked(true);
        // Flipping the switch writes privateChat as 1 on the group at once, with no confirm step.
        assertEquals(1, g1().privateChat);
    }

    @Test
    public void muteAllSwitchesTheListToTheAllowListAndTheHeaderPicksIt() throws Exception {
        Activity manage = manage();
        click(manage, R.id.muteOptionItemView);
        GroupMuteOrAllowActivity mute = startedFrom(manage, GroupMuteOrAllowActivity.class);
        // Row 0 is the header that opens the picker; members picked from it are listed below and
        // get the Muted type.
        assertEquals("群成员禁言", text(row(mute, R.id.memberRecyclerView, 0), R.id.nameTextView));
        row(mute, R.id.memberRecyclerView, 0).itemView.performClick();
        shadowOf(mute).receiveResult(nextStarted(mute), Activity.RESULT_OK, picked("u1004"));
        assertEquals("赵六", text(row(mute, R.id.memberRecyclerView, 1), R.id.nameTextView));
        assertEquals(GroupMember.GroupMemberType.Muted, ChatManager.Instance().getGroupMember("g1", "u1004").type);

        ((CompoundButton) mute.findViewById(R.id.muteSwitchButton)).setChecked(true);
        // With mute-all on, the screen manages the allow list instead. Only its header row
        // remains, count 1, because the muted members are no longer listed.
        assertEquals(1, g1().mute);
        assertEquals("发言白名单", text(row(mute, R.id.memberRecyclerView, 0), R.id.nameTextView));
        assertEquals(1, ((RecyclerView) mute.findViewById(R.id.memberRecyclerView)).getAdapter().getItemCount());
        row(mute, R.id.memberRecyclerView, 0).itemView.performClick();
        // Picking u1003 and the owner u1001 makes u1003 Allowed. The owner keeps the Owner type,
        // so the allow list does not overwrite it.
        shadowOf(mute).receiveResult(nextStarted(mute), Activity.RESULT_OK, picked("u1003", "u1001"));
        assertEquals("王工", text(row(mute, R.id.memberRecyclerView, 1), R.id.nameTextView));
        assertEquals(GroupMember.GroupMemberType.Allowed, ChatManager.Instance().getGroupMember("g1", "u1003").type);
        assertEquals(GroupMember.GroupMemberType.Owner, ChatManager.Instance().getGroupMember("g1", "u1001").type);
    }
}
