/*
 * An approval message for the HR area, filled by Gson from JSON and made Parcelable so it can
 * travel between Android components. writeToParcel and the Parcel constructor cover only the five
 * fields declared here, in the same order. The inherited MessageBase fields are not written, so an
 * unparceled copy holds their defaults.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 人力相关审批 消息实体类
 *
 * */

public class MessageExamine extends MessageBase implements Parcelable {

    @SerializedName("event_project_id")
    public String eventProjectId;
    @SerializedName("message")
    public String message;
    /**
     * 格式为id1|id2|id3
     */
    @SerializedName("event_content")
    public String eventContent;
    @SerializedName("event_type")
    public int eventType;

    @SerializedName("extras")
    public MessageExtras mExtras;

    /**
     * Splits eventContent on a literal "|", escaped because split takes a regex. "a|b|c" gives
     * ["a","b","c"], and trailing empty parts are dropped, so "a||" gives ["a"]. A null
     * eventContent throws NullPointerException.
     */
    @NonNull
    public String[] getEventInfo() {
        /**
         * a|b|c
         */
        return eventContent.split("\\|");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the exact order the Parcel constructor reads them. Inserting or
        // reordering one field shifts every read after it.
        dest.writeString(this.eventProjectId);
        dest.writeString(this.message);
        dest.writeString(this.eventContent);
        dest.writeInt(this.eventType);
        // writeParcelable records the class name before the contents, and a null mExtras is
        // written as null and read back as null.
        dest.writeParcelable(this.mExtras, flags);
    }

    public MessageExamine() {
    }

    protected MessageExamine(Parcel in) {
        this.eventProjectId = in.readString();
        this.message = in.readString();
        this.eventContent = in.readString();
        this.eventType = in.readInt();
        // The MessageExtras class loader is passed so the class name stored in the parcel can be
        // resolved.
        this.mExtras = in.readParcelable(MessageExtras.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances.
     */
    public static final Creator<MessageExamine> CREATOR = new Creator<MessageExamine>() {
        @Override
        public MessageExamine createFromParcel(Parcel source) {
            return new MessageExamine(source);
        }

        @Override
        public MessageExamine[] newArray(int size) {
            return new MessageExamine[size];
        }
    };
}
