/*
 * Declares no fields, so it keeps none of the JSON Gson maps onto it, and writeToParcel and the
 * protected constructor move no data.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model of the server's JSON for project template type data.
 */
public class ProjectTemplateTypeData implements Parcelable {


    public ProjectTemplateTypeData() {
    }

    protected ProjectTemplateTypeData(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static field to recreate instances; newArray returns an array of the
     * given size with null entries.
     */
    public static final Creator<ProjectTemplateTypeData> CREATOR = new Creator<ProjectTemplateTypeData>() {
        @Override
        public ProjectTemplateTypeData createFromParcel(Parcel source) {
            return new ProjectTemplateTypeData(source);
        }

        @Override
        public ProjectTemplateTypeData[] newArray(int size) {
            return new ProjectTemplateTypeData[size];
        }
    };
}
