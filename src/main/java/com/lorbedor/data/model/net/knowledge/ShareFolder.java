/*
 * Names a shared knowledge-base folder by its root id and root name, parsed from JSON and parceled
 * as two strings.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for share folder.
 */
public class ShareFolder implements Parcelable {

    @SerializedName("root_id")
    public String root_id;
    @SerializedName("root_name")
    public String root_name;

    public ShareFolder() {
    }

    protected ShareFolder(Parcel in) {
        // The id is read before the name, mirroring writeToParcel; reversing either side would
        // swap the two values.
        this.root_id = in.readString();
        this.root_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.root_id);
        dest.writeString(this.root_name);
    }

    /**
     * Android finds this field by name when unparceling, so its name and modifiers must stay as
     * they are.
     */
    public static final Creator<ShareFolder> CREATOR = new Creator<ShareFolder>() {
        @Override
        public ShareFolder createFromParcel(Parcel source) {
            return new ShareFolder(source);
        }

        @Override
        public ShareFolder[] newArray(int size) {
            return new ShareFolder[size];
        }
    };
}
