/*
 * Mirrors the group's privateChat flag on one switch and writes every toggle straight back through
 * ChatManager as "1" or "0". The switch is set from the group info read with false as the second
 * argument before the listener is attached, so filling in the first value does not send a
 * modification. The fragment depends on a "groupId" argument; without arguments getArguments()
 * returns null and view creation throws.
 */
package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.ButterKnife;

import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The members' permissions in the group of the argument "groupId": whether they may chat privately.
 */
public class GroupMemberPermissionFragment extends Fragment {
    SwitchButton privateChatSwitchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_member_permission_fragment, container, false);
        ButterKnife.bind(this, view);
        final String groupId = getArguments().getString("groupId");
        // Only a stored value of exactly 1 shows the switch as on; any other value shows it off.
        privateChatSwitchButton.setChecked(ChatManager.Instance().getGroupInfo(groupId, false).privateChat == 1);
        privateChatSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Each change is sent at once, with no confirmation and no local rollback if the
                // change does not take effect.
                ChatManager.Instance().modifyGroupInfo(groupId, ModifyGroupInfoType.Modify_Group_PrivateChat, checked ? "1" : "0");
            }
        });
        return view;
    }
}
