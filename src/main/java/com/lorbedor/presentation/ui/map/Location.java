/*
 * Holds one place chosen on the map and moves it between Android components as a Parcelable.
 * transformPoiItemList2LocationList builds instances from AMap search results. The Parcel
 * constructor and writeToParcel must read and write the same eight fields in the same order, with
 * mCurrentCity packed into one byte. getLocationShow picks the text to display for a place.
 */
package com.lorbedor.presentation.ui.map;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A place picked on the map: its title, street position and coordinates.
 */
public class Location implements Parcelable {
    private String mTitle;
    private String mPosition;
    private String mCity;
    private String mCityCode;
    private String mDistrict;
    private double mLatitude;
    private double mLongitude;
    /**
     * Starts as true and stays true for places built from PoiItems, because the conversion never
     * sets it.
     */
    private boolean mCurrentCity = true;

    public Location() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value.
     */
    protected Location(Parcel in) {
        mTitle = in.readString();
        mPosition = in.readString();
        mCity = in.readString();
        mCityCode = in.readString();
        mDistrict = in.readString();
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        mCurrentCity = in.readByte() != 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        mCityCode = cityCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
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

    public boolean isCurrentCity() {
        return mCurrentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        mCurrentCity = currentCity;
    }

    /**
     * The title, or the street position when there is no title.
     */
    public String getLocationShow() {
        // A null or zero-length title falls back to mPosition, which may itself be null.
        return TextUtils.isEmpty(mTitle) ? mPosition : mTitle;
    }

    /**
     * Turns the points of interest of an AMap search into locations.
     */
    public static List<Location> transformPoiItemList2LocationList(List<PoiItem> poiItems) {
        // A null input gives an empty list, never null; null entries are skipped, so the result
        // can be shorter than the input.
        List<Location> locations = new ArrayList<>();
        if (poiItems == null) {
            return locations;
        }
        for (PoiItem poiItem : poiItems) {
            if (poiItem == null) {
                continue;
            }
            Location location = new Location();
            location.setTitle(poiItem.getTitle());
            location.setPosition(poiItem.getSnippet());
            location.setCity(poiItem.getCityName());
            location.setCityCode(poiItem.getCityCode());
            location.setDistrict(poiItem.getAdName());
            // Without a point, latitude and longitude stay 0.0, the default for a double.
            LatLonPoint point = poiItem.getLatLonPoint();
            if (point != null) {
                location.setLatitude(point.getLatitude());
                location.setLongitude(point.getLongitude());
            }
            locations.add(location);
        }
        return locations;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset string field travels as null and reads back as
        // null.
        dest.writeString(mTitle);
        dest.writeString(mPosition);
        dest.writeString(mCity);
        dest.writeString(mCityCode);
        dest.writeString(mDistrict);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeByte((byte) (mCurrentCity ? 1 : 0));
    }

    /**
     * Android uses this to rebuild instances from a Parcel, for example when a Location travels as
     * an Intent extra.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
