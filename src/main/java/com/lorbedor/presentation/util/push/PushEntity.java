/*
 * Push message payload that Gson fills from the JSON keys named in @SerializedName, and that moves
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them.
 */
package com.lorbedor.presentation.util.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.chat.Session;

import java.util.UUID;

public class PushEntity implements Parcelable {

    public int id = UUID.randomUUID().hashCode();

    @SerializedName("type")
    public int type;

    @SerializedName("entityid")
    public String entityid;

    @SerializedName("url")
    public String url;

    @SerializedName("content")
    public String content;

    @SerializedName("session")
    public Session session;

    @SerializedName("messageid")
    public String messageid;

    @SerializedName("iswd")
    public boolean iswd;

    @SerializedName("badge")
    public int badgeNum;//badge数量，默认0

    public PushEntity() {
    }

    @Deprecated
    public PushEntity(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public PushEntity(int type, String entityid, String url) {
        this.type = type;
        this.entityid = entityid;
        this.url = url;
    }

    @Override
    public String toString() {
        // badgeNum is not included.
        return "PushEntity{" +
                "id=" + id +
                ", type=" + type +
                ", entityid='" + entityid + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", session=" + session +
                ", messageid='" + messageid + '\'' +
                ", iswd=" + iswd +
                '}';
    }

    /**
     * Must read in the same order as writeToParcel; a new field has to go in the same position in
     * both methods.
     */
    protected PushEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        entityid = in.readString();
        url = in.readString();
        content = in.readString();
        // Session is read with its own class loader so that its type can be resolved.
        session = in.readParcelable(Session.class.getClassLoader());
        messageid = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        iswd = in.readByte() != 0;
        badgeNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(entityid);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeParcelable(session, flags);
        dest.writeString(messageid);
        dest.writeByte(iswd ? (byte) 1 : (byte) 0);
        dest.writeInt(badgeNum);
    }

    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };
}
