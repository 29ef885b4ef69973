/*
 * Holds one reply as the server sends it: author and target contacts, text, picture, document and
 * folder attachments, a location and several identifiers, all mapped by Gson through the keys
 * below. writeToParcel and the Parcel constructor copy all thirteen fields through an Android
 * Parcel in the same order, so a field added to one must be added to the other at the same place.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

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
    @SerializedName("content")
    public String content;
    @SerializedName("pics")
    public List<PostAttachment> pics;
    @SerializedName("docs")
    public List<PostAttachment> docs;
    @SerializedName("folders")
    public List<PostAttachmentFolder> folders;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("user")
    public Contact user;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("reply_user")
    public Contact replyUser;
    @SerializedName("source")
    public String source;
    @SerializedName("location")
    public UpLoadLocation location;

    /**
     * Gson can build instances through this no-argument constructor before it fills the fields.
     */
    public PostReply() {
    }

    protected PostReply(Parcel in) {
        this.canDelete = in.readByte() != 0;
        this.mCommentId = in.readString();
        // readValue returns null when writeValue was given null, so a missing author survives the
        // round trip as null.
        this.mCreateUser = (Contact) in.readValue(Contact.class.getClassLoader());
        this.content = in.readString();
        // pics and docs both hold PostAttachment items in separate lists, so swapping their read
        // order would put pictures into docs without any error.
        this.pics = new ArrayList<PostAttachment>();
        in.readList(this.pics, PostAttachment.class.getClassLoader());
        this.docs = new ArrayList<PostAttachment>();
        in.readList(this.docs, PostAttachment.class.getClassLoader());
        this.folders = new ArrayList<PostAttachmentFolder>();
        in.readList(this.folders, PostAttachmentFolder.class.getClassLoader());
        this.replyId = in.readString();
        this.user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.createTime = in.readString();
        this.replyUser = (Contact) in.readValue(Contact.class.getClassLoader());
        this.source = in.readString();
        this.location = (UpLoadLocation) in.readValue(UpLoadLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // canDelete becomes byte 1 or 0, which matches the != 0 test on the read side.
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCommentId);
        // writeValue stores the contact's class name before its contents, which is why the reader
        // passes Contact's class loader.
        dest.writeValue(this.mCreateUser);
        dest.writeString(this.content);
        dest.writeList(this.pics);
        dest.writeList(this.docs);
        dest.writeList(this.folders);
        dest.writeString(this.replyId);
        dest.writeValue(this.user);
        dest.writeString(this.createTime);
        dest.writeValue(this.replyUser);
        dest.writeString(this.source);
        dest.writeValue(this.location);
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
