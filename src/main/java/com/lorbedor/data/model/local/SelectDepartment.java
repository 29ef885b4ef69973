/*
 * Holds a department name and id, ordered by an initial that PinYinUtil derives from the name,
 * with "#" entries placed last. It is parcelable so it can be passed between components.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.util.PinYinUtil;

public class SelectDepartment implements Parcelable, Comparable<SelectDepartment> {
    public String department;
    public String departmentId;
    public String firstChar;

    public SelectDepartment(String department, String deptId) {
        this.department = department;
        this.departmentId = deptId;
        // firstChar is set once here and is not recomputed if department changes later.
        this.firstChar = PinYinUtil.getInitial(department);
    }

    public SelectDepartment() {
    }

    /**
     * Example: "A" against "#" gives -1 and "#" against "B" gives 1. "C" against "A" falls through
     * to String.compareTo and gives 2. When neither side is "#" and either firstChar is null, as
     * after the no-arg constructor, this throws NullPointerException.
     */
    @Override
    public int compareTo(SelectDepartment another) {
        // "#" sorts after every letter; two "#" entries are equal
        return "#".equals(firstChar) ? ("#".equals(another.firstChar) ? 0 : 1) : "#".equals(another.firstChar) ? -1 : firstChar.compareTo(another.firstChar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.department);
        dest.writeString(this.departmentId);
        dest.writeString(this.firstChar);
    }

    protected SelectDepartment(Parcel in) {
        this.department = in.readString();
        this.departmentId = in.readString();
        this.firstChar = in.readString();
    }

    public static final Creator<SelectDepartment> CREATOR = new Creator<SelectDepartment>() {
        @Override
        public SelectDepartment createFromParcel(Parcel source) {
            return new SelectDepartment(source);
        }

        @Override
        public SelectDepartment[] newArray(int size) {
            return new SelectDepartment[size];
        }
    };
}
