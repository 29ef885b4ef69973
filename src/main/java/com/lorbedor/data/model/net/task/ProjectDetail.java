/*
 * Extends Project with one project's detail: creator, times, task counts, folder data, members,
 * board stages and a selected stage index. Its helpers derive member lists and stage edit rights
 * from members, plus charge_user, project_id and permission, which are inherited from Project.
 * Parceling writes and reads the superclass first, so Project's fields come before this class's
 * fields in the Parcel.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ProjectDetail extends Project implements Parcelable {
  /**
   * Values for stage_config. canEditStage uses 1 to let project members edit stages as well, and 0
   * to limit editing to the charger and administrators.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface StageConfig {
    /**
     * 全员可以编辑
     */
    int ALL_CAN_EDIT = 1;
    /**
     * 仅负责人和管理员可编辑
     */
    int ADMIG_CAN_EDIT = 0;
  }

  /**
   * Values compared with the inherited permission field. canEditStage checks only PROJECT_CHARGER,
   * PROJECT_ADMINISTRATOR and PROJECT_MEMBER.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Permission {
    /**
     * 无权限
     */
    int NO_PERMISSION = 0;
    /**
     * 项目负责人
     */
    int PROJECT_CHARGER = 5;
    /**
     * 下属的项目
     */
    int PROJECT_OF_MY_SUBORDINATES = 7;
    /**
     * 项目管理员
     */
    int PROJECT_ADMINISTRATOR = 8;
    /**
     * 项目成员
     */
    int PROJECT_MEMBER = 6;
    /**
     * 在可见的人员中
     */
    int IN_VISIBLE_GROUP = 9;
  }

  @SerializedName("create_account_info")
  public Contact create_account_info;
  @SerializedName("created_time")
  public String created_time;
  @SerializedName("updated_time")
  public String updated_time;
  @SerializedName("deadline")
  public String deadline;
  @SerializedName("is_hidden")
  public boolean is_hidden;
  @SerializedName("file_id")
  public String file_id;
  @SerializedName("is_predefined_folder")
  public boolean is_predefined_folder;
  @SerializedName("all_tasks_count")
  public int all_tasks_count;
  @SerializedName("incomplete_tasks_count")
  public int incomplete_tasks_count;
  /**
   * 看板编辑权限配置
   */
  @SerializedName("stage_config")
  public int stage_config;
  @SerializedName("folder_description")
  public String folder_description;
  @SerializedName("is_sticky")
  public boolean is_sticky;
  //可被加入的部门
  @SerializedName("accessible_groups")
  public List<String> accessible_groups;
  @SerializedName("members")
  public ArrayList<ProjectMember> members;
  @SerializedName("stages")
  public List<ProjectBoard> stages;
  @SerializedName("template_scope")
  public boolean templateScope;

  /**
   * 当前选中的看板
   */
  public int selectStageIndex;

  public ProjectDetail() {
  }

  /**
   * Collects members whose member_type is 4 into a new list in their original order. Expects
   * members to be non-null, unlike getMemberCount, which treats null as zero.
   */
  public List<ProjectMember> getApplyingMembers() {
    List<ProjectMember> applyMemberList = new ArrayList<>();
    for (ProjectMember projectMember : members)
      // 4: 申请加入的成员
      if (projectMember.member_type == 4)
        applyMemberList.add(projectMember);
    return applyMemberList;
  }

  public int getMemberCount() {
    // A null members list counts as zero.
    return members == null ? 0 : members.size();
  }

  public boolean isWithFriendProject() {
    // A null or empty project_id makes this return true.
    return TextUtils.isEmpty(project_id);
  }

  /**
   * Keeps members of type 1 or 2 whose contactId differs from charge_user's. Needs both members
   * and charge_user to be non-null.
   */
  public List<ProjectMember> getAlreadyInMembers() {
    List<ProjectMember> alreadyProjectMembers = new ArrayList<>();
    for (ProjectMember projectMember : members) {
      // 成员类型 1、2 且不是负责人
      if ((projectMember.member_type == 1
          || projectMember.member_type == 2)
          && !TextUtils.equals(projectMember.contactId, charge_user.contactId))
        alreadyProjectMembers.add(projectMember);
    }
    // Each admin is inserted at index 0, so admins come first in reverse order and non-admins keep
    // their order. For A(admin), B, C(admin) the steps give [A], [A,B], [C,A,B].
    List<ProjectMember> sortProjectMembers = new ArrayList<>();
    for (ProjectMember projectMember : alreadyProjectMembers)
      if (!projectMember.is_admin)
        sortProjectMembers.add(projectMember);
      else
        sortProjectMembers.add(0, projectMember);
    return sortProjectMembers;
  }

  /**
   * 看板是否允许编辑
   */
  public boolean canEditStage() {
    // Starts false, so a stage_config other than 0 or 1 denies editing. For example, config 1 with
    // permission 6 allows editing, config 0 with permission 6 does not, and permissions 7 and 9
    // never allow it.
    boolean mCanEdit = false;
    if (stage_config == StageConfig.ADMIG_CAN_EDIT) {
      if (permission == Permission.PROJECT_CHARGER||permission == Permission.PROJECT_ADMINISTRATOR)
        mCanEdit = true;
    } else if (stage_config == StageConfig.ALL_CAN_EDIT) {
      if (permission == Permission.PROJECT_CHARGER || permission == Permission.PROJECT_ADMINISTRATOR
          ||permission == Permission.PROJECT_MEMBER)
        mCanEdit = true;
    }
    return mCanEdit;
  }

  public static Creator<ProjectDetail> getCREATOR() {
    return CREATOR;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The superclass writes first, and super(in) in the Parcel constructor must consume exactly
    // those bytes before this class reads its own.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.create_account_info, flags);
    dest.writeString(this.created_time);
    dest.writeString(this.updated_time);
    dest.writeString(this.deadline);
    dest.writeByte(this.is_hidden ? (byte) 1 : (byte) 0);
    dest.writeString(this.file_id);
    dest.writeByte(this.is_predefined_folder ? (byte) 1 : (byte) 0);
    dest.writeInt(this.all_tasks_count);
    dest.writeInt(this.incomplete_tasks_count);
    dest.writeInt(this.stage_config);
    dest.writeString(this.folder_description);
    dest.writeByte(this.is_sticky ? (byte) 1 : (byte) 0);
    // The string list and both typed lists come back through createStringArrayList and
    // createTypedArrayList, using the ProjectMember and ProjectBoard CREATORs.
    dest.writeStringList(this.accessible_groups);
    dest.writeTypedList(this.members);
    dest.writeTypedList(this.stages);
    dest.writeByte(this.templateScope ? (byte) 1 : (byte) 0);
    // Written last, so it is also the last value the Parcel constructor reads.
    dest.writeInt(this.selectStageIndex);
  }

  protected ProjectDetail(Parcel in) {
    super(in);
    this.create_account_info = in.readParcelable(Contact.class.getClassLoader());
    this.created_time = in.readString();
    this.updated_time = in.readString();
    this.deadline = in.readString();
    this.is_hidden = in.readByte() != 0;
    this.file_id = in.readString();
    this.is_predefined_folder = in.readByte() != 0;
    this.all_tasks_count = in.readInt();
    this.incomplete_tasks_count = in.readInt();
    this.stage_config = in.readInt();
    this.folder_description = in.readString();
    this.is_sticky = in.readByte() != 0;
    this.accessible_groups = in.createStringArrayList();
    this.members = in.createTypedArrayList(ProjectMember.CREATOR);
    this.stages = in.createTypedArrayList(ProjectBoard.CREATOR);
    this.templateScope = in.readByte() != 0;
    this.selectStageIndex = in.readInt();
  }

  public static final Creator<ProjectDetail> CREATOR = new Creator<ProjectDetail>() {
    @Override
    public ProjectDetail createFromParcel(Parcel source) {
      return new ProjectDetail(source);
    }

    @Override
    public ProjectDetail[] newArray(int size) {
      return new ProjectDetail[size];
    }
  };
}
