/*
 * Stand-in for the IM client library's UnreadCount.
 */
package cn.wildfirechat.model;

public class UnreadCount {
    public int unread;
}
