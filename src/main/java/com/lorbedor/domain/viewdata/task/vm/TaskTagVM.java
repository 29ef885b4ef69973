/*
 * Wraps a TaskTag for selectable tag lists that can be written to a Parcel. Identity rests on the
 * tag name alone, so sets and list lookups treat same-named tags as one. Unlike the other row
 * types here, its getters tolerate a missing model and fall back to null or 0.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * A task tag. A tag with a color is drawn as a colored dot. Two tag rows are equal when their
 * tags have the same name.
 */
public class TaskTagVM extends BaseListItem<TaskTag> implements Parcelable {

    public TaskTagVM() {
    }

    public String getTagName() {
        TaskTag taskTag = getData();
        return taskTag == null ? null : taskTag.tag_name;
    }

    /**
     * A color value of 0 counts as no color, so a tag whose stored color is exactly 0 is not drawn
     * as a dot.
     */
    public boolean isColorTag() {
        return getTagColor() != 0;
    }

    public int getTagColor() {
        TaskTag taskTag = getData();
        return taskTag == null ? 0 : taskTag.color;
    }

    /**
     * Two rows with no model, or with null names, are equal, since TextUtils.equals treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TaskTagVM && TextUtils.equals(getTagName(), ((TaskTagVM) obj).getTagName());
    }

    @Override
    public int hashCode() {
        String name = getTagName();
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The model is written as Gson JSON, not field by field; the Parcel constructor must read
        // the string and then the selected byte in this same order.
        dest.writeString(data == null ? null : new Gson().toJson(data));
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected TaskTagVM(Parcel in) {
        String json = in.readString();
        data = json == null ? null : new Gson().fromJson(json, TaskTag.class);
        selected = in.readByte() != 0;
    }

    public static final Creator<TaskTagVM> CREATOR = new Creator<TaskTagVM>() {
        @Override
        public TaskTagVM createFromParcel(Parcel source) {
            return new TaskTagVM(source);
        }

        @Override
        public TaskTagVM[] newArray(int size) {
            return new TaskTagVM[size];
        }
    };
}
