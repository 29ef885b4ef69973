package com.lorbedor.data.model.net.post;

import com.lorbedor.data.model.local.Contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for post reply.
 */
public class PostReply implements Parcelable {

    @SerializedName("can_delete")
    public boolean canDelete;
    @SerializedName("m_comment_id")
    public String mCommentId;
    @SerializedName("m_create_user")
    public Contact mCreateUser;

    public PostReply() {
    }

    protected PostReply(Parcel in) {
        this.canDelete = in.readByte() != 0;
        this.mCommentId = in.readString();
        this.mCreateUser = (Contact) in.readValue(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCommentId);
        dest.writeValue(this.mCreateUser);
    }

    public static final Creator<PostReply> CREATOR = new Creator<PostReply>() {
        @Override
        public PostReply createFromParcel(Parcel source) {
            return new PostReply(source);
        }

        @Override
        public PostReply[] newArray(int size) {
            return new PostReply[size];
        }
    };
}
