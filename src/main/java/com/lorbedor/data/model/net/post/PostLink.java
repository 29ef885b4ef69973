package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for post link.
 */
public class PostLink implements Parcelable {

    @SerializedName("link_title")
    public String linkTitle;
    @SerializedName("link_url")
    public String linkUrl;
    @SerializedName("thumb_img_url")
    public String thumbImgUrl;

    public PostLink() {
    }

    protected PostLink(Parcel in) {
        this.linkTitle = in.readString();
        this.linkUrl = in.readString();
        this.thumbImgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkTitle);
        dest.writeString(this.linkUrl);
        dest.writeString(this.thumbImgUrl);
    }

    public static final Creator<PostLink> CREATOR = new Creator<PostLink>() {
        @Override
        public PostLink createFromParcel(Parcel source) {
            return new PostLink(source);
        }

        @Override
        public PostLink[] newArray(int size) {
            return new PostLink[size];
        }
    };
}
