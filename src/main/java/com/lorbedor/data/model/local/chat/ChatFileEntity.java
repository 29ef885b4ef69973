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
    public String video;

    public ChatFileEntity() {
    }

    protected ChatFileEntity(Parcel in) {
        this.letter = in.readString();
        this.time = in.readString();
        this.video = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.letter);
        dest.writeString(this.time);
        dest.writeString(this.video);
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
