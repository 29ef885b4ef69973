/*
 * Holds one task parsed from the server's JSON through the Gson @SerializedName keys, and carries
 * it between Android components as a Parcelable. Next to the raw fields it offers helpers that
 * filter members by member_type and clamp the unfinished sub-task count. Two update methods
 * recompute the derived codes plan_status and timelineStatus from start_time, dead_line,
 * completed_time and task_status against the current clock. Those codes are parcelled like any
 * other field, so they only reflect the current time if an update method ran before the task was
 * sent. Parcelling writes and reads every field in one fixed order, and equality and hashing look
 * at task_id alone.
 */
package com.lorbedor.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for task.
 */
public class Task implements Parcelable {

    @SerializedName("actual_start_time")
    public String actualStartTime;
    @SerializedName("attachment_count")
    public int attachmentCount;
    @SerializedName("attachments")
    public List<TaskpreviewImagesModel> attachments;
    @SerializedName("charge_user")
    public Contact charge_user;
    @SerializedName("charge_user_account_id")
    public String charge_user_account_id;
    @SerializedName("classify")
    public int classify;
    /**
     * Arrives as text, unlike totalItemCount, which is an int.
     */
    @SerializedName("completed_item_count")
    public String completedItemCount;
    @SerializedName("completed_num")
    public int completed_num;
    @SerializedName("completed_time")
    public String completed_time;
    @SerializedName("create_user")
    public String create_user;
    @SerializedName("dead_line")
    public String dead_line;
    @SerializedName("des")
    public String des;
    @SerializedName("folder")
    public Project folder;
    @SerializedName("is_favorite")
    public boolean is_favorite;
    @SerializedName("is_lock")
    public boolean is_lock;
    @SerializedName("is_member")
    public boolean is_member;
    @SerializedName("is_new_task")
    public boolean is_new_task;
    @SerializedName("is_notice")
    public boolean is_notice;
    @SerializedName("m_task_tags")
    public ArrayList<TaskTag> mTaskTags;
    @SerializedName("members")
    public List<TaskMember> members;
    @SerializedName("new_message_count")
    public int new_message_count;
    @SerializedName("parent_task_id")
    public String parent_task_id;
    @SerializedName("permission")
    public int permission;
    @SerializedName("project_id")
    public String project_id;
    @SerializedName("project_name")
    public String project_name;
    @SerializedName("source_id")
    public String sourceId;
    @SerializedName("source_type")
    public int sourceType;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("sub_count")
    public int sub_count;
    /**
     * Child tasks are full Task objects, so parcelling a task also parcels its whole sub-task
     * tree.
     */
    @SerializedName("sub_tasks")
    public List<Task> sub_tasks;
    @SerializedName("task_id")
    public String task_id;
    @SerializedName("task_name")
    public String task_name;
    @SerializedName("task_status")
    public int task_status;
    /**
     * Recomputed by updateTimeStatus; the meaning of its codes is listed on that method.
     */
    @SerializedName("timeline_status")
    public int timelineStatus;
    @SerializedName("total_item_count")
    public int totalItemCount;
    /**
     * Sent with writeValue, so a parent is parcelled as a nested Task, including its own parent
     * and sub-tasks.
     */
    @SerializedName("parent_task")
    public Task parent_task;
    /**
     * Can be null when the JSON omits the key; getColorTags substitutes an empty list.
     */
    @SerializedName("color_tags")
    public List<Integer> color_tags;
    /**
     * Recomputed by updatePlanStatus from the dates and task_status.
     */
    @SerializedName("plan_status")
    public int plan_status;

    /**
     * Empty constructor so Gson and callers can create an instance and fill the public fields.
     */
    public Task() {
    }

    public List<Integer> getColorTags() {
        // On null this returns a new empty list that is not stored, so adding to it does not
        // change the task.
        return color_tags == null ? new ArrayList<Integer>() : color_tags;
    }

    /**
     * Members who have joined (member_type 0 or 1, as the detail's action sheet reads them).
     */
    public List<TaskMember> getOfficialMembers() {
        // Builds a fresh list on each call, so the caller may change it without touching members;
        // a null members list gives an empty result.
        List<TaskMember> result = new ArrayList<>();
        if (members != null) {
            for (TaskMember member : members) {
                if (member.member_type == 0 || member.member_type == 1) {
                    result.add(member);
                }
            }
        }
        return result;
    }

    /**
     * Members who asked to join and are not approved yet (member_type 4).
     */
    public List<TaskMember> getUnApprovedMembers() {
        List<TaskMember> result = new ArrayList<>();
        if (members != null) {
            for (TaskMember member : members) {
                if (member.member_type == 4) {
                    result.add(member);
                }
            }
        }
        return result;
    }

    public int getUnFinishedSubTasksCount() {
        // Clamped at zero: with sub_count 5 and completed_num 7 the difference is -2, so 0 is
        // returned; with 5 and 2 it returns 3.
        return Math.max(0, sub_count - completed_num);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm" string into epoch milliseconds, or -1 when the value is null,
     * empty or unparseable, so callers can treat any result that is not above 0 as "no time".
     */
    private static long time(String value) {
        if (value == null || value.isEmpty()) {
            return -1;
        }
        try {
            // A new SimpleDateFormat is made on each call, so no formatter state is shared. It
            // uses the device's default time zone. parse reads from the start of the text and
            // ignores anything after the minutes, so a value that carries seconds still parses.
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).parse(value).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /**
     * plan_status: 1 finished, 2 in progress, 3 not started, 4 overdue.
     */
    public void updatePlanStatus() {
        // The clock is read once, so every comparison in this call uses the same instant.
        long now = System.currentTimeMillis();
        long start = time(start_time);
        long end = time(dead_line);
        // A finished task is code 1 whatever its dates are, because this check comes first.
        if (task_status == 1) {
            plan_status = 1;
        } else if (end > 0 && now > end) {
            plan_status = 4;
        } else if (start > 0 && now < start) {
            plan_status = 3;
        } else {
            // Reached when the task is within its dates or has none that parsed.
            plan_status = 2;
        }
    }

    /**
     * timelineStatus: 0 no plan or not started, 1 finished in time, 7 overdue, 12 running
     * between its start and deadline.
     */
    public void updateTimeStatus() {
        long now = System.currentTimeMillis();
        long start = time(start_time);
        long end = time(dead_line);
        // The completion time is only used for finished tasks, to tell late completion from
        // on-time completion.
        long done = time(completed_time);
        if (task_status == 1) {
            // Finished late when both times parsed and done lies after end: with end 1000 and done
            // 1500 the code is 7. A missing deadline or a missing completion time gives 1.
            timelineStatus = end > 0 && done > end ? 7 : 1;
        } else if (end > 0 && now > end) {
            timelineStatus = 7;
        } else if (start > 0 && end > start && now >= start) {
            timelineStatus = 12;
        } else {
            timelineStatus = 0;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or moving
     * a field in one method without the other misaligns every read that follows.
     */
    protected Task(Parcel in) {
        this.actualStartTime = in.readString();
        this.attachmentCount = in.readInt();
        // Each list field gets a new ArrayList before readList fills it, so after unparcelling
        // these lists are never null.
        this.attachments = new ArrayList<TaskpreviewImagesModel>();
        in.readList(this.attachments, TaskpreviewImagesModel.class.getClassLoader());
        this.charge_user = (Contact) in.readValue(Contact.class.getClassLoader());
        this.charge_user_account_id = in.readString();
        this.classify = in.readInt();
        this.completedItemCount = in.readString();
        this.completed_num = in.readInt();
        this.completed_time = in.readString();
        this.create_user = in.readString();
        this.dead_line = in.readString();
        this.des = in.readString();
        this.folder = (Project) in.readValue(Project.class.getClassLoader());
        this.is_favorite = in.readByte() != 0;
        this.is_lock = in.readByte() != 0;
        this.is_member = in.readByte() != 0;
        this.is_new_task = in.readByte() != 0;
        this.is_notice = in.readByte() != 0;
        // mTaskTags goes through readValue, not readList, so unlike the other lists it can come
        // back null.
        this.mTaskTags = (ArrayList<TaskTag>) in.readValue(TaskTag.class.getClassLoader());
        this.members = new ArrayList<TaskMember>();
        in.readList(this.members, TaskMember.class.getClassLoader());
        this.new_message_count = in.readInt();
        this.parent_task_id = in.readString();
        this.permission = in.readInt();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.sourceId = in.readString();
        this.sourceType = in.readInt();
        this.start_time = in.readString();
        this.sub_count = in.readInt();
        this.sub_tasks = new ArrayList<Task>();
        in.readList(this.sub_tasks, Task.class.getClassLoader());
        this.task_id = in.readString();
        this.task_name = in.readString();
        this.task_status = in.readInt();
        this.timelineStatus = in.readInt();
        this.totalItemCount = in.readInt();
        // A nested Task is read back through the same CREATOR, so it recurses down the parent
        // chain.
        this.parent_task = (Task) in.readValue(Task.class.getClassLoader());
        this.color_tags = new ArrayList<Integer>();
        in.readList(this.color_tags, Integer.class.getClassLoader());
        this.plan_status = in.readInt();
    }

    /**
     * A task is the same task wherever it is shown: equality compares task_id only.
     */
    @Override
    public boolean equals(Object o) {
        // Two tasks with the same task_id are equal even if every other field differs. When
        // task_id is null this returns false for every argument, including the object itself.
        return o instanceof Task && task_id != null && task_id.equals(((Task) o).task_id);
    }

    @Override
    public int hashCode() {
        // Hashes only task_id, matching equals; a null id hashes to 0.
        return task_id == null ? 0 : task_id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format and must stay in step with the Parcel constructor.
        dest.writeString(this.actualStartTime);
        dest.writeInt(this.attachmentCount);
        dest.writeList(this.attachments);
        dest.writeValue(this.charge_user);
        dest.writeString(this.charge_user_account_id);
        dest.writeInt(this.classify);
        dest.writeString(this.completedItemCount);
        dest.writeInt(this.completed_num);
        dest.writeString(this.completed_time);
        dest.writeString(this.create_user);
        dest.writeString(this.dead_line);
        dest.writeString(this.des);
        dest.writeValue(this.folder);
        // Each boolean goes out as one byte, 1 or 0, and the constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.is_favorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_lock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_member ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_new_task ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_notice ? (byte) 1 : (byte) 0);
        dest.writeValue(this.mTaskTags);
        dest.writeList(this.members);
        dest.writeInt(this.new_message_count);
        dest.writeString(this.parent_task_id);
        dest.writeInt(this.permission);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.sourceId);
        dest.writeInt(this.sourceType);
        dest.writeString(this.start_time);
        dest.writeInt(this.sub_count);
        dest.writeList(this.sub_tasks);
        dest.writeString(this.task_id);
        dest.writeString(this.task_name);
        dest.writeInt(this.task_status);
        dest.writeInt(this.timelineStatus);
        dest.writeInt(this.totalItemCount);
        dest.writeValue(this.parent_task);
        dest.writeList(this.color_tags);
        dest.writeInt(this.plan_status);
    }

    /**
     * Android calls CREATOR to rebuild a Task from a Parcel, and readList and readValue use it for
     * nested tasks.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
