/*
 * Wraps a file reference with its own link fields and a nested attachment, and answers the
 * IPreviewModel queries from them. Most accessors simply read the attachment, so both objects must
 * be filled before the object is previewed. getOriginUrl is the one place that chooses between the
 * two sources, depending on whether FileUtil treats the file name as a link file. The object
 * crosses Android components as a Parcel, and the writer and the Parcel constructor share one
 * fixed field order.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.dalteza.utils.FileUtil;

public class BimTechnologyFile implements Parcelable, IPreviewModel {

  /**
   * Name, size, permission flags, node id and the non-link URL all come from here, and the
   * accessors read it without a null check, so it must be set first.
   */
  @SerializedName("attachment") public BimTechnologyFileAttachment attachment;
  @SerializedName("account_name") public String account_name;
  @SerializedName("source_name") public String source_name;
  @SerializedName("source_id") public String source_id;
  @SerializedName("creation_time") public String creation_time;
  @SerializedName("origin_link_url") public String origin_link_url;
  /**
   * 短链地址
   */
  @SerializedName("short_link_url")
  public String short_link_url;
  @SerializedName("from_type")
  public int from_type;

  public BimTechnologyFile() {
  }

  @NonNull @Override public String getOriginUrl() {
    // Link files use this object's origin_link_url, not the attachment's copy, and other files use
    // the attachment's original full path. For example, if FileUtil reports the name as a link
    // file, the attachment path is never read.
    return FileUtil.isLinkFile(getFileName()) ? origin_link_url : attachment.original_file_full_path;
  }

  @NonNull @Override public String getFileName() {
    return attachment.original_file_name;
  }

  @Override
  public long getFileSize() {
    return attachment.file_size;
  }

  @Override
  public String getFileId() {
    return null;
  }

  @Override
  public boolean allowDownload() {
    return attachment.allow_down;
  }

  @Override public boolean allowPreview() {
    return attachment.allow_view;
  }

  @Override public boolean isKnowledge() {
    return attachment.is_knowledge;
  }

  @Override public String getNodeId() {
    return attachment.node_id;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The attachment goes first, then six strings, then from_type as an int. The Parcel
    // constructor reads in exactly this order, so reordering one side shifts every later value.
    dest.writeParcelable(this.attachment, flags);
    dest.writeString(this.account_name);
    dest.writeString(this.source_name);
    dest.writeString(this.source_id);
    dest.writeString(this.creation_time);
    dest.writeString(this.origin_link_url);
    dest.writeString(this.short_link_url);
    dest.writeInt(this.from_type);
  }

  protected BimTechnologyFile(Parcel in) {
    // The attachment class's loader lets readParcelable find that class's CREATOR when rebuilding
    // it.
    this.attachment = in.readParcelable(BimTechnologyFileAttachment.class.getClassLoader());
    this.account_name = in.readString();
    this.source_name = in.readString();
    this.source_id = in.readString();
    this.creation_time = in.readString();
    this.origin_link_url = in.readString();
    this.short_link_url = in.readString();
    this.from_type = in.readInt();
  }

  public static final Creator<BimTechnologyFile> CREATOR = new Creator<BimTechnologyFile>() {
    @Override
    public BimTechnologyFile createFromParcel(Parcel source) {
      return new BimTechnologyFile(source);
    }

    @Override
    public BimTechnologyFile[] newArray(int size) {
      return new BimTechnologyFile[size];
    }
  };
}
