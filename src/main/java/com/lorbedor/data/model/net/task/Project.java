/*
 * Describes a project: its folder, a Contact in charge_user, and a numeric permission and
 * visibility, read by Gson and carried as a Parcelable. hasAddMemberPermission answers from
 * permission alone. The parcel writes strings and ints directly and the Contact through
 * writeValue. The protected constructor reads the seven values back in the written order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for project.
 */
public class Project implements Parcelable {

    @SerializedName("folder_id")
    public String folder_id;
    @SerializedName("folder_name")
    public String folder_name;
    @SerializedName("charge_user")
    public Contact charge_user;
    @SerializedName("permission")
    public int permission;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("project_name")
    public String project_name;
    @SerializedName("visibility")
    public int visibility;

    public Project() {
    }

    /**
     * The charger and administrators may add members.
     */
    public boolean hasAddMemberPermission() {
        // True only for permission 5 or 8; every other value, including the default 0 when the key
        // is absent, gives false.
        return permission == 5 || permission == 8;
    }

    protected Project(Parcel in) {
        this.folder_id = in.readString();
        this.folder_name = in.readString();
        // readValue pairs with writeValue, which tags the value with its type; the Contact class
        // loader lets the parcel rebuild the object.
        this.charge_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.permission = in.readInt();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.visibility = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.folder_id);
        dest.writeString(this.folder_name);
        dest.writeValue(this.charge_user);
        dest.writeInt(this.permission);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeInt(this.visibility);
    }

    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}
