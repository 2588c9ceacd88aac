/*
 * Stand-in for the IM client library's MessagePayload: the encoded form of a message content,
 * as the IM store keeps it.
 */
package cn.wildfirechat.message.core;

public class MessagePayload {
    public int type;
    public String searchableContent;
    public String content;
    public byte[] binaryContent;
    public String remoteMediaUrl;
    public String localMediaPath;
}
