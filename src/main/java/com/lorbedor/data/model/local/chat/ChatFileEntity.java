/*
 * Holds one chat file item as the server sends it: a text field, a time string and an optional
 * video part carrying a duration and a thumbnail. The item travels between components as a
 * Parcelable, and its nested Video goes into the Parcel as a Serializable value through writeValue
 * and readValue. Both methods handle the three fields in the same order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for chat file entity.
 */
public class ChatFileEntity implements Parcelable {

    @SerializedName("letter")
    public String letter;
    @SerializedName("time")
    public String time;
    @SerializedName("video")
    public Video video;

    public ChatFileEntity() {
    }


    /**
     * The video part of a chat file: duration in seconds (as text) and its thumbnail url.
     */
    public static class Video implements java.io.Serializable {
        @SerializedName("duration")
        public String duration;
        @SerializedName("thumbnail")
        public String thumbnail;
    }

    /**
     * Reads letter, time and video in the order writeToParcel writes them.
     */
    protected ChatFileEntity(Parcel in) {
        this.letter = in.readString();
        this.time = in.readString();
        // Video is not Parcelable; because it implements Serializable, readValue rebuilds it
        // through Java serialization, and a null written by writeValue comes back as null.
        this.video = (Video) in.readValue(Video.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.letter);
        dest.writeString(this.time);
        // writeValue accepts the nested Video because it is Serializable, and it records a null
        // video as well.
        dest.writeValue(this.video);
    }

    public static final Creator<ChatFileEntity> CREATOR = new Creator<ChatFileEntity>() {
        @Override
        public ChatFileEntity createFromParcel(Parcel source) {
            return new ChatFileEntity(source);
        }

        @Override
        public ChatFileEntity[] newArray(int size) {
            return new ChatFileEntity[size];
        }
    };
}
