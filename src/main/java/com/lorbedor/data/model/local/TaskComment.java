package com.lorbedor.data.model.local;

import com.lorbedor.data.model.net.post.UpLoadLocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task comment.
 */
public class TaskComment implements Parcelable {

    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("location")
    public UpLoadLocation location;
    @SerializedName("topic_id")
    public String topic_id;

    public TaskComment() {
    }

    protected TaskComment(Parcel in) {
        this.create_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.location = (UpLoadLocation) in.readValue(UpLoadLocation.class.getClassLoader());
        this.topic_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.create_user);
        dest.writeValue(this.location);
        dest.writeString(this.topic_id);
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
