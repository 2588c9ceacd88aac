/*
 * A plain holder for one row of the contacts list. The type tells which kind of row it is. Title
 * is used by letter rows, name, phone and initial by contact rows, and the rest describe an app
 * user's state.
 */
package cn.brimetec.chat.kit.telnum;

/**
 * A row of the phone contacts list: type 1 letter title, 2 app user, 3 phone contact; isadd "1"
 * registered, "2" already a friend.
 */
public class MyContacts {
    /**
     * Holds 1, 2 or 3 as described above; it is an int, while isadd is a String.
     */
    int type;
    private String title;
    private String name;
    private String phone;
    /**
     * Holds the initial from ContactUtils, a letter A–Z or #.
     */
    private String pyindex;
    /**
     * Compared as the text "1" or "2", not as a number.
     */
    private String isadd;
    private String jaid;
    private String headurl;

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPyindex() {
        return pyindex;
    }

    public void setPyindex(String pyindex) {
        this.pyindex = pyindex;
    }

    public String getIsadd() {
        return isadd;
    }

    public void setIsadd(String isadd) {
        this.isadd = isadd;
    }

    public String getJaid() {
        return jaid;
    }

    public String getHeadurl() {
        return headurl;
    }
}
