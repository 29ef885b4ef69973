/*
 * Holds one stage of a project board with a page of its tasks and the paging state for loading
 * more. Instances sit in ProjectDetail.stages and are parceled there as a typed list.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Task;

import java.util.List;

public class ProjectBoard implements Parcelable {
  @SerializedName("stage_id")
  public String stage_id;
  //分页
  @SerializedName("pageIndex")
  public int pageIndex = 1;
  @SerializedName("stage_name")
  public String stage_name;
  @SerializedName("order")
  public int order;
  //是否有下一页
  @SerializedName("hasMore")
  public boolean hasMore = true;
  @SerializedName("tasks")
  public List<Task> tasks;

  public ProjectBoard() {
  }

  protected ProjectBoard(Parcel in) {
    this.stage_id = in.readString();
    this.pageIndex = in.readInt();
    this.stage_name = in.readString();
    this.order = in.readInt();
    // hasMore goes through the Parcel as a byte, where non-zero means true.
    this.hasMore = in.readByte() != 0;
    // Tasks are rebuilt with Task.CREATOR to match writeTypedList below, and a null list comes
    // back as null.
    this.tasks = in.createTypedArrayList(Task.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.stage_id);
    dest.writeInt(this.pageIndex);
    dest.writeString(this.stage_name);
    dest.writeInt(this.order);
    dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.tasks);
  }

  public static final Creator<ProjectBoard> CREATOR = new Creator<ProjectBoard>() {
    @Override
    public ProjectBoard createFromParcel(Parcel source) {
      return new ProjectBoard(source);
    }

    @Override
    public ProjectBoard[] newArray(int size) {
      return new ProjectBoard[size];
    }
  };
}
