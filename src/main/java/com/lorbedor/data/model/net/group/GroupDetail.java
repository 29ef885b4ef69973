/*
 * Holds a group's avatar, id, name and push-notice flag from the server's JSON and parcels them in
 * field order, with the flag stored as one byte.
 */
package com.lorbedor.data.model.net.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for group detail.
 */
public class GroupDetail implements Parcelable {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("is_push_notice")
    public boolean isPushNotice;

    public GroupDetail() {
    }

    protected GroupDetail(Parcel in) {
        this.avatar = in.readString();
        this.groupId = in.readString();
        this.groupName = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        this.isPushNotice = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        // Written fourth, after the three strings, to match its place in the Parcel constructor.
        dest.writeByte(this.isPushNotice ? (byte) 1 : (byte) 0);
    }

    public static final Creator<GroupDetail> CREATOR = new Creator<GroupDetail>() {
        @Override
        public GroupDetail createFromParcel(Parcel source) {
            return new GroupDetail(source);
        }

        @Override
        public GroupDetail[] newArray(int size) {
            return new GroupDetail[size];
        }
    };
}
