/*
 * Holds a department id and name taken from JSON keys department_id and department_name, and
 * passes them through a Parcel. writeToParcel writes id then name, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyDepartment implements Parcelable {

    @SerializedName(value = "department_id")
    public String department_id;

    @SerializedName(value = "department_name")
    public String department_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.department_id);
        dest.writeString(this.department_name);
    }

    public CompanyDepartment() {
    }

    /**
     * Read order must match writeToParcel: id first, then name.
     */
    protected CompanyDepartment(Parcel in) {
        this.department_id = in.readString();
        this.department_name = in.readString();
    }

    /**
     * Lets Android rebuild single instances and typed arrays when reading this type out of a
     * Parcel.
     */
    public static final Creator<CompanyDepartment> CREATOR = new Creator<CompanyDepartment>() {
        @Override
        public CompanyDepartment createFromParcel(Parcel source) {
            return new CompanyDepartment(source);
        }

        @Override
        public CompanyDepartment[] newArray(int size) {
            return new CompanyDepartment[size];
        }
    };
}
