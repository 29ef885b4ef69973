/*
 * Holds one download's record. Gson names the fields for JSON storage, a Parcel form passes the
 * record between components, and identity is decided by URL. The Node constructor copies name, URL
 * and size from a knowledge node, and the rest fills in as the transfer proceeds. writeToParcel
 * and the Parcel constructor must list the same fields in the same order. checked is written under
 * its field name in JSON, while mDownloadTaskModel is transient, so Gson skips it, and it is not
 * parcelled either.
 */
package com.lorbedor.data.cache.file;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;

/**
 * A knowledge file being or having been downloaded. loadStatus holds a
 * DownloadUploadService.LoadStatus value; progress runs from 0 to 1.
 */
public class DownloadInfo implements Parcelable {

    private static final int READY = 1;

    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("file_path")
    public String filePath;
    @SerializedName("file_length")
    public long fileLength;
    @SerializedName("load_status")
    public int loadStatus = READY;
    @SerializedName("progress")
    public float progress;
    @SerializedName("finished")
    public boolean finished;
    @SerializedName("finish_time")
    public String finishTime;
    @SerializedName("node")
    public Node node;

    public boolean checked;

    public transient DownloadTaskModel mDownloadTaskModel;

    public DownloadInfo() {
    }

    /**
     * Throws NullPointerException on a null node.
     */
    public DownloadInfo(Node node) {
        this.node = node;
        this.name = node.node_name;
        this.url = node.file_path;
        this.fileLength = node.size;
    }

    /**
     * The same transfer: the same file URL (the service finds a command's copies in its lists by
     * this).
     */
    @Override
    public boolean equals(Object o) {
        // Two records with null URLs count as equal, and every other field, progress included, is
        // ignored.
        return o instanceof DownloadInfo && TextUtils.equals(url, ((DownloadInfo) o).url);
    }

    @Override
    public int hashCode() {
        // Hashes the URL alone to stay consistent with equals; a null URL hashes to 0.
        return url == null ? 0 : url.hashCode();
    }

    protected DownloadInfo(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.filePath = in.readString();
        this.fileLength = in.readLong();
        this.loadStatus = in.readInt();
        this.progress = in.readFloat();
        // Booleans travel as one byte each, with nonzero meaning true.
        this.finished = in.readByte() != 0;
        this.finishTime = in.readString();
        // Node is read with its own class loader, since the default loader may not find app
        // classes.
        this.node = in.readParcelable(Node.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileLength);
        dest.writeInt(this.loadStatus);
        dest.writeFloat(this.progress);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeString(this.finishTime);
        dest.writeParcelable(this.node, flags);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
