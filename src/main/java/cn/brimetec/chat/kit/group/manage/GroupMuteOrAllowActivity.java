/*
 * Controls muting for one group with a switch and keeps one member list whose meaning follows that
 * switch. With mute on, the list holds members of type Allowed; with mute off, members of type
 * Muted. Toggling writes the group's mute flag and redraws. Tapping the list header opens
 * PickUserFragment, and the picked ids come back through onActivityResult to become the members of
 * the current type. show() reads the group again on every call, so the header and the list always
 * follow the switch.
 */
package cn.brimetec.chat.kit.group.manage;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Muting in the group of the extra "groupId": the switch mutes all; the list (picked through its
 * header) is then the allow list, else the muted members.
 */
public class GroupMuteOrAllowActivity extends WfcBaseActivity {
    SwitchButton switchButton;
    private String groupId;
    private UserListAdapter adapter;

    @Override
    protected int contentLayout() {
        return R.layout.group_mute_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群成员禁言");
        groupId = getIntent().getStringExtra("groupId");
        // The checked state is set before the listener exists, so the starting value is not
        // written back to the group.
        switchButton.setChecked(ChatManager.Instance().getGroupInfo(groupId, false).mute == 1);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                ChatManager.Instance().modifyGroupInfo(groupId, ModifyGroupInfoType.Modify_Group_Mute, checked ? "1" : "0");
                // Redrawing after the change makes type() follow the new switch state, so the list
                // swaps between muted and allowed members.
                show();
            }
        });
        adapter = new UserListAdapter(null) {
            @Override
            protected void onHeaderClick(int index) {
                // The request code 100 must match the check in onActivityResult. The last argument
                // is the same memberIds call that show() uses for the list, so it follows the
                // switch.
                startActivityForResult(PickUserFragment.buildIntent(GroupMuteOrAllowActivity.this, getTitle().toString(),
                        GroupManageFragment.memberIds(groupId, null), GroupManageFragment.memberIds(groupId, type())), 100);
            }
        };
        // This registers the single header, index 0, that show() fills and that onHeaderClick
        // answers.
        adapter.addHeader(MuteGroupMemberViewHolder.class, R.layout.contact_header, null);
        RecyclerView list = findViewById(R.id.memberRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        show();
    }

    /**
     * This returns Allowed while the switch is on and Muted while it is off. The shown list and
     * the picked result both go through it, so the switch decides which list a pick replaces.
     */
    private GroupMember.GroupMemberType type() {
        return switchButton.isChecked() ? GroupMember.GroupMemberType.Allowed : GroupMember.GroupMemberType.Muted;
    }

    private void show() {
        GroupInfo group = ChatManager.Instance().getGroupInfo(groupId, false);
        // The header gets the whole group and whether mute is on, recomputed from the fresh group
        // info.
        adapter.setHeaderValue(0, new HeaderValue(group, group.mute == 1));
        adapter.setUsers(GroupManageFragment.memberIds(groupId, type()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the members unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picked ids are applied under the type the switch shows at the moment the result
            // arrives.
            ChatManager.Instance().setGroupMemberType(groupId, type(), data.getStringArrayListExtra("userIds"));
            show();
        }
    }
}
