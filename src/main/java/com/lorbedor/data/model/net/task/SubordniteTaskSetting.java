/*
 * Holds one Contact from the follow_account key and carries it as a Parcelable. The contact goes
 * through writeValue and readValue rather than typed calls, so the parcel stores a type tag, and
 * the Contact class loader is needed to rebuild it.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

/**
 * Model of the server's JSON for subordnite task setting.
 */
public class SubordniteTaskSetting implements Parcelable {

    @SerializedName("follow_account")
    public Contact follow_account;

    public SubordniteTaskSetting() {
    }

    protected SubordniteTaskSetting(Parcel in) {
        // The cast holds because writeToParcel writes only this field, as a Contact.
        this.follow_account = (Contact) in.readValue(Contact.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.follow_account);
    }

    public static final Creator<SubordniteTaskSetting> CREATOR = new Creator<SubordniteTaskSetting>() {
        @Override
        public SubordniteTaskSetting createFromParcel(Parcel source) {
            return new SubordniteTaskSetting(source);
        }

        @Override
        public SubordniteTaskSetting[] newArray(int size) {
            return new SubordniteTaskSetting[size];
        }
    };
}
