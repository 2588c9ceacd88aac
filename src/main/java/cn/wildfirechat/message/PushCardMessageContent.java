package cn.wildfirechat.message;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * Type 1200 identifies this content when encoded; both ends must map the same number to this
 * class.
 */
@ContentTag(type = 1200, flag = PersistFlag.Persist_And_Count)
public class PushCardMessageContent extends MessageContent {
    private String content;

    @Deprecated
    private String thumbPara;
    private byte[] thumbnailBytes;
    /**
     * The bitmap is not read from the parcel; only the raw thumbnail bytes are.
     */
    private Bitmap thumbnail;
    private double imageWidth;
    private double imageHeight;
    public PushCardMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {

    }

    @Override
    public String digest(Message message) {
        return null;
    }

    protected PushCardMessageContent(Parcel in) {
        // The read order is the parcel layout: parent fields, content, thumbnail bytes, width,
        // height, then thumbPara. Changing it misreads every later field.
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
