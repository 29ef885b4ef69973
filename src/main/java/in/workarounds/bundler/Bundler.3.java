package in.workarounds.bundler;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

/*
 * Static helpers that, for each screen, service or fragment, inject saved arguments into
 * the component, build a bundler for it, and save or restore its state.
 */
public class Bundler {

    /**
     * Each overload is picked at compile time by the argument's static type, so the caller must
     * hold the concrete screen type. A reference typed only as Activity, Fragment or Service
     * matches none of them and will not compile.
     */
    public static void inject(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity) {
        com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.parse(projectOpennessActivity.getIntent());
        // Fields are written only when the parser does not report isNull. Otherwise the activity
        // keeps its field initializers, so every injected field needs a usable default for the
        // case where nothing is written.
        if (!parser.isNull()) parser.into(projectOpennessActivity);
    }

    /**
     * Only projectDetail is preset. Anything else the screen needs must be added on the returned
     * Builder before it is used.
     */
    public static com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.Builder projectOpennessActivity(ProjectDetail projectDetail) {
        return com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.build().projectDetail(projectDetail);
    }

    /**
     * Returns whatever the screen's own bundler hands back. Callers should use the returned Bundle
     * rather than assume the one passed in was filled in place.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.saveState(projectOpennessActivity, bundle);
    }

    /**
     * On first creation Android passes a null savedInstanceState. This method forwards the bundle
     * unchanged, so any handling of null is left to the screen's own bundler.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.restoreState(projectOpennessActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity) {
        com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.Parser parser = com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.parse(fileTransferDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(fileTransferDetailActivity);
    }

    /**
     * No values are preset. The Builder comes back empty, so the screen receives only what the
     * caller adds to it.
     */
    public static com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
        return com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.build();
    }

    /**
     * Use the returned Bundle, as with every saveState here; the bundle passed in is only handed
     * on.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.saveState(fileTransferDetailActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.restoreState(fileTransferDetailActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity) {
        com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.Parser parser = com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.parse(knowledgeSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(knowledgeSettingActivity);
    }

    public static com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.saveState(knowledgeSettingActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.restoreState(knowledgeSettingActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.file.FileSelectActivity fileSelectActivity) {
        com.lorbedor.presentation.ui.file.FileSelectActivityBundler.Parser parser = com.lorbedor.presentation.ui.file.FileSelectActivityBundler.parse(fileSelectActivity.getIntent());
        if (!parser.isNull()) parser.into(fileSelectActivity);
    }

    /**
     * The extension list must be an ArrayList, not just any List. A caller holding another List
     * type has to copy it into an ArrayList first.
     */
    public static com.lorbedor.presentation.ui.file.FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return com.lorbedor.presentation.ui.file.FileSelectActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.file.FileSelectActivity fileSelectActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.file.FileSelectActivityBundler.saveState(fileSelectActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.file.FileSelectActivity fileSelectActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.file.FileSelectActivityBundler.restoreState(fileSelectActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.file.SelectFileWayActivity selectFileWayActivity) {
        com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.Parser parser = com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.parse(selectFileWayActivity.getIntent());
        if (!parser.isNull()) parser.into(selectFileWayActivity);
    }

    /**
     * Takes the same three values in the same order as fileSelectActivity. A call written for one
     * screen therefore compiles unchanged against the other, so check which screen is being built.
     */
    public static com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.Builder selectFileWayActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.build().mExtensionList(mExtensionList).mClass(mClass).mId(mId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.file.SelectFileWayActivity selectFileWayActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.saveState(selectFileWayActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.file.SelectFileWayActivity selectFileWayActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.restoreState(selectFileWayActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.parse(selectDepartmentActivity.getIntent());
        if (!parser.isNull()) parser.into(selectDepartmentActivity);
    }

    public static com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String mProjectId) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.build().mProjectId(mProjectId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.saveState(selectDepartmentActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.restoreState(selectDepartmentActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity) {
        com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.Parser parser = com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.parse(hRSuiteGuideActivity.getIntent());
        if (!parser.isNull()) parser.into(hRSuiteGuideActivity);
    }

    public static com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
        return com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.saveState(hRSuiteGuideActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.restoreState(hRSuiteGuideActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.login.LoginActivity loginActivity) {
        com.lorbedor.presentation.ui.login.LoginActivityBundler.Parser parser = com.lorbedor.presentation.ui.login.LoginActivityBundler.parse(loginActivity.getIntent());
        if (!parser.isNull()) parser.into(loginActivity);
    }

    public static com.lorbedor.presentation.ui.login.LoginActivityBundler.Builder loginActivity() {
        return com.lorbedor.presentation.ui.login.LoginActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.LoginActivity loginActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.login.LoginActivityBundler.saveState(loginActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.LoginActivity loginActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.login.LoginActivityBundler.restoreState(loginActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity projectOfCompanyActivity) {
        com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.parse(projectOfCompanyActivity.getIntent());
        if (!parser.isNull()) parser.into(projectOfCompanyActivity);
    }

    /**
     * companyName and companyId are both String. Swapping them at a call site still compiles and
     * silently passes each value into the other's slot, so callers must keep this order.
     */
    public static com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.build().companyName(companyName).companyId(companyId).isEnable(isEnable);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity projectOfCompanyActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.saveState(projectOfCompanyActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity projectOfCompanyActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.restoreState(projectOfCompanyActivity, bundle);
    }

    /**
     * Fragments read their values from getArguments(), not from an intent. inject therefore sees
     * only what setArguments supplied before the call; calling it earlier finds no arguments.
     */
    public static void inject(com.lorbedor.presentation.ui.task.RecentlyFragment recentlyFragment) {
        com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.parse(recentlyFragment.getArguments());
        if (!parser.isNull()) parser.into(recentlyFragment);
    }

    /**
     * mId and source_id are both String, and type and source_type are both int. The compiler
     * cannot catch a swapped pair, so every call site must follow this exact parameter order.
     */
    public static com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.Builder recentlyFragment(Class mClass, String mId, int type, int source_type, String source_id) {
        return com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.build().mClass(mClass).mId(mId).type(type).source_type(source_type).source_id(source_id);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.RecentlyFragment recentlyFragment, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.saveState(recentlyFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.RecentlyFragment recentlyFragment, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.restoreState(recentlyFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity) {
        com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.Parser parser = com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.parse(ambassadorRulerActivity.getIntent());
        if (!parser.isNull()) parser.into(ambassadorRulerActivity);
    }

    public static com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
        return com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.saveState(ambassadorRulerActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.restoreState(ambassadorRulerActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity) {
        com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.parse(colleagueTaskListActivity.getIntent());
        if (!parser.isNull()) parser.into(colleagueTaskListActivity);
    }

    /**
     * Both the company and the colleague are set on the one builder returned here. Passing null
     * for either still compiles, since Java does not check it.
     */
    public static com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(Company mCompany, Contact mColleague) {
        return com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.build().mCompany(mCompany).mColleague(mColleague);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.saveState(colleagueTaskListActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.restoreState(colleagueTaskListActivity, bundle);
    }

    /**
     * A Service has no getIntent(), so the intent is passed in. An IntentService gets a separate
     * intent for each piece of work, so call inject once for every intent being handled. If a call
     * is skipped, the fields still hold whatever the previous intent set, because nothing here
     * clears them.
     */
    public static void inject(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.content.Intent intent) {
        com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.Parser parser = com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(unReadCountIntentService);
    }

    public static com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.Builder unReadCountIntentService() {
        return com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.build();
    }

    /**
     * Services take part in the same save and restore pairing as screens. The bundle is forwarded
     * as given, and the returned one is what callers should keep.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.os.Bundle bundle) {
        return com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.saveState(unReadCountIntentService, bundle);
    }

    /**
     * The bundle is forwarded unchanged, including a null one; what happens on null is decided by
     * the service's bundler.
     */
    public static void restoreState(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.os.Bundle bundle) {
        com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.restoreState(unReadCountIntentService, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity) {
        com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.Parser parser = com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(groupDetailActivity);
    }

    public static com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.Builder groupDetailActivity(String mGroupId) {
        return com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.build().mGroupId(mGroupId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.login.CountrySelectActivity countrySelectActivity) {
        com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.Parser parser = com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
        if (!parser.isNull()) parser.into(countrySelectActivity);
    }

    public static com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.Builder countrySelectActivity() {
        return com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.CountrySelectActivity countrySelectActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.saveState(countrySelectActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.CountrySelectActivity countrySelectActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.restoreState(countrySelectActivity, bundle);
    }

    /**
     * Reads getArguments() like the other fragments, so it must run after the fragment has been
     * given its arguments.
     */
    public static void inject(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment) {
        com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.Parser parser = com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.parse(scheduleCalendarFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleCalendarFragment);
    }

    public static com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
        return com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.saveState(scheduleCalendarFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.restoreState(scheduleCalendarFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity) {
        com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.Parser parser = com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.parse(extendAppsActivity.getIntent());
        if (!parser.isNull()) parser.into(extendAppsActivity);
    }

    public static com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.Builder extendAppsActivity() {
        return com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.saveState(extendAppsActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.restoreState(extendAppsActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.preview.ImageAlbumActivity imageAlbumActivity) {
        com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.Parser parser = com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.parse(imageAlbumActivity.getIntent());
        if (!parser.isNull()) parser.into(imageAlbumActivity);
    }

    /**
     * mImages must be an ArrayList; a list of another kind has to be copied into one before
     * calling.
     */
    public static com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.build().mFromClass(mFromClass).mFromId(mFromId).mImages(mImages);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImageAlbumActivity imageAlbumActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.saveState(imageAlbumActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.preview.ImageAlbumActivity imageAlbumActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.restoreState(imageAlbumActivity, bundle);
    }

    /**
     * Same rule as the unread-count service: pass the intent currently being handled, on every
     * call.
     */
    public static void inject(com.lorbedor.presentation.service.OnBoardIntentService onBoardIntentService, android.content.Intent intent) {
        com.lorbedor.presentation.service.OnBoardIntentServiceBundler.Parser parser = com.lorbedor.presentation.service.OnBoardIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(onBoardIntentService);
    }

    public static com.lorbedor.presentation.service.OnBoardIntentServiceBundler.Builder onBoardIntentService() {
        return com.lorbedor.presentation.service.OnBoardIntentServiceBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.service.OnBoardIntentService onBoardIntentService, android.os.Bundle bundle) {
        return com.lorbedor.presentation.service.OnBoardIntentServiceBundler.saveState(onBoardIntentService, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.service.OnBoardIntentService onBoardIntentService, android.os.Bundle bundle) {
        com.lorbedor.presentation.service.OnBoardIntentServiceBundler.restoreState(onBoardIntentService, bundle);
    }

    /**
     * Reads getArguments() like the other fragments, so it must run after the fragment has been
     * given its arguments.
     */
    public static void inject(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment) {
        com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.Parser parser = com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.parse(chatListFragment.getArguments());
        if (!parser.isNull()) parser.into(chatListFragment);
    }

    public static com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.Builder chatListFragment() {
        return com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.saveState(chatListFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.restoreState(chatListFragment, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity) {
        com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.Parser parser = com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.parse(qRCodeScannerActivity.getIntent());
        if (!parser.isNull()) parser.into(qRCodeScannerActivity);
    }

    public static com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.saveState(qRCodeScannerActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.restoreState(qRCodeScannerActivity, bundle);
    }

    public static void inject(com.lorbedor.presentation.ui.preview.ImagePreviewActivity imagePreviewActivity) {
        com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Parser parser = com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.parse(imagePreviewActivity.getIntent());
        if (!parser.isNull()) parser.into(imagePreviewActivity);
    }

    /**
     * mIndex and mFrom are both int. Swapped arguments compile and open the preview with the wrong
     * values.
     */
    public static com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Builder imagePreviewActivity(ArrayList<PreviewImage> mImages, int mIndex, int mFrom) {
        return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.build().mImages(mImages).mIndex(mIndex).mFrom(mFrom);
    }

    /**
     * Returns whatever the preview's bundler hands back; keep using the returned Bundle rather
     * than the argument.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity imagePreviewActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.saveState(imagePreviewActivity, bundle);
    }

}
