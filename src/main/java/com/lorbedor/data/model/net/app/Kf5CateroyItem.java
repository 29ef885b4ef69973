/*
 * Holds one entry of a category list, filled by Gson from the id, category_id, title, content and
 * sort keys. It is carried between Android components as a Parcelable, and Kf5CateroyItemInnerData
 * uses its CREATOR to rebuild whole lists.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Kf5CateroyItem implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("category_id")
    public int category_id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("sort")
    public int sort;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.category_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.sort);
    }

    public Kf5CateroyItem() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: three ints and two strings,
     * interleaved as written.
     */
    protected Kf5CateroyItem(Parcel in) {
        this.id = in.readInt();
        this.category_id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<Kf5CateroyItem> CREATOR = new Parcelable.Creator<Kf5CateroyItem>() {
        @Override
        public Kf5CateroyItem createFromParcel(Parcel source) {
            return new Kf5CateroyItem(source);
        }

        @Override
        public Kf5CateroyItem[] newArray(int size) {
            return new Kf5CateroyItem[size];
        }
    };
}
