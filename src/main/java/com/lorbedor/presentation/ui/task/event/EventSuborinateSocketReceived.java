/*
 * Carries one ProjectSocketOutData value and can be written to and rebuilt from an Android Parcel.
 * writeToParcel stores data as a nested parcelable, and the Parcel constructor reads it back from
 * the same position, so any added field must be written and read in matching order.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectSocketOutData;

public class EventSuborinateSocketReceived implements Parcelable {
    public ProjectSocketOutData data;

    public EventSuborinateSocketReceived() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected EventSuborinateSocketReceived(Parcel in) {
        // The ProjectSocketOutData class loader is passed so the nested object's class can be
        // resolved while unparcelling.
        this.data = in.readParcelable(ProjectSocketOutData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EventSuborinateSocketReceived> CREATOR = new Parcelable.Creator<EventSuborinateSocketReceived>() {
        @Override
        public EventSuborinateSocketReceived createFromParcel(Parcel source) {
            return new EventSuborinateSocketReceived(source);
        }

        @Override
        public EventSuborinateSocketReceived[] newArray(int size) {
            return new EventSuborinateSocketReceived[size];
        }
    };
}
