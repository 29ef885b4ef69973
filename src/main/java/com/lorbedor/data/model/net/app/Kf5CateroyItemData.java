/*
 * Wraps a response that Gson fills from the error, message and data keys. The nested data object
 * holds the category list. The whole response travels as a Parcelable, written and read in the
 * order error, message, inData.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Kf5CateroyItemData implements Parcelable {

    public Kf5CateroyItemData() {
    }

    @SerializedName("error")
    public int error;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Kf5CateroyItemInnerData inData;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error);
        dest.writeString(this.message);
        dest.writeParcelable(this.inData, flags);
    }

    protected Kf5CateroyItemData(Parcel in) {
        this.error = in.readInt();
        this.message = in.readString();
        // The nested object's own class loader is needed for readParcelable, and a null inData
        // returns as null.
        this.inData = in.readParcelable(Kf5CateroyItemInnerData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Kf5CateroyItemData> CREATOR = new Parcelable.Creator<Kf5CateroyItemData>() {
        @Override
        public Kf5CateroyItemData createFromParcel(Parcel source) {
            return new Kf5CateroyItemData(source);
        }

        @Override
        public Kf5CateroyItemData[] newArray(int size) {
            return new Kf5CateroyItemData[size];
        }
    };
}
