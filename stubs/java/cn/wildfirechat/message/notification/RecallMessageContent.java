/*
 * Stand-in for the IM client library's RecallMessageContent (content type 80): what a recalled
 * message becomes; it keeps who recalled it and, for a text, the text (for re-editing).
 */
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.remote.ChatManager;

@ContentTag(type = 80, flag = PersistFlag.Persist)
public class RecallMessageContent extends NotificationMessageContent {
    private String operatorId;
    private String originalSearchableContent;

    public RecallMessageContent() {
    }

    public RecallMessageContent(String operatorId, String originalSearchableContent) {
        this.operatorId = operatorId;
        this.originalSearchableContent = originalSearchableContent;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOriginalSearchableContent() {
        return originalSearchableContent;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = operatorId;
        payload.searchableContent = originalSearchableContent;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        operatorId = payload.content;
        originalSearchableContent = payload.searchableContent;
    }

    @Override
    public String formatNotification(Message message) {
        ChatManager chatManager = ChatManager.Instance();
        String who = operatorId.equals(chatManager.getUserId()) ? "你" : chatManager.getUserInfo(operatorId, false).displayName;
        return who + "撤回了一条消息";
    }
}
