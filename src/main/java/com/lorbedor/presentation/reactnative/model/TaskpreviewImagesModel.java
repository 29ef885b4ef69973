/*
 * Describes one task attachment as public snake_case fields, serves it to previewers through the
 * IPreviewModel getters, and moves it across Android Parcels. The getters only read fields, and
 * getOriginUrl is the one that chooses between two of them. writeToParcel and the Parcel
 * constructor walk the fields in one shared order, so a field added to one must be added at the
 * same position in the other. RnModelUtil builds these objects from AttachmentUploadInfo and turns
 * them back into it.
 */
package com.lorbedor.presentation.reactnative.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.data.model.IPreviewModel;

public class TaskpreviewImagesModel implements IPreviewModel, Parcelable {
    public boolean allow_down;
    public boolean allow_view;
    public String file_id;
    public String file_name;
    public String file_path;
    public long file_size;
    /**
     * RnModelUtil treats the value 1 as a picture when it converts this model.
     */
    public int file_type;
    public boolean is_delete;
    public boolean is_knowledge;
    public String large_thumbnail_full_path;
    public String large_thumbnail_name;
    public String large_thumbnail_path;
    public String node_id;
    public String origin_link_url;
    public String original_file_full_path;
    public String original_file_name;
    public String short_link_url;
    public String thumbnail_full_path;
    public String thumbnail_name;
    public String thumbnail_path;
    public String share_folder_url;
    /**
     * width, height, share_folder_url and thumbnail travel through the Parcel, but RnModelUtil
     * neither reads nor sets them.
     */
    public int width;
    public int height;
    public double duration;
    public boolean allow_edit;
    public String thumbnail;

    @NonNull
    @Override
    public String getOriginUrl() {
        // Prefers origin_link_url and falls back to original_file_full_path when the link is null
        // or empty; for example, an empty link with the path "/a/b.png" returns "/a/b.png".
        return TextUtils.isEmpty(origin_link_url) ? original_file_full_path : origin_link_url;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Returns original_file_name; file_name is not used here.
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public boolean allowDownload() {
        // allowDownload and allowPreview return allow_down and allow_view directly, with no
        // further checks.
        return allow_down;
    }

    @Override
    public boolean allowPreview() {
        return allow_view;
    }

    @Override
    public boolean isKnowledge() {
        return is_knowledge;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeString(this.file_path);
        dest.writeLong(this.file_size);
        dest.writeInt(this.file_type);
        dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.large_thumbnail_full_path);
        dest.writeString(this.large_thumbnail_name);
        dest.writeString(this.large_thumbnail_path);
        dest.writeString(this.node_id);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.original_file_full_path);
        dest.writeString(this.original_file_name);
        dest.writeString(this.short_link_url);
        dest.writeString(this.thumbnail_full_path);
        dest.writeString(this.thumbnail_name);
        dest.writeString(this.thumbnail_path);
        dest.writeString(this.share_folder_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeDouble(this.duration);
        dest.writeByte(this.allow_edit ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumbnail);
    }

    public TaskpreviewImagesModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later field,
     * for instance reading a string where a long was written.
     */
    protected TaskpreviewImagesModel(Parcel in) {
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.file_id = in.readString();
        this.file_name = in.readString();
        this.file_path = in.readString();
        this.file_size = in.readLong();
        this.file_type = in.readInt();
        this.is_delete = in.readByte() != 0;
        this.is_knowledge = in.readByte() != 0;
        this.large_thumbnail_full_path = in.readString();
        this.large_thumbnail_name = in.readString();
        this.large_thumbnail_path = in.readString();
        this.node_id = in.readString();
        this.origin_link_url = in.readString();
        this.original_file_full_path = in.readString();
        this.original_file_name = in.readString();
        this.short_link_url = in.readString();
        this.thumbnail_full_path = in.readString();
        this.thumbnail_name = in.readString();
        this.thumbnail_path = in.readString();
        this.share_folder_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readDouble();
        this.allow_edit = in.readByte() != 0;
        this.thumbnail = in.readString();
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel; the platform looks for a
     * public static field named CREATOR.
     */
    public static final Creator<TaskpreviewImagesModel> CREATOR = new Creator<TaskpreviewImagesModel>() {
        @Override
        public TaskpreviewImagesModel createFromParcel(Parcel source) {
            return new TaskpreviewImagesModel(source);
        }

        @Override
        public TaskpreviewImagesModel[] newArray(int size) {
            return new TaskpreviewImagesModel[size];
        }
    };
}
