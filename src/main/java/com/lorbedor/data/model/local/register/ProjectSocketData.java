/*
 * Holds one task event received from a socket, filled by Gson through its SerializedName keys; the
 * JSON key eventType lands in the field event. EventType lists the string values that event can
 * carry, including create, delete, and updates to the name, time, status and subtasks. Instances
 * pass between Android components as Parcelables. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, because a Parcel stores no field names.
 */
package com.lorbedor.data.model.local.register;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.FolderGanttCharge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ProjectSocketData implements Parcelable {

    @SerializedName("eventType")
    public String event;
    @SerializedName("taskId")
    public String taskId;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("deadline")
    public String deadline;
    @SerializedName("charge")
    public FolderGanttCharge charge;
    @SerializedName("status")
    public int status;
    @SerializedName("completeTime")
    public String completeTime;
    @SerializedName("ancestorIds")
    public ArrayList<String> ancestorIds;
    @SerializedName("subtaskIds")
    public ArrayList<String> subtaskIds;
    @SerializedName("parentId")
    public String parentId;

    /**
     * With SOURCE retention the annotation disappears after compilation, so nothing at runtime
     * limits event to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {

        /**
         * 创建
         */
        String A_task = "A_task";
        /**
         * 删除
         */
        String D_task = "D_task";
        /**
         * 更新任务名称
         */
        String U_name = "U_name";
        String U_parents = "U_parents";
        /**
         * 更新任务子任务
         */
        String Push_subtaskIds = "Push_subtaskIds";
        /**
         * 删除任务子任务
         */
        String Pull_subtaskIds = "Pull_subtaskIds";
        /**
         * 更新任务时间
         */
        String U_time = "U_time";
        /**
         * 更新任务状态
         */
        String U_status = "U_status";
        String U_subtaskIds = "U_subtaskIds";
    }

    public ProjectSocketData() {
    }

    /**
     * Reads follow the same order as writeToParcel; changing either side alone makes every later
     * field read the wrong value.
     */
    protected ProjectSocketData(Parcel in) {
        event = in.readString();
        taskId = in.readString();
        taskName = in.readString();
        startTime = in.readString();
        deadline = in.readString();
        // The class loader of FolderGanttCharge is needed to rebuild the nested object. A null
        // charge written by writeParcelable comes back as null.
        charge = in.readParcelable(FolderGanttCharge.class.getClassLoader());
        status = in.readInt();
        completeTime = in.readString();
        // A null list written by writeStringList comes back here as null, not as an empty list.
        ancestorIds = in.createStringArrayList();
        subtaskIds = in.createStringArrayList();
        parentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(taskId);
        dest.writeString(taskName);
        dest.writeString(startTime);
        dest.writeString(deadline);
        dest.writeParcelable(charge, flags);
        dest.writeInt(status);
        dest.writeString(completeTime);
        dest.writeStringList(ancestorIds);
        dest.writeStringList(subtaskIds);
        dest.writeString(parentId);
    }

    public static final Parcelable.Creator<ProjectSocketData> CREATOR = new Parcelable.Creator<ProjectSocketData>() {
        @Override
        public ProjectSocketData createFromParcel(Parcel source) {
            return new ProjectSocketData(source);
        }

        @Override
        public ProjectSocketData[] newArray(int size) {
            return new ProjectSocketData[size];
        }
    };

}
