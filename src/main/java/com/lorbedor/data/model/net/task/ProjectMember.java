/*
 * Extends Contact with an admin flag and a member type, so a member can be used wherever a Contact
 * is expected. It can be built from an existing Contact. In a parcel, the Contact fields come
 * first, written and read by the superclass, followed by is_admin as a byte and member_type as an
 * int.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for project member.
 */
public class ProjectMember extends Contact implements Parcelable {

    @SerializedName("is_admin")
    public boolean is_admin;
    @SerializedName("member_type")
    public int member_type;

    public ProjectMember() {
    }

    /**
     * Assigns only these six Contact fields from the given contact; is_admin and member_type keep
     * their defaults, false and 0. A null contact throws NullPointerException.
     */
    public ProjectMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.avatar = contact.avatar;
        this.initial = contact.initial;
    }

    protected ProjectMember(Parcel in) {
        super(in);
        this.is_admin = in.readByte() != 0;
        this.member_type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.member_type);
    }

    public static final Creator<ProjectMember> CREATOR = new Creator<ProjectMember>() {
        @Override
        public ProjectMember createFromParcel(Parcel source) {
            return new ProjectMember(source);
        }

        @Override
        public ProjectMember[] newArray(int size) {
            return new ProjectMember[size];
        }
    };
}
