/*
 * Describes a company group that Gson fills from JSON and that travels as a Parcelable. The base
 * class's state is written and read before this class's own fields. Identity rests on groupId
 * alone, so lists and sets treat two Groups with the same id as one, whatever their names or
 * selection.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

/**
 * A group of colleagues in a company.
 */
public class Group extends BaseDbModel {

    @SerializedName("group_id")
    public String groupId;

    @SerializedName("group_name")
    public String groupName;

    @SerializedName("avatar")
    public String avatar;

    /**
     * The JSON key project_id fills companyId.
     */
    @SerializedName("project_id")
    public String companyId;

    /**
     * Has no JSON key. It is parcelled with the other fields, but the `Group` table keeps no
     * column for it.
     */
    public boolean isSelected;

    public Group() {
    }

    protected Group(Parcel in) {
        // Must come first, because writeToParcel writes the base class's fields before these.
        super(in);
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.avatar = in.readString();
        this.companyId = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object obj) {
        // A null groupId makes equals return false for every argument. A non-null id is compared
        // by string equality, so "7" equals "7" regardless of the other fields.
        return obj instanceof Group && groupId != null && groupId.equals(((Group) obj).groupId);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, so Groups that are equal by id always share a hash.
        return groupId == null ? 0 : groupId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.avatar);
        dest.writeString(this.companyId);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
