/*
 * The detail of a knowledge base's top folder: its id, its name, a permission code and the member
 * list. allowAdmin and allowEdit turn the code into yes or no checks, and Node.fromRootDetail
 * turns the folder into a node.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for root detail.
 */
public class RootDetail implements Parcelable {

    @SerializedName("member")
    public List<FolderMember> member;
    @SerializedName("permission")
    public int permission;
    @SerializedName("root_name")
    public String root_name;
    @SerializedName("root_id")
    public String root_id;

    public RootDetail() {
    }


    public static final int PERMISSION_ADMIN = 1;
    public static final int PERMISSION_EDIT = 2;

    /**
     * Permission 1 gives true; 2, 0 or any other code gives false.
     */
    public boolean allowAdmin() {
        return permission == PERMISSION_ADMIN;
    }

    /**
     * Admin includes edit: codes 1 and 2 give true, and anything else gives false, including the 0
     * left when the key is missing.
     */
    public boolean allowEdit() {
        return permission == PERMISSION_ADMIN || permission == PERMISSION_EDIT;
    }

    protected RootDetail(Parcel in) {
        // readList fills this new list, so a null member list written by writeList comes back as
        // an empty list, not as null.
        this.member = new ArrayList<FolderMember>();
        in.readList(this.member, FolderMember.class.getClassLoader());
        this.permission = in.readInt();
        this.root_name = in.readString();
        this.root_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.member);
        // Written after the list and before the two strings, matching the order of the Parcel
        // constructor.
        dest.writeInt(this.permission);
        dest.writeString(this.root_name);
        dest.writeString(this.root_id);
    }

    public static final Creator<RootDetail> CREATOR = new Creator<RootDetail>() {
        @Override
        public RootDetail createFromParcel(Parcel source) {
            return new RootDetail(source);
        }

        @Override
        public RootDetail[] newArray(int size) {
            return new RootDetail[size];
        }
    };
}
