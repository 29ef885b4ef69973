/*
 * Wraps a ScheduleCategory as a list row that can be selected and parcelled. The two factories
 * build bare rows for the built-in ids, and cloneNewOne makes an independent copy. Equality and
 * hashing depend only on the category id. Across a Parcel, the category travels as Gson JSON
 * followed by the selected flag.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A schedule category. Category id "1" is the built-in work (schedule) category and "2" the task
 * category; every other id is a custom category. Two rows are equal when their ids are.
 */
public class ScheduleCategoryVM extends BaseListItem<ScheduleCategory> implements Parcelable {

    public static final String WORK_CATEGORY_ID = "1";
    public static final String TASK_CATEGORY_ID = "2";

    public ScheduleCategoryVM() {
    }

    public static ScheduleCategoryVM createWorkCategory() {
        return create(WORK_CATEGORY_ID);
    }

    public static ScheduleCategoryVM createTaskCategory() {
        return create(TASK_CATEGORY_ID);
    }

    /**
     * Only categoryId is set on the new ScheduleCategory, and its other fields keep whatever
     * ScheduleCategory gives them.
     */
    private static ScheduleCategoryVM create(String categoryId) {
        ScheduleCategory category = new ScheduleCategory();
        category.categoryId = categoryId;
        ScheduleCategoryVM vm = new ScheduleCategoryVM();
        vm.setData(category);
        return vm;
    }

    /**
     * A new row holding a copy of this category, not selected.
     */
    public ScheduleCategoryVM cloneNewOne() {
        ScheduleCategoryVM vm = new ScheduleCategoryVM();
        if (data != null) {
            Gson gson = new Gson();
            // The Gson round trip yields a copy that shares no nested objects with this row, so
            // editing the clone can't change the original. Fields Gson skips, such as transient
            // ones, are not carried over.
            vm.setData(gson.fromJson(gson.toJson(data), ScheduleCategory.class));
        }
        return vm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleCategoryVM)) {
            return false;
        }
        ScheduleCategory other = ((ScheduleCategoryVM) obj).getData();
        // Two rows with null data are unequal unless they are the same instance. A null id matches
        // another null id, because TextUtils.equals treats two nulls as equal.
        return data != null && other != null && TextUtils.equals(data.categoryId, other.categoryId);
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: rows with the same id get the same hash, and a row without
        // data or without an id hashes to 0.
        return data == null || data.categoryId == null ? 0 : data.categoryId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JSON string first and the selected byte second. The Parcel constructor must
        // read them back in this same order.
        dest.writeString(data == null ? null : new Gson().toJson(data));
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected ScheduleCategoryVM(Parcel in) {
        String json = in.readString();
        // A null string means the row was written without data, so data is restored as null.
        data = json == null ? null : new Gson().fromJson(json, ScheduleCategory.class);
        selected = in.readByte() != 0;
    }

    public static final Creator<ScheduleCategoryVM> CREATOR = new Creator<ScheduleCategoryVM>() {
        @Override
        public ScheduleCategoryVM createFromParcel(Parcel source) {
            return new ScheduleCategoryVM(source);
        }

        @Override
        public ScheduleCategoryVM[] newArray(int size) {
            return new ScheduleCategoryVM[size];
        }
    };
}
