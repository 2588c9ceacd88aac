/*
 * Turns every change to messages into a LiveData event, so the chat screen observes one place
 * instead of calling back into each action. Sends, resends and recalls hand the Message to
 * ChatManager and then publish a new UiMessage around it. Incoming messages from ChatManager's
 * receive listener join the same stream, so an observer handles its own and others' messages
 * alike. The listener is registered in the constructor and removed in onCleared.
 */
package cn.brimetec.chat.kit.conversation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.JabMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * Sends, resends, recalls and deletes messages; new and changed messages (also received ones)
 * come out of messageLiveData, deleted ones out of messageRemovedLiveData, cleared conversations
 * out of messagesClearedLiveData.
 */
public class MessageViewModel extends ViewModel implements OnReceiveMessageListener {
    private final ChatManager chatManager = ChatManager.Instance();
    private final MutableLiveData<UiMessage> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<UiMessage> messageRemovedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Conversation> messagesClearedLiveData = new MutableLiveData<>();

    /**
     * The listener is registered for the view model's whole life; without the removal in
     * onCleared, ChatManager would keep calling, and holding, a cleared instance.
     */
    public MessageViewModel() {
        chatManager.addOnReceiveMessageListener(this);
    }

    @Override
    protected void onCleared() {
        chatManager.removeOnReceiveMessageListener(this);
    }

    public LiveData<UiMessage> messageLiveData() {
        return messageLiveData;
    }

    public LiveData<UiMessage> messageRemovedLiveData() {
        return messageRemovedLiveData;
    }

    public LiveData<Conversation> messagesClearedLiveData() {
        return messagesClearedLiveData;
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        for (Message message : messages) {
            // setValue works only on the main thread, so ChatManager must deliver here on it. An
            // active observer sees every message of the batch; an inactive one sees only the last
            // value set.
            messageLiveData.setValue(new UiMessage(message));
        }
    }

    public void sendTextMessage(Conversation conversation, String text) {
        sendMessage(conversation, new TextMessageContent(text));
    }

    public void sendAudioFile(Conversation conversation, File file, int duration) {
        sendMessage(conversation, new SoundMessageContent(file.getAbsolutePath(), duration));
    }

    public void sendJabMessage(Conversation conversation, String text, String money, String remark, String orderno) {
        sendMessage(conversation, new JabMessageContent(text, money, remark, orderno));
    }

    public void resendMessage(Message message) {
        chatManager.sendMessage(message);
        // The message is published right after the hand-off; observers get a new UiMessage around
        // the same Message object each time.
        messageLiveData.setValue(new UiMessage(message));
    }

    public void recallMessage(Message message) {
        chatManager.recallMessage(message);
        messageLiveData.setValue(new UiMessage(message));
    }

    public void deleteMessage(Message message) {
        chatManager.deleteMessage(message);
        messageRemovedLiveData.setValue(new UiMessage(message));
    }

    public void clearMessages(Conversation conversation) {
        chatManager.clearMessages(conversation);
        messagesClearedLiveData.setValue(conversation);
    }

    /**
     * Every send path ends here: the content gets a fresh Message bound to the conversation, then
     * resendMessage both sends and publishes it.
     */
    public void sendMessage(Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        resendMessage(message);
    }
}
