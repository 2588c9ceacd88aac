package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * Hosts the ConversationFragment of the conversation in the extra "conversation"; a single chat
 * is titled with the other user's name.
 */
public class ConversationActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void afterViews() {
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        setTitle(conversation.type == Conversation.ConversationType.Single
                ? ChatManager.Instance().getUserInfo(conversation.target, false).displayName
                : conversation.type == Conversation.ConversationType.Group ? ChatManager.Instance().getGroupInfo(conversation.target, false).name
                : conversation.type == Conversation.ConversationType.Channel ? ChatManager.Instance().getChannelInfo(conversation.target, false).name
                : ChatManager.Instance().getChatRoomName(conversation.target));
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.conversationContainer, fragment).commitNow();
    }
}
