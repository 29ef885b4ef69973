/*
 * Pairs an index with a string value, orders instances by that index, and parcels them as an int
 * followed by a string.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectOptionValue implements Parcelable,Comparable<SelectOptionValue>{

    public int mIndex;
    public String mValue;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mIndex);
        dest.writeString(this.mValue);
    }

    public SelectOptionValue() {
    }

    protected SelectOptionValue(Parcel in) {
        this.mIndex = in.readInt();
        this.mValue = in.readString();
    }

    public static final Creator<SelectOptionValue> CREATOR = new Creator<SelectOptionValue>() {
        @Override public SelectOptionValue createFromParcel(Parcel source) {
            return new SelectOptionValue(source);
        }

        @Override public SelectOptionValue[] newArray(int size) {
            return new SelectOptionValue[size];
        }
    };

    /**
     * Returns the difference of the two indexes, which gives ascending order. For example, mIndex
     * 2 compared with 5 yields -3, so 2 sorts first, and equal indexes compare as 0 whatever their
     * values.
     */
    @Override public int compareTo(SelectOptionValue selectOptionValue) {
        return this.mIndex-selectOptionValue.mIndex;
    }
}
