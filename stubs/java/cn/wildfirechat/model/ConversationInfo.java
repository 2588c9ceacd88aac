/*
 * Stand-in for the IM client library's ConversationInfo: a conversation's unread count, its last
 * message and time, and whether it is stuck on top or silent.
 */
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {
    public UnreadCount unreadCount = new UnreadCount();
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public boolean isTop;
    public boolean isSilent;
}
