/*
 * Holds one work site's id and name. Gson fills it from the work_site_id and work_site_name JSON
 * keys, and it moves between Android components as a Parcelable through CREATOR and the Parcel
 * constructor.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A work site of a company, as its departments and jobs are listed.
 */
public class CompanyWorkSite implements Parcelable {

    @SerializedName("work_site_id")
    public String work_site_id;
    @SerializedName("work_site_name")
    public String work_site_name;

    public CompanyWorkSite() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name. Swapping the two
     * reads would put the name into the id.
     */
    protected CompanyWorkSite(Parcel in) {
        this.work_site_id = in.readString();
        this.work_site_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.work_site_id);
        dest.writeString(this.work_site_name);
    }

    public static final Creator<CompanyWorkSite> CREATOR = new Creator<CompanyWorkSite>() {
        @Override
        public CompanyWorkSite createFromParcel(Parcel source) {
            return new CompanyWorkSite(source);
        }

        @Override
        public CompanyWorkSite[] newArray(int size) {
            return new CompanyWorkSite[size];
        }
    };
}
