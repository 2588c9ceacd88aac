/*
 * Stand-in for the IM client library's FileMessageContent (content type 5): a file's name and size.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 5, flag = PersistFlag.Persist_And_Count)
public class FileMessageContent extends MediaMessageContent {
    private String name;
    private long size;

    public FileMessageContent() {
    }

    public FileMessageContent(String name, long size, String remoteUrl) {
        this.name = name;
        this.size = size;
        this.remoteUrl = remoteUrl;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = name;
        payload.content = String.valueOf(size);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        name = payload.searchableContent;
        size = Long.parseLong(payload.content);
    }

    @Override
    public String digest(Message message) {
        return "[文件]" + name;
    }
}
