/*
 * Stand-in for the IM client library's ConversationInfo: a conversation's unread count.
 */
package cn.wildfirechat.model;

public class ConversationInfo {
    public UnreadCount unreadCount = new UnreadCount();
}
