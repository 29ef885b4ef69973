/*
 * Carries one check list id, filled by Gson from the check_list_id key and passed between Android
 * components as a Parcelable. writeToParcel puts that one string in the parcel, and CREATOR hands
 * the parcel to the protected constructor, which reads it back.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for add check detail list.
 */
public class AddCheckDetailList implements Parcelable {

    @SerializedName("check_list_id")
    public String checkListId;

    public AddCheckDetailList() {
    }

    protected AddCheckDetailList(Parcel in) {
        this.checkListId = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.checkListId);
    }

    public static final Creator<AddCheckDetailList> CREATOR = new Creator<AddCheckDetailList>() {
        @Override
        public AddCheckDetailList createFromParcel(Parcel source) {
            return new AddCheckDetailList(source);
        }

        @Override
        public AddCheckDetailList[] newArray(int size) {
            return new AddCheckDetailList[size];
        }
    };
}
