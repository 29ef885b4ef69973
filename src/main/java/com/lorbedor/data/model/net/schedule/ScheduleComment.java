/*
 * Holds one comment on a schedule: its text, picture, document and folder attachments, author and
 * reply-target contacts, time, source, location and id, using the post package's attachment and
 * location types. writeToParcel and the Parcel constructor copy these ten fields through an
 * Android Parcel in one fixed order that both sides must keep.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for schedule comment.
 */
public class ScheduleComment implements Parcelable {

    @SerializedName("message")
    public String message;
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
    @SerializedName("reply_user")
    public Contact reply_user;
    @SerializedName("source")
    public String source;
    @SerializedName("location")
    public UpLoadLocation location;
    @SerializedName("comment_id")
    public String comment_id;

    public ScheduleComment() {
    }

    protected ScheduleComment(Parcel in) {
        this.message = in.readString();
        // pics and docs share the PostAttachment type, so only their read order keeps pictures and
        // documents apart. A list written as null is read back empty.
        this.pics = new ArrayList<PostAttachment>();
        in.readList(this.pics, PostAttachment.class.getClassLoader());
        this.docs = new ArrayList<PostAttachment>();
        in.readList(this.docs, PostAttachment.class.getClassLoader());
        this.folders = new ArrayList<PostAttachmentFolder>();
        in.readList(this.folders, PostAttachmentFolder.class.getClassLoader());
        // The contacts and the location go through readValue, which gives back null when null was
        // written.
        this.create_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.reply_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.source = in.readString();
        this.location = (UpLoadLocation) in.readValue(UpLoadLocation.class.getClassLoader());
        this.comment_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeList(this.pics);
        dest.writeList(this.docs);
        dest.writeList(this.folders);
        // writeValue puts each contact's class name ahead of its data, and the reader needs
        // Contact's class loader to resolve that name.
        dest.writeValue(this.create_user);
        dest.writeString(this.create_time);
        dest.writeValue(this.reply_user);
        dest.writeString(this.source);
        dest.writeValue(this.location);
        // comment_id is written last, so it must stay the last read in the Parcel constructor.
        dest.writeString(this.comment_id);
    }

    public static final Creator<ScheduleComment> CREATOR = new Creator<ScheduleComment>() {
        @Override
        public ScheduleComment createFromParcel(Parcel source) {
            return new ScheduleComment(source);
        }

        @Override
        public ScheduleComment[] newArray(int size) {
            return new ScheduleComment[size];
        }
    };
}
