/*
 * Carries a project template's id, name, description, color and icon as read from JSON, and passes
 * them between Android components as a Parcel.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectTemplate implements Parcelable {
  //模板id
  @SerializedName("template_id")
  public String templateId;
  //模板名称
  @SerializedName("template_name")
  public String templateName;
  //模板描述
  @SerializedName("title")
  public String title;
  //模板颜色
  @SerializedName("color")
  public String color;
  //模板图标
  @SerializedName("icon")
  public String icon;

  public ProjectTemplate() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The format is five strings in declaration order, read back in the same sequence. Swapping
    // two lines on one side would silently exchange values, such as color and icon.
    dest.writeString(this.templateId);
    dest.writeString(this.templateName);
    dest.writeString(this.title);
    dest.writeString(this.color);
    dest.writeString(this.icon);
  }

  /**
   * Reads the five strings in the order writeToParcel wrote them, ending with icon.
   */
  protected ProjectTemplate(Parcel in) {
    this.templateId = in.readString();
    this.templateName = in.readString();
    this.title = in.readString();
    this.color = in.readString();
    this.icon = in.readString();
  }

  public static final Creator<ProjectTemplate> CREATOR = new Creator<ProjectTemplate>() {
    @Override
    public ProjectTemplate createFromParcel(Parcel source) {
      return new ProjectTemplate(source);
    }

    @Override
    public ProjectTemplate[] newArray(int size) {
      return new ProjectTemplate[size];
    }
  };
}
