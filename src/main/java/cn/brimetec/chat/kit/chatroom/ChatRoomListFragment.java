package cn.brimetec.chat.kit.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The three chat rooms (the room id is each entry's tag): a tap joins the room and opens its chat.
 */
public class ChatRoomListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chatroom_list_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void joinChatRoom(View view) {
        String roomId = (String) view.getTag();
        ChatManager.Instance().joinChatRoom(roomId);
        startActivity(new Intent(getContext(), ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.ChatRoom, roomId, 0)));
    }
}
