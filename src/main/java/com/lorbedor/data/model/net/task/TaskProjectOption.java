/*
 * Holds one selectable option (key, display value, index and a local selected flag) and passes it
 * between Android components as a Parcelable whose writer and reader keep the same field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskProjectOption implements Parcelable {

    @SerializedName("key")
    public String key;//选中的key值
    @SerializedName("value")
    public String value;//选中的value值
    @SerializedName("index")
    public int index;
    public boolean isSelected;//是否已经选中

    public TaskProjectOption(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeInt(this.index);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected TaskProjectOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.index = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<TaskProjectOption> CREATOR = new Creator<TaskProjectOption>() {
        @Override
        public TaskProjectOption createFromParcel(Parcel source) {
            return new TaskProjectOption(source);
        }

        @Override
        public TaskProjectOption[] newArray(int size) {
            return new TaskProjectOption[size];
        }
    };
}
