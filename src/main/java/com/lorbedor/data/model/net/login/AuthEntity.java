package com.lorbedor.data.model.net.login;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The access token the server gives at login; curUserId is the id of the user it belongs to.
 */
public class AuthEntity extends BaseModel {

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("refresh_token")
    public String refresh_token;

    @SerializedName("expires_in")
    public long expires_in;

    public String curUserId;

    public AuthEntity() {
    }
}
