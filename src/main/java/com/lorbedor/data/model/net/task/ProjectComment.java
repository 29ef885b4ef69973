package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for project comment.
 */
public class ProjectComment implements Parcelable {

    @SerializedName("comment_id")
    public String comment_id;

    public ProjectComment() {
    }

    protected ProjectComment(Parcel in) {
        this.comment_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_id);
    }

    public static final Creator<ProjectComment> CREATOR = new Creator<ProjectComment>() {
        @Override
        public ProjectComment createFromParcel(Parcel source) {
            return new ProjectComment(source);
        }

        @Override
        public ProjectComment[] newArray(int size) {
            return new ProjectComment[size];
        }
    };
}
