/*
 * Author of a quoted message, holding only an id and a name; Gson fills both from JSON, and the
 * Parcelable methods copy them in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The author of a quoted message.
 */
public class MsgReferUserEntity extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    public MsgReferUserEntity() {
    }

    protected MsgReferUserEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<MsgReferUserEntity> CREATOR = new Creator<MsgReferUserEntity>() {
        @Override
        public MsgReferUserEntity createFromParcel(Parcel source) {
            return new MsgReferUserEntity(source);
        }

        @Override
        public MsgReferUserEntity[] newArray(int size) {
            return new MsgReferUserEntity[size];
        }
    };
}
