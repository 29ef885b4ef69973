package com.lorbedor.presentation.ui.map;

import com.google.gson.annotations.SerializedName;

/**
 * The place attached to a new post, in the JSON form the server keeps.
 */
public class UpLoadLocation {
    @SerializedName("address")
    public String address;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("name")
    public String name;
}
