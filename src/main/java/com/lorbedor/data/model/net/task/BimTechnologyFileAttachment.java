/*
 * Holds an attachment's server fields: ids, names, paths for the original and two thumbnail sizes,
 * link URLs, permission and state flags, and media dimensions. Gson fills it through the
 * SerializedName keys. It has no behaviour of its own, and BimTechnologyFile reads its name, size,
 * path, flags and node id to answer preview queries. writeToParcel and the Parcel constructor form
 * one positional format, so any new field must be written and read at the same position in both.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BimTechnologyFileAttachment implements Parcelable {

  @SerializedName("file_id") public String file_id;
  @SerializedName("thumbnail_path") public String thumbnail_path;
  @SerializedName("thumbnail_name") public String thumbnail_name;
  @SerializedName("large_thumbnail_path") public String large_thumbnail_path;
  @SerializedName("large_thumbnail_name") public String large_thumbnail_name;
  @SerializedName("file_path") public String file_path;
  @SerializedName("file_name") public String file_name;
  /**
   * Kept as a long, so sizes above the int range fit, and parceled with writeLong and readLong.
   */
  @SerializedName("file_size") public long file_size;
  @SerializedName("is_delete") public boolean is_delete;
  @SerializedName("file_type") public int file_type;
  @SerializedName("original_file_name") public String original_file_name;
  @SerializedName("allow_down") public boolean allow_down;
  @SerializedName("large_thumbnail_full_path") public String large_thumbnail_full_path;
  @SerializedName("thumbnail_full_path") public String thumbnail_full_path;
  @SerializedName("original_file_full_path") public String original_file_full_path;
  @SerializedName("origin_link_url") public String origin_link_url;
  /**
   * 短链地址
   */
  @SerializedName("short_link_url")
  public String short_link_url;

  /**
   * 共享链接
   */
  @SerializedName("share_folder_url")
  public String share_folder_url;
  @SerializedName("is_knowledge") public boolean is_knowledge;
  @SerializedName("node_id") public String node_id;
  @SerializedName("allow_view") public boolean allow_view;
  @SerializedName("width") public int width;
  @SerializedName("height") public int height;
  @SerializedName("duration") public double duration;

  public BimTechnologyFileAttachment() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order is seven strings, a long, a byte, an int, a string, a byte, six strings, a
   * byte, a string, a byte, two ints and a double. The Parcel constructor reads the same sequence.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.file_id);
    dest.writeString(this.thumbnail_path);
    dest.writeString(this.thumbnail_name);
    dest.writeString(this.large_thumbnail_path);
    dest.writeString(this.large_thumbnail_name);
    dest.writeString(this.file_path);
    dest.writeString(this.file_name);
    dest.writeLong(this.file_size);
    // Booleans are stored as one byte each, 1 for true and 0 for false, and the reader turns them
    // back into booleans.
    dest.writeByte(this.is_delete ? (byte) 1 : (byte) 0);
    dest.writeInt(this.file_type);
    dest.writeString(this.original_file_name);
    dest.writeByte(this.allow_down ? (byte) 1 : (byte) 0);
    dest.writeString(this.large_thumbnail_full_path);
    dest.writeString(this.thumbnail_full_path);
    dest.writeString(this.original_file_full_path);
    dest.writeString(this.origin_link_url);
    dest.writeString(this.short_link_url);
    dest.writeString(this.share_folder_url);
    dest.writeByte(this.is_knowledge ? (byte) 1 : (byte) 0);
    dest.writeString(this.node_id);
    dest.writeByte(this.allow_view ? (byte) 1 : (byte) 0);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    dest.writeDouble(this.duration);
  }

  /**
   * Must mirror writeToParcel field for field, because the Parcel carries no names. A single
   * skipped or swapped read would misread every value after it.
   */
  protected BimTechnologyFileAttachment(Parcel in) {
    this.file_id = in.readString();
    this.thumbnail_path = in.readString();
    this.thumbnail_name = in.readString();
    this.large_thumbnail_path = in.readString();
    this.large_thumbnail_name = in.readString();
    this.file_path = in.readString();
    this.file_name = in.readString();
    this.file_size = in.readLong();
    // Any non-zero byte reads as true, which matches the 1 or 0 written above.
    this.is_delete = in.readByte() != 0;
    this.file_type = in.readInt();
    this.original_file_name = in.readString();
    this.allow_down = in.readByte() != 0;
    this.large_thumbnail_full_path = in.readString();
    this.thumbnail_full_path = in.readString();
    this.original_file_full_path = in.readString();
    this.origin_link_url = in.readString();
    this.short_link_url = in.readString();
    this.share_folder_url = in.readString();
    this.is_knowledge = in.readByte() != 0;
    this.node_id = in.readString();
    this.allow_view = in.readByte() != 0;
    this.width = in.readInt();
    this.height = in.readInt();
    this.duration = in.readDouble();
  }

  /**
   * BimTechnologyFile rebuilds the attachment through this CREATOR when it calls readParcelable
   * with this class's loader.
   */
  public static final Creator<BimTechnologyFileAttachment> CREATOR =
      new Creator<BimTechnologyFileAttachment>() {
        @Override public BimTechnologyFileAttachment createFromParcel(Parcel source) {
          return new BimTechnologyFileAttachment(source);
        }

        @Override public BimTechnologyFileAttachment[] newArray(int size) {
          return new BimTechnologyFileAttachment[size];
        }
      };
}
