/*
 * Stand-in for the IM client library's UserInfo, passed between screens as a Parcelable (extra
 * "userInfo"); name is the account name.
 */
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public String mobile;

    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub parcels only these five fields, in this order. The library's UserInfo also carries
     * fields such as gender, email and extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(mobile);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            UserInfo info = new UserInfo();
            info.uid = in.readString();
            info.name = in.readString();
            info.displayName = in.readString();
            info.portrait = in.readString();
            info.mobile = in.readString();
            return info;
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
