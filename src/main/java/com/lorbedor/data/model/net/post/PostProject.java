package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post project.
 */
public class PostProject implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("groups")
    public List<PostGroup> groups;

    public PostProject() {
    }

    protected PostProject(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.groups = new ArrayList<PostGroup>();
        in.readList(this.groups, PostGroup.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeList(this.groups);
    }

    public static final Creator<PostProject> CREATOR = new Creator<PostProject>() {
        @Override
        public PostProject createFromParcel(Parcel source) {
            return new PostProject(source);
        }

        @Override
        public PostProject[] newArray(int size) {
            return new PostProject[size];
        }
    };
}
