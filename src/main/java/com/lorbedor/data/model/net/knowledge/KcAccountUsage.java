/*
 * Holds two counters from the server, a limit and the current usage, parsed by Gson and parceled
 * as two longs in that order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for kc account usage.
 */
public class KcAccountUsage implements Parcelable {

    /**
     * A long holds values beyond the int range; a missing key leaves the field at 0.
     */
    @SerializedName("limit")
    public long limit;
    @SerializedName("usage")
    public long usage;

    public KcAccountUsage() {
    }

    protected KcAccountUsage(Parcel in) {
        // Reading limit before usage must match writeToParcel, otherwise the two values come back
        // swapped.
        this.limit = in.readLong();
        this.usage = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.limit);
        dest.writeLong(this.usage);
    }

    public static final Creator<KcAccountUsage> CREATOR = new Creator<KcAccountUsage>() {
        @Override
        public KcAccountUsage createFromParcel(Parcel source) {
            return new KcAccountUsage(source);
        }

        @Override
        public KcAccountUsage[] newArray(int size) {
            return new KcAccountUsage[size];
        }
    };
}
