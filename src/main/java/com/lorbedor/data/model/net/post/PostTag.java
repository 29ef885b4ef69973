/*
 * Holds a tag's id and name from the server's JSON and copies both strings through an Android
 * Parcel, id first, then name.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for post tag.
 */
public class PostTag implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public PostTag() {
    }

    protected PostTag(Parcel in) {
        // readString gives back null for a string written as null, so an absent name stays null.
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Creator<PostTag> CREATOR = new Creator<PostTag>() {
        @Override
        public PostTag createFromParcel(Parcel source) {
            return new PostTag(source);
        }

        @Override
        public PostTag[] newArray(int size) {
            return new PostTag[size];
        }
    };
}
