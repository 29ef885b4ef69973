package in.workarounds.bundler;

import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;

import java.util.ArrayList;

/*
 * Static helpers that forward injection, builder creation, and state save/restore
 * calls for several activities and fragments to their generated bundler classes.
 */
public class Bundler {
  /**
   * Every method here is overloaded on the target type, and the overload is chosen by the
   * compile-time type at the call site. A target held in a variable of a supertype matches none of
   * them unless it is cast.
   */
  public static Bundle saveState(PushSettingsActivity target, Bundle state) {
    // The generated method's result is passed straight back. Callers should use the returned
    // Bundle rather than count on state being filled in place.
    return PushSettingsActivityBundler.saveState(target, state);
  }

  /**
   * Android passes a null saved-state Bundle on a first launch. It is forwarded here without a
   * check, so the generated restoreState decides what null means.
   */
  public static void restoreState(PushSettingsActivity target, Bundle state) {
    PushSettingsActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressDetailinfoActivity target) {
    // Activities read their values from getIntent(), the intent that started them. A later
    // setIntent() call changes what this method reads.
    AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(target.getIntent());
    // Fields are written only when the parser reports data. An intent without these extras leaves
    // the activity's fields at the values they already hold, so any default belongs in the field's
    // initializer.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The coordinates are primitives, so both are always set. The title and address strings go to
   * the builder as given, null included.
   */
  public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat, double mLng, String mTitle, String mAddress) {
    return AddressDetailinfoActivityBundler.build().mLat(mLat).mLng(mLng).mTitle(mTitle).mAddress(mAddress);
  }

  public static Bundle saveState(AddressDetailinfoActivity target, Bundle state) {
    return AddressDetailinfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(AddressDetailinfoActivity target, Bundle state) {
    AddressDetailinfoActivityBundler.restoreState(target, state);
  }

  public static void inject(KCRecentUsedFileFragment target) {
    // Fragments read from getArguments(), which is null until setArguments() has been called. Call
    // this only after the fragment has been given its arguments.
    KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(target.getArguments());
    // When the parser reports no data, into() is skipped and the fragment keeps its current field
    // values.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No value is required up front. Anything this fragment reads must be set on the returned
   * builder before it is used.
   */
  public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
    return KCRecentUsedFileFragmentBundler.build();
  }

  public static Bundle saveState(KCRecentUsedFileFragment target, Bundle state) {
    return KCRecentUsedFileFragmentBundler.saveState(target, state);
  }

  public static void restoreState(KCRecentUsedFileFragment target, Bundle state) {
    KCRecentUsedFileFragmentBundler.restoreState(target, state);
  }

  public static void inject(TaskCreateActivity target) {
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mClass is a raw Class, so any class object is accepted here without a type check.
   */
  public static TaskCreateActivityBundler.Builder taskCreateActivity(int mType, Class mClass, String mId) {
    return TaskCreateActivityBundler.build().mType(mType).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(MyGroupFragment target) {
    MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mSelectMode is a plain int, and any value is passed on unchecked.
   */
  public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
    return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyGroupFragment target, Bundle state) {
    return MyGroupFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyGroupFragment target, Bundle state) {
    MyGroupFragmentBundler.restoreState(target, state);
  }

  public static void inject(GroupCreateActivity target) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Since isPersonalGroup is a primitive boolean, the builder always receives an explicit true or
   * false.
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build().isPersonalGroup(isPersonalGroup);
  }

  public static Bundle saveState(GroupCreateActivity target, Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, Bundle state) {
    GroupCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(GroupSettingActivity target) {
    GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mType and mGroupId are set before mSession. The Session object goes to the builder as given.
   */
  public static GroupSettingActivityBundler.Builder groupSettingActivity(int mType, String mGroupId, Session mSession) {
    return GroupSettingActivityBundler.build().mType(mType).mGroupId(mGroupId).mSession(mSession);
  }

  public static Bundle saveState(GroupSettingActivity target, Bundle state) {
    return GroupSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupSettingActivity target, Bundle state) {
    GroupSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(GuideToContactActivity target) {
    GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This builder starts empty. Values must be added on the returned builder.
   */
  public static GuideToContactActivityBundler.Builder guideToContactActivity() {
    return GuideToContactActivityBundler.build();
  }

  public static Bundle saveState(GuideToContactActivity target, Bundle state) {
    return GuideToContactActivityBundler.saveState(target, state);
  }

  public static void restoreState(GuideToContactActivity target, Bundle state) {
    GuideToContactActivityBundler.restoreState(target, state);
  }

  public static void inject(RegisterIdentifyCodeFragment target) {
    RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The account string goes to the builder unchanged, with no empty or null check here.
   */
  public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
    return RegisterIdentifyCodeFragmentBundler.build().account(account);
  }

  public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
    return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RegisterIdentifyCodeFragment target, Bundle state) {
    RegisterIdentifyCodeFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectPostRangeActivity target) {
    SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This builder starts empty. Values must be added on the returned builder.
   */
  public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity() {
    return SelectPostRangeActivityBundler.build();
  }

  public static Bundle saveState(SelectPostRangeActivity target, Bundle state) {
    return SelectPostRangeActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectPostRangeActivity target, Bundle state) {
    SelectPostRangeActivityBundler.restoreState(target, state);
  }

  public static void inject(NodeDetailActivity target) {
    NodeDetailActivityBundler.Parser parser = NodeDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * nodeId is the only value set here.
   */
  public static NodeDetailActivityBundler.Builder nodeDetailActivity(String nodeId) {
    return NodeDetailActivityBundler.build().nodeId(nodeId);
  }

  public static Bundle saveState(NodeDetailActivity target, Bundle state) {
    return NodeDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(NodeDetailActivity target, Bundle state) {
    NodeDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(AssociatedControlsActivity target) {
    AssociatedControlsActivityBundler.Parser parser = AssociatedControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * type and source_type are both int, and mClass is a raw Class. Swapping the two ints at a call
   * site still compiles and sets the wrong fields.
   */
  public static AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, String source_id, Class mClass, String mId) {
    return AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
    return AssociatedControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(AssociatedControlsActivity target, Bundle state) {
    AssociatedControlsActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskCommentFragment target) {
    TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mTaskId is the only value set here.
   */
  public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId) {
    return TaskCommentFragmentBundler.build().mTaskId(mTaskId);
  }

  public static Bundle saveState(TaskCommentFragment target, Bundle state) {
    return TaskCommentFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskCommentFragment target, Bundle state) {
    TaskCommentFragmentBundler.restoreState(target, state);
  }

  public static void inject(DepartmentContactListActivity target) {
    DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both arguments are Strings, so passing them in the wrong order compiles without complaint.
   */
  public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(String mDepartment, String mProjectId) {
    return DepartmentContactListActivityBundler.build().mDepartment(mDepartment).mProjectId(mProjectId);
  }

  public static Bundle saveState(DepartmentContactListActivity target, Bundle state) {
    return DepartmentContactListActivityBundler.saveState(target, state);
  }

  public static void restoreState(DepartmentContactListActivity target, Bundle state) {
    DepartmentContactListActivityBundler.restoreState(target, state);
  }

  public static void inject(LocationActivity target) {
    LocationActivityBundler.Parser parser = LocationActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * clazz is a raw Class and is accepted without a type check.
   */
  public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
    return LocationActivityBundler.build().id(id).clazz(clazz);
  }

  public static Bundle saveState(LocationActivity target, Bundle state) {
    return LocationActivityBundler.saveState(target, state);
  }

  public static void restoreState(LocationActivity target, Bundle state) {
    LocationActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskMemberActivity target) {
    TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mFromClass is a raw Class, and the Task object goes to the builder as given.
   */
  public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
    return TaskMemberActivityBundler.build().mFromClass(mFromClass).mTask(mTask).mType(mType);
  }

  public static Bundle saveState(TaskMemberActivity target, Bundle state) {
    return TaskMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskMemberActivity target, Bundle state) {
    TaskMemberActivityBundler.restoreState(target, state);
  }

  public static void inject(PostFilterTimeFragment target) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This builder starts empty. Values must be added on the returned builder.
   */
  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment target, Bundle state) {
    return PostFilterTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostFilterTimeFragment target, Bundle state) {
    PostFilterTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(ScheduleFilesFragment target) {
    ScheduleFilesFragmentBundler.Parser parser = ScheduleFilesFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The list reference goes to the builder as given. This method does not check for null or empty
   * lists.
   */
  public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(ArrayList<ScheduleFile> mFileList) {
    return ScheduleFilesFragmentBundler.build().mFileList(mFileList);
  }

  public static Bundle saveState(ScheduleFilesFragment target, Bundle state) {
    return ScheduleFilesFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleFilesFragment target, Bundle state) {
    ScheduleFilesFragmentBundler.restoreState(target, state);
  }

  public static void inject(ChatFileActivity target) {
    ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mSessionId is the only value set here.
   */
  public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
    return ChatFileActivityBundler.build().mSessionId(mSessionId);
  }

  public static Bundle saveState(ChatFileActivity target, Bundle state) {
    return ChatFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatFileActivity target, Bundle state) {
    ChatFileActivityBundler.restoreState(target, state);
  }

  public static void inject(DebugInfoActivity target) {
    DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This builder starts empty. Values must be added on the returned builder.
   */
  public static DebugInfoActivityBundler.Builder debugInfoActivity() {
    return DebugInfoActivityBundler.build();
  }

  public static Bundle saveState(DebugInfoActivity target, Bundle state) {
    return DebugInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(DebugInfoActivity target, Bundle state) {
    DebugInfoActivityBundler.restoreState(target, state);
  }

  public static void inject(ProjectTemplatesListFragment target) {
    ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both arguments are Strings, so swapping the type name and the id at a call site still
   * compiles.
   */
  public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
    return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
  }

  public static Bundle saveState(ProjectTemplatesListFragment target, Bundle state) {
    return ProjectTemplatesListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
    ProjectTemplatesListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectFolderFragment target) {
    SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * This builder starts empty. Values must be added on the returned builder.
   */
  public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
    return SelectFolderFragmentBundler.build();
  }

  public static Bundle saveState(SelectFolderFragment target, Bundle state) {
    return SelectFolderFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectFolderFragment target, Bundle state) {
    SelectFolderFragmentBundler.restoreState(target, state);
  }
}
