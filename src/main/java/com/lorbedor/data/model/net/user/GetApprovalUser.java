/*
 * Holds one user's details from the server's JSON: the project and account ids, full name,
 * department, job, job number, work site and contact phone, all as strings. Gson fills the fields
 * by their JSON keys, and the class passes between components as a Parcelable.
 */
package com.lorbedor.data.model.net.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for get approval user.
 */
public class GetApprovalUser implements Parcelable {
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("account_id")
    public String accountId;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("department")
    public String department;
    @SerializedName("job")
    public String job;
    @SerializedName("job_number")
    public String jobNumber;
    @SerializedName("work_site")
    public String workSite;
    @SerializedName("contact_phone")
    public String contactPhone;

    public GetApprovalUser() {
    }

    /**
     * Reads eight strings in the order writeToParcel writes them; each field's slot is fixed by
     * position, so reordering or adding a field needs the same change on both sides or every later
     * field gets the wrong value.
     */
    protected GetApprovalUser(Parcel in) {
        projectId = in.readString();
        accountId = in.readString();
        fullName = in.readString();
        department = in.readString();
        job = in.readString();
        jobNumber = in.readString();
        workSite = in.readString();
        contactPhone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(accountId);
        dest.writeString(fullName);
        dest.writeString(department);
        dest.writeString(job);
        dest.writeString(jobNumber);
        dest.writeString(workSite);
        dest.writeString(contactPhone);
    }

    /**
     * Rebuilds instances from a parcel.
     */
    public static final Creator<GetApprovalUser> CREATOR = new Creator<GetApprovalUser>() {
        @Override
        public GetApprovalUser createFromParcel(Parcel source) {
            return new GetApprovalUser(source);
        }

        @Override
        public GetApprovalUser[] newArray(int size) {
            return new GetApprovalUser[size];
        }
    };
}
