package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post data.
 */
public class PostData implements Parcelable {

    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("m_post_list")
    public List<Post> mPostList;

    public PostData() {
    }

    protected PostData(Parcel in) {
        this.hasMore = in.readByte() != 0;
        this.mPostList = new ArrayList<Post>();
        in.readList(this.mPostList, Post.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeList(this.mPostList);
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
