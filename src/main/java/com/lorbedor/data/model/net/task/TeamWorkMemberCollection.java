/*
 * Declares no fields, so Gson fills nothing from the server's JSON and the parcel methods write
 * and read nothing; an unparceled instance is simply a new, empty object.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for team work member collection.
 */
public class TeamWorkMemberCollection implements Parcelable {


    public TeamWorkMemberCollection() {
    }

    protected TeamWorkMemberCollection(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a parcel through the parcel
     * constructor.
     */
    public static final Creator<TeamWorkMemberCollection> CREATOR = new Creator<TeamWorkMemberCollection>() {
        @Override
        public TeamWorkMemberCollection createFromParcel(Parcel source) {
            return new TeamWorkMemberCollection(source);
        }

        @Override
        public TeamWorkMemberCollection[] newArray(int size) {
            return new TeamWorkMemberCollection[size];
        }
    };
}
