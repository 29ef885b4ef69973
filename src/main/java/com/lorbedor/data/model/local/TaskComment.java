/*
 * Holds one comment on a task, as the server sends it: author, optional reply target, location,
 * text, creation time and three attachment lists for pictures, documents and folders. Its Parcel
 * constructor and writeToParcel move every field in one fixed order, so the two methods must
 * change together.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task comment.
 */
public class TaskComment implements Parcelable {

    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("location")
    public UpLoadLocation location;
    /**
     * Identifier of this comment as the server names it.
     */
    @SerializedName("topic_id")
    public String topic_id;
    @SerializedName("pics")
    public List<PostAttachment> pics;
    @SerializedName("docs")
    public List<PostAttachment> docs;
    @SerializedName("folders")
    public List<PostAttachmentFolder> folders;
    @SerializedName("create_time")
    public String create_time;
    @SerializedName("message")
    public String message;
    /**
     * The user this comment answers; it is sent with writeValue, so it may be null.
     */
    @SerializedName("reply_user")
    public Contact reply_user;
    @SerializedName("source")
    public String source;

    public TaskComment() {
    }

    /**
     * Mirrors the order of writeToParcel field by field; changing one side alone breaks every
     * field read after the change.
     */
    protected TaskComment(Parcel in) {
        // The Contact and UpLoadLocation values go through readValue, so a null written on the
        // other side comes back as null.
        this.create_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.location = (UpLoadLocation) in.readValue(UpLoadLocation.class.getClassLoader());
        this.topic_id = in.readString();
        // The attachment lists are created before they are filled, so they are empty rather than
        // null after unparcelling.
        this.pics = new ArrayList<PostAttachment>();
        in.readList(this.pics, PostAttachment.class.getClassLoader());
        this.docs = new ArrayList<PostAttachment>();
        in.readList(this.docs, PostAttachment.class.getClassLoader());
        this.folders = new ArrayList<PostAttachmentFolder>();
        in.readList(this.folders, PostAttachmentFolder.class.getClassLoader());
        this.create_time = in.readString();
        this.message = in.readString();
        this.reply_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Object fields use writeValue, which records a null, so absent authors, locations or
        // reply targets round-trip.
        dest.writeValue(this.create_user);
        dest.writeValue(this.location);
        dest.writeString(this.topic_id);
        dest.writeList(this.pics);
        dest.writeList(this.docs);
        dest.writeList(this.folders);
        dest.writeString(this.create_time);
        dest.writeString(this.message);
        dest.writeValue(this.reply_user);
        dest.writeString(this.source);
    }

    public static final Creator<TaskComment> CREATOR = new Creator<TaskComment>() {
        @Override
        public TaskComment createFromParcel(Parcel source) {
            return new TaskComment(source);
        }

        @Override
        public TaskComment[] newArray(int size) {
            return new TaskComment[size];
        }
    };
}
