/*
 * Describes a group chat as id, name, avatar and the ispost flag; Gson fills it from JSON keys of
 * the same names. Session_Table stores it as a JSON string inside a Session row,
 * SessionGroupEntity_Table can store it as its own row, and it is passed between components as a
 * Parcel.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The group chat a session belongs to.
 */
public class SessionGroupEntity extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("ispost")
    public boolean ispost;

    public SessionGroupEntity() {
    }

    /**
     * Reads in writeToParcel's order, with ispost taken from one byte where any nonzero value
     * means true.
     */
    protected SessionGroupEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.ispost = in.readByte() != 0;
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
        dest.writeByte(this.ispost ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SessionGroupEntity> CREATOR = new Creator<SessionGroupEntity>() {
        @Override
        public SessionGroupEntity createFromParcel(Parcel source) {
            return new SessionGroupEntity(source);
        }

        @Override
        public SessionGroupEntity[] newArray(int size) {
            return new SessionGroupEntity[size];
        }
    };
}
