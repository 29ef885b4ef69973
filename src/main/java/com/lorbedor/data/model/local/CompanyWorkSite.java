package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for company work site.
 */
public class CompanyWorkSite implements Parcelable {


    public CompanyWorkSite() {
    }

    protected CompanyWorkSite(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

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
