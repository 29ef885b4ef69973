/*
 * Holds one chat message, which Gson fills from server JSON through the SerializedName keys. It is
 * persisted through SessionMsgEntity_Table and passes between components as a Parcelable. Identity
 * rests on autoId alone: equals and hashCode look only at it, so two instances with different
 * server ids but the same autoId are equal. The Parcel layout writes the BaseDbModel part first
 * and then these fields in a fixed order, which the Parcel constructor reads back the same way.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import java.util.UUID;

/**
 * One chat message of a session. autoId is the local key; once the server has given the message
 * its id, autoId takes that id too (DbHelper.setMsgId).
 */
public class SessionMsgEntity extends BaseDbModel {

    /**
     * A fresh random UUID is assigned at construction, so a locally made message has a key before
     * any server id exists. Loading from the database or from a Parcel overwrites it.
     */
    public String autoId = UUID.randomUUID().toString();

    @SerializedName("id")
    public String id;

    /**
     * The JSON key gid maps to sessionId.
     */
    @SerializedName("gid")
    public String sessionId;

    @SerializedName("type")
    public int type;

    @SerializedName("sendStatus")
    public int sendStatus;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("from")
    public SessionUser from;

    @SerializedName("to")
    public SessionUser to;

    @SerializedName("msg")
    public MsgEntity msg;

    @SerializedName("refer")
    public MsgRefer refer;

    @SerializedName("card")
    public MsgCard msgCard;

    @SerializedName("location")
    public MsgLocationEntity msgLocation;

    @SerializedName("iswd")
    public boolean iswd;

    /**
     * playStatus and retryCount have no SerializedName, so Gson matches them by field name. Both
     * are also stored as table columns and carried in the Parcel.
     */
    public int playStatus;

    public int retryCount;

    public SessionMsgEntity() {
    }

    protected SessionMsgEntity(Parcel in) {
        // BaseDbModel's fields are read first because writeToParcel calls super first; the rest
        // must follow the exact order below.
        super(in);
        this.autoId = in.readString();
        this.id = in.readString();
        this.sessionId = in.readString();
        this.type = in.readInt();
        this.sendStatus = in.readInt();
        this.createTime = in.readString();
        this.from = in.readParcelable(SessionUser.class.getClassLoader());
        this.to = in.readParcelable(SessionUser.class.getClassLoader());
        this.msg = in.readParcelable(MsgEntity.class.getClassLoader());
        this.refer = in.readParcelable(MsgRefer.class.getClassLoader());
        this.msgCard = in.readParcelable(MsgCard.class.getClassLoader());
        this.msgLocation = in.readParcelable(MsgLocationEntity.class.getClassLoader());
        this.iswd = in.readByte() != 0;
        this.playStatus = in.readInt();
        this.retryCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.autoId);
        dest.writeString(this.id);
        dest.writeString(this.sessionId);
        dest.writeInt(this.type);
        dest.writeInt(this.sendStatus);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.msg, flags);
        dest.writeParcelable(this.refer, flags);
        dest.writeParcelable(this.msgCard, flags);
        dest.writeParcelable(this.msgLocation, flags);
        dest.writeByte(this.iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.playStatus);
        dest.writeInt(this.retryCount);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares autoId only; with a null autoId the result is false for every argument, and
        // hashCode gives 0.
        return obj instanceof SessionMsgEntity && autoId != null && autoId.equals(((SessionMsgEntity) obj).autoId);
    }

    @Override
    public int hashCode() {
        return autoId == null ? 0 : autoId.hashCode();
    }

    public static final Creator<SessionMsgEntity> CREATOR = new Creator<SessionMsgEntity>() {
        @Override
        public SessionMsgEntity createFromParcel(Parcel source) {
            return new SessionMsgEntity(source);
        }

        @Override
        public SessionMsgEntity[] newArray(int size) {
            return new SessionMsgEntity[size];
        }
    };
}
