/*
 * Stand-in for the IM client library's ConversationInfo: a conversation and its unread count.
 */
package cn.wildfirechat.model;

public class ConversationInfo {
    public Conversation conversation;
    public UnreadCount unreadCount = new UnreadCount();
}
