package cn.brimetec.chat.kit.contact.model;

/**
 * What a header row of a user list shows: a value and a flag.
 */
public class HeaderValue {
    private final Object value;
    private final boolean boolValue;

    public HeaderValue(Object value, boolean boolValue) {
        this.value = value;
        this.boolValue = boolValue;
    }

    public Object getValue() {
        return value;
    }

    public boolean isBoolValue() {
        return boolValue;
    }
}
