/*
 * Quoted-message model that Gson fills from id, msgid, con and from, and that is passed in a
 * Parcel with its author nested as a Parcelable. Its table adapter keys rows by id, not by msgid.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

/**
 * A message quoted by a reply: the quoted message's id, its text and its author.
 */
public class MsgRefer extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("msgid")
    public String msgid;

    @SerializedName("con")
    public String con;

    @SerializedName("from")
    public MsgReferUserEntity from;

    public MsgRefer() {
    }

    protected MsgRefer(Parcel in) {
        this.id = in.readString();
        this.msgid = in.readString();
        this.con = in.readString();
        // The author is read with its own class loader and must come after the three strings,
        // mirroring writeToParcel.
        this.from = in.readParcelable(MsgReferUserEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.msgid);
        dest.writeString(this.con);
        dest.writeParcelable(this.from, flags);
    }

    public static final Creator<MsgRefer> CREATOR = new Creator<MsgRefer>() {
        @Override
        public MsgRefer createFromParcel(Parcel source) {
            return new MsgRefer(source);
        }

        @Override
        public MsgRefer[] newArray(int size) {
            return new MsgRefer[size];
        }
    };
}
