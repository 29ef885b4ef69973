/*
 * Wraps the single integer result code that the server returns for a friend request and parcels it
 * as one int.
 */
package com.lorbedor.data.model.net.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for add friend result.
 */
public class AddFriendResult implements Parcelable {

    /**
     * The JSON key is matched exactly as written, spelling included; a response without it leaves
     * the field at 0.
     */
    @SerializedName("m_resutl_type")
    public int mResutlType;

    public AddFriendResult() {
    }

    protected AddFriendResult(Parcel in) {
        this.mResutlType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One int is written here and one int is read in the Parcel constructor, which keeps the
        // two sides in step.
        dest.writeInt(this.mResutlType);
    }

    public static final Creator<AddFriendResult> CREATOR = new Creator<AddFriendResult>() {
        @Override
        public AddFriendResult createFromParcel(Parcel source) {
            return new AddFriendResult(source);
        }

        @Override
        public AddFriendResult[] newArray(int size) {
            return new AddFriendResult[size];
        }
    };
}
