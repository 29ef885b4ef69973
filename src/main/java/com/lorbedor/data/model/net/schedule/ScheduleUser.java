/*
 * Models a schedule event participant as a Contact that also carries a rejection reason and a
 * confirmation status. It can be created three ways: by Gson, from a Parcel, or by copying an
 * existing Contact. When parcelled, the Contact fields always come first and the two extra fields
 * follow.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleUser extends Contact implements IScheduleUser{
    @SerializedName("reason_for_rejecting")
    public String rejectReason;
    @SerializedName("member_confirmation_status")
    public int confirmStatus = ScheduleConfirmStatus.UnConfirmed;

    public ScheduleUser(){}

    /**
     * The Contact fields must be read first because writeToParcel writes them first through super.
     * After them come rejectReason and then confirmStatus, in the same order they are written.
     */
    protected ScheduleUser(Parcel in) {
        super(in);
        rejectReason = in.readString();
        confirmStatus = in.readInt();
    }

    public static final Creator<ScheduleUser> CREATOR = new Creator<ScheduleUser>() {
        @Override
        public ScheduleUser createFromParcel(Parcel in) {
            return new ScheduleUser(in);
        }

        @Override
        public ScheduleUser[] newArray(int size) {
            return new ScheduleUser[size];
        }
    };

    @Override
    public String getName() {
        return fullName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rejectReason);
        dest.writeInt(confirmStatus);
    }

    /**
     * Copies the listed Contact fields one by one. rejectReason stays null, and confirmStatus
     * keeps its initializer value UnConfirmed (0), because field initializers run before this
     * constructor body.
     */
    public ScheduleUser(Contact contact) {
        this.contactId = contact.contactId;
        this.status = contact.status;
        this.friendStatus = contact.friendStatus;
        this.avatar = contact.avatar;
        this.companyId = contact.companyId;
        this.companyName = contact.companyName;
        this.createTime = contact.createTime;
        this.department = contact.department;
        this.email = contact.email;
        this.enFullName = contact.enFullName;
        this.fullName = contact.fullName;
        this.initial = contact.initial;
        this.isShield = contact.isShield;
        this.message = contact.message;
        this.mobilePhone = contact.mobilePhone;
        this.profession = contact.profession;
    }

    @Override
    public boolean equals(Object o) {
        // Identity rests on contactId alone, and it matches any Contact, not only a ScheduleUser.
        // A null or empty contactId makes the object unequal to everything, including itself.
        boolean flag = !TextUtils.isEmpty(contactId)
                && o instanceof Contact
                && contactId.equals(((Contact)o).contactId);
        return flag;
    }

    /**
     * Source-only int values for confirmStatus: 0 is unconfirmed, 1 confirmed and 2 refused.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleConfirmStatus{
        int UnConfirmed = 0;
        int Confirmed = 1;
        int Refused = 2;
    }
}
