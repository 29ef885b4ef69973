/*
 * Holds one schedule entry from the server's JSON: its time range, repeat and reminder settings,
 * category and color, creator, member and email-user lists, share URL and task id. writeToParcel
 * writes every field into an Android Parcel and the Parcel constructor reads them back one by one
 * in the same order, so the two methods must change together. A read out of step shifts every
 * later value.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for schedule detail.
 */
public class ScheduleDetail implements Parcelable {

    @SerializedName("address")
    public String address;
    @SerializedName("begin_date")
    public String beginDate;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("count")
    public int count;
    /**
     * The creator is held as a Contact object rather than an id, and it may be absent; readValue
     * brings null back as null.
     */
    @SerializedName("create_account")
    public Contact createAccount;
    @SerializedName("description")
    public String description;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("file_id")
    public String fileId;
    @SerializedName("id")
    public String id;
    @SerializedName("is_all_day")
    public boolean isAllDay;
    @SerializedName("is_private")
    public boolean isPrivate;
    @SerializedName("is_recurring")
    public boolean isRecurring;
    /**
     * members and emailUsers hold the same ScheduleUser type, so they are kept apart only by name
     * here and by position in the parcel.
     */
    @SerializedName("members")
    public List<ScheduleUser> members;
    @SerializedName("name")
    public String name;
    @SerializedName("recurring_time")
    public String recurringTime;
    /**
     * remindTime, reminderType and the repeat fields are plain ints, and a key missing from the
     * JSON leaves 0.
     */
    @SerializedName("remind_time")
    public int remindTime;
    @SerializedName("reminder_type")
    public int reminderType;
    @SerializedName("repeat_end_date")
    public String repeatEndDate;
    @SerializedName("repeat_frequency")
    public int repeatFrequency;
    @SerializedName("repeat_interval")
    public int repeatInterval;
    @SerializedName("repeat_times")
    public int repeatTimes;
    @SerializedName("repeat_week_day")
    public int repeatWeekDay;
    @SerializedName("role_in_this_event")
    public int roleInThisEvent;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("task_id")
    public String taskId;
    @SerializedName("voice_remind")
    public boolean voiceRemind;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("color")
    public int color;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("email_users")
    public List<ScheduleUser> emailUsers;

    public ScheduleDetail() {
    }

    /**
     * Reading starts with address because writeToParcel writes it first. Strings, ints, bytes and
     * lists must come in exactly the written sequence, since a Parcel carries no field names.
     */
    protected ScheduleDetail(Parcel in) {
        this.address = in.readString();
        this.beginDate = in.readString();
        this.categoryId = in.readString();
        this.count = in.readInt();
        // readValue uses Contact's class loader to resolve the class name that writeValue stored
        // before the contact's data.
        this.createAccount = (Contact) in.readValue(Contact.class.getClassLoader());
        this.description = in.readString();
        this.endDate = in.readString();
        this.fileId = in.readString();
        this.id = in.readString();
        // Three flags come in a row, one byte each: isAllDay true, isPrivate false and isRecurring
        // true are written as 1, 0, 1 and read back through != 0.
        this.isAllDay = in.readByte() != 0;
        this.isPrivate = in.readByte() != 0;
        this.isRecurring = in.readByte() != 0;
        // A members list written as null comes back as an empty list.
        this.members = new ArrayList<ScheduleUser>();
        in.readList(this.members, ScheduleUser.class.getClassLoader());
        this.name = in.readString();
        this.recurringTime = in.readString();
        this.remindTime = in.readInt();
        this.reminderType = in.readInt();
        this.repeatEndDate = in.readString();
        this.repeatFrequency = in.readInt();
        this.repeatInterval = in.readInt();
        this.repeatTimes = in.readInt();
        this.repeatWeekDay = in.readInt();
        this.roleInThisEvent = in.readInt();
        this.shareUrl = in.readString();
        this.taskId = in.readString();
        // voiceRemind is the fourth flag, stored as a byte after taskId.
        this.voiceRemind = in.readByte() != 0;
        this.categoryName = in.readString();
        this.color = in.readInt();
        this.createTime = in.readString();
        // emailUsers is the last value in the parcel and is read the same way as members.
        this.emailUsers = new ArrayList<ScheduleUser>();
        in.readList(this.emailUsers, ScheduleUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.beginDate);
        dest.writeString(this.categoryId);
        dest.writeInt(this.count);
        dest.writeValue(this.createAccount);
        dest.writeString(this.description);
        dest.writeString(this.endDate);
        dest.writeString(this.fileId);
        dest.writeString(this.id);
        dest.writeByte(this.isAllDay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecurring ? (byte) 1 : (byte) 0);
        // writeList writes each element with writeValue, so every member must be a type
        // Parcel.writeValue accepts, or the write throws.
        dest.writeList(this.members);
        dest.writeString(this.name);
        dest.writeString(this.recurringTime);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.reminderType);
        dest.writeString(this.repeatEndDate);
        dest.writeInt(this.repeatFrequency);
        dest.writeInt(this.repeatInterval);
        dest.writeInt(this.repeatTimes);
        dest.writeInt(this.repeatWeekDay);
        dest.writeInt(this.roleInThisEvent);
        dest.writeString(this.shareUrl);
        dest.writeString(this.taskId);
        dest.writeByte(this.voiceRemind ? (byte) 1 : (byte) 0);
        dest.writeString(this.categoryName);
        dest.writeInt(this.color);
        dest.writeString(this.createTime);
        // To add a field, append a write here and a matching read at the end of the Parcel
        // constructor.
        dest.writeList(this.emailUsers);
    }

    public static final Creator<ScheduleDetail> CREATOR = new Creator<ScheduleDetail>() {
        @Override
        public ScheduleDetail createFromParcel(Parcel source) {
            return new ScheduleDetail(source);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };
}
