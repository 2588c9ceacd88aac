/*
 * Message content carrying a digest text plus money, remark and orderno. Encode puts the text in
 * the payload's content and the other three as a JSON object in binaryContent, and decode reverses
 * that. The Parcel writer and Parcel constructor copy all four fields in the same order.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 建安币 transfer: its text (the digest), the amount and two strings the sender adds.
 */
@ContentTag(type = 1201, flag = PersistFlag.Persist_And_Count)
public class JabMessageContent extends MessageContent {
    private String text;
    private String money;
    private String remark;
    private String orderno;

    public JabMessageContent() {
    }

    public JabMessageContent(String text, String money, String remark, String orderno) {
        this.text = text;
        this.money = money;
        this.remark = remark;
        this.orderno = orderno;
    }

    public String getMoney() {
        return money;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = text;
        try {
            // Example: money 10, remark r and orderno 1 encode as
            // {"money":"10","remark":"r","orderno":"1"}. A null field is left out, since
            // JSONObject.put with a null value removes the key.
            payload.binaryContent = new JSONObject().put("money", money).put("remark", remark).put("orderno", orderno).toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        text = payload.content;
        try {
            // Without binaryContent the three fields keep their current values. A key missing from
            // the JSON decodes as an empty string, so a null left out by encode comes back as "".
            if (payload.binaryContent != null) {
                JSONObject json = new JSONObject(new String(payload.binaryContent));
                money = json.optString("money");
                remark = json.optString("remark");
                orderno = json.optString("orderno");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(Message message) {
        // The digest is the stored text, whatever the message.
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first; the Parcel constructor must read the four strings back in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(money);
        dest.writeString(remark);
        dest.writeString(orderno);
    }

    public static final Parcelable.Creator<JabMessageContent> CREATOR = new Parcelable.Creator<JabMessageContent>() {
        @Override
        public JabMessageContent createFromParcel(Parcel source) {
            return new JabMessageContent(source);
        }

        @Override
        public JabMessageContent[] newArray(int size) {
            return new JabMessageContent[size];
        }
    };

    protected JabMessageContent(Parcel in) {
        // Mirrors writeToParcel: the superclass reads first, then text, money, remark and orderno.
        super(in);
        text = in.readString();
        money = in.readString();
        remark = in.readString();
        orderno = in.readString();
    }
}
