/*
 * Describes one upload transfer and carries it in two ways. Gson writes it as JSON under the
 * SerializedName keys when the upload lists are stored, and Parcelable passes it between Android
 * components. equals and hashCode identify a transfer by filePath and parentId. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;

import java.io.File;

/**
 * A file being or having been uploaded into a knowledge folder (parentId of root rootId).
 * serverType tells which upload server takes it; loadStatus holds a
 * DownloadUploadService.LoadStatus value; progress runs from 0 to 1.
 */
public class UploadInfo implements Parcelable {

    /**
     * Starting loadStatus for every newly built info.
     */
    private static final int READY = 1;

    @SerializedName("name")
    public String name;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("server_type")
    public int serverType;
    @SerializedName("file_length")
    public long fileLength;
    @SerializedName("size")
    public String size;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("root_id")
    public String rootId;
    @SerializedName("load_status")
    public int loadStatus = READY;
    @SerializedName("progress")
    public double progress;
    @SerializedName("finished")
    public boolean finished;
    @SerializedName("finish_time")
    public String finishTime;
    @SerializedName("usable")
    public long usable;
    @SerializedName("node")
    public Node node;

    /**
     * Has no SerializedName, so Gson still writes it under its field name; it is parceled too.
     */
    public boolean checked;

    public UploadInfo() {
    }

    public UploadInfo(String name, String filePath, int serverType) {
        this.name = name;
        this.filePath = filePath;
        this.serverType = serverType;
        // Reads the size from disk once. File.length() gives 0 for a missing path, and later
        // changes to the file are not seen.
        this.fileLength = new File(filePath).length();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans travel as one byte,
     * with nonzero meaning true.
     */
    protected UploadInfo(Parcel in) {
        this.name = in.readString();
        this.filePath = in.readString();
        this.serverType = in.readInt();
        this.fileLength = in.readLong();
        this.size = in.readString();
        this.parentId = in.readString();
        this.rootId = in.readString();
        this.loadStatus = in.readInt();
        this.progress = in.readDouble();
        this.finished = in.readByte() != 0;
        this.finishTime = in.readString();
        this.usable = in.readLong();
        // node may be null, since writeParcelable and readParcelable carry null through.
        this.node = in.readParcelable(Node.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    /**
     * The same transfer: the same file into the same folder (the service finds a command's copies
     * in its lists by this).
     */
    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two nulls as equal, so two infos with no path and no parent
        // compare equal.
        return o instanceof UploadInfo && TextUtils.equals(filePath, ((UploadInfo) o).filePath)
                && TextUtils.equals(parentId, ((UploadInfo) o).parentId);
    }

    @Override
    public int hashCode() {
        // Uses only filePath, which equals also checks, so equal objects share a hash. The same
        // file sent to two folders gives two unequal infos with the same hash.
        return filePath == null ? 0 : filePath.hashCode();
    }

    @Override
    public String toString() {
        return "UploadInfo{name='" + name + "', filePath='" + filePath + "', loadStatus=" + loadStatus + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.filePath);
        dest.writeInt(this.serverType);
        dest.writeLong(this.fileLength);
        dest.writeString(this.size);
        dest.writeString(this.parentId);
        dest.writeString(this.rootId);
        dest.writeInt(this.loadStatus);
        dest.writeDouble(this.progress);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeString(this.finishTime);
        dest.writeLong(this.usable);
        dest.writeParcelable(this.node, flags);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<UploadInfo> CREATOR = new Creator<UploadInfo>() {
        @Override
        public UploadInfo createFromParcel(Parcel source) {
            return new UploadInfo(source);
        }

        @Override
        public UploadInfo[] newArray(int size) {
            return new UploadInfo[size];
        }
    };
}
