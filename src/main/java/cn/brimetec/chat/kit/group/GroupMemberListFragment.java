/*
 * Shows a group's members by collecting their ids from ChatManager and handing them to a
 * UserListAdapter, whose click opens UserInfoActivity with the tapped UserInfo. The group id comes
 * from the fragment arguments, so the fragment must be created with a "groupId" argument.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The members of the group in the argument "groupId"; a tap opens the member's info.
 */
public class GroupMemberListFragment extends Fragment {
    RecyclerView memberRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_member_list_fragment, container, false);
        ButterKnife.bind(this, view);
        UserListAdapter adapter = new UserListAdapter(this) {
            @Override
            protected void onUserClick(UserInfo user) {
                startActivity(new Intent(getContext(), UserInfoActivity.class).putExtra("userInfo", user));
            }
        };
        List<String> ids = new ArrayList<>();
        // Each member contributes only its memberId, in the order ChatManager returns them.
        for (GroupMember member : ChatManager.Instance().getGroupMembers(getArguments().getString("groupId"), true)) {
            ids.add(member.memberId);
        }
        adapter.setUsers(ids);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        memberRecyclerView.setAdapter(adapter);
        return view;
    }
}
