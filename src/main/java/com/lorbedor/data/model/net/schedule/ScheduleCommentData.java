/*
 * Wraps the server's page_discussion list of ScheduleComment items and copies it through an
 * Android Parcel as a single list.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for schedule comment data.
 */
public class ScheduleCommentData implements Parcelable {

    @SerializedName("page_discussion")
    public List<ScheduleComment> pageDiscussion;

    public ScheduleCommentData() {
    }

    protected ScheduleCommentData(Parcel in) {
        // The list is created here and filled by readList using ScheduleComment's class loader. A
        // list written as null comes back empty, so after a parcel round trip callers see an empty
        // list, never null.
        this.pageDiscussion = new ArrayList<ScheduleComment>();
        in.readList(this.pageDiscussion, ScheduleComment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.pageDiscussion);
    }

    public static final Creator<ScheduleCommentData> CREATOR = new Creator<ScheduleCommentData>() {
        @Override
        public ScheduleCommentData createFromParcel(Parcel source) {
            return new ScheduleCommentData(source);
        }

        @Override
        public ScheduleCommentData[] newArray(int size) {
            return new ScheduleCommentData[size];
        }
    };
}
