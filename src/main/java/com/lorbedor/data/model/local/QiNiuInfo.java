package com.lorbedor.data.model.local;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * Where and with which token a kind of file is uploaded (type), for a server (serverType).
 * mDate is the day it was fetched; it is fetched again on another day.
 */
public class QiNiuInfo extends BaseModel {

    @SerializedName("type")
    public int type;

    @SerializedName("token")
    public String token;

    @SerializedName("key")
    public String key;

    @SerializedName("server")
    public String server;

    public int serverType;

    public Date mDate;

    public QiNiuInfo() {
    }
}
