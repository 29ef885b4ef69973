package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivity;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;

import java.util.ArrayList;

/**
 * Static entry points for passing values into screens and keeping them across state loss. Each
 * screen gets up to four overloads: a builder factory, inject, saveState and restoreState. Each
 * one only forwards to that screen's own Bundler class and adds no logic. Java picks the overload
 * at compile time from the declared type of the argument. So the argument must be declared as the
 * screen class itself, or as a subclass with no closer overload, to reach the intended delegate.
 */
public class Bundler {

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SubordinateFragmentBundler.Builder subordinateFragment(Company mCompany, Class mFromClass) {
        // Both values are set on the builder before it is returned, so the caller gets a builder
        // that already holds mCompany and mFromClass.
        return SubordinateFragmentBundler.build().mCompany(mCompany).mFromClass(mFromClass);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SubordinateFragment subordinateFragment) {
        // Fragments are read from getArguments(), not from an intent. The arguments must therefore
        // be attached to the fragment before inject runs, or the parser has nothing to read.
        SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(subordinateFragment.getArguments());
        // The parser is applied only when it reports a non-null source. Otherwise every field
        // keeps the value it already held, so fields read after inject need defaults that still
        // work when no arguments were set.
        if (!parser.isNull()) parser.into(subordinateFragment);
    }

    /**
     * AddressBookApplicationActivity has only saveState and restoreState here, with no builder
     * factory or inject. Its fields can come back from saved state, but this class never fills
     * them from the launching intent.
     */
    public static Bundle saveState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle savedInstanceState) {
        // The delegate's return value is passed back unchanged. Callers should use the returned
        // Bundle and not assume savedInstanceState was filled in place.
        return AddressBookApplicationActivityBundler.saveState(addressBookApplicationActivity, savedInstanceState);
    }

    /**
     * Saving state from a fragment goes through the same delegate that parses its arguments, so
     * both sides must agree on the same fields.
     */
    public static Bundle saveState(SubordinateFragment subordinateFragment, Bundle savedInstanceState) {
        return SubordinateFragmentBundler.saveState(subordinateFragment, savedInstanceState);
    }

    public static void restoreState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch, and this method passes it on unchanged, so
        // any null handling is the delegate's. Fields restored here are only valid after this call
        // returns.
        AddressBookApplicationActivityBundler.restoreState(addressBookApplicationActivity, savedInstanceState);
    }

    /**
     * Restoring runs separately from inject. If both are called, whichever runs last decides the
     * final field values.
     */
    public static void restoreState(SubordinateFragment subordinateFragment, Bundle savedInstanceState) {
        SubordinateFragmentBundler.restoreState(subordinateFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        // The order here is int, Class, String, while videoRecordActivity takes String before
        // Class. Argument lists cannot be copied between the two helpers unchanged, though a
        // Class/String mix-up is at least caught at compile time. mFromSourceType is an int code
        // passed through with no range check.
        return ShareTaskListActivityBundler.build().mFromSourceType(mFromSourceType).mClass(mClass).mId(mId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ShareTaskListActivity shareTaskListActivity) {
        // Activities are read from getIntent(). If setIntent is called later, a second inject
        // reads the new intent, not the one that launched the activity.
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(shareTaskListActivity.getIntent());
        // As with fragments, an empty parser leaves every field untouched instead of clearing it.
        if (!parser.isNull()) parser.into(shareTaskListActivity);
    }

    /**
     * Saving for an activity is independent of its intent. Values changed after inject are saved
     * as they stand at this call.
     */
    public static Bundle saveState(ShareTaskListActivity shareTaskListActivity, Bundle savedInstanceState) {
        return ShareTaskListActivityBundler.saveState(shareTaskListActivity, savedInstanceState);
    }

    /**
     * Restoring after inject overwrites any field both calls set, so running the two in the other
     * order gives different values.
     */
    public static void restoreState(ShareTaskListActivity shareTaskListActivity, Bundle savedInstanceState) {
        ShareTaskListActivityBundler.restoreState(shareTaskListActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ApiSettingActivityBundler.Builder apiSettingActivity() {
        // No values are required up front for this screen; the builder is returned exactly as the
        // delegate creates it.
        return ApiSettingActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ApiSettingActivity apiSettingActivity) {
        ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(apiSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(apiSettingActivity);
    }

    public static Bundle saveState(ApiSettingActivity apiSettingActivity, Bundle savedInstanceState) {
        return ApiSettingActivityBundler.saveState(apiSettingActivity, savedInstanceState);
    }

    public static void restoreState(ApiSettingActivity apiSettingActivity, Bundle savedInstanceState) {
        ApiSettingActivityBundler.restoreState(apiSettingActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType, String sourceId) {
        // inviteType is an int code and sourceId a String. Both are passed through with no check.
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(InviteContactsActivity inviteContactsActivity) {
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(inviteContactsActivity.getIntent());
        if (!parser.isNull()) parser.into(inviteContactsActivity);
    }

    public static Bundle saveState(InviteContactsActivity inviteContactsActivity, Bundle savedInstanceState) {
        return InviteContactsActivityBundler.saveState(inviteContactsActivity, savedInstanceState);
    }

    public static void restoreState(InviteContactsActivity inviteContactsActivity, Bundle savedInstanceState) {
        InviteContactsActivityBundler.restoreState(inviteContactsActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        // The order is Class, String, int, the reverse of shareTaskListActivity for similar
        // values. Only the types guard against mix-ups, and id is the one String, so a wrong
        // String still compiles.
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ScheduleDateSelectListFragment scheduleDateSelectListFragment) {
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(scheduleDateSelectListFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleDateSelectListFragment);
    }

    public static Bundle saveState(ScheduleDateSelectListFragment scheduleDateSelectListFragment, Bundle savedInstanceState) {
        return ScheduleDateSelectListFragmentBundler.saveState(scheduleDateSelectListFragment, savedInstanceState);
    }

    public static void restoreState(ScheduleDateSelectListFragment scheduleDateSelectListFragment, Bundle savedInstanceState) {
        ScheduleDateSelectListFragmentBundler.restoreState(scheduleDateSelectListFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static VideoRecordActivityBundler.Builder videoRecordActivity(String mId, Class mClass) {
        // mId comes before mClass here, unlike imageSelectorActivity and
        // searchScheduleDataListFragment, where the Class comes first.
        return VideoRecordActivityBundler.build().mId(mId).mClass(mClass);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(VideoRecordActivity videoRecordActivity) {
        VideoRecordActivityBundler.Parser parser = VideoRecordActivityBundler.parse(videoRecordActivity.getIntent());
        if (!parser.isNull()) parser.into(videoRecordActivity);
    }

    public static Bundle saveState(VideoRecordActivity videoRecordActivity, Bundle savedInstanceState) {
        return VideoRecordActivityBundler.saveState(videoRecordActivity, savedInstanceState);
    }

    public static void restoreState(VideoRecordActivity videoRecordActivity, Bundle savedInstanceState) {
        VideoRecordActivityBundler.restoreState(videoRecordActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SendAddressActivityBundler.Builder sendAddressActivity(String uniqueId, int mType) {
        // uniqueId and mType are both required at the call site and set in that order before the
        // builder is returned.
        return SendAddressActivityBundler.build().uniqueId(uniqueId).mType(mType);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(SendAddressActivity sendAddressActivity) {
        SendAddressActivityBundler.Parser parser = SendAddressActivityBundler.parse(sendAddressActivity.getIntent());
        if (!parser.isNull()) parser.into(sendAddressActivity);
    }

    public static Bundle saveState(SendAddressActivity sendAddressActivity, Bundle savedInstanceState) {
        return SendAddressActivityBundler.saveState(sendAddressActivity, savedInstanceState);
    }

    public static void restoreState(SendAddressActivity sendAddressActivity, Bundle savedInstanceState) {
        SendAddressActivityBundler.restoreState(sendAddressActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        // No values are required up front for this fragment.
        return SelectFileFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SelectFileFragment selectFileFragment) {
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(selectFileFragment.getArguments());
        if (!parser.isNull()) parser.into(selectFileFragment);
    }

    public static Bundle saveState(SelectFileFragment selectFileFragment, Bundle savedInstanceState) {
        return SelectFileFragmentBundler.saveState(selectFileFragment, savedInstanceState);
    }

    public static void restoreState(SelectFileFragment selectFileFragment, Bundle savedInstanceState) {
        SelectFileFragmentBundler.restoreState(selectFileFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
        // No values are required up front for this screen.
        return ScheduleDetailActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ScheduleDetailActivity scheduleDetailActivity) {
        ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(scheduleDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(scheduleDetailActivity);
    }

    public static Bundle saveState(ScheduleDetailActivity scheduleDetailActivity, Bundle savedInstanceState) {
        return ScheduleDetailActivityBundler.saveState(scheduleDetailActivity, savedInstanceState);
    }

    public static void restoreState(ScheduleDetailActivity scheduleDetailActivity, Bundle savedInstanceState) {
        ScheduleDetailActivityBundler.restoreState(scheduleDetailActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static TaskListFragmentBundler.Builder taskListFragment() {
        // No values are required up front for this fragment.
        return TaskListFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(TaskListFragment taskListFragment) {
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(taskListFragment.getArguments());
        if (!parser.isNull()) parser.into(taskListFragment);
    }

    public static Bundle saveState(TaskListFragment taskListFragment, Bundle savedInstanceState) {
        return TaskListFragmentBundler.saveState(taskListFragment, savedInstanceState);
    }

    public static void restoreState(TaskListFragment taskListFragment, Bundle savedInstanceState) {
        TaskListFragmentBundler.restoreState(taskListFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(Class mFromClass, Task mTask) {
        // mTask is handed to the builder as the same reference the caller passed, and mFromClass
        // is set first.
        return TaskParentListActivityBundler.build().mFromClass(mFromClass).mTask(mTask);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(TaskParentListActivity taskParentListActivity) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(taskParentListActivity.getIntent());
        if (!parser.isNull()) parser.into(taskParentListActivity);
    }

    public static Bundle saveState(TaskParentListActivity taskParentListActivity, Bundle savedInstanceState) {
        return TaskParentListActivityBundler.saveState(taskParentListActivity, savedInstanceState);
    }

    public static void restoreState(TaskParentListActivity taskParentListActivity, Bundle savedInstanceState) {
        TaskParentListActivityBundler.restoreState(taskParentListActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
        // No values are required up front for this screen.
        return GuideToSelectUserKindActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity) {
        GuideToSelectUserKindActivityBundler.Parser parser = GuideToSelectUserKindActivityBundler.parse(guideToSelectUserKindActivity.getIntent());
        if (!parser.isNull()) parser.into(guideToSelectUserKindActivity);
    }

    public static Bundle saveState(GuideToSelectUserKindActivity guideToSelectUserKindActivity, Bundle savedInstanceState) {
        return GuideToSelectUserKindActivityBundler.saveState(guideToSelectUserKindActivity, savedInstanceState);
    }

    public static void restoreState(GuideToSelectUserKindActivity guideToSelectUserKindActivity, Bundle savedInstanceState) {
        GuideToSelectUserKindActivityBundler.restoreState(guideToSelectUserKindActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static PostFilterFragmentBundler.Builder postFilterFragment() {
        // No values are required up front for this fragment.
        return PostFilterFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(PostFilterFragment postFilterFragment) {
        PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(postFilterFragment.getArguments());
        if (!parser.isNull()) parser.into(postFilterFragment);
    }

    public static Bundle saveState(PostFilterFragment postFilterFragment, Bundle savedInstanceState) {
        return PostFilterFragmentBundler.saveState(postFilterFragment, savedInstanceState);
    }

    public static void restoreState(PostFilterFragment postFilterFragment, Bundle savedInstanceState) {
        PostFilterFragmentBundler.restoreState(postFilterFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static IndustryTemplateActivityBundler.Builder industryTemplateActivity() {
        // No values are required up front for this screen.
        return IndustryTemplateActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(IndustryTemplateActivity industryTemplateActivity) {
        IndustryTemplateActivityBundler.Parser parser = IndustryTemplateActivityBundler.parse(industryTemplateActivity.getIntent());
        if (!parser.isNull()) parser.into(industryTemplateActivity);
    }

    public static Bundle saveState(IndustryTemplateActivity industryTemplateActivity, Bundle savedInstanceState) {
        return IndustryTemplateActivityBundler.saveState(industryTemplateActivity, savedInstanceState);
    }

    public static void restoreState(IndustryTemplateActivity industryTemplateActivity, Bundle savedInstanceState) {
        IndustryTemplateActivityBundler.restoreState(industryTemplateActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
        // No values are required up front for this fragment.
        return ProjectFilterFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ProjectFilterFragment projectFilterFragment) {
        ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(projectFilterFragment.getArguments());
        if (!parser.isNull()) parser.into(projectFilterFragment);
    }

    public static Bundle saveState(ProjectFilterFragment projectFilterFragment, Bundle savedInstanceState) {
        return ProjectFilterFragmentBundler.saveState(projectFilterFragment, savedInstanceState);
    }

    public static void restoreState(ProjectFilterFragment projectFilterFragment, Bundle savedInstanceState) {
        ProjectFilterFragmentBundler.restoreState(projectFilterFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
        // No values are required up front for this screen.
        return SelectPostTagActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(SelectPostTagActivity selectPostTagActivity) {
        SelectPostTagActivityBundler.Parser parser = SelectPostTagActivityBundler.parse(selectPostTagActivity.getIntent());
        if (!parser.isNull()) parser.into(selectPostTagActivity);
    }

    public static Bundle saveState(SelectPostTagActivity selectPostTagActivity, Bundle savedInstanceState) {
        return SelectPostTagActivityBundler.saveState(selectPostTagActivity, savedInstanceState);
    }

    public static void restoreState(SelectPostTagActivity selectPostTagActivity, Bundle savedInstanceState) {
        SelectPostTagActivityBundler.restoreState(selectPostTagActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera, Class mClass, String mId) {
        // The two boolean parameters are split by an int. Swapping isSingleSelect and isShowCamera
        // still compiles, so callers must keep this order. mMaxSelectCount is passed on exactly as
        // given, with no range check here; zero or a negative count reaches the builder unchanged.
        return ImageSelectorActivityBundler.build().isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera).mClass(mClass).mId(mId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ImageSelectorActivity imageSelectorActivity) {
        ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(imageSelectorActivity.getIntent());
        if (!parser.isNull()) parser.into(imageSelectorActivity);
    }

    public static Bundle saveState(ImageSelectorActivity imageSelectorActivity, Bundle savedInstanceState) {
        return ImageSelectorActivityBundler.saveState(imageSelectorActivity, savedInstanceState);
    }

    public static void restoreState(ImageSelectorActivity imageSelectorActivity, Bundle savedInstanceState) {
        ImageSelectorActivityBundler.restoreState(imageSelectorActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ChatFileFragmentBundler.Builder chatFileFragment(String mSessionId) {
        // mSessionId is the only value this helper requires; a null String is passed on unchanged.
        return ChatFileFragmentBundler.build().mSessionId(mSessionId);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ChatFileFragment chatFileFragment) {
        ChatFileFragmentBundler.Parser parser = ChatFileFragmentBundler.parse(chatFileFragment.getArguments());
        if (!parser.isNull()) parser.into(chatFileFragment);
    }

    public static Bundle saveState(ChatFileFragment chatFileFragment, Bundle savedInstanceState) {
        return ChatFileFragmentBundler.saveState(chatFileFragment, savedInstanceState);
    }

    public static void restoreState(ChatFileFragment chatFileFragment, Bundle savedInstanceState) {
        ChatFileFragmentBundler.restoreState(chatFileFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(ProjectTemplate mProjectTemplate) {
        // mProjectTemplate is the only value this helper requires; it is passed on as given.
        return CreateTemplateProjectActivityBundler.build().mProjectTemplate(mProjectTemplate);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(CreateTemplateProjectActivity createTemplateProjectActivity) {
        CreateTemplateProjectActivityBundler.Parser parser = CreateTemplateProjectActivityBundler.parse(createTemplateProjectActivity.getIntent());
        if (!parser.isNull()) parser.into(createTemplateProjectActivity);
    }

    public static Bundle saveState(CreateTemplateProjectActivity createTemplateProjectActivity, Bundle savedInstanceState) {
        return CreateTemplateProjectActivityBundler.saveState(createTemplateProjectActivity, savedInstanceState);
    }

    public static void restoreState(CreateTemplateProjectActivity createTemplateProjectActivity, Bundle savedInstanceState) {
        CreateTemplateProjectActivityBundler.restoreState(createTemplateProjectActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(Class mClass, String mId, ArrayList<Contact> members) {
        // members is declared as ArrayList, not List. A caller holding any other List type must
        // build an ArrayList from it before calling. A null or empty list is handed on as is, with
        // no check here.
        return SearchScheduleDataListFragmentBundler.build().mClass(mClass).mId(mId).members(members);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SearchScheduleDataListFragment searchScheduleDataListFragment) {
        SearchScheduleDataListFragmentBundler.Parser parser = SearchScheduleDataListFragmentBundler.parse(searchScheduleDataListFragment.getArguments());
        if (!parser.isNull()) parser.into(searchScheduleDataListFragment);
    }

    public static Bundle saveState(SearchScheduleDataListFragment searchScheduleDataListFragment, Bundle savedInstanceState) {
        return SearchScheduleDataListFragmentBundler.saveState(searchScheduleDataListFragment, savedInstanceState);
    }

    public static void restoreState(SearchScheduleDataListFragment searchScheduleDataListFragment, Bundle savedInstanceState) {
        SearchScheduleDataListFragmentBundler.restoreState(searchScheduleDataListFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile mPreviewFile, int mFrom) {
        // mPreviewFile and mFrom are both required. mFrom is an int code forwarded with no range
        // check.
        return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(FilePreviewActivity filePreviewActivity) {
        FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(filePreviewActivity.getIntent());
        if (!parser.isNull()) parser.into(filePreviewActivity);
    }

    public static Bundle saveState(FilePreviewActivity filePreviewActivity, Bundle savedInstanceState) {
        return FilePreviewActivityBundler.saveState(filePreviewActivity, savedInstanceState);
    }

    /**
     * As with every other screen, this method forwards unchanged and adds no handling of its own
     * for a null Bundle.
     */
    public static void restoreState(FilePreviewActivity filePreviewActivity, Bundle savedInstanceState) {
        FilePreviewActivityBundler.restoreState(filePreviewActivity, savedInstanceState);
    }
}
