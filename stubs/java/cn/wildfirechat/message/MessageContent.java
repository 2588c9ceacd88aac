/*
 * Stand-in for the IM client library's MessageContent: the base of every message content. encode()
 * starts the payload with the @ContentTag type; subclasses add their fields.
 */
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
    }

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.type = getClass().getAnnotation(ContentTag.class).type();
        return payload;
    }

    public abstract void decode(MessagePayload payload);

    public abstract String digest(Message message);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the library's, which writes the mention and extra fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
