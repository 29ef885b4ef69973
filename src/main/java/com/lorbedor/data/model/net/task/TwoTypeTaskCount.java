package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for two type task count.
 */
public class TwoTypeTaskCount implements Parcelable {

    @SerializedName("finished_count")
    public String finished_count;
    @SerializedName("unfinished_count")
    public String unfinished_count;

    public TwoTypeTaskCount() {
    }

    protected TwoTypeTaskCount(Parcel in) {
        this.finished_count = in.readString();
        this.unfinished_count = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.finished_count);
        dest.writeString(this.unfinished_count);
    }

    public static final Creator<TwoTypeTaskCount> CREATOR = new Creator<TwoTypeTaskCount>() {
        @Override
        public TwoTypeTaskCount createFromParcel(Parcel source) {
            return new TwoTypeTaskCount(source);
        }

        @Override
        public TwoTypeTaskCount[] newArray(int size) {
            return new TwoTypeTaskCount[size];
        }
    };
}
