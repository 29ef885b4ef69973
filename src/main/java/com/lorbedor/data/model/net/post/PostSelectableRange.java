/*
 * Groups three server lists, two of PostGroup and one of PostProject, and copies them through an
 * Android Parcel as three writeList calls that three readList calls read back in the same order.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for post selectable range.
 */
public class PostSelectableRange implements Parcelable {

    @SerializedName("common_range")
    public List<PostGroup> commonRange;
    @SerializedName("personal_group")
    public List<PostGroup> personalGroup;
    @SerializedName("project_list")
    public List<PostProject> projectList;

    public PostSelectableRange() {
    }

    protected PostSelectableRange(Parcel in) {
        // Each list starts empty and readList fills it, so a list that was null when written comes
        // back empty, not null.
        this.commonRange = new ArrayList<PostGroup>();
        in.readList(this.commonRange, PostGroup.class.getClassLoader());
        this.personalGroup = new ArrayList<PostGroup>();
        in.readList(this.personalGroup, PostGroup.class.getClassLoader());
        this.projectList = new ArrayList<PostProject>();
        in.readList(this.projectList, PostProject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // commonRange and personalGroup share an element type, so only their order tells them
        // apart in the parcel.
        dest.writeList(this.commonRange);
        dest.writeList(this.personalGroup);
        dest.writeList(this.projectList);
    }

    /**
     * Parcel code rebuilds instances through CREATOR, and newArray only allocates an array of the
     * requested size.
     */
    public static final Creator<PostSelectableRange> CREATOR = new Creator<PostSelectableRange>() {
        @Override
        public PostSelectableRange createFromParcel(Parcel source) {
            return new PostSelectableRange(source);
        }

        @Override
        public PostSelectableRange[] newArray(int size) {
            return new PostSelectableRange[size];
        }
    };
}
