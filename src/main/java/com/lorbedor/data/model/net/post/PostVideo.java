/*
 * Holds a video's file name, thumbnail URL and URL from the server's JSON, and passes the three
 * strings through an Android Parcel in that fixed order.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for post video.
 */
public class PostVideo implements Parcelable {

    @SerializedName("video_file_name")
    public String videoFileName;
    @SerializedName("video_thumb_url")
    public String videoThumbUrl;
    @SerializedName("video_url")
    public String videoUrl;

    public PostVideo() {
    }

    protected PostVideo(Parcel in) {
        // The three reads mirror the three writes in writeToParcel. All three are strings, so a
        // change in order would not fail but would silently swap the values.
        this.videoFileName = in.readString();
        this.videoThumbUrl = in.readString();
        this.videoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoFileName);
        dest.writeString(this.videoThumbUrl);
        dest.writeString(this.videoUrl);
    }

    public static final Creator<PostVideo> CREATOR = new Creator<PostVideo>() {
        @Override
        public PostVideo createFromParcel(Parcel source) {
            return new PostVideo(source);
        }

        @Override
        public PostVideo[] newArray(int size) {
            return new PostVideo[size];
        }
    };
}
