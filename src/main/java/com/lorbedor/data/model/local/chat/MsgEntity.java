/*
 * Message body model that Gson fills from the id, con and file keys and that can be passed in a
 * Parcel; its table adapter stores it by id.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

/**
 * The body of a chat message: its text, or the file it carries.
 */
public class MsgEntity extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("con")
    public String con;

    @SerializedName("file")
    public MsgFileEntity fileEntity;

    public MsgEntity() {
    }

    protected MsgEntity(Parcel in) {
        // Fields are read in the order writeToParcel writes them, and the file is nested as its
        // own Parcelable.
        this.id = in.readString();
        this.con = in.readString();
        this.fileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.con);
        dest.writeParcelable(this.fileEntity, flags);
    }

    public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
        @Override
        public MsgEntity createFromParcel(Parcel source) {
            return new MsgEntity(source);
        }

        @Override
        public MsgEntity[] newArray(int size) {
            return new MsgEntity[size];
        }
    };
}
