/*
 * Holds a folder id and a project id as two strings, filled by Gson from folder_id and project_id
 * and passed as a Parcelable. The parcel order is folderId, then projectId.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for item convert task data.
 */
public class ItemConvertTaskData implements Parcelable {

    @SerializedName("folder_id")
    public String folderId;
    @SerializedName("project_id")
    public String projectId;

    public ItemConvertTaskData() {
    }

    protected ItemConvertTaskData(Parcel in) {
        // Read in the order written. Both are strings, so swapping these two lines would silently
        // exchange the ids.
        this.folderId = in.readString();
        this.projectId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folderId);
        dest.writeString(this.projectId);
    }

    public static final Creator<ItemConvertTaskData> CREATOR = new Creator<ItemConvertTaskData>() {
        @Override
        public ItemConvertTaskData createFromParcel(Parcel source) {
            return new ItemConvertTaskData(source);
        }

        @Override
        public ItemConvertTaskData[] newArray(int size) {
            return new ItemConvertTaskData[size];
        }
    };
}
