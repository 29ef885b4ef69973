package in.workarounds.bundler;
import android.os.Bundle;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;

import java.util.ArrayList;

// Static helpers that inject, build, save and restore saved state for activities and
// fragments, each delegating to its generated bundler class.
public class Bundler {

  /**
   * Each screen here gets the same four static methods: inject, a builder factory, saveState and
   * restoreState. Java picks the overload from the declared type of the argument, so a subclass of
   * a listed screen resolves to its nearest listed parent.
   */
  public static void inject(final CompanyListActivity target) {
    CompanyListActivityBundler.Parser parser =
      CompanyListActivityBundler.parse(target.getIntent());
    // into() runs only when the parser does not report null. Otherwise nothing is copied, and the
    // activity's fields keep whatever values they already hold, so those fields need usable
    // defaults.
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This returns the builder itself, not an intent, so the caller still has to finish and use it.
   * Each argument goes to the setter of the matching name, for example pFromClass to mFromClass.
   */
  public static CompanyListActivityBundler.Builder companyListActivity(Class pFromClass,
      String pFromEntityId) {
    return CompanyListActivityBundler.build()
      .mFromClass(pFromClass)
      .mFromEntityId(pFromEntityId);
  }

  /**
   * The result is whatever the generated class returns for this target and state; this method adds
   * nothing of its own.
   */
  public static Bundle saveState(final CompanyListActivity target, final Bundle state) {
    return CompanyListActivityBundler.saveState(target, state);
  }

  /**
   * This pairs with saveState above, so the Bundle passed here should be the one that saveState
   * filled, or the keys it reads will not be found.
   */
  public static void restoreState(final CompanyListActivity target, final Bundle savedState) {
    CompanyListActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ImagePreviewWithOriginSelectionActivity target) {
    ImagePreviewWithOriginSelectionActivityBundler.Parser parser =
      ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The five values are set in parameter order. pIndex and pMaxSelectCount are passed as given,
   * and nothing here checks pIndex against the size of pImages.
   */
  public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(
      ArrayList<PreviewImage> pImages, int pIndex, Class pClass, String pId, int pMaxSelectCount) {
    return ImagePreviewWithOriginSelectionActivityBundler.build()
      .mImages(pImages)
      .mIndex(pIndex)
      .mClass(pClass)
      .mId(pId)
      .mMaxSelectCount(pMaxSelectCount);
  }

  public static Bundle saveState(final ImagePreviewWithOriginSelectionActivity target,
      final Bundle state) {
    return ImagePreviewWithOriginSelectionActivityBundler.saveState(target, state);
  }

  public static void restoreState(final ImagePreviewWithOriginSelectionActivity target,
      final Bundle savedState) {
    ImagePreviewWithOriginSelectionActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activities always read from getIntent(), so the values must be on the intent that started the
   * screen.
   */
  public static void inject(final ChatSelectActivity target) {
    ChatSelectActivityBundler.Parser parser =
      ChatSelectActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pFromSourceType is an int passed through unchecked, so its meaning and range are up to the
   * receiving activity.
   */
  public static ChatSelectActivityBundler.Builder chatSelectActivity(int pFromSourceType,
      String pId, Class pClass) {
    return ChatSelectActivityBundler.build()
      .mFromSourceType(pFromSourceType)
      .mId(pId)
      .mClass(pClass);
  }

  public static Bundle saveState(final ChatSelectActivity target, final Bundle state) {
    return ChatSelectActivityBundler.saveState(target, state);
  }

  public static void restoreState(final ChatSelectActivity target, final Bundle savedState) {
    ChatSelectActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragments are read from getArguments(), not from an intent, so their values must be attached
   * as arguments before this runs. A fragment created without arguments hands null to parse().
   */
  public static void inject(final NewCooperationFragment target) {
    NewCooperationFragmentBundler.Parser parser =
      NewCooperationFragmentBundler.parse(target.getArguments());
    // When the parser reports null, into() is skipped and the fragment keeps its field defaults.
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No values are set on this builder. Anything the fragment needs must be added on the returned
   * builder before it is used.
   */
  public static NewCooperationFragmentBundler.Builder newCooperationFragment() {
    return NewCooperationFragmentBundler.build();
  }

  public static Bundle saveState(final NewCooperationFragment target, final Bundle state) {
    return NewCooperationFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final NewCooperationFragment target,
      final Bundle savedState) {
    NewCooperationFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final ProjectFilterTagFragment target) {
    ProjectFilterTagFragmentBundler.Parser parser =
      ProjectFilterTagFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This setter is isSelectColor, without the m prefix most setters here use. The call has to
   * match the generated setter's name exactly.
   */
  public static ProjectFilterTagFragmentBundler.Builder projectFilterTagFragment(
      boolean pIsSelectColor) {
    return ProjectFilterTagFragmentBundler.build()
      .isSelectColor(pIsSelectColor);
  }

  public static Bundle saveState(final ProjectFilterTagFragment target, final Bundle state) {
    return ProjectFilterTagFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final ProjectFilterTagFragment target,
      final Bundle savedState) {
    ProjectFilterTagFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final AddressBookFragment target) {
    AddressBookFragmentBundler.Parser parser =
      AddressBookFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pSelectMode is passed through unchecked as a plain int.
   */
  public static AddressBookFragmentBundler.Builder addressBookFragment(int pSelectMode) {
    return AddressBookFragmentBundler.build()
      .mSelectMode(pSelectMode);
  }

  public static Bundle saveState(final AddressBookFragment target, final Bundle state) {
    return AddressBookFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final AddressBookFragment target, final Bundle savedState) {
    AddressBookFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final AddTaskTagActivity target) {
    AddTaskTagActivityBundler.Parser parser =
      AddTaskTagActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The list reference is handed to the builder as is, and it may be empty.
   */
  public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String pTaskId,
      ArrayList<TaskTagVM> pSelectedTagList) {
    return AddTaskTagActivityBundler.build()
      .mTaskId(pTaskId)
      .mSelectedTagList(pSelectedTagList);
  }

  public static Bundle saveState(final AddTaskTagActivity target, final Bundle state) {
    return AddTaskTagActivityBundler.saveState(target, state);
  }

  public static void restoreState(final AddTaskTagActivity target, final Bundle savedState) {
    AddTaskTagActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ChatHistoryActivity target) {
    ChatHistoryActivityBundler.Parser parser =
      ChatHistoryActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The Session is the only value set for this activity.
   */
  public static ChatHistoryActivityBundler.Builder chatHistoryActivity(Session pSession) {
    return ChatHistoryActivityBundler.build()
      .mSession(pSession);
  }

  public static Bundle saveState(final ChatHistoryActivity target, final Bundle state) {
    return ChatHistoryActivityBundler.saveState(target, state);
  }

  public static void restoreState(final ChatHistoryActivity target, final Bundle savedState) {
    ChatHistoryActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ProjectFilterContainerFragment target) {
    ProjectFilterContainerFragmentBundler.Parser parser =
      ProjectFilterContainerFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This builder starts empty, like the other no-argument factories here.
   */
  public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment() {
    return ProjectFilterContainerFragmentBundler.build();
  }

  public static Bundle saveState(final ProjectFilterContainerFragment target,
      final Bundle state) {
    return ProjectFilterContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final ProjectFilterContainerFragment target,
      final Bundle savedState) {
    ProjectFilterContainerFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final ProjectFilterChargerFragment target) {
    ProjectFilterChargerFragmentBundler.Parser parser =
      ProjectFilterChargerFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pChargeIds is a single String, not a list, and it is passed on unchanged.
   */
  public static ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(
      String pFolderId, String pChargeIds) {
    return ProjectFilterChargerFragmentBundler.build()
      .mFolderId(pFolderId)
      .mChargeIds(pChargeIds);
  }

  public static Bundle saveState(final ProjectFilterChargerFragment target, final Bundle state) {
    return ProjectFilterChargerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final ProjectFilterChargerFragment target,
      final Bundle savedState) {
    ProjectFilterChargerFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final GroupMemberSelectFragment target) {
    GroupMemberSelectFragmentBundler.Parser parser =
      GroupMemberSelectFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * hasOperatePermission has no m prefix, while the other two setters do. The setter names must
   * match the generated ones exactly.
   */
  public static GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(String pGroupId,
      boolean pHasOperatePermission, int pSelectMode) {
    return GroupMemberSelectFragmentBundler.build()
      .mGroupId(pGroupId)
      .hasOperatePermission(pHasOperatePermission)
      .mSelectMode(pSelectMode);
  }

  public static Bundle saveState(final GroupMemberSelectFragment target, final Bundle state) {
    return GroupMemberSelectFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final GroupMemberSelectFragment target,
      final Bundle savedState) {
    GroupMemberSelectFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final CompanyInvitationActivity target) {
    CompanyInvitationActivityBundler.Parser parser =
      CompanyInvitationActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This setter is companyId, without a prefix.
   */
  public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(
      String pCompanyId) {
    return CompanyInvitationActivityBundler.build()
      .companyId(pCompanyId);
  }

  public static Bundle saveState(final CompanyInvitationActivity target, final Bundle state) {
    return CompanyInvitationActivityBundler.saveState(target, state);
  }

  public static void restoreState(final CompanyInvitationActivity target,
      final Bundle savedState) {
    CompanyInvitationActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ChooseCompanyActivity target) {
    ChooseCompanyActivityBundler.Parser parser =
      ChooseCompanyActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No values are set, so ChooseCompanyActivity gets nothing from the builder on inject beyond
   * what the caller adds.
   */
  public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity() {
    return ChooseCompanyActivityBundler.build();
  }

  public static Bundle saveState(final ChooseCompanyActivity target, final Bundle state) {
    return ChooseCompanyActivityBundler.saveState(target, state);
  }

  public static void restoreState(final ChooseCompanyActivity target, final Bundle savedState) {
    ChooseCompanyActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final SelectWorkingMemberActivity target) {
    SelectWorkingMemberActivityBundler.Parser parser =
      SelectWorkingMemberActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pFromClass is a raw Class, so no type check limits which class a caller passes.
   */
  public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(
      Class pFromClass) {
    return SelectWorkingMemberActivityBundler.build()
      .mFromClass(pFromClass);
  }

  public static Bundle saveState(final SelectWorkingMemberActivity target, final Bundle state) {
    return SelectWorkingMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(final SelectWorkingMemberActivity target,
      final Bundle savedState) {
    SelectWorkingMemberActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ScheduleMemberActivity target) {
    ScheduleMemberActivityBundler.Parser parser =
      ScheduleMemberActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The same ScheduleDetailVM type is also passed to scheduleCommentsFragment below.
   */
  public static ScheduleMemberActivityBundler.Builder scheduleMemberActivity(
      ScheduleDetailVM pScheduleDetailVM) {
    return ScheduleMemberActivityBundler.build()
      .mScheduleDetailVM(pScheduleDetailVM);
  }

  public static Bundle saveState(final ScheduleMemberActivity target, final Bundle state) {
    return ScheduleMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(final ScheduleMemberActivity target, final Bundle savedState) {
    ScheduleMemberActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final AttachmentUploadActivity target) {
    AttachmentUploadActivityBundler.Parser parser =
      AttachmentUploadActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two flags use differently prefixed setters, forUpload and mIsTaskUpload, and each must
   * match its generated name.
   */
  public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(boolean pForUpload,
      boolean pIsTaskUpload) {
    return AttachmentUploadActivityBundler.build()
      .forUpload(pForUpload)
      .mIsTaskUpload(pIsTaskUpload);
  }

  public static Bundle saveState(final AttachmentUploadActivity target, final Bundle state) {
    return AttachmentUploadActivityBundler.saveState(target, state);
  }

  public static void restoreState(final AttachmentUploadActivity target,
      final Bundle savedState) {
    AttachmentUploadActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final ChatHistoryTimelineFragment target) {
    ChatHistoryTimelineFragmentBundler.Parser parser =
      ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Both the session and one message entity are set. Either may be null here, since nothing checks
   * them.
   */
  public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(
      Session pSession, SessionMsgEntity pSessionMsgEntity) {
    return ChatHistoryTimelineFragmentBundler.build()
      .mSession(pSession)
      .mSessionMsgEntity(pSessionMsgEntity);
  }

  public static Bundle saveState(final ChatHistoryTimelineFragment target, final Bundle state) {
    return ChatHistoryTimelineFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final ChatHistoryTimelineFragment target,
      final Bundle savedState) {
    ChatHistoryTimelineFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final DialogActivity target) {
    DialogActivityBundler.Parser parser =
      DialogActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pShowType is an int passed through unchecked.
   */
  public static DialogActivityBundler.Builder dialogActivity(int pShowType) {
    return DialogActivityBundler.build()
      .mShowType(pShowType);
  }

  public static Bundle saveState(final DialogActivity target, final Bundle state) {
    return DialogActivityBundler.saveState(target, state);
  }

  public static void restoreState(final DialogActivity target, final Bundle savedState) {
    DialogActivityBundler.restoreState(target, savedState);
  }

  public static void inject(final TaskLogFragment target) {
    TaskLogFragmentBundler.Parser parser =
      TaskLogFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The task id is the only value set for this fragment.
   */
  public static TaskLogFragmentBundler.Builder taskLogFragment(String pTaskId) {
    return TaskLogFragmentBundler.build()
      .mTaskId(pTaskId);
  }

  public static Bundle saveState(final TaskLogFragment target, final Bundle state) {
    return TaskLogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final TaskLogFragment target, final Bundle savedState) {
    TaskLogFragmentBundler.restoreState(target, savedState);
  }

  public static void inject(final ScheduleCommentsFragment target) {
    ScheduleCommentsFragmentBundler.Parser parser =
      ScheduleCommentsFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * These setters have no m prefix. pRecurTime is a String passed as is, with no parsing or format
   * check here.
   */
  public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(
      String pScheduleId, String pRecurTime, ScheduleDetailVM pScheduleDetailVM) {
    return ScheduleCommentsFragmentBundler.build()
      .scheduleId(pScheduleId)
      .recurTime(pRecurTime)
      .scheduleDetailVM(pScheduleDetailVM);
  }

  public static Bundle saveState(final ScheduleCommentsFragment target, final Bundle state) {
    return ScheduleCommentsFragmentBundler.saveState(target, state);
  }

  public static void restoreState(final ScheduleCommentsFragment target,
      final Bundle savedState) {
    ScheduleCommentsFragmentBundler.restoreState(target, savedState);
  }
}
