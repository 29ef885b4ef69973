/*
 * Describes one chat participant by id, name and avatar, which Gson fills from JSON keys of the
 * same names. The table adapters store it as JSON text in their from and to columns. As a
 * Parcelable it is nested inside the Parcel of SessionMsgEntity.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The sender or receiver of a chat message.
 */
public class SessionUser extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    public SessionUser() {
    }

    /**
     * Reads the three strings in the order that writeToParcel writes them: id, name, avatar.
     */
    protected SessionUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    public static final Creator<SessionUser> CREATOR = new Creator<SessionUser>() {
        @Override
        public SessionUser createFromParcel(Parcel source) {
            return new SessionUser(source);
        }

        @Override
        public SessionUser[] newArray(int size) {
            return new SessionUser[size];
        }
    };
}
