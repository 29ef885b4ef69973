/*
 * Describes a related record whose kind is given by type, using the RelevanceType values, along
 * with ids, account details, a name, two extra strings, a link and a project id. It can be built
 * empty, for Gson or manual filling, or through the ten-argument constructor. It is passed between
 * components as a Parcel.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelevanceControl implements Parcelable {

    @SerializedName("type")
    public int type;

    @SerializedName("sid")
    public String sid;

    @SerializedName("sidext")
    public String sidext;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("avatar")
    public String avatar;

    // 名称
    @SerializedName("name")
    public String name;

    @SerializedName("ext1")
    public String ext1;

    @SerializedName("ext2")
    public String ext2;

    @SerializedName("link")
    public String link;

    @SerializedName("projectId")
    public String projectId;

    public RelevanceControl() {
    }

    /**
     * Sets every field except projectId, which stays null until assigned directly.
     */
    public RelevanceControl(int type, String sid, String sidext, String accountId, String fullname,
        String avatar, String name, String ext1, String ext2, String link) {
        this.type = type;
        this.sid = sid;
        this.sidext = sidext;
        this.accountId = accountId;
        this.fullname = fullname;
        this.avatar = avatar;
        this.name = name;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.link = link;
    }

    /**
     * Values for type. ALL is 0, the default of an int field, so an object built empty reads as
     * ALL until type is set.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelevanceType {
        int ALL = 0;
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int KNOWLEDGE = 4;
        int APPROVALLIST = 5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type as an int, then ten strings ending with projectId. The Parcel constructor
        // reads the same sequence.
        dest.writeInt(this.type);
        dest.writeString(this.sid);
        dest.writeString(this.sidext);
        dest.writeString(this.accountId);
        dest.writeString(this.fullname);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.ext1);
        dest.writeString(this.ext2);
        dest.writeString(this.link);
        // projectId is parceled even though the ten-argument constructor never sets it, so a value
        // assigned afterwards survives the trip.
        dest.writeString(this.projectId);
    }

    /**
     * Mirrors writeToParcel exactly, since a misplaced read would shift every later string.
     */
    protected RelevanceControl(Parcel in) {
        this.type = in.readInt();
        this.sid = in.readString();
        this.sidext = in.readString();
        this.accountId = in.readString();
        this.fullname = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.ext1 = in.readString();
        this.ext2 = in.readString();
        this.link = in.readString();
        this.projectId = in.readString();
    }

    public static final Parcelable.Creator<RelevanceControl> CREATOR = new Parcelable.Creator<RelevanceControl>() {
        @Override
        public RelevanceControl createFromParcel(Parcel source) {
            return new RelevanceControl(source);
        }

        @Override
        public RelevanceControl[] newArray(int size) {
            return new RelevanceControl[size];
        }
    };
}
