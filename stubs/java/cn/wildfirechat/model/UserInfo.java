/*
 * Stand-in for the IM client library's UserInfo.
 */
package cn.wildfirechat.model;

public class UserInfo {
    public String uid;
    public String displayName;
    public String portrait;
    public String mobile;
}
