/*
 * Has no fields, so an instance parsed by Gson holds no server data, and parcelling writes and
 * reads nothing; the object round-trips only as its type.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for create project folder response.
 */
public class CreateProjectFolderResponse implements Parcelable {


    public CreateProjectFolderResponse() {
    }

    protected CreateProjectFolderResponse(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android finds this static CREATOR by name to rebuild the object; newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<CreateProjectFolderResponse> CREATOR = new Creator<CreateProjectFolderResponse>() {
        @Override
        public CreateProjectFolderResponse createFromParcel(Parcel source) {
            return new CreateProjectFolderResponse(source);
        }

        @Override
        public CreateProjectFolderResponse[] newArray(int size) {
            return new CreateProjectFolderResponse[size];
        }
    };
}
