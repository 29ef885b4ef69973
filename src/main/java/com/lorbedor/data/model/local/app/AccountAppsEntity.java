/*
 * Holds one app entry for the signed-in user, parsed from JSON and stored in the local database
 * through its generated table adapter. The owning user's curUserId comes from BaseDbModel.
 * Parcelling runs through the parent first, so curUserId is always the first value written and
 * read, with the app fields after it.
 */
package com.lorbedor.data.model.local.app;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.base.BaseDbModel;

import android.os.Parcel;

/**
 * An application the user's account can open.
 */
public class AccountAppsEntity extends BaseDbModel {

    /**
     * Together with curUserId, this forms the row's primary key in the table.
     */
    @SerializedName("app_id")
    public String appId;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("url")
    public String url;

    public AccountAppsEntity() {
    }

    /**
     * super(in) must run first because BaseDbModel wrote curUserId ahead of these fields; reading
     * in another order would shift every value.
     */
    protected AccountAppsEntity(Parcel in) {
        super(in);
        this.appId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes curUserId before the app fields, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.appId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.url);
    }

    /**
     * Lets Android rebuild an AccountAppsEntity, including curUserId, from a Parcel.
     */
    public static final Creator<AccountAppsEntity> CREATOR = new Creator<AccountAppsEntity>() {
        @Override
        public AccountAppsEntity createFromParcel(Parcel source) {
            return new AccountAppsEntity(source);
        }

        @Override
        public AccountAppsEntity[] newArray(int size) {
            return new AccountAppsEntity[size];
        }
    };
}
