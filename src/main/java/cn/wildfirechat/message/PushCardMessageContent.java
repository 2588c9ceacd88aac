/*
 * Carries a card message whose payload holds text in the content field. The binary content holds
 * JSON with a thumbnail parameter, image width and height, and optional thumbnail bytes. encode
 * and decode convert between these fields and a MessagePayload. writeToParcel and the Parcel
 * constructor copy content, thumbnail bytes, width, height and parameter in that fixed order.
 */
package cn.wildfirechat.message;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 1200, flag = PersistFlag.Persist_And_Count)
public class PushCardMessageContent extends MessageContent {
    private String content;

    @Deprecated
    private String thumbPara;
    private byte[] thumbnailBytes;
    private Bitmap thumbnail;
    private double imageWidth;
    private double imageHeight;
    public PushCardMessageContent() {
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = this.content;
        try {
            JSONObject objWrite = new JSONObject();
            objWrite.put("tp", thumbPara);
            objWrite.put("w", imageWidth);
            objWrite.put("h", imageHeight);
            if (thumbnailBytes != null) {
                // Base64 with NO_WRAP gives one line with no line breaks, and decode uses the same
                // flag; when there are no bytes the key is left out.
                objWrite.put("thumb", Base64.encodeToString(thumbnailBytes, Base64.NO_WRAP));
            }
            payload.binaryContent = objWrite.toString().getBytes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        this.content = payload.content;
        try {
            if (payload.binaryContent != null) {
                JSONObject jsonObject = new JSONObject(new String(payload.binaryContent));
                // The explicit fallbacks keep a missing parameter null and missing dimensions at
                // 0. "thumb" is decoded only when the key is present; otherwise the bytes become
                // null.
                this.thumbPara = jsonObject.optString("tp", null);
                this.imageWidth = jsonObject.optDouble("w", 0);
                this.imageHeight = jsonObject.optDouble("h", 0);
                this.thumbnailBytes = jsonObject.has("thumb") ? Base64.decode(jsonObject.getString("thumb"), Base64.NO_WRAP) : null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // A null byte array may be written here, and createByteArray in the Parcel constructor
        // reads it back as null.
        dest.writeByteArray(this.thumbnailBytes);
        dest.writeDouble(this.imageWidth);
        dest.writeDouble(this.imageHeight);
        dest.writeString(this.thumbPara);
    }

    @Override
    public String digest(Message message) {
        // Returns null, so this content supplies no summary text.
        return null;
    }

    protected PushCardMessageContent(Parcel in) {
        super(in);
        this.content = in.readString();
        this.thumbnailBytes = in.createByteArray();
        this.imageWidth = in.readDouble();
        this.imageHeight = in.readDouble();
        this.thumbPara = in.readString();
    }

    public static final Parcelable.Creator<PushCardMessageContent> CREATOR = new Parcelable.Creator<PushCardMessageContent>() {
        @Override
        public PushCardMessageContent createFromParcel(Parcel source) {
            return new PushCardMessageContent(source);
        }

        @Override
        public PushCardMessageContent[] newArray(int size) {
            return new PushCardMessageContent[size];
        }
    };
}
