package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for post group.
 */
public class PostGroup implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public PostGroup() {
    }

    protected PostGroup(Parcel in) {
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

    public static final Creator<PostGroup> CREATOR = new Creator<PostGroup>() {
        @Override
        public PostGroup createFromParcel(Parcel source) {
            return new PostGroup(source);
        }

        @Override
        public PostGroup[] newArray(int size) {
            return new PostGroup[size];
        }
    };
}
