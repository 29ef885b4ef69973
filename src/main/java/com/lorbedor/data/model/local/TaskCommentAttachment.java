/*
 * Holds the attachments of one task comment, split into pictures, documents and folders, with the
 * author, creation time and message text they were posted with. The Parcel constructor and
 * writeToParcel move the fields in the same fixed order, lists first, then author, time and
 * message.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task comment attachment.
 */
public class TaskCommentAttachment implements Parcelable {

    /**
     * Pictures and documents share the PostAttachment type and are told apart only by which list
     * holds them.
     */
    @SerializedName("pics")
    public List<PostAttachment> pics;
    @SerializedName("docs")
    public List<PostAttachment> docs;
    @SerializedName("folders")
    public List<PostAttachmentFolder> folders;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("message")
    public String message;

    public TaskCommentAttachment() {
    }

    /**
     * Reads in the same order writeToParcel writes; the three lists are created first, so they are
     * never null afterward.
     */
    protected TaskCommentAttachment(Parcel in) {
        this.pics = new ArrayList<PostAttachment>();
        in.readList(this.pics, PostAttachment.class.getClassLoader());
        this.docs = new ArrayList<PostAttachment>();
        in.readList(this.docs, PostAttachment.class.getClassLoader());
        this.folders = new ArrayList<PostAttachmentFolder>();
        in.readList(this.folders, PostAttachmentFolder.class.getClassLoader());
        // The author is read with readValue, so a null written by writeToParcel comes back as
        // null.
        this.create_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor expects; keep both in
        // step.
        dest.writeList(this.pics);
        dest.writeList(this.docs);
        dest.writeList(this.folders);
        dest.writeValue(this.create_user);
        dest.writeString(this.create_time);
        dest.writeString(this.message);
    }

    public static final Creator<TaskCommentAttachment> CREATOR = new Creator<TaskCommentAttachment>() {
        @Override
        public TaskCommentAttachment createFromParcel(Parcel source) {
            return new TaskCommentAttachment(source);
        }

        @Override
        public TaskCommentAttachment[] newArray(int size) {
            return new TaskCommentAttachment[size];
        }
    };
}
