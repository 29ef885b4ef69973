/*
 * Holds one tag as Gson reads it from the server's JSON and carries it through parcels; the parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task tag.
 */
public class TaskTag implements Parcelable {

    @SerializedName("tag_id")
    public String tag_id;
    @SerializedName("tag_value")
    public String tagValue;
    @SerializedName("tag_name")
    public String tag_name;
    @SerializedName("color")
    public int color;

    public TaskTag() {
    }


    /**
     * Sets only the value; id and name stay null and color stays 0.
     */
    public TaskTag(String tagValue) {
        this.tagValue = tagValue;
    }

    /**
     * Reads tag_id, tagValue, tag_name, then color, the order writeToParcel uses; changing one
     * side without the other shifts every later field.
     */
    protected TaskTag(Parcel in) {
        this.tag_id = in.readString();
        this.tagValue = in.readString();
        this.tag_name = in.readString();
        this.color = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_id);
        dest.writeString(this.tagValue);
        dest.writeString(this.tag_name);
        dest.writeInt(this.color);
    }

    public static final Creator<TaskTag> CREATOR = new Creator<TaskTag>() {
        @Override
        public TaskTag createFromParcel(Parcel source) {
            return new TaskTag(source);
        }

        @Override
        public TaskTag[] newArray(int size) {
            return new TaskTag[size];
        }
    };
}
