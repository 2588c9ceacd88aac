/*
 * Reads conversation data straight from the ChatManager singleton and keeps no state of its own.
 * It gives a display name chosen by conversation type, a page of stored messages wrapped for the
 * UI, and clearing of the unread count.
 */
package cn.brimetec.chat.kit.conversation;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * A conversation's name, its stored messages and its unread state.
 */
public class ConversationViewModel extends ViewModel {

    /** The other user's, the group's, the channel's or the chat room's name. */
    public String conversationName(Conversation conversation) {
        ChatManager chatManager = ChatManager.Instance();
        // Each branch reads a different info object keyed by conversation.target, and the field
        // taken differs: displayName for users, name for groups and channels.
        switch (conversation.type) {
            case Single:
                return chatManager.getUserInfo(conversation.target, false).displayName;
            case Group:
                return chatManager.getGroupInfo(conversation.target, false).name;
            case Channel:
                return chatManager.getChannelInfo(conversation.target, false).name;
            // Any type not listed above, chat rooms included, falls through to the chat room name
            // lookup.
            default:
                return chatManager.getChatRoomName(conversation.target);
        }
    }

    /** Up to count messages before beforeMessageId (0: the latest), oldest first. */
    public List<UiMessage> getMessages(Conversation conversation, long beforeMessageId, int count) {
        List<UiMessage> messages = new ArrayList<>();
        for (Message message : ChatManager.Instance().getMessages(conversation, beforeMessageId, count)) {
            messages.add(new UiMessage(message));
        }
        return messages;
    }

    public void clearUnreadStatus(Conversation conversation) {
        ChatManager.Instance().clearUnreadStatus(conversation);
    }
}
