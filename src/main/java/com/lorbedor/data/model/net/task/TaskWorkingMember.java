/*
 * Is a Contact that Gson can read from the server's JSON and pass through parcels; it adds no
 * fields, so all parceled state is what Contact itself writes and reads.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for task working member.
 */
public class TaskWorkingMember extends Contact implements Parcelable {

    public TaskWorkingMember() {
    }

    /**
     * Reads state only through Contact, which matches writeToParcel adding nothing after super.
     */
    protected TaskWorkingMember(Parcel in) {
        super(in);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Keeps unparceled objects typed as TaskWorkingMember rather than plain Contact.
     */
    public static final Creator<TaskWorkingMember> CREATOR = new Creator<TaskWorkingMember>() {
        @Override
        public TaskWorkingMember createFromParcel(Parcel source) {
            return new TaskWorkingMember(source);
        }

        @Override
        public TaskWorkingMember[] newArray(int size) {
            return new TaskWorkingMember[size];
        }
    };
}
