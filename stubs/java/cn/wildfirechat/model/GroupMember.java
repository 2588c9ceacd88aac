/*
 * Stand-in for the IM client library's GroupMember.
 */
package cn.wildfirechat.model;

public class GroupMember {
    public enum GroupMemberType {
        Normal,
        Manager,
        Muted,
        Owner,
        Allowed
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type = GroupMemberType.Normal;
}
