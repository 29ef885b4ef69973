/*
 * Carries a has_more flag, a list of PostRepliedByMe items and a list of PostTag items, under the
 * same JSON keys and in the same parcel layout as PostRepliedByMeData. The Parcel constructor
 * reads the byte and the two lists back in the order writeToParcel wrote them.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post tag data.
 */
public class PostTagData implements Parcelable {

    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("m_post_replied_by_me_list")
    public List<PostRepliedByMe> mPostRepliedByMeList;
    @SerializedName("m_post_tag_list")
    public List<PostTag> mPostTagList;

    public PostTagData() {
    }

    protected PostTagData(Parcel in) {
        this.hasMore = in.readByte() != 0;
        // readList fills the fresh list, and a list written as null is read back as empty.
        this.mPostRepliedByMeList = new ArrayList<PostRepliedByMe>();
        in.readList(this.mPostRepliedByMeList, PostRepliedByMe.class.getClassLoader());
        this.mPostTagList = new ArrayList<PostTag>();
        in.readList(this.mPostTagList, PostTag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeList(this.mPostRepliedByMeList);
        dest.writeList(this.mPostTagList);
    }

    public static final Creator<PostTagData> CREATOR = new Creator<PostTagData>() {
        @Override
        public PostTagData createFromParcel(Parcel source) {
            return new PostTagData(source);
        }

        @Override
        public PostTagData[] newArray(int size) {
            return new PostTagData[size];
        }
    };
}
