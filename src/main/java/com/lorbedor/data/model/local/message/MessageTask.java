/*
 * A task message, filled by Gson and not Parcelable. getFiles and getPics split the attachments
 * with the same test MessageSchedule uses: file_type 1 or a name FileUtil.isVideo accepts goes to
 * pics, and everything else goes to files. The nested AttachmentEntity has the same fields and
 * IPreviewModel mapping as MessageSchedule's. It is still a distinct type, so lists of the two
 * cannot be assigned to each other.
 */
package com.lorbedor.data.model.local.message;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageTask extends MessageBase {
    /**
     * Whether the message itself is deleted, separate from each attachment's own is_delete.
     */
    @SerializedName("is_delete")
    public boolean is_delete;
    @SerializedName("msg")
    public String msg;
    @SerializedName("create_user")
    public Contact create_user;
    @SerializedName("attachments")
    public List<MessageTask.AttachmentEntity> attachments;
    @SerializedName("united_id")
    public String united_id;
    @SerializedName("united_name")
    public String united_name;
    /**
     * 格式为id1|id2|id3
     */
    @SerializedName("event_content")
    public String eventContent;
    @SerializedName("event_type")
    public int eventType;
    @SerializedName("reply_id")
    public String reply_id;
    @SerializedName("topic_id")
    public String topic_id;

    /**
     * Splits on a literal "|", so "a|b|c" gives three parts and trailing empty parts are dropped.
     * There is no blank check like MessageSchedule's, so a null eventContent throws
     * NullPointerException.
     */
    @NonNull
    public String[] getEventInfo() {
        /**
         * a|b|c
         */
        return eventContent.split("\\|");
    }

    /**
     * Keeps entries that are neither file_type 1 nor accepted by FileUtil.isVideo. A null
     * attachments gives an empty list.
     */
    public List<MessageTask.AttachmentEntity> getFiles() {
        List<MessageTask.AttachmentEntity> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageTask.AttachmentEntity attachmentEntity : attachments) {
                if (attachmentEntity.file_type != 1 && !FileUtil.isVideo(attachmentEntity.original_file_name)) {
                    list.add(attachmentEntity);
                }
            }
        }

        return list;
    }

    /**
     * Uses the exact negation of the getFiles test, so each attachment appears in one list only.
     * The list is new on every call.
     */
    public List<MessageTask.AttachmentEntity> getPics() {
        List<MessageTask.AttachmentEntity> list = new ArrayList<>();
        if (attachments != null) {
            for (MessageTask.AttachmentEntity attachmentEntity : attachments) {
                if (attachmentEntity.file_type == 1 || FileUtil.isVideo(attachmentEntity.original_file_name)) {
                    list.add(attachmentEntity);
                }
            }
        }

        return list;
    }

    /**
     * Implements IPreviewModel over the raw JSON fields so preview code can treat these
     * attachments like MessageSchedule's.
     */
    public static class AttachmentEntity implements IPreviewModel {

        @SerializedName("file_path")
        public String file_path;
        @SerializedName("allow_down")
        public boolean allow_down;
        @SerializedName("file_size")
        public int file_size;
        @SerializedName("thumbnail_path")
        public String thumbnail_path;
        @SerializedName("allow_view")
        public boolean allow_view;
        @SerializedName("duration")
        public double duration;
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
            // Returns the link URL when FileUtil.isLinkFile accepts the original file name, and
            // the full original path otherwise.
            return FileUtil.isLinkFile(getFileName()) ? originLinkUrl : originalFilePath;
        }

        @NonNull
        @Override
        public String getFileName() {
            // Returns original_file_name rather than file_name. The name checks in getOriginUrl,
            // getFiles and getPics all use it.
            return original_file_name;
        }

        @Override
        public long getFileSize() {
            // The int file_size is widened to long to match the interface.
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
