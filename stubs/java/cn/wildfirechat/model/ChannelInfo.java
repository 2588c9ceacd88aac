/*
 * Stand-in for the IM client library's ChannelInfo.
 */
package cn.wildfirechat.model;

public class ChannelInfo {
    public String channelId;
    public String name;
    public String portrait;
    public String desc;
    public String owner;
}
