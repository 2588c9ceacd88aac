/*
 * Stand-in for the IM client library's MessageStatus: send states of own messages, read states
 * of received ones.
 */
package cn.wildfirechat.message.core;

/**
 * Lacks the library's Sending, Mentioned, AllMentioned and Played states.
 */
public enum MessageStatus {
    Sent,
    Send_Failure,
    Unread,
    Readed
}
