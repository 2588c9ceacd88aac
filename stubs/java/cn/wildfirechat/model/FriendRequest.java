/*
 * Stand-in for the IM client library's FriendRequest: from → to with a reason; status 1 =
 * accepted; readStatus 1 = seen by its receiver.
 */
package cn.wildfirechat.model;

public class FriendRequest {
    public String from;
    public String to;
    public String reason;
    public int status;
    public int readStatus;
}
