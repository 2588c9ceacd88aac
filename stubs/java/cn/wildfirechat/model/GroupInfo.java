/*
 * Stand-in for the IM client library's GroupInfo (joinType 0 free, 1 members invite, 2 managers
 * invite; searchable, mute (all but the allow list) and privateChat (forbidden) are 0 or 1).
 */
package cn.wildfirechat.model;

public class GroupInfo {
    public String target;
    public String name;
    public String portrait;
    public String owner;
    public String announcement;
    public int joinType;
    public int searchable;
    public int mute;
    public int privateChat;
}
