/*
 * Gson-mapped address record whose fields serialize under snake_case keys. The name and detail can
 * only be written here, while both coordinates can be read and written.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.google.gson.annotations.SerializedName;

/**
 * One attendance address as uploaded for a check-in device.
 */
public class AddressModel {
    /**
     * SerializedName fixes the JSON key, so renaming the field leaves the uploaded format
     * unchanged.
     */
    @SerializedName("address_name")
    private String mAddressName;
    @SerializedName("address_detail")
    private String mAddressDetail;
    /**
     * Primitive doubles default to 0.0, so a coordinate that was never set is serialized as zero
     * rather than left out.
     */
    @SerializedName("latitude")
    private double mLatitude;
    @SerializedName("longitude")
    private double mLongitude;

    public void setAddressName(String addressName) {
        mAddressName = addressName;
    }

    public void setAddressDetail(String addressDetail) {
        mAddressDetail = addressDetail;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
}
