/*
 * Holds a message id and its content string, which Gson fills from the JSON keys msgid and con. It
 * is stored through SessionAtMsgEntity_Table with msgid as primary key, and it passes between
 * components as a Parcelable.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The latest message of a session that mentions the user.
 */
public class SessionAtMsgEntity extends BaseModel implements Parcelable {

    @SerializedName("msgid")
    public String msgid;

    @SerializedName("con")
    public String con;

    public SessionAtMsgEntity() {
    }

    /**
     * The read order must match writeToParcel: msgid first, then con. Swapping the order on either
     * side silently exchanges the two strings.
     */
    protected SessionAtMsgEntity(Parcel in) {
        this.msgid = in.readString();
        this.con = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgid);
        dest.writeString(this.con);
    }

    /**
     * Only msgid appears in this text; con is left out.
     */
    @Override
    public String toString() {
        return "SessionAtMsgEntity{msgid='" + msgid + "'}";
    }

    public static final Creator<SessionAtMsgEntity> CREATOR = new Creator<SessionAtMsgEntity>() {
        @Override
        public SessionAtMsgEntity createFromParcel(Parcel source) {
            return new SessionAtMsgEntity(source);
        }

        @Override
        public SessionAtMsgEntity[] newArray(int size) {
            return new SessionAtMsgEntity[size];
        }
    };
}
