/*
 * Represents one entry of the chat session list, for a private chat, a group chat or one of the
 * system feeds, as type tells. Static helpers turn a system type into its string resource and its
 * system id. Sessions sort newest first by createTime, and equals and hashCode both go by id when
 * it is non-empty, so lists and sets treat two copies of a session as one. Parcelling runs
 * BaseDbModel's write and read before this class's own fields, and both sides keep the same field
 * order.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.R;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.net.chat.SessionGroupEntity;
import com.lorbedor.data.model.net.chat.SessionProjectEntity;
import com.dalteza.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Session extends BaseDbModel implements Comparable<Session> {

    /**
     * Session id of the file-transfer entry; isFileTransfer compares id against it.
     */
    public static final String ID_FILE_TRANSFER = "file-transfer";

    /**
     * Values 1 and 2 are chats and 3 to 8 are system feeds; isSysType depends on this split.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.PRIVATE, Type.GROUP, Type.SYSTEM, Type.POST, Type.SCHEDULE, Type.TASK, Type.KC, Type.HR})
    public @interface Type {
        int PRIVATE = 1;
        int GROUP = 2;
        int SYSTEM = 3;
        int POST = 4;
        int SCHEDULE = 5;
        int TASK = 6;
        int KC = 7;
        int HR = 8;
    }

    /**
     * Wire ids for the system feeds; three differ from their constant names: SCHEDULE is
     * "calendar", KC is "knowledge" and EXAMINE is "hr".
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SystemId.SYSTEM, SystemId.POST, SystemId.SCHEDULE, SystemId.TASK, SystemId.KC, SystemId.EXAMINE})
    public @interface SystemId {
        String SYSTEM = "system";
        String POST = "post";
        String SCHEDULE = "calendar";
        String TASK = "task";
        String KC = "knowledge";
        String EXAMINE = "hr";
    }

    /**
     * Returns 0 for PRIVATE, GROUP or any unknown type, so callers must treat 0 as no resource;
     * for example POST (4) gives R.string.trend.
     */
    public static int getSystemTextResIdByType(int type) {
        int resId = 0;
        switch (type) {
            case Type.SYSTEM:
                resId = R.string.system;
                break;
            case Type.POST:
                resId = R.string.trend;
                break;
            case Type.SCHEDULE:
                resId = R.string.schedule;
                break;
            case Type.TASK:
                resId = R.string.task;
                break;
            case Type.KC:
                resId = R.string.knowledge;
                break;
            case Type.HR:
                resId = R.string.hr;
                break;
        }
        return resId;
    }

    /**
     * Returns null for PRIVATE, GROUP or unknown types; HR (8) gives "hr".
     */
    public static String getSystemIdByType(int type) {
        String systemId = null;
        switch (type) {
            case Type.SYSTEM:
                systemId = SystemId.SYSTEM;
                break;
            case Type.POST:
                systemId = SystemId.POST;
                break;
            case Type.SCHEDULE:
                systemId = SystemId.SCHEDULE;
                break;
            case Type.TASK:
                systemId = SystemId.TASK;
                break;
            case Type.KC:
                systemId = SystemId.KC;
                break;
            case Type.HR:
                systemId = SystemId.EXAMINE;
                break;
        }
        return systemId;
    }

    @SerializedName("draft")
    public String draft;

    @SerializedName("num")
    public int count;
    @SerializedName("avatar")
    public String avatar;
    //    session type: 1 means user, 2 means group
    @SerializedName("type")
    public int type;

    @SerializedName("ispost")
    public boolean ispost;

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("ispush")
    public boolean ispush;

    @SerializedName("at_idlist_string")
    public String at_idlist_string;

    @SerializedName("msg")
    public SessionInnerMsgEntity msg;

    @SerializedName("create_time")
    // format: yyyy-MM-dd HH:mm:ss.SSS
    public String createTime;

    @SerializedName("group")
    public SessionGroupEntity group;

    @SerializedName("project")
    public SessionProjectEntity project;

    @SerializedName("at_msg")
    public SessionAtMsgEntity atMsg;

    @SerializedName("weak_num")
    public int weakNum;

    /**
     * synchronizeTime and synchronizeStatus carry no JSON annotation but are still parcelled,
     * after weakNum; the status starts at 0.
     */
    public String synchronizeTime;

    public int synchronizeStatus = 0;

    public boolean isSysType() {
        // Any type other than 1 or 2, including the unset 0, counts as a system session.
        return type != Type.PRIVATE && type != Type.GROUP;
    }

    public boolean isFileTransfer() {
        // Calling equals on the constant keeps a null id from throwing.
        return ID_FILE_TRANSFER.equals(id);
    }

    @Override
    public int compareTo(@NonNull Session another) {
        Date thisDate = null;
        Date anotherDate = null;
        if (msg != null && !TextUtils.isEmpty(createTime))
            thisDate = DateUtil.getDate(createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        if (another.msg != null && !TextUtils.isEmpty(another.createTime))
            anotherDate = DateUtil.getDate(another.createTime, "yyyy-MM-dd HH:mm:ss.SSS");
        if (thisDate != null && anotherDate != null) return anotherDate.compareTo(thisDate);
        if (thisDate == null && anotherDate == null) return 0;
        if (thisDate == null) return 1;
        return -1;
    }


    @Override
    public boolean equals(Object obj) {
        // Same non-empty id means equal; otherwise, and for any non-Session, the result comes from
        // super.equals.
        if (obj != null) {
            if (obj instanceof Session) {
                if (!TextUtils.isEmpty(id) && id.equals(((Session) obj).id))
                    return true;
            }
            return super.equals(obj);
        } else return false;

    }

    @Override
    public int hashCode() {
        // Uses the id's hash whenever equals would compare by id, so equal sessions share a hash.
        if (!TextUtils.isEmpty(id)) return id.hashCode();
        return super.hashCode();
    }

    public Session() {
    }

    public boolean hasAtMsg() {
        // True only when atMsg is present and its msgid is non-empty.
        return atMsg != null && !TextUtils.isEmpty(atMsg.msgid);
    }

    @Override
    public String toString() {
        // Leaves out at_idlist_string and the two synchronize fields.
        return "Session{" +
                "draft='" + draft + '\'' +
                ", count=" + count +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", ispost=" + ispost +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", ispush=" + ispush +
                ", msg=" + msg +
                ", createTime='" + createTime + '\'' +
                ", group=" + group +
                ", project=" + project +
                ", atMsg=" + atMsg +
                ", weakNum=" + weakNum +
                '}';
    }

    protected Session(Parcel in) {
        // Superclass fields come first because writeToParcel calls super.writeToParcel before
        // writing its own; every read below mirrors a write there in the same order.
        super(in);
        this.draft = in.readString();
        this.count = in.readInt();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.ispost = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.ispush = in.readByte() != 0;
        this.at_idlist_string = in.readString();
        // Nested values are read with their own class loaders; a null written by writeParcelable
        // reads back as null.
        this.msg = in.readParcelable(SessionInnerMsgEntity.class.getClassLoader());
        this.createTime = in.readString();
        this.group = in.readParcelable(SessionGroupEntity.class.getClassLoader());
        this.project = in.readParcelable(SessionProjectEntity.class.getClassLoader());
        this.atMsg = in.readParcelable(SessionAtMsgEntity.class.getClassLoader());
        this.weakNum = in.readInt();
        this.synchronizeTime = in.readString();
        this.synchronizeStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.draft);
        dest.writeInt(this.count);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeByte(this.ispost ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.ispush ? (byte) 1 : (byte) 0);
        dest.writeString(this.at_idlist_string);
        dest.writeParcelable(this.msg, flags);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.project, flags);
        dest.writeParcelable(this.atMsg, flags);
        dest.writeInt(this.weakNum);
        dest.writeString(this.synchronizeTime);
        dest.writeInt(this.synchronizeStatus);
    }

    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };
}
