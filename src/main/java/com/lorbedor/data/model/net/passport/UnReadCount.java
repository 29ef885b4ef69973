package com.lorbedor.data.model.net.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for un read count.
 */
public class UnReadCount implements Parcelable {

    @SerializedName("approval")
    public int approval;
    @SerializedName("new_friends")
    public int newFriends;
    @SerializedName("task")
    public int task;

    public UnReadCount() {
    }


    public boolean shouldShowUnRead() {
        return approval > 0 || newFriends > 0 || task > 0;
    }

    protected UnReadCount(Parcel in) {
        this.approval = in.readInt();
        this.newFriends = in.readInt();
        this.task = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.approval);
        dest.writeInt(this.newFriends);
        dest.writeInt(this.task);
    }

    public static final Creator<UnReadCount> CREATOR = new Creator<UnReadCount>() {
        @Override
        public UnReadCount createFromParcel(Parcel source) {
            return new UnReadCount(source);
        }

        @Override
        public UnReadCount[] newArray(int size) {
            return new UnReadCount[size];
        }
    };
}
