package cn.brimetec.chat.kit.contact.newfriend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * New friends: the friend requests sent to the signed-in user, each with accept or its state;
 * opening the list marks them read.
 */
public class FriendRequestListFragment extends Fragment {
    LinearLayout newFriendLinearLayout;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_request_list_fragment, container, false);
        ButterKnife.bind(this, view);
        final List<FriendRequest> requests = ChatManager.Instance().getFriendRequest(true);
        ChatManager.Instance().clearUnreadFriendRequestStatus();
        newFriendLinearLayout.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<FriendRequestViewHolder>() {
                    @Override
            public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FriendRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_request_item, parent, false));
            }

            @Override
            public void onBindViewHolder(FriendRequestViewHolder holder, int position) {
                holder.onBind(requests.get(position));
            }

            @Override
            public int getItemCount() {
                return requests.size();
            }
        });
        return view;
    }
}
