/*
 * Immutable value holder for one file entry: the constructor sets name, address and ctime once,
 * and they are only read through the getters.
 */
package cn.brimetec.chat.kit.conversation.file;

/**
 * A file found on storage: name, path and modified time.
 */
public class WenjianBean {
    private final String name;
    private final String address;
    /**
     * Kept as a String, so whoever builds the bean decides its format.
     */
    private final String ctime;

    public WenjianBean(String name, String address, String ctime) {
        this.name = name;
        this.address = address;
        this.ctime = ctime;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCtime() {
        return ctime;
    }
}
