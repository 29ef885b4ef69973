/*
 * Holds the message shown inside a Session: sender and receiver, the msg body, sendStatus, type,
 * the iswd flag and an optional card. Gson maps it from JSON, DBFlow stores it through BaseModel,
 * and the Parcel constructor reads id, from, to, msg, sendStatus, type and iswd in the order
 * writeToParcel writes them.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class SessionInnerMsgEntity extends BaseModel implements Parcelable {

    /**
     * Starts as a random UUID; JSON without "id" keeps it.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();

    @SerializedName("from")
    public SessionUser from;

    @SerializedName("to")
    public SessionUser to;

    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("sendStatus")
    public int sendStatus;

    @SerializedName("type")
    public int type;

    // 撤回
    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("card")
    public MsgCard msgCard;

    public SessionInnerMsgEntity() {
    }

    /**
     * Nested from, to and msg are read with their own class loaders, and iswd comes back from a
     * byte where nonzero means true.
     */
    protected SessionInnerMsgEntity(Parcel in) {
        this.id = in.readString();
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.to = in.readParcelable(SessionUser.class.getClassLoader());
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.sendStatus = in.readInt();
        this.type = in.readInt();
        this.iswd = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.msg, flags);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.type);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
    }

    public static final Creator<SessionInnerMsgEntity> CREATOR = new Creator<SessionInnerMsgEntity>() {
        @Override
        public SessionInnerMsgEntity createFromParcel(Parcel source) {
            return new SessionInnerMsgEntity(source);
        }

        @Override
        public SessionInnerMsgEntity[] newArray(int size) {
            return new SessionInnerMsgEntity[size];
        }
    };
}
