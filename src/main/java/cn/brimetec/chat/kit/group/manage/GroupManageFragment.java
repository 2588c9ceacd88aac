/*
 * Shows and changes a group's settings. Join type and searchability are picked from single-choice
 * dialogs, and the chosen index is written back through modifyGroupInfo. Managers are picked in
 * PickUserFragment's screen and applied in onActivityResult; muting and member permissions open
 * their own screens with the group id. groupId is set from the arguments in onCreateView, and
 * every other method relies on it.
 */
package cn.brimetec.chat.kit.group.manage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Manages the group in the argument "groupId": join type, search, managers, muting, private chat.
 */
public class GroupManageFragment extends Fragment {
    /**
     * The index in each array is the stored setting value: show reads joinType and searchable as
     * indexes, and choose writes the tapped index back.
     */
    private static final String[] JOIN_TYPES = {"不限制加群", "群成员可以拉人", "只有管理员可以拉人"};
    private static final String[] SEARCHABLE = {"不允许搜索", "允许搜索"};
    OptionItemView joinOptionItemView;
    OptionItemView searchOptionItemView;
    private String groupId;

    /** The ids of the members of a type, or of all but the owner for null. */
    static ArrayList<String> memberIds(String groupId, GroupMember.GroupMemberType type) {
        ArrayList<String> ids = new ArrayList<>();
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupId, false)) {
            // A null type selects everyone but the owner. For example, with owner A, manager B and
            // normal member C, null gives [B, C] and Manager gives [B].
            if (type == null ? member.type != GroupMember.GroupMemberType.Owner : member.type == type) {
                ids.add(member.memberId);
            }
        }
        return ids;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_manage_fragment, container, false);
        ButterKnife.bind(this, view);
        groupId = getArguments().getString("groupId");
        show();
        return view;
    }

    private void show() {
        GroupInfo group = ChatManager.Instance().getGroupInfo(groupId, false);
        // The stored values must be valid indexes, joinType 0 to 2 and searchable 0 or 1; for
        // example, joinType 2 shows the third label.
        joinOptionItemView.setText("加群方式：" + JOIN_TYPES[group.joinType]);
        searchOptionItemView.setText("群搜索：" + SEARCHABLE[group.searchable]);
    }

    private void choose(String[] items, int checked, final ModifyGroupInfoType type) {
        // The current value is pre-checked. A pick sends the index as a string, closes the dialog
        // and reads the labels again.
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChatManager.Instance().modifyGroupInfo(groupId, type, String.valueOf(which));
                dialog.dismiss();
                show();
            }
        }).show();
    }

    void showJoinTypeSetting() {
        choose(JOIN_TYPES, ChatManager.Instance().getGroupInfo(groupId, false).joinType, ModifyGroupInfoType.Modify_Group_JoinType);
    }

    void showSearchSetting() {
        choose(SEARCHABLE, ChatManager.Instance().getGroupInfo(groupId, false).searchable, ModifyGroupInfoType.Modify_Group_Searchable);
    }

    void showGroupManagerSetting() {
        // The candidates are all members except the owner, and the current managers are passed as
        // the preselected ids.
        startActivityForResult(PickUserFragment.buildIntent(getContext(), "设置管理员", memberIds(groupId, null),
                memberIds(groupId, GroupMember.GroupMemberType.Manager)), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in showGroupManagerSetting; a cancelled pick
        // changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Every id in the "userIds" result is set to the Manager type.
            ChatManager.Instance().setGroupMemberType(groupId, GroupMember.GroupMemberType.Manager, data.getStringArrayListExtra("userIds"));
            Toast.makeText(getContext(), "管理员已更新", Toast.LENGTH_SHORT).show();
        }
    }

    void showGroupMuteSetting() {
        startActivity(new Intent(getContext(), GroupMuteOrAllowActivity.class).putExtra("groupId", groupId));
    }

    void showMemberPermissionSetting() {
        // The fragment's own arguments, including groupId, are passed on to the permission screen.
        startActivity(FragmentContainerActivity.buildIntent(getContext(), GroupMemberPermissionFragment.class, "成员权限", getArguments()));
    }
}
