/*
 * Stand-in for the IM client library's CardMessageContent (content type 10): a user's card with
 * the user's id, name (the searchable part) and portrait.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 10, flag = PersistFlag.Persist_And_Count)
public class CardMessageContent extends MessageContent {
    private String userId;
    private String name;
    private String portrait;

    public CardMessageContent() {
    }

    public CardMessageContent(String userId, String name, String portrait) {
        this.userId = userId;
        this.name = name;
        this.portrait = portrait;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = userId;
        payload.searchableContent = name;
        payload.remoteMediaUrl = portrait;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        userId = payload.content;
        name = payload.searchableContent;
        portrait = payload.remoteMediaUrl;
    }

    @Override
    public String digest(Message message) {
        return "[个人名片]";
    }
}
