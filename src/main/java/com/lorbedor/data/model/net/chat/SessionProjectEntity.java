/*
 * Holds the id and name of a session's project, parsed from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.lorbedor.data.model.net.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The company (project) a session belongs to.
 */
public class SessionProjectEntity implements Parcelable {

    /**
     * Gson fills this from the "id" key and leaves it null when the key is absent.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    public SessionProjectEntity() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; swapping either side would put
     * the name into id.
     */
    protected SessionProjectEntity(Parcel in) {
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

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<SessionProjectEntity> CREATOR = new Creator<SessionProjectEntity>() {
        @Override
        public SessionProjectEntity createFromParcel(Parcel source) {
            return new SessionProjectEntity(source);
        }

        @Override
        public SessionProjectEntity[] newArray(int size) {
            return new SessionProjectEntity[size];
        }
    };
}
