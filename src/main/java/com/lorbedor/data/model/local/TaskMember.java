/*
 * Holds one person attached to a task, with avatar, contact id, name and member_type. Task reads
 * member_type to split members into joined and waiting lists. The Parcel constructor and
 * writeToParcel move the four fields in the same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for task member.
 */
public class TaskMember implements Parcelable {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("contact_id")
    public String contactId;
    @SerializedName("full_name")
    public String fullName;
    /**
     * Code Task's member filters test: 0 and 1 count as joined, 4 as waiting for approval; other
     * values fall into neither list.
     */
    @SerializedName("member_type")
    public int member_type;

    public TaskMember() {
    }

    /**
     * Reads in the order writeToParcel writes, the member_type int last.
     */
    protected TaskMember(Parcel in) {
        this.avatar = in.readString();
        this.contactId = in.readString();
        this.fullName = in.readString();
        this.member_type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.contactId);
        dest.writeString(this.fullName);
        dest.writeInt(this.member_type);
    }

    public static final Creator<TaskMember> CREATOR = new Creator<TaskMember>() {
        @Override
        public TaskMember createFromParcel(Parcel source) {
            return new TaskMember(source);
        }

        @Override
        public TaskMember[] newArray(int size) {
            return new TaskMember[size];
        }
    };
}
