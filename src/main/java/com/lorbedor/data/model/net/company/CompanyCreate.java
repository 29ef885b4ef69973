/*
 * Stands for the server's reply to creating a company but has no fields, so parceling it writes
 * nothing, reads nothing and only rebuilds the class.
 */
package com.lorbedor.data.model.net.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for company create.
 */
public class CompanyCreate implements Parcelable {


    public CompanyCreate() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing; any field added later needs a
     * read here and a write below in the same order.
     */
    protected CompanyCreate(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<CompanyCreate> CREATOR = new Creator<CompanyCreate>() {
        @Override
        public CompanyCreate createFromParcel(Parcel source) {
            return new CompanyCreate(source);
        }

        @Override
        public CompanyCreate[] newArray(int size) {
            return new CompanyCreate[size];
        }
    };
}
