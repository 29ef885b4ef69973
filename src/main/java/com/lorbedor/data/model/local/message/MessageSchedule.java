/*
 * A schedule or task-style message, filled by Gson and Parcelable for passing between components.
 * getFiles and getPics split the attachment list into two lists, judging each entry by its
 * file_type and by FileUtil.isVideo on its original name. The nested AttachmentEntity exposes each
 * attachment through IPreviewModel. Its getFileName value drives both that split and the link
 * choice in getOriginUrl. The parcel covers only fields declared here, so the inherited
 * MessageBase fields come back as defaults.
 */
package com.lorbedor.data.model.local.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageSchedule extends MessageBase implements Parcelable {
    /**
     * 任务相关
     */
    @SerializedName("is_delete")
    public boolean isDelete;
    /**
     * 循环任务相关的时间
     */
    @SerializedName("recur_time")
    public String recurTime;
    @SerializedName("reply_id")
    public String replyId;
    @SerializedName("topic_id")
    public String topicId;

    /**
     * 通用字段
     */
    @SerializedName("united_id")
    public String unitedId;
    @SerializedName("united_name")
    public String unitedName;
    @SerializedName("event_project_id")
    public String eventProjectId;
    @SerializedName("msg")
    public String msg;
    @SerializedName("create_user")
    public Contact create_user;
    /**
     * 注意：附件可能会有多个
     */
    @SerializedName("attachments")
    public List<MessageSchedule.AttachmentEntity> attachments;

    /**
     * 格式为id1|id2|id3
     */
    @SerializedName("event_content")
    public String eventContent;
    @SerializedName("event_type")
    public int eventType;

    public MessageSchedule() {
    }

    /**
     * Unlike the MessageExamine version, this one returns an empty array when StringUtil.isBlank
     * accepts eventContent, which avoids a NullPointerException on null. "12|34" gives
     * ["12","34"].
     */
    @NonNull
    public String[] getEventInfo() {
        return StringUtil.isBlank(eventContent) ? new String[0] : eventContent.split("\\|");
    }

    /**
     * Keeps the attachments whose file_type is not 1 and whose original name FileUtil.isVideo
     * rejects. This is the exact negation of the getPics test, so each attachment goes into
     * exactly one of the two lists. For example, type 1 goes to pics, and type 3 named
     * "report.pdf" goes here unless isVideo accepts it. A null attachments gives an empty list.
     */
    public List<MessageSchedule.AttachmentEntity> getFiles() {
        List<MessageSchedule.AttachmentEntity> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageSchedule.AttachmentEntity attachmentEntity : attachments) {
                if (attachmentEntity.file_type != 1 && !FileUtil.isVideo(attachmentEntity.original_file_name)) {
                    list.add(attachmentEntity);
                }
            }
        }

        return list;
    }

    /**
     * Collects type-1 attachments and anything FileUtil.isVideo accepts. It builds a new list, so
     * changing the result does not touch attachments.
     */
    public List<MessageSchedule.AttachmentEntity> getPics() {
        List<MessageSchedule.AttachmentEntity> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageSchedule.AttachmentEntity attachmentEntity : attachments) {
                if (attachmentEntity.file_type == 1 || FileUtil.isVideo(attachmentEntity.original_file_name)) {
                    list.add(attachmentEntity);
                }
            }
        }

        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the read order in the Parcel constructor. Change both together.
        dest.writeInt(this.eventType);
        dest.writeString(this.eventContent);
        dest.writeString(this.eventProjectId);
        dest.writeString(this.msg);
        dest.writeParcelable(this.create_user, flags);
        dest.writeList(this.attachments);
        // Stored as one byte, 1 or 0, and read back by the constructor as "not 0".
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurTime);
        dest.writeString(this.replyId);
        dest.writeString(this.topicId);
        dest.writeString(this.unitedId);
        dest.writeString(this.unitedName);
    }

    protected MessageSchedule(Parcel in) {
        this.eventType = in.readInt();
        this.eventContent = in.readString();
        this.eventProjectId = in.readString();
        this.msg = in.readString();
        this.create_user = in.readParcelable(Contact.class.getClassLoader());
        // readList appends into an existing list, so one is created first. If null was written,
        // Parcel.readList reads a length of -1 and adds nothing, so attachments comes back as an
        // empty list rather than null.
        this.attachments = new ArrayList<AttachmentEntity>();
        in.readList(this.attachments, AttachmentEntity.class.getClassLoader());
        this.isDelete = in.readByte() != 0;
        this.recurTime = in.readString();
        this.replyId = in.readString();
        this.topicId = in.readString();
        this.unitedId = in.readString();
        this.unitedName = in.readString();
    }

    public static final Parcelable.Creator<MessageSchedule> CREATOR = new Parcelable.Creator<MessageSchedule>() {
        @Override
        public MessageSchedule createFromParcel(Parcel source) {
            return new MessageSchedule(source);
        }

        @Override
        public MessageSchedule[] newArray(int size) {
            return new MessageSchedule[size];
        }
    };

    /**
     * Maps one attachment's JSON to the IPreviewModel getters that preview code calls.
     */
    public static class AttachmentEntity implements IPreviewModel {

        @SerializedName("file_path")
        public String file_path;
        @SerializedName("allow_down")
        public boolean allow_down;
        /**
         * Stored as an int and widened to long by getFileSize.
         */
        @SerializedName("file_size")
        public int file_size;
        @SerializedName("thumbnail_path")
        public String thumbnail_path;
        @SerializedName("allow_view")
        public boolean allow_view;
        @SerializedName("duration")
        public double duration;
        /**
         * A value of 1 sends the attachment to getPics whatever its name is.
         */
        @SerializedName("file_type")
        public int file_type;
        @SerializedName("is_delete")
        public boolean is_delete;
        @SerializedName("thumbnail_name")
        public String thumbnail_name;
        @SerializedName("original_file_name")
        public String original_file_name;
        @SerializedName("large_thumbnail_path")
        public String large_thumbnail_path;
        @SerializedName("large_thumbnail_name")
        public String large_thumbnail_name;
        @SerializedName("file_name")
        public String file_name;
        @SerializedName("file_id")
        public String file_id;

        @SerializedName("origin_link_url")
        public String originLinkUrl;
        @SerializedName("short_link_url")
        public String shortLinkUrl;
        @SerializedName("original_file_full_path")
        public String originalFilePath;

        @SerializedName("is_knowledge")
        public boolean isKnowledge;
        @SerializedName("node_id")
        public String nodeId;

        @NonNull
        @Override
        public String getOriginUrl() {
            // Returns originLinkUrl when FileUtil.isLinkFile accepts the original file name, and
            // originalFilePath otherwise.
            return FileUtil.isLinkFile(getFileName()) ? originLinkUrl : originalFilePath;
        }

        @NonNull
        @Override
        public String getFileName() {
            // Uses original_file_name, not file_name. This name is what isLinkFile and isVideo
            // examine.
            return original_file_name;
        }

        @Override
        public long getFileSize() {
            return file_size;
        }

        @Override
        public boolean allowDownload() {
            return allow_down;
        }

        @Override
        public boolean allowPreview() {
            return allow_view;
        }

        @Override
        public boolean isKnowledge() {
            return isKnowledge;
        }

        @Override
        public String getNodeId() {
            return nodeId;
        }

        @Override
        public String getFileId() {
            return file_id;
        }
    }
}
