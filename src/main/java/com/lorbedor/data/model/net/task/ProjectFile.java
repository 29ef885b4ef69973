/*
 * Describes a file attached to a project; Gson reads it, it implements IPreviewModel, and it is
 * carried as a Parcelable. The IPreviewModel methods return fields straight through, except that
 * the name and path getters turn null into an empty string to meet their NonNull contract.
 * fileType, allowEdit, creator, task_id and task_name are kept and parcelled but have no getter
 * here. The parcel holds thirteen values in a fixed order, shared by writeToParcel and the
 * protected constructor.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * Model of the server's JSON for project file.
 */
public class ProjectFile implements Parcelable, IPreviewModel {

    @SerializedName("file_id")
    public String file_id;
    @SerializedName("file_name")
    public String file_name;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("file_type")
    public int fileType;
    @SerializedName("file_path")
    public String file_path;
    @SerializedName("node_id")
    public String node_id;
    @SerializedName("is_knowledge")
    public boolean is_knowledge;
    @SerializedName("allow_down")
    public boolean allow_down;
    @SerializedName("allow_view")
    public boolean allow_view;
    @SerializedName("allow_edit")
    public boolean allowEdit;
    @SerializedName("creator")
    public String creator;
    @SerializedName("task_id")
    public String task_id;
    @SerializedName("task_name")
    public String task_name;

    public ProjectFile() {
    }


    @Override
    public String getFileId() {
        return file_id;
    }

    @NonNull
    @Override
    public String getFileName() {
        // Null becomes "" so the result can be used without a null check.
        return file_name == null ? "" : file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @NonNull
    @Override
    public String getOriginUrl() {
        // The origin URL is the stored file_path, with null mapped to "".
        return file_path == null ? "" : file_path;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public boolean isKnowledge() {
        return is_knowledge;
    }

    @Override
    public boolean allowPreview() {
        // Preview permission comes from allow_view, and download permission below comes from
        // allow_down.
        return allow_view;
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    protected ProjectFile(Parcel in) {
        this.file_id = in.readString();
        this.file_name = in.readString();
        // file_size is a long and fileType an int, so the reads must use readLong, then readInt,
        // to match the writes byte for byte.
        this.file_size = in.readLong();
        this.fileType = in.readInt();
        this.file_path = in.readString();
        this.node_id = in.readString();
        this.is_knowledge = in.readByte() != 0;
        this.allow_down = in.readByte() != 0;
        this.allow_view = in.readByte() != 0;
        this.allowEdit = in.readByte() != 0;
        this.creator = in.readString();
        this.task_id = in.readString();
        this.task_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.file_id);
        dest.writeString(this.file_name);
        dest.writeLong(this.file_size);
        dest.writeInt(this.fileType);
        dest.writeString(this.file_path);
        dest.writeString(this.node_id);
        dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.creator);
        dest.writeString(this.task_id);
        dest.writeString(this.task_name);
    }

    public static final Creator<ProjectFile> CREATOR = new Creator<ProjectFile>() {
        @Override
        public ProjectFile createFromParcel(Parcel source) {
            return new ProjectFile(source);
        }

        @Override
        public ProjectFile[] newArray(int size) {
            return new ProjectFile[size];
        }
    };
}
