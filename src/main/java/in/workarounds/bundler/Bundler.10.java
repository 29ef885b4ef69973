package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.other.BimSystemActivity;
import com.lorbedor.presentation.ui.other.BimSystemActivityBundler;
import com.lorbedor.presentation.ui.other.ProfesserSystemActivity;
import com.lorbedor.presentation.ui.other.ProfesserSystemActivityBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;

/**
 * Facade over the per-screen Bundler classes. Each region gives one target four entry points:
 * inject reads incoming data into its fields, a factory starts a builder with the values every
 * caller must supply, and saveState and restoreState round-trip the fields through a Bundle.
 * Overloads are chosen by the static type at compile time, so pass a variable declared as the
 * exact target class.
 */
public class Bundler {

  // region AddressBookSearchFragment

  public static void inject(AddressBookSearchFragment target) {
    // Fragments carry their data in the arguments bundle set when they are created, so this reads
    // getArguments() and never an intent.
    AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
    // When the parser reports no data, into() is skipped and every field keeps whatever value it
    // already held. Code reading those fields after inject must handle their defaults.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The selection type is set up front because every caller must supply it. The returned builder
   * can still take more fields before it is used.
   */
  public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
    return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
  }

  /**
   * Writes the target's fields into the given bundle and returns the bundle from the per-screen
   * Bundler. Callers should use the returned value rather than assume it is the same object.
   */
  public static Bundle saveState(AddressBookSearchFragment target,
      Bundle bundle) {
    return AddressBookSearchFragmentBundler.saveState(target, bundle);
  }

  /**
   * Reads back what saveState wrote. Pass the bundle that saveState produced for the same target
   * class, since the keys come from that class's Bundler.
   */
  public static void restoreState(AddressBookSearchFragment target,
      Bundle bundle) {
    AddressBookSearchFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region ContactAddActivity

  public static void inject(ContactAddActivity target) {
    // Activities read the extras of getIntent(). If onNewIntent replaces the intent with
    // setIntent, a later inject call reads the new extras.
    ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * inviteType is the only value a caller must give. It is set before the builder is returned.
   */
  public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
    return ContactAddActivityBundler.build().inviteType(inviteType);
  }

  public static Bundle saveState(ContactAddActivity target,
      Bundle bundle) {
    return ContactAddActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ContactAddActivity target,
      Bundle bundle) {
    ContactAddActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region MyContactActivity

  public static void inject(MyContactActivity target) {
    MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No value is required for this screen, so the builder starts empty. Any optional fields are set
   * by chaining on the returned builder.
   */
  public static MyContactActivityBundler.Builder myContactActivity() {
    return MyContactActivityBundler.build();
  }

  public static Bundle saveState(MyContactActivity target,
      Bundle bundle) {
    return MyContactActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(MyContactActivity target,
      Bundle bundle) {
    MyContactActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region ScheduleDateListFragment

  public static void inject(ScheduleDateListFragment target) {
    ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * clazz is a raw Class and is passed to the builder before id and type. Any class compiles here,
   * so the fragment only gets what the caller chose.
   */
  public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(
      Class clazz, String id, int type) {
    return ScheduleDateListFragmentBundler.build().clazz(clazz).id(id).type(type);
  }

  public static Bundle saveState(ScheduleDateListFragment target,
      Bundle bundle) {
    return ScheduleDateListFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(ScheduleDateListFragment target,
      Bundle bundle) {
    ScheduleDateListFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region MessageScheduleActivity

  public static void inject(MessageScheduleActivity target) {
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static MessageScheduleActivityBundler.Builder messageScheduleActivity() {
    return MessageScheduleActivityBundler.build();
  }

  public static Bundle saveState(MessageScheduleActivity target,
      Bundle bundle) {
    return MessageScheduleActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(MessageScheduleActivity target,
      Bundle bundle) {
    MessageScheduleActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region CompanyCheckPendingListActivity

  public static void inject(CompanyCheckPendingListActivity target) {
    CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mProjectId is set on the builder as given, with no check in this method.
   */
  public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(
      String mProjectId) {
    return CompanyCheckPendingListActivityBundler.build().mProjectId(mProjectId);
  }

  public static Bundle saveState(CompanyCheckPendingListActivity target,
      Bundle bundle) {
    return CompanyCheckPendingListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(CompanyCheckPendingListActivity target,
      Bundle bundle) {
    CompanyCheckPendingListActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region RegisterAccountFragment

  public static void inject(RegisterAccountFragment target) {
    RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
    return RegisterAccountFragmentBundler.build();
  }

  public static Bundle saveState(RegisterAccountFragment target,
      Bundle bundle) {
    return RegisterAccountFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(RegisterAccountFragment target,
      Bundle bundle) {
    RegisterAccountFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region PushExecuteIntentService

  public static void inject(PushExecuteIntentService target, Intent intent) {
    // Service has no getIntent(), so the caller passes the Intent it received, such as the one
    // given to onStartCommand. Injecting from a different Intent fills the fields from that one
    // instead.
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);
    // Same guard as the other targets: if the Intent holds no data, the service fields are left
    // untouched.
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mCommand and mPushEntity are both set before the builder is returned. Further fields can be
   * chained onto the result before it is used.
   */
  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(
      int mCommand, PushEntity mPushEntity) {
    return PushExecuteIntentServiceBundler.build().mCommand(mCommand).mPushEntity(mPushEntity);
  }

  public static Bundle saveState(PushExecuteIntentService target,
      Bundle bundle) {
    return PushExecuteIntentServiceBundler.saveState(target, bundle);
  }

  public static void restoreState(PushExecuteIntentService target,
      Bundle bundle) {
    PushExecuteIntentServiceBundler.restoreState(target, bundle);
  }

  // endregion

  // region UnLinkedTaskActivity

  public static void inject(UnLinkedTaskActivity target) {
    UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
    return UnLinkedTaskActivityBundler.build();
  }

  public static Bundle saveState(UnLinkedTaskActivity target,
      Bundle bundle) {
    return UnLinkedTaskActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(UnLinkedTaskActivity target,
      Bundle bundle) {
    UnLinkedTaskActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region BimSystemActivity

  public static void inject(BimSystemActivity target) {
    BimSystemActivityBundler.Parser parser = BimSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static BimSystemActivityBundler.Builder bimSystemActivity() {
    return BimSystemActivityBundler.build();
  }

  public static Bundle saveState(BimSystemActivity target,
      Bundle bundle) {
    return BimSystemActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(BimSystemActivity target,
      Bundle bundle) {
    BimSystemActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region SearAddressActivity

  public static void inject(SearAddressActivity target) {
    SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mKeyWords is handed to the builder unchanged, so an empty or null String reaches the activity
   * as it is.
   */
  public static SearAddressActivityBundler.Builder searAddressActivity(String mKeyWords) {
    return SearAddressActivityBundler.build().mKeyWords(mKeyWords);
  }

  public static Bundle saveState(SearAddressActivity target,
      Bundle bundle) {
    return SearAddressActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SearAddressActivity target,
      Bundle bundle) {
    SearAddressActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region MessageSystemActivity

  public static void inject(MessageSystemActivity target) {
    MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static MessageSystemActivityBundler.Builder messageSystemActivity() {
    return MessageSystemActivityBundler.build();
  }

  public static Bundle saveState(MessageSystemActivity target,
      Bundle bundle) {
    return MessageSystemActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(MessageSystemActivity target,
      Bundle bundle) {
    MessageSystemActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region TaskActivity

  public static void inject(TaskActivity target) {
    TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static TaskActivityBundler.Builder taskActivity() {
    return TaskActivityBundler.build();
  }

  /**
   * Same save contract as the other targets, with the declaration kept on one line.
   */
  public static Bundle saveState(TaskActivity target, Bundle bundle) {
    return TaskActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(TaskActivity target, Bundle bundle) {
    TaskActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region ProjectTaskStageViewActivity

  public static void inject(ProjectTaskStageViewActivity target) {
    ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Both ids are Strings, so swapping projectId and companyId still compiles. The order here is
   * project first, then company.
   */
  public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(
      String projectId, String companyId) {
    return ProjectTaskStageViewActivityBundler.build().projectId(projectId).companyId(companyId);
  }

  public static Bundle saveState(ProjectTaskStageViewActivity target,
      Bundle bundle) {
    return ProjectTaskStageViewActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ProjectTaskStageViewActivity target,
      Bundle bundle) {
    ProjectTaskStageViewActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region PostListFragment

  public static void inject(PostListFragment target) {
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The post type comes first and the source id second, matching the builder calls below. The
   * names mPostTye and mSourceId follow the field names in the per-screen Bundler.
   */
  public static PostListFragmentBundler.Builder postListFragment(int mPostTye,
      String mSourceId) {
    return PostListFragmentBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
  }

  public static Bundle saveState(PostListFragment target,
      Bundle bundle) {
    return PostListFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(PostListFragment target,
      Bundle bundle) {
    PostListFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region PasswordVerifyFragment

  public static void inject(PasswordVerifyFragment target) {
    PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * isForPassword is the only value set here, before the builder is returned.
   */
  public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(
      boolean isForPassword) {
    return PasswordVerifyFragmentBundler.build().isForPassword(isForPassword);
  }

  public static Bundle saveState(PasswordVerifyFragment target,
      Bundle bundle) {
    return PasswordVerifyFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(PasswordVerifyFragment target,
      Bundle bundle) {
    PasswordVerifyFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region LoadingFragment

  public static void inject(LoadingFragment target) {
    LoadingFragmentBundler.Parser parser = LoadingFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static LoadingFragmentBundler.Builder loadingFragment() {
    return LoadingFragmentBundler.build();
  }

  public static Bundle saveState(LoadingFragment target,
      Bundle bundle) {
    return LoadingFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(LoadingFragment target,
      Bundle bundle) {
    LoadingFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region ProfesserSystemActivity

  public static void inject(ProfesserSystemActivity target) {
    ProfesserSystemActivityBundler.Parser parser = ProfesserSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static ProfesserSystemActivityBundler.Builder professerSystemActivity() {
    return ProfesserSystemActivityBundler.build();
  }

  public static Bundle saveState(ProfesserSystemActivity target,
      Bundle bundle) {
    return ProfesserSystemActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ProfesserSystemActivity target,
      Bundle bundle) {
    ProfesserSystemActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region CompanyFragment

  public static void inject(CompanyFragment target) {
    CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The Company object travels through the builder, so the Bundler for this fragment decides how
   * it is stored in the bundle.
   */
  public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode,
      Company mCompany) {
    return CompanyFragmentBundler.build().mSelectMode(mSelectMode).mCompany(mCompany);
  }

  public static Bundle saveState(CompanyFragment target,
      Bundle bundle) {
    return CompanyFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(CompanyFragment target,
      Bundle bundle) {
    CompanyFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region SendWifiActivity

  public static void inject(SendWifiActivity target) {
    SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * uniqueId is set as given. Nothing in this method checks or changes the value.
   */
  public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
    return SendWifiActivityBundler.build().uniqueId(uniqueId);
  }

  public static Bundle saveState(SendWifiActivity target,
      Bundle bundle) {
    return SendWifiActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SendWifiActivity target,
      Bundle bundle) {
    SendWifiActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region GetQrCodeResultService

  public static void inject(GetQrCodeResultService target, Intent intent) {
    // Same Intent-parameter pattern as the push service: the caller supplies the Intent the
    // service was started with.
    GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The text is set on the builder as given before the service is started with it.
   */
  public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
    return GetQrCodeResultServiceBundler.build().text(text);
  }

  public static Bundle saveState(GetQrCodeResultService target,
      Bundle bundle) {
    return GetQrCodeResultServiceBundler.saveState(target, bundle);
  }

  public static void restoreState(GetQrCodeResultService target,
      Bundle bundle) {
    GetQrCodeResultServiceBundler.restoreState(target, bundle);
  }

  // endregion

  // region SaveLinkActivity

  public static void inject(SaveLinkActivity target) {
    SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * forCreate is set as the single value, and other options can be chained on the returned
   * builder.
   */
  public static SaveLinkActivityBundler.Builder saveLinkActivity(boolean forCreate) {
    return SaveLinkActivityBundler.build().forCreate(forCreate);
  }

  public static Bundle saveState(SaveLinkActivity target,
      Bundle bundle) {
    return SaveLinkActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SaveLinkActivity target,
      Bundle bundle) {
    SaveLinkActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region KcSelectLocalFileActivity

  public static void inject(KcSelectLocalFileActivity target) {
    KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * fromClass and fromId go to the builder as a pair. A raw Class accepts any type at compile
   * time.
   */
  public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(
      Class fromClass, String fromId) {
    return KcSelectLocalFileActivityBundler.build().fromClass(fromClass).fromId(fromId);
  }

  public static Bundle saveState(KcSelectLocalFileActivity target,
      Bundle bundle) {
    return KcSelectLocalFileActivityBundler.saveState(target, bundle);
  }

  // endregion

}
