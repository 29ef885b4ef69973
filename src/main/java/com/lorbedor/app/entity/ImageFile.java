/*
 * Describes one picture or video file for the pickers and carries it between Android components as
 * a Parcel. The constructors fill the same four core fields, and the path-only video constructor
 * reads name and size from disk. The Parcel constructor and writeToParcel must keep the same field
 * order. Identity rests on path alone, while sorting orders by time, newest first.
 */
package com.lorbedor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A picture or video on the device, as offered in the pickers; two are equal when their paths are,
 * and they sort newest first.
 */
public class ImageFile implements Parcelable, Comparable<ImageFile> {
    public String path;
    public String name;
    public long time;
    public long size;
    public boolean click;
    public boolean isVideo;
    public int duration;
    public boolean isOriginFile;

    public ImageFile(String path, String name, long time, long size) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
    }

    public ImageFile(String path, String name, long time, long size, boolean isOriginFile) {
        this(path, name, time, size);
        this.isOriginFile = isOriginFile;
    }

    public ImageFile(String path, int duration, boolean isVideo) {
        // Uses the current clock rather than the file's modification time, and File.length() gives
        // 0 for a missing file, so such entries still build.
        this(path, new File(path).getName(), System.currentTimeMillis(), new File(path).length());
        this.duration = duration;
        this.isVideo = isVideo;
    }

    public ImageFile(File file) {
        this(file.getAbsolutePath(), file.getName(), file.lastModified(), file.length());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * place in both, or every later value is read from the wrong bytes.
     */
    protected ImageFile(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        size = in.readLong();
        click = in.readByte() != 0;
        isVideo = in.readByte() != 0;
        duration = in.readInt();
        isOriginFile = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeLong(size);
        dest.writeByte((byte) (click ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(duration);
        dest.writeByte((byte) (isOriginFile ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    @Override
    public int compareTo(ImageFile other) {
        // The arguments are reversed so larger times sort first: times 200 and 100 put the 200
        // entry ahead.
        return Long.compare(other.time, time);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFile)) {
            return false;
        }
        ImageFile other = (ImageFile) o;
        // Only path counts, so click, isVideo and the other fields affect neither equality nor
        // hashCode.
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
