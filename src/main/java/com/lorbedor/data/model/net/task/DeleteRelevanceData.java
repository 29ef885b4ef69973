/*
 * Holds four values, isd, sid, sidext and type, and passes them between components as a
 * Parcelable. The parcel order is the isd byte, the two strings, then type as an int. The
 * protected constructor reads the same sequence, and changing one side without the other shifts
 * every later value.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for delete relevance data.
 */
public class DeleteRelevanceData implements Parcelable {

    @SerializedName("isd")
    public boolean isd;
    @SerializedName("sid")
    public String sid;
    @SerializedName("sidext")
    public String sidext;
    @SerializedName("type")
    public int type;

    public DeleteRelevanceData() {
    }

    protected DeleteRelevanceData(Parcel in) {
        // The boolean travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        this.isd = in.readByte() != 0;
        this.sid = in.readString();
        this.sidext = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isd ? (byte) 1 : (byte) 0);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeInt(this.type);
    }

    public static final Creator<DeleteRelevanceData> CREATOR = new Creator<DeleteRelevanceData>() {
        @Override
        public DeleteRelevanceData createFromParcel(Parcel source) {
            return new DeleteRelevanceData(source);
        }

        @Override
        public DeleteRelevanceData[] newArray(int size) {
            return new DeleteRelevanceData[size];
        }
    };
}
