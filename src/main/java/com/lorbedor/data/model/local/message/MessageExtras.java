/*
 * The "extras" object nested inside MessageExamine, which holds only a date string. It is
 * Parcelable so MessageExamine can store it with writeParcelable.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 审批消息中 extras 字段
 *
 * */

public class MessageExtras implements Parcelable {

    @SerializedName("date")
    public String date;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single write here must match the single read in the Parcel constructor. Any field
        // added later has to be written and read in the same order.
        dest.writeString(this.date);
    }

    public MessageExtras() {
    }

    protected MessageExtras(Parcel in) {
        this.date = in.readString();
    }

    public static final Parcelable.Creator<MessageExtras> CREATOR = new Parcelable.Creator<MessageExtras>() {
        @Override
        public MessageExtras createFromParcel(Parcel source) {
            return new MessageExtras(source);
        }

        @Override
        public MessageExtras[] newArray(int size) {
            return new MessageExtras[size];
        }
    };
}
