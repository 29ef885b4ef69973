/*
 * Carries one socket message as Gson-mapped JSON and as a Parcelable between components. The
 * message holds a type, an id, a timestamp and a list of ProjectSocketData entries.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.register.ProjectSocketData;

import java.util.ArrayList;

public class ProjectSocketOutData implements Parcelable {
    @SerializedName("type") public String type;
    @SerializedName("id") public String id;
    @SerializedName("time") public Long time;
    @SerializedName("data") public ArrayList<ProjectSocketData> data;

    public ProjectSocketOutData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        // writeValue lets a null time survive; readValue with Long's class loader restores it.
        dest.writeValue(this.time);
        dest.writeList(this.data);
    }

    protected ProjectSocketOutData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        // readList fills this fresh list, so a null data list written by writeList comes back
        // empty, not null. Elements load through ProjectSocketData's class loader.
        this.data = new ArrayList<ProjectSocketData>();
        in.readList(this.data, ProjectSocketData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProjectSocketOutData> CREATOR = new Parcelable.Creator<ProjectSocketOutData>() {
        @Override
        public ProjectSocketOutData createFromParcel(Parcel source) {
            return new ProjectSocketOutData(source);
        }

        @Override
        public ProjectSocketOutData[] newArray(int size) {
            return new ProjectSocketOutData[size];
        }
    };
}
