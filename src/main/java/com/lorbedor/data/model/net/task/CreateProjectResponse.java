/*
 * Holds the folder_id returned for a created project, filled by Gson and passed as a Parcelable.
 * That single string is the whole parcel: writeToParcel writes it, and the protected constructor,
 * called through CREATOR, reads it back.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for create project response.
 */
public class CreateProjectResponse implements Parcelable {

    @SerializedName("folder_id")
    public String folder_id;

    public CreateProjectResponse() {
    }

    protected CreateProjectResponse(Parcel in) {
        // Must stay in step with writeToParcel; a new field has to be written and read in the same
        // position in both.
        this.folder_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
    }

    public static final Creator<CreateProjectResponse> CREATOR = new Creator<CreateProjectResponse>() {
        @Override
        public CreateProjectResponse createFromParcel(Parcel source) {
            return new CreateProjectResponse(source);
        }

        @Override
        public CreateProjectResponse[] newArray(int size) {
            return new CreateProjectResponse[size];
        }
    };
}
