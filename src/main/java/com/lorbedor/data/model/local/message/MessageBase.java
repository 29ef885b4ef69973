/*
 * The common fields of an inbox message, mapped from JSON by Gson, which the other message models
 * extend and add their own payload to. getSessionId turns the numeric inboxLoadType into one of
 * five coarse session keys. The nested Status, Type and LoadType annotations hold named int
 * constants. Because they are kept only in source, Android lint can check annotated ints against
 * them at compile time, but nothing can read them at run time.
 */
package com.lorbedor.data.model.local.message;

import android.support.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 消息基本信息
 */
public class MessageBase {
    @SerializedName("status")
    public int status;
    @SerializedName("inbox_id")
    public String inboxId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("inbox_type")
    public int inboxType;
    /**
     * The only input to getSessionId. It holds LoadType numbers, which are not the same set as
     * Type numbers.
     */
    @SerializedName("inbox_load_type")
    public int inboxLoadType;
    @SerializedName("is_favorite")
    public boolean isFavorite;

    /**
     * Maps each load type to a group key by a switch with no default. All (0), and any number not
     * listed, such as one the server adds later, leaves the initial "" and returns it, so the
     * result is never null. For example, 27 (ATTENDANCE_MENTIONED_ME) gives "hr", 14 (KCSystem)
     * gives "knowledge" and 0 gives "".
     */
    public String getSessionId() {
        String sessionId = "";
        switch (inboxLoadType) {
            case LoadType.System:
                sessionId = "system";
                break;
            case LoadType.PostAll:
            case LoadType.PostMentionUser:
            case LoadType.PostMentionGroup:
            case LoadType.PostComment:
                sessionId = "post";
                break;
            case LoadType.TaskAll:
            case LoadType.TaskMention:
            case LoadType.TaskComment:
            case LoadType.TaskSystem:
            // The three Folder load types fall into the "task" group, not "knowledge". Only
            // KCSystem maps to "knowledge".
            case LoadType.FolderMention:
            case LoadType.FolderComment:
            case LoadType.FolderSystem:
                sessionId = "task";
                break;
            case LoadType.CalendarSystem:
            case LoadType.ScheduleMention:
            case LoadType.ScheduleComment:
            case LoadType.ScheduleAll:
            // ScheduleOrdinary (30) is numbered among the HR values but is grouped with the
            // calendar types here.
            case LoadType.ScheduleOrdinary:
                sessionId = "calendar";
                break;
            case LoadType.KCSystem:
                sessionId = "knowledge";
                break;
            // Every load type from 21 to 31, except ScheduleOrdinary (30), ends up in the "hr"
            // group.
            case LoadType.Examine:
            case LoadType.APPROVAL:
            case LoadType.APPROVAL_MENTIONED_ME:
            case LoadType.APPROVAL_REPLY_ME:
            case LoadType.ApprovalAll:
            case LoadType.ATTENDANCE:
            case LoadType.ATTENDANCE_MENTIONED_ME:
            case LoadType.ATTENDANCE_REPLY_ME:
            case LoadType.AttendanceAll:
            case LoadType.HrMessage:
                sessionId = "hr";
                break;
        }
        return sessionId;
    }

    /** 消息状态 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.UNREAD, Status.READ})
    public @interface Status {
        int UNREAD = 0;
        int READ = 1;
    }

    /** 消息大类型 */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.All_Message, Type.System_Message, Type.User_Message, Type.Calendar_Message, Type.Task_Message, Type.Mectioned_Post_User,
            Type.Mectioned_Post_Group, Type.Mectioned_Comment_User, Type.Mectioned_Comment_Group, Type.KC_Message, Type.Folder_Message,
            Type.Schedule_Mention, Type.Schedule_Reply, Type.Schedule_Comment, Type.Hr_Message, Type.Attendance_System, Type.Attendance_Mentioned, Type.Attendance_Comment})
    public @interface Type {
        // Type is a separate numbering from LoadType, and the same int can mean different things.
        // For example, 26 is Schedule_Mention here but ATTENDANCE in LoadType, so check a value
        // against the set its field uses.
        int All_Message = 0;
        int System_Message = 1;
        /**
         * 该类型已废弃
         * 另：与动态相关的为4种特别类型，Mectioned_Post_User、Mectioned_Post_Group，Mectioned_Comment_User，Mectioned_Comment_Group
         */
        @Deprecated
        int User_Message = 2;
        int Calendar_Message = 3;
        int Task_Message = 4;
        int Mectioned_Post_User = 5;
        int Mectioned_Post_Group = 6;
        int Mectioned_Comment_User = 7;
        int Mectioned_Comment_Group = 8;
        int Comment = 9;
        int Task_Topic = 10;//任务大类
        int Task_Topic_Mectioned = 11;//任务@自己
        int Task_Topic_Comment = 12;//任务留言
        int KC_Message = 13;//任务知识库
        int Folder_Message = 14;//知识消息大类
        int Folder_Topic_Mentioned = 15;//知识提及
        int Folder_Topic_Comment = 16;//知识留言
        int Folder_Topic = 17;//知识系统消息
        int Approval_System = 18;//审批系统消息
        int Approval_Mentioned = 19;
        int Approval_Comment = 20;
        int Schedule_Mention = 26;
        int Schedule_Reply = 27;
        int Schedule_Comment = 28;
        int Hr_Message = 32;//人力
        // The attendance values 22–24 are declared last but sit between Approval_Comment (20) and
        // Schedule_Mention (26). The numbers 21, 25 and 29–31 are not assigned in Type.
        int Attendance_System = 22;//出勤消息大类
        int Attendance_Mentioned = 23;//出勤提及
        int Attendance_Comment = 24;//出勤回复
    }

    /**
     * 消息处理类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LoadType.All, LoadType.System, LoadType.PostAll, LoadType.PostMentionUser, LoadType.PostMentionGroup, LoadType.PostComment,
            LoadType.TaskAll, LoadType.TaskMention, LoadType.TaskComment, LoadType.TaskSystem, LoadType.CalendarSystem,
            LoadType.FolderMention, LoadType.FolderComment, LoadType.FolderSystem, LoadType.ScheduleMention, LoadType.ScheduleComment, LoadType.ScheduleAll
            , LoadType.Examine, LoadType.APPROVAL, LoadType.APPROVAL_MENTIONED_ME, LoadType.APPROVAL_REPLY_ME, LoadType.ApprovalAll
            , LoadType.ATTENDANCE, LoadType.ATTENDANCE_MENTIONED_ME, LoadType.ATTENDANCE_REPLY_ME, LoadType.AttendanceAll, LoadType.HrMessage, LoadType.ScheduleOrdinary
    })
    public @interface LoadType {
        int All = 0;
        int System = 1;
        int PostAll = 2;
        int PostMentionUser = 3;
        int PostMentionGroup = 4;
        int PostComment = 5;
        int TaskAll = 6;
        int TaskMention = 7;
        int TaskComment = 8;
        int TaskSystem = 9;
        int CalendarSystem = 10;
        int FolderMention = 11;//任务@自己
        int FolderComment = 12;//任务留言
        int FolderSystem = 13;//任务知识库
        int KCSystem = 14;//知识库系统信息
        int ScheduleMention = 15;
        int ScheduleComment = 16;
        int ScheduleAll = 17;
        /**
         * 以下为人力消息相关
         */
        int Examine = 21;
        // The HR load types run from 21 to 31. The numbers 18–20 are not assigned in LoadType.
        int APPROVAL = 22;
        int APPROVAL_MENTIONED_ME = 23;
        int APPROVAL_REPLY_ME = 24;
        int ApprovalAll = 25;
        int ATTENDANCE = 26;
        int ATTENDANCE_MENTIONED_ME = 27;
        int ATTENDANCE_REPLY_ME = 28;
        int AttendanceAll = 29;
        int HrMessage = 31;
        // Declared after HrMessage (31), but numbered 30.
        int ScheduleOrdinary = 30;
    }
}
