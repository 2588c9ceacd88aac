package cn.brimetec.chat.kit.mm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo (type 0) or video (type 1) to preview.
 */
public class MediaEntry implements Parcelable {
    private int type;
    private String mediaUrl;
    private String mediaLocalPath;
    private String thumbnailUrl;

    public MediaEntry() {
    }

    protected MediaEntry(Parcel in) {
        type = in.readInt();
        mediaUrl = in.readString();
        mediaLocalPath = in.readString();
        thumbnailUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(mediaUrl);
        dest.writeString(mediaLocalPath);
        dest.writeString(thumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaEntry> CREATOR = new Creator<MediaEntry>() {
        @Override
        public MediaEntry createFromParcel(Parcel in) {
            return new MediaEntry(in);
        }

        @Override
        public MediaEntry[] newArray(int size) {
            return new MediaEntry[size];
        }
    };

    public void setType(int type) {
        this.type = type;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaLocalPath() {
        return mediaLocalPath;
    }

    public void setMediaLocalPath(String mediaLocalPath) {
        this.mediaLocalPath = mediaLocalPath;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
