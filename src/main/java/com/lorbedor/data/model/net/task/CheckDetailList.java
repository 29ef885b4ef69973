/*
 * Describes one check list: its id, name, items and three state flags, filled by Gson and passed
 * as a Parcelable. getCheckedNum and getProgress both rely on the private getChecked count of
 * items whose status is true, so the two always agree on the numerator. The parcel layout is three
 * flag bytes, the item list, then name and id, and the protected constructor reads them back in
 * exactly that order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for check detail list.
 */
public class CheckDetailList implements Parcelable {

    @SerializedName("is_add_item_success")
    public boolean isAddItemSuccess;
    @SerializedName("is_expend")
    public boolean isExpend;
    @SerializedName("is_new_check_detail")
    public boolean isNewCheckDetail;
    @SerializedName("items")
    public List<CheckItemList> items;
    @SerializedName("name")
    public String name;
    @SerializedName("check_list_id")
    public String checkListId;

    public CheckDetailList() {
    }


    /**
     * The number of checked items of all, as "checked/all".
     */
    public String getCheckedNum() {
        // A null items list counts as zero items, so 3 of 4 checked gives "3/4" and a null list
        // gives "0/0".
        return getChecked() + "/" + (items == null ? 0 : items.size());
    }

    /**
     * The share of checked items, in percent.
     */
    public int getProgress() {
        // Integer division truncates: 1 checked of 3 gives 100/3 = 33. A null or empty list
        // returns 0 before dividing, which avoids division by zero.
        return items == null || items.isEmpty() ? 0 : getChecked() * 100 / items.size();
    }

    /**
     * Counts items whose status is true; a null list counts as 0.
     */
    private int getChecked() {
        int checked = 0;
        if (items != null) {
            for (CheckItemList item : items) {
                if (item.status) {
                    checked++;
                }
            }
        }
        return checked;
    }

    protected CheckDetailList(Parcel in) {
        this.isAddItemSuccess = in.readByte() != 0;
        this.isExpend = in.readByte() != 0;
        this.isNewCheckDetail = in.readByte() != 0;
        this.items = new ArrayList<CheckItemList>();
        in.readList(this.items, CheckItemList.class.getClassLoader());
        this.name = in.readString();
        this.checkListId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isAddItemSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewCheckDetail ? (byte) 1 : (byte) 0);
        dest.writeList(this.items);
        dest.writeString(this.name);
        dest.writeString(this.checkListId);
    }

    public static final Creator<CheckDetailList> CREATOR = new Creator<CheckDetailList>() {
        @Override
        public CheckDetailList createFromParcel(Parcel source) {
            return new CheckDetailList(source);
        }

        @Override
        public CheckDetailList[] newArray(int size) {
            return new CheckDetailList[size];
        }
    };
}
