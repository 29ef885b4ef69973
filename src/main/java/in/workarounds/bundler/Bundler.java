package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;

import java.util.ArrayList;

/**
 * Inject, builder and state save/restore helpers for activities and
 * fragments, each delegating to its own generated bundler.
 */
public class Bundler {

  /**
   * Each activity overload of inject reads the extras of the Intent the activity holds at the
   * moment of the call. Android's getIntent() returns whatever setIntent last stored, so calling
   * inject again after setIntent in onNewIntent reads the newer extras.
   */
  public static void inject(ScheduleSelectActivity scheduleSelectActivity) {
    ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(scheduleSelectActivity.getIntent());
    // When the parser reports isNull, into is skipped and every field keeps the value it already
    // had. Field initialisers therefore act as the defaults when an activity starts without these
    // extras. The same guard appears in every inject overload below.
    if (!parser.isNull()) {
      parser.into(scheduleSelectActivity);
    }
  }

  /**
   * A factory with no parameters sets nothing up front. Every value for this screen has to be
   * chained onto the returned Builder by the caller.
   */
  public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
    return ScheduleSelectActivityBundler.build();
  }

  /**
   * Returns whatever the generated bundler returns. Callers should use that result rather than
   * count on state being changed in place. The same holds for every saveState overload here.
   */
  public static Bundle saveState(ScheduleSelectActivity scheduleSelectActivity, Bundle state) {
    return ScheduleSelectActivityBundler.saveState(scheduleSelectActivity, state);
  }

  /**
   * If both restoreState and inject run on the same instance, the one called later decides the
   * value of any field both of them write.
   */
  public static void restoreState(ScheduleSelectActivity scheduleSelectActivity, Bundle state) {
    ScheduleSelectActivityBundler.restoreState(scheduleSelectActivity, state);
  }

  public static void inject(FolderMemberActivity folderMemberActivity) {
    FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(folderMemberActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(folderMemberActivity);
    }
  }

  /**
   * Factory parameters are set on the Builder before it is returned, so callers cannot create this
   * Builder without passing mRootId. The value is passed through as given, with no null or empty
   * check here.
   */
  public static FolderMemberActivityBundler.Builder folderMemberActivity(String mRootId) {
    return FolderMemberActivityBundler.build().mRootId(mRootId);
  }

  public static Bundle saveState(FolderMemberActivity folderMemberActivity, Bundle state) {
    return FolderMemberActivityBundler.saveState(folderMemberActivity, state);
  }

  public static void restoreState(FolderMemberActivity folderMemberActivity, Bundle state) {
    FolderMemberActivityBundler.restoreState(folderMemberActivity, state);
  }

  public static void inject(SelectFolderActivity selectFolderActivity) {
    SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(selectFolderActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(selectFolderActivity);
    }
  }

  public static SelectFolderActivityBundler.Builder selectFolderActivity() {
    return SelectFolderActivityBundler.build();
  }

  public static Bundle saveState(SelectFolderActivity selectFolderActivity, Bundle state) {
    return SelectFolderActivityBundler.saveState(selectFolderActivity, state);
  }

  public static void restoreState(SelectFolderActivity selectFolderActivity, Bundle state) {
    SelectFolderActivityBundler.restoreState(selectFolderActivity, state);
  }

  /**
   * Fragment overloads read getArguments() instead of an Intent. getArguments() returns null when
   * setArguments was never called. Nothing here checks for that, so the null case is left to parse
   * and isNull.
   */
  public static void inject(ProjectFileFragment projectFileFragment) {
    ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(projectFileFragment);
    }
  }

  /**
   * Only mFolderId is required by this factory. Anything else the fragment reads must be chained
   * on the Builder.
   */
  public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
    return ProjectFileFragmentBundler.build().mFolderId(mFolderId);
  }

  public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle state) {
    return ProjectFileFragmentBundler.saveState(projectFileFragment, state);
  }

  public static void restoreState(ProjectFileFragment projectFileFragment, Bundle state) {
    ProjectFileFragmentBundler.restoreState(projectFileFragment, state);
  }

  public static void inject(MyContactFragment myContactFragment) {
    MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(myContactFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(myContactFragment);
    }
  }

  /**
   * mSelectMode is a primitive int, so unlike the String parameters it can never be null. Zero is
   * passed through like any other value.
   */
  public static MyContactFragmentBundler.Builder myContactFragment(int mSelectMode) {
    return MyContactFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyContactFragment myContactFragment, Bundle state) {
    return MyContactFragmentBundler.saveState(myContactFragment, state);
  }

  public static void restoreState(MyContactFragment myContactFragment, Bundle state) {
    MyContactFragmentBundler.restoreState(myContactFragment, state);
  }

  public static void inject(NodeListActivity nodeListActivity) {
    NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(nodeListActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(nodeListActivity);
    }
  }

  /**
   * type is passed straight to the Builder. This class does not check its range.
   */
  public static NodeListActivityBundler.Builder nodeListActivity(int type) {
    return NodeListActivityBundler.build().type(type);
  }

  public static Bundle saveState(NodeListActivity nodeListActivity, Bundle state) {
    return NodeListActivityBundler.saveState(nodeListActivity, state);
  }

  public static void restoreState(NodeListActivity nodeListActivity, Bundle state) {
    NodeListActivityBundler.restoreState(nodeListActivity, state);
  }

  public static void inject(SelectFileActivity selectFileActivity) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(selectFileActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(selectFileActivity);
    }
  }

  /**
   * limit is forwarded as given. Zero or negative values are not rejected here.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity selectFileActivity, Bundle state) {
    return SelectFileActivityBundler.saveState(selectFileActivity, state);
  }

  public static void restoreState(SelectFileActivity selectFileActivity, Bundle state) {
    SelectFileActivityBundler.restoreState(selectFileActivity, state);
  }

  public static void inject(SelectWorkingMemberFragment selectWorkingMemberFragment) {
    SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(selectWorkingMemberFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(selectWorkingMemberFragment);
    }
  }

  /**
   * Both values are set in the order written: mCompany first, then mFromClass. mFromClass takes a
   * Class object, not an instance of it.
   */
  public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(
      Company mCompany, Class mFromClass) {
    return SelectWorkingMemberFragmentBundler.build().mCompany(mCompany).mFromClass(mFromClass);
  }

  /**
   * The overload is chosen by the argument's compile-time type. A caller must pass a reference
   * typed as SelectWorkingMemberFragment for this overload to be picked.
   */
  public static Bundle saveState(SelectWorkingMemberFragment selectWorkingMemberFragment,
      Bundle state) {
    return SelectWorkingMemberFragmentBundler.saveState(selectWorkingMemberFragment, state);
  }

  public static void restoreState(SelectWorkingMemberFragment selectWorkingMemberFragment,
      Bundle state) {
    SelectWorkingMemberFragmentBundler.restoreState(selectWorkingMemberFragment, state);
  }

  public static void inject(RegisterActivity registerActivity) {
    RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(registerActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(registerActivity);
    }
  }

  public static RegisterActivityBundler.Builder registerActivity() {
    return RegisterActivityBundler.build();
  }

  public static Bundle saveState(RegisterActivity registerActivity, Bundle state) {
    return RegisterActivityBundler.saveState(registerActivity, state);
  }

  public static void restoreState(RegisterActivity registerActivity, Bundle state) {
    RegisterActivityBundler.restoreState(registerActivity, state);
  }

  public static void inject(ScheduleSelectAddressActivity scheduleSelectAddressActivity) {
    ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(scheduleSelectAddressActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(scheduleSelectAddressActivity);
    }
  }

  /**
   * mClass takes a Class object and mId a String. Both are set before the Builder is returned, so
   * neither can be left out when using this factory.
   */
  public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(
      Class mClass, String mId) {
    return ScheduleSelectAddressActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(ScheduleSelectAddressActivity scheduleSelectAddressActivity,
      Bundle state) {
    return ScheduleSelectAddressActivityBundler.saveState(scheduleSelectAddressActivity, state);
  }

  public static void restoreState(ScheduleSelectAddressActivity scheduleSelectAddressActivity,
      Bundle state) {
    ScheduleSelectAddressActivityBundler.restoreState(scheduleSelectAddressActivity, state);
  }

  public static void inject(EditShareFolderActivity editShareFolderActivity) {
    EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(editShareFolderActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(editShareFolderActivity);
    }
  }

  /**
   * folderId is the only value this factory requires. Its name has no m prefix, unlike most of the
   * other factories, and is used as it stands.
   */
  public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String folderId) {
    return EditShareFolderActivityBundler.build().folderId(folderId);
  }

  public static Bundle saveState(EditShareFolderActivity editShareFolderActivity, Bundle state) {
    return EditShareFolderActivityBundler.saveState(editShareFolderActivity, state);
  }

  public static void restoreState(EditShareFolderActivity editShareFolderActivity, Bundle state) {
    EditShareFolderActivityBundler.restoreState(editShareFolderActivity, state);
  }

  public static void inject(ScheduleFileActivity scheduleFileActivity) {
    ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(scheduleFileActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(scheduleFileActivity);
    }
  }

  /**
   * The list is handed to the Builder as the caller passed it. An empty or null list is not
   * checked here.
   */
  public static ScheduleFileActivityBundler.Builder scheduleFileActivity(
      ArrayList<ScheduleFile> mFiles) {
    return ScheduleFileActivityBundler.build().mFiles(mFiles);
  }

  public static Bundle saveState(ScheduleFileActivity scheduleFileActivity, Bundle state) {
    return ScheduleFileActivityBundler.saveState(scheduleFileActivity, state);
  }

  public static void restoreState(ScheduleFileActivity scheduleFileActivity, Bundle state) {
    ScheduleFileActivityBundler.restoreState(scheduleFileActivity, state);
  }

  public static void inject(TaskFilterTagFragment taskFilterTagFragment) {
    TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(taskFilterTagFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(taskFilterTagFragment);
    }
  }

  /**
   * As with scheduleFileActivity, the tag list goes to the Builder unchanged. Neither emptiness
   * nor null is checked here.
   */
  public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(
      ArrayList<TaskTagVM> mSelectedTagList) {
    return TaskFilterTagFragmentBundler.build().mSelectedTagList(mSelectedTagList);
  }

  public static Bundle saveState(TaskFilterTagFragment taskFilterTagFragment, Bundle state) {
    return TaskFilterTagFragmentBundler.saveState(taskFilterTagFragment, state);
  }

  public static void restoreState(TaskFilterTagFragment taskFilterTagFragment, Bundle state) {
    TaskFilterTagFragmentBundler.restoreState(taskFilterTagFragment, state);
  }

  /**
   * Overloads are resolved at compile time by the argument's static type. A subclass of
   * BaseActivity3V2 that has no overload of its own here lands on this one. In that case only the
   * keys known to BaseActivity3V2Bundler are read.
   */
  public static void inject(BaseActivity3V2 baseActivity3V2) {
    BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(baseActivity3V2.getIntent());
    if (!parser.isNull()) {
      parser.into(baseActivity3V2);
    }
  }

  /**
   * Like the other parameterless factories, this sets nothing up front.
   */
  public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
    return BaseActivity3V2Bundler.build();
  }

  public static Bundle saveState(BaseActivity3V2 baseActivity3V2, Bundle state) {
    return BaseActivity3V2Bundler.saveState(baseActivity3V2, state);
  }

  public static void restoreState(BaseActivity3V2 baseActivity3V2, Bundle state) {
    BaseActivity3V2Bundler.restoreState(baseActivity3V2, state);
  }

  public static void inject(ScheduleMemberFragment scheduleMemberFragment) {
    ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(scheduleMemberFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(scheduleMemberFragment);
    }
  }

  /**
   * mScheduleDetailVM is set on the Builder as given. Whatever the fragment does with it is
   * decided by ScheduleMemberFragmentBundler, not here.
   */
  public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(
      ScheduleDetailVM mScheduleDetailVM) {
    return ScheduleMemberFragmentBundler.build().mScheduleDetailVM(mScheduleDetailVM);
  }

  public static Bundle saveState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
    return ScheduleMemberFragmentBundler.saveState(scheduleMemberFragment, state);
  }

  public static void restoreState(ScheduleMemberFragment scheduleMemberFragment, Bundle state) {
    ScheduleMemberFragmentBundler.restoreState(scheduleMemberFragment, state);
  }

  public static void inject(InviteContactsFragment inviteContactsFragment) {
    InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(inviteContactsFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(inviteContactsFragment);
    }
  }

  /**
   * inviteType is applied before sourceId. The int cannot be null, but the String may be.
   */
  public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType,
      String sourceId) {
    return InviteContactsFragmentBundler.build().inviteType(inviteType).sourceId(sourceId);
  }

  public static Bundle saveState(InviteContactsFragment inviteContactsFragment, Bundle state) {
    return InviteContactsFragmentBundler.saveState(inviteContactsFragment, state);
  }

  public static void restoreState(InviteContactsFragment inviteContactsFragment, Bundle state) {
    InviteContactsFragmentBundler.restoreState(inviteContactsFragment, state);
  }

  public static void inject(InviteRecordsActivity inviteRecordsActivity) {
    InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(inviteRecordsActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(inviteRecordsActivity);
    }
  }

  /**
   * companyId is forwarded unchanged. An empty String is not distinguished from any other value
   * here.
   */
  public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
    return InviteRecordsActivityBundler.build().companyId(companyId);
  }

  public static Bundle saveState(InviteRecordsActivity inviteRecordsActivity, Bundle state) {
    return InviteRecordsActivityBundler.saveState(inviteRecordsActivity, state);
  }

  public static void restoreState(InviteRecordsActivity inviteRecordsActivity, Bundle state) {
    InviteRecordsActivityBundler.restoreState(inviteRecordsActivity, state);
  }

  /**
   * This fragment has no required value in its factory. If it is created without arguments,
   * getArguments() gives null and the isNull guard decides whether any field is touched.
   */
  public static void inject(BindEmailFragment bindEmailFragment) {
    BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(bindEmailFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(bindEmailFragment);
    }
  }

  public static BindEmailFragmentBundler.Builder bindEmailFragment() {
    return BindEmailFragmentBundler.build();
  }

  public static Bundle saveState(BindEmailFragment bindEmailFragment, Bundle state) {
    return BindEmailFragmentBundler.saveState(bindEmailFragment, state);
  }

  public static void restoreState(BindEmailFragment bindEmailFragment, Bundle state) {
    BindEmailFragmentBundler.restoreState(bindEmailFragment, state);
  }

  public static void inject(ChatActivity chatActivity) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(chatActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(chatActivity);
    }
  }

  /**
   * mSession is the only value required to build this Intent. Whatever other extras the activity
   * reads must be chained on the Builder.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build().mSession(mSession);
  }

  public static Bundle saveState(ChatActivity chatActivity, Bundle state) {
    return ChatActivityBundler.saveState(chatActivity, state);
  }

  public static void restoreState(ChatActivity chatActivity, Bundle state) {
    ChatActivityBundler.restoreState(chatActivity, state);
  }

  public static void inject(ModifyPasswordActivity modifyPasswordActivity) {
    ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(modifyPasswordActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(modifyPasswordActivity);
    }
  }

  public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
    return ModifyPasswordActivityBundler.build();
  }

  public static Bundle saveState(ModifyPasswordActivity modifyPasswordActivity, Bundle state) {
    return ModifyPasswordActivityBundler.saveState(modifyPasswordActivity, state);
  }

  public static void restoreState(ModifyPasswordActivity modifyPasswordActivity, Bundle state) {
    ModifyPasswordActivityBundler.restoreState(modifyPasswordActivity, state);
  }

  /**
   * Same pattern as the other activities: read the launching Intent and copy into fields only when
   * the parser has something to give.
   */
  public static void inject(CreateCompanyActivity createCompanyActivity) {
    CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(createCompanyActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(createCompanyActivity);
    }
  }

  /**
   * mIsNew is a primitive boolean, so the Builder always receives a definite true or false from
   * this factory.
   */
  public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean mIsNew) {
    return CreateCompanyActivityBundler.build().mIsNew(mIsNew);
  }

  public static Bundle saveState(CreateCompanyActivity createCompanyActivity, Bundle state) {
    return CreateCompanyActivityBundler.saveState(createCompanyActivity, state);
  }

  public static void restoreState(CreateCompanyActivity createCompanyActivity, Bundle state) {
    CreateCompanyActivityBundler.restoreState(createCompanyActivity, state);
  }

  public static void inject(MessagePostActivity messagePostActivity) {
    MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(messagePostActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(messagePostActivity);
    }
  }

  public static MessagePostActivityBundler.Builder messagePostActivity() {
    return MessagePostActivityBundler.build();
  }

  public static Bundle saveState(MessagePostActivity messagePostActivity, Bundle state) {
    return MessagePostActivityBundler.saveState(messagePostActivity, state);
  }

  public static void restoreState(MessagePostActivity messagePostActivity, Bundle state) {
    MessagePostActivityBundler.restoreState(messagePostActivity, state);
  }

  /**
   * Reads from getIntent() like the other activity overloads. Fields stay unchanged when isNull
   * reports nothing to read.
   */
  public static void inject(PushSettingsActivity pushSettingsActivity) {
    PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(pushSettingsActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(pushSettingsActivity);
    }
  }

  /**
   * This factory takes no parameters, so every value has to be set through the returned Builder.
   */
  public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
    return PushSettingsActivityBundler.build();
  }

}
