/*
 * Stand-in for the IM client library's ModifyGroupInfoType: which group field a change sets.
 */
package cn.wildfirechat.model;

public enum ModifyGroupInfoType {
    Modify_Group_Name,
    Modify_Group_Announcement,
    Modify_Group_JoinType,
    Modify_Group_Searchable,
    Modify_Group_Mute,
    Modify_Group_PrivateChat
}
