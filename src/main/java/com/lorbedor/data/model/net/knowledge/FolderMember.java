/*
 * A Contact extended with a folder member's status and permission codes. It can be built from
 * JSON, from a picked Contact or from a Parcel. Parceling writes the Contact fields first through
 * the superclass and then the two ints. MemberJsonEntity copies the id and both codes out of this
 * class.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for folder member.
 */
public class FolderMember extends Contact implements Parcelable {

    @SerializedName("member_status")
    public int member_status;
    @SerializedName("permission")
    public int permission;

    public FolderMember() {
    }

    /**
     * Copies the contact's identity and display fields; member_status keeps its default of 0.
     */
    public FolderMember(Contact contact) {
        this.contactId = contact.contactId;
        this.companyId = contact.companyId;
        this.fullName = contact.fullName;
        this.enFullName = contact.enFullName;
        this.avatar = contact.avatar;
        this.mobilePhone = contact.mobilePhone;
        this.email = contact.email;
        this.initial = contact.initial;
        // a picked contact may edit, as a member added to a folder (EditShareFolderPresenter)
        this.permission = 3;
    }

    /**
     * The superclass fields come first, then member_status and then permission, which mirrors
     * writeToParcel below.
     */
    protected FolderMember(Parcel in) {
        super(in);
        this.member_status = in.readInt();
        this.permission = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.member_status);
        // Written last, so it must also be the last int read back in the Parcel constructor.
        dest.writeInt(this.permission);
    }

    public static final Creator<FolderMember> CREATOR = new Creator<FolderMember>() {
        @Override
        public FolderMember createFromParcel(Parcel source) {
            return new FolderMember(source);
        }

        @Override
        public FolderMember[] newArray(int size) {
            return new FolderMember[size];
        }
    };
}
