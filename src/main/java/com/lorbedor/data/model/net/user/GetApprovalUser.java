package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for get approval user.
 */
public class GetApprovalUser implements Parcelable {


    public GetApprovalUser() {
    }

    protected GetApprovalUser(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<GetApprovalUser> CREATOR = new Creator<GetApprovalUser>() {
        @Override
        public GetApprovalUser createFromParcel(Parcel source) {
            return new GetApprovalUser(source);
        }

        @Override
        public GetApprovalUser[] newArray(int size) {
            return new GetApprovalUser[size];
        }
    };
}
