/*
 * Stand-in for the IM client library's PCOnlineInfo: a PC client signed in as the same user.
 */
package cn.wildfirechat.model;

public class PCOnlineInfo {
    public String clientId;
    public String platform;
}
