/*
 * Holds a schedule category's id, name and color from the server's JSON, and copies them through
 * an Android Parcel as two strings followed by one int.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for schedule category.
 */
public class ScheduleCategory implements Parcelable {

    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String categoryName;
    /**
     * Gson reads this key into a 32-bit int, and a missing key leaves 0.
     */
    @SerializedName("color")
    public int color;

    public ScheduleCategory() {
    }

    protected ScheduleCategory(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        // The int is read last because writeToParcel writes it last.
        this.color = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.color);
    }

    public static final Creator<ScheduleCategory> CREATOR = new Creator<ScheduleCategory>() {
        @Override
        public ScheduleCategory createFromParcel(Parcel source) {
            return new ScheduleCategory(source);
        }

        @Override
        public ScheduleCategory[] newArray(int size) {
            return new ScheduleCategory[size];
        }
    };
}
