/*
 * Carries a notification message whose payload puts a target string in the content field and six
 * text fields as a JSON object in the binary content. encode and decode convert between the fields
 * and a MessagePayload. writeToParcel and the Parcel constructor copy the same fields, after the
 * superclass's data, in one shared order. The title serves as the digest, and formatNotification
 * produces no text.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.notification.NotificationMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares the content type number and persist flag for this class; the text-only sibling uses
 * 1202 and has a detail field where this one has an image.
 */
@ContentTag(type = 1203, flag = PersistFlag.Persist_And_Count)
public class ImageTongzhiMessageContent extends NotificationMessageContent {
    private String comname;
    private String comlogo;
    private String tztitle;
    private String tzimage;
    private String tzurl;
    private String from;
    private String target;

    public ImageTongzhiMessageContent() {
    }
    public ImageTongzhiMessageContent(String target, String comname, String comlogo, String tztitle,String tzimage,String tzurl,String from) {
        this.target = target;
        this.comname = comname;
        this.comlogo = comlogo;
        this.tztitle = tztitle;
        this.tzimage = tzimage;
        this.tzurl = tzurl;
        this.from = from;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getComlogo() {
        return comlogo;
    }

    public void setComlogo(String comlogo) {
        this.comlogo = comlogo;
    }

    public String getTztitle() {
        return tztitle;
    }

    public void setTztitle(String tztitle) {
        this.tztitle = tztitle;
    }

    public String getTzimage() {
        return tzimage;
    }

    public void setTzimage(String tzimage) {
        this.tzimage = tzimage;
    }

    public String getTzurl() {
        return tzurl;
    }

    public void setTzurl(String tzurl) {
        this.tzurl = tzurl;
    }


    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // The target travels as plain content outside the JSON, so decode reads it back from
        // payload.content.
        payload.content = this.target;
        try {
            JSONObject objWrite = new JSONObject();
            objWrite.put("comname", comname);
            objWrite.put("comlogo", comlogo);
            objWrite.put("tztitle", tztitle);
            objWrite.put("tzimage", tzimage);
            objWrite.put("tzurl", tzurl);
            // The sender is stored under the short key "f", and decode reads the same key.
            objWrite.put("f", from);
            payload.binaryContent = objWrite.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        this.target = payload.content;

        try {
            if (payload.binaryContent != null) {
                // The bytes are turned back into text with the platform default charset, matching
                // getBytes in encode. When the binary content is null, every field except the
                // target keeps its earlier value.
                JSONObject jsonObject = new JSONObject(new String(payload.binaryContent));
                // optString with no fallback returns an empty string for a missing key, so an
                // absent field decodes as "" rather than null.
                this.comname = jsonObject.optString("comname");
                this.comlogo = jsonObject.optString("comlogo");
                this.tztitle = jsonObject.optString("tztitle");
                this.tzimage = jsonObject.optString("tzimage");
                this.tzurl = jsonObject.optString("tzurl");
                this.from = jsonObject.optString("f");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public String formatNotification(Message message) {
        return null;
    }

    @Override
    public String digest(Message message) {
        return tztitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.target);
        // Null fields are written as empty strings, so after a parcel round trip they read back as
        // "" rather than null; the target is written as is.
        dest.writeString(this.comname==null?"":this.comname);
        dest.writeString(this.comlogo==null?"":this.comlogo);
        dest.writeString(this.tztitle==null?"":this.tztitle);
        dest.writeString(this.tzimage==null?"":this.tzimage);
        dest.writeString(this.tzurl==null?"":this.tzurl);
        dest.writeString(this.from==null?"":this.from);
    }

    public static final Parcelable.Creator<ImageTongzhiMessageContent> CREATOR = new Parcelable.Creator<ImageTongzhiMessageContent>() {
        @Override
        public ImageTongzhiMessageContent createFromParcel(Parcel source) {
            return new ImageTongzhiMessageContent(source);
        }

        @Override
        public ImageTongzhiMessageContent[] newArray(int size) {
            return new ImageTongzhiMessageContent[size];
        }
    };

    /**
     * Reads the superclass's data first, then the seven strings in exactly the order writeToParcel
     * wrote them; changing either order shifts every later field.
     */
    protected ImageTongzhiMessageContent(Parcel in) {
        super(in);
        this.target = in.readString();
        this.comname = in.readString();
        this.comlogo = in.readString();
        this.tztitle = in.readString();
        this.tzimage = in.readString();
        this.tzurl = in.readString();
        this.from = in.readString();
    }
}
