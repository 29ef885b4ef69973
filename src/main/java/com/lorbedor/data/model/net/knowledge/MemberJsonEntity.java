/*
 * The form of one folder member as sent to the server: its id, permission and status. It is built
 * from a FolderMember, and list2JsonString turns a list of them into a JSON array string. It also
 * parcels the three fields in declaration order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of the server's JSON for member json entity.
 */
public class MemberJsonEntity implements Parcelable {

    @SerializedName("member_id")
    public String member_id;
    @SerializedName("permission")
    public int permission;
    @SerializedName("member_status")
    public int member_status;

    public MemberJsonEntity() {
    }


    /**
     * The members as a JSON array.
     */
    public static String list2JsonString(List<MemberJsonEntity> entities) {
        // Gson uses each SerializedName as the key, so one member with id "m1", permission 3 and
        // status 0 becomes [{"member_id":"m1","permission":3,"member_status":0}]. An empty list
        // gives [] and a null list gives the string null.
        return new com.google.gson.Gson().toJson(entities);
    }

    public MemberJsonEntity(FolderMember member) {
        // The member's contact id becomes member_id, and the two codes are copied as they are.
        this.member_id = member.contactId;
        this.permission = member.permission;
        this.member_status = member.member_status;
    }

    protected MemberJsonEntity(Parcel in) {
        this.member_id = in.readString();
        this.permission = in.readInt();
        this.member_status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeInt(this.permission);
        dest.writeInt(this.member_status);
    }

    public static final Creator<MemberJsonEntity> CREATOR = new Creator<MemberJsonEntity>() {
        @Override
        public MemberJsonEntity createFromParcel(Parcel source) {
            return new MemberJsonEntity(source);
        }

        @Override
        public MemberJsonEntity[] newArray(int size) {
            return new MemberJsonEntity[size];
        }
    };
}
