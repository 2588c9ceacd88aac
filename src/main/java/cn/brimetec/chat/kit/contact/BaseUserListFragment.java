package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.channel.ChannelListFragment;
import cn.brimetec.chat.kit.chatroom.ChatRoomListFragment;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListFragment;
import cn.brimetec.chat.kit.contact.viewholder.header.FriendRequestViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.brimetec.chat.kit.group.GroupListFragment;
import cn.brimetec.chat.kit.telnum.TelnumActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.QuickIndexBar;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The contacts tab: friends by initial with the letter index, under the rows for new friends
 * (unread request count), groups, channels, chat rooms and phone contacts; a friend opens the
 * user's info.
 */
public class BaseUserListFragment extends Fragment implements QuickIndexBar.OnLetterUpdateListener {
    RecyclerView usersRecyclerView;
    QuickIndexBar quickIndexBar;
    TextView indexLetterTextView;
    protected UserListAdapter userListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(contentLayout(), container, false);
        ButterKnife.bind(this, view);
        userListAdapter = createAdapter();
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        usersRecyclerView.setAdapter(userListAdapter);
        quickIndexBar.setOnLetterUpdateListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected int contentLayout() {
        return R.layout.contact_user_list_fragment;
    }

    protected UserListAdapter createAdapter() {
        UserListAdapter adapter = new UserListAdapter(this) {
            @Override
            protected void onHeaderClick(int index) {
                List<Class<? extends Fragment>> lists = Arrays.asList(FriendRequestListFragment.class, GroupListFragment.class,
                        ChannelListFragment.class, ChatRoomListFragment.class);
                String[] titles = {"新的朋友", "群聊", "频道", "聊天室"};
                startActivity(index < lists.size() ? FragmentContainerActivity.buildIntent(getContext(), lists.get(index), titles[index], null)
                        : new Intent(getContext(), TelnumActivity.class));
            }

            @Override
            protected void onUserClick(UserInfo user) {
                startActivity(new Intent(getContext(), UserInfoActivity.class).putExtra("userInfo", user));
            }
        };
        adapter.addHeader(FriendRequestViewHolder.class, R.layout.contact_header_friend_request, 0);
        adapter.addHeader(HeaderViewHolder.class, R.layout.contact_header, null);
        adapter.addHeader(HeaderViewHolder.class, R.layout.contact_header_channel, null);
        adapter.addHeader(HeaderViewHolder.class, R.layout.contact_header_chatroom, null);
        adapter.addHeader(HeaderViewHolder.class, R.layout.contact_header_telnum, null);
        return adapter;
    }

    protected void refresh() {
        userListAdapter.setHeaderValue(0, ChatManager.Instance().getUnreadFriendRequestStatus());
        userListAdapter.setUsers(ChatManager.Instance().getMyFriendList(true));
    }

    @Override
    public void onLetterUpdate(String letter) {
        indexLetterTextView.setText(letter);
        indexLetterTextView.setVisibility(View.VISIBLE);
        int position = userListAdapter.positionOf(letter);
        if (position >= 0) {
            ((LinearLayoutManager) usersRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onLetterCancel() {
        indexLetterTextView.setVisibility(View.GONE);
    }
}
