/*
 * Stand-in for the IM client library's ImageMessageContent (content type 3).
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 3, flag = PersistFlag.Persist_And_Count)
public class ImageMessageContent extends MediaMessageContent {

    @Override
    public String digest(Message message) {
        return "[图片]";
    }
}
