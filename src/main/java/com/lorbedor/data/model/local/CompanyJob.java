/*
 * Holds a job id and name mapped from JSON keys job_id and job_name, and carries them through a
 * Parcel. The id is written before the name, and the Parcel constructor reads them back in that
 * same order.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyJob implements Parcelable {

    @SerializedName(value = "job_id")
    public String job_id;

    @SerializedName(value = "job_name")
    public String job_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.job_id);
        dest.writeString(this.job_name);
    }

    public CompanyJob() {
    }

    /**
     * Must read in writeToParcel's order; reversing the two reads would swap id and name.
     */
    protected CompanyJob(Parcel in) {
        this.job_id = in.readString();
        this.job_name = in.readString();
    }

    public static final Parcelable.Creator<CompanyJob> CREATOR = new Parcelable.Creator<CompanyJob>() {
        @Override
        public CompanyJob createFromParcel(Parcel source) {
            return new CompanyJob(source);
        }

        @Override
        public CompanyJob[] newArray(int size) {
            return new CompanyJob[size];
        }
    };
}
