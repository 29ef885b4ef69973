package com.lorbedor.domain.viewdata.task.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The filter and sort of a task list. status: -1 all, 0 unfinished, 1 finished (2 delayed,
 * 3 overdue); filterType: 6 all, 1 I take part in, 2 I am in charge, 3 created by me; sort: 0 by
 * classify, 1, 2 and 10 by time, 4 grouped by project. projectId "all" means every company.
 */
public class TaskFilter implements Parcelable {

    public static final String ALL_PROJECT = "all";
    public static final int DEFAULT_STATUS = 0;
    public static final int DEFAULT_FILTER_TYPE = 6;
    public static final int DEFAULT_SORT = 0;

    public String projectId = ALL_PROJECT;
    public String folderId;
    public String stageId;
    public int filterType = DEFAULT_FILTER_TYPE;
    public int status = DEFAULT_STATUS;
    public String tags;
    public String other;
    public String classify;
    public int sort = DEFAULT_SORT;
    public String completeTime;
    public String keywords;
    public boolean isStar;
    public String mChargeIds;

    private TaskFilter() {
    }

    /**
     * True when nothing narrows the list beyond the defaults; the sort does not count.
     */
    public boolean checkIsDefault() {
        return getFilterCount() == 0;
    }

    /**
     * How many filter conditions differ from the defaults.
     */
    public int getFilterCount() {
        int count = 0;
        if (!TextUtils.equals(projectId, ALL_PROJECT) && !TextUtils.isEmpty(projectId)) {
            count++;
        }
        if (status != DEFAULT_STATUS) {
            count++;
        }
        if (filterType != DEFAULT_FILTER_TYPE) {
            count++;
        }
        if (!TextUtils.isEmpty(tags)) {
            count++;
        }
        if (!TextUtils.isEmpty(other)) {
            count++;
        }
        if (!TextUtils.isEmpty(completeTime)) {
            count++;
        }
        if (!TextUtils.isEmpty(mChargeIds)) {
            count++;
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(folderId);
        dest.writeString(stageId);
        dest.writeInt(filterType);
        dest.writeInt(status);
        dest.writeString(tags);
        dest.writeString(other);
        dest.writeString(classify);
        dest.writeInt(sort);
        dest.writeString(completeTime);
        dest.writeString(keywords);
        dest.writeByte(isStar ? (byte) 1 : (byte) 0);
        dest.writeString(mChargeIds);
    }

    protected TaskFilter(Parcel in) {
        projectId = in.readString();
        folderId = in.readString();
        stageId = in.readString();
        filterType = in.readInt();
        status = in.readInt();
        tags = in.readString();
        other = in.readString();
        classify = in.readString();
        sort = in.readInt();
        completeTime = in.readString();
        keywords = in.readString();
        isStar = in.readByte() != 0;
        mChargeIds = in.readString();
    }

    public static final Creator<TaskFilter> CREATOR = new Creator<TaskFilter>() {
        @Override
        public TaskFilter createFromParcel(Parcel source) {
            return new TaskFilter(source);
        }

        @Override
        public TaskFilter[] newArray(int size) {
            return new TaskFilter[size];
        }
    };

    public static class Builder {

        /**
         * A filter at the defaults: every company, unfinished tasks of any relation, by classify.
         */
        public TaskFilter build() {
            return new TaskFilter();
        }
    }
}
