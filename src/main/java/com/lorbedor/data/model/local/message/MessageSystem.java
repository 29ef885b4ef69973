/*
 * A system message: text, a pipe-separated event content string and an event type, filled by Gson.
 * EventType gives source-only names to the event numbers, such as invitations, approvals,
 * knowledge-base actions and post likes, for lint to check where the annotation is applied.
 */
package com.lorbedor.data.model.local.message;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageSystem extends MessageBase {

    @SerializedName("message")
    public String message;
    /**
     * 格式为id1|id2|id3
     */
    @SerializedName("event_content")
    public String eventContent;
    @SerializedName("event_type")
    public int eventType;

    /**
     * Splits on a literal "|". "7|abc" gives ["7","abc"] and trailing empty parts are dropped.
     * There is no blank check, so a null eventContent throws NullPointerException.
     */
    @NonNull
    public String[] getEventInfo() {
        /**
         * a|b|c
         */
        return eventContent.split("\\|");
    }

    /**
     * 消息事件处理类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EventType.NORMAL, EventType.SCHEDULE_APPROVE, EventType.TASK_APPROVE, EventType.GROUP_APPROVE,
            EventType.SCHEDULE_PUSH, EventType.TASK, EventType.COMPANY_APPROVE, EventType.FOLDER, EventType.COMPANY_INVITATION,
            EventType.FRIEND_APPROVE, EventType.ADMIN_APPROVE, EventType.KC_ROOT, EventType.KC_APPROVE, EventType.KC_NODE, EventType.POST_LIKE,
            EventType.EXAMINE_APPROVE, EventType.EXAMINE_REFER, EventType.EXAMINE_REPLY})
    public @interface EventType {
        // The values run from 0 to 14 and then 18 to 20. The numbers 15–17 are not assigned.
        int NORMAL = 0;
        /**
         * 日程参与邀请
         */
        int SCHEDULE_APPROVE = 1;
        /**
         * 任务参与邀请
         */
        int TASK_APPROVE = 2;
        /**
         * 圈子邀请
         */
        int GROUP_APPROVE = 3;
        /**
         * 日程被推送
         */
        int SCHEDULE_PUSH = 4;
        /**
         * 有关任务操作
         */
        int TASK = 5;
        /**
         * 有关公司申请
         */
        int COMPANY_APPROVE = 6;
        /**
         * 有关知识库操作
         */
        int FOLDER = 7;
        /**
         * 工作圈内部的邀请
         */
        int COMPANY_INVITATION = 8;
        /**
         * 申请好友
         */
        int FRIEND_APPROVE = 9;
        /**
         * 管理员审核
         */
        int ADMIN_APPROVE = 10;
        /**
         * 知识库根节点
         */
        int KC_ROOT = 11;
        /**
         * 知识库审核
         */
        int KC_APPROVE = 12;
        /**
         * 知识库文件夹或文件
         */
        int KC_NODE = 13;
        /**
         * 动态点赞
         */
        int POST_LIKE = 14;
        /**
         * 系统消息，审批提示
         */
        int EXAMINE_APPROVE = 18;
        /**
         * 系统消息，审批提示
         */
        int EXAMINE_REFER = 19;
        /**
         * 系统消息，审批提示
         */
        int EXAMINE_REPLY = 20;
    }
}
