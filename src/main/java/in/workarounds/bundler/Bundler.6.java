package in.workarounds.bundler;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.YouzanShopActivity;
import com.lorbedor.presentation.ui.cooperation.YouzanShopActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;

import java.util.ArrayList;

/**
 * Helper methods that inject, build and save or restore state for activities
 * and fragments, each delegating to its generated bundler.
 */
public class Bundler {

    /**
     * UploadedFragment gets only save and restore in this class. Its arguments are not injected
     * here and there is no builder for it here.
     */
    public static Bundle saveState(UploadedFragment uploadedFragment, Bundle savedInstanceState) {
        // Use the returned Bundle rather than the one passed in, because which Bundle comes back
        // is decided by the bundler.
        return UploadedFragmentBundler.saveState(uploadedFragment, savedInstanceState);
    }

    public static void restoreState(UploadedFragment uploadedFragment, Bundle savedInstanceState) {
        // On first creation Android passes a null savedInstanceState. It is forwarded unchanged,
        // so the bundler decides what happens in that case.
        UploadedFragmentBundler.restoreState(uploadedFragment, savedInstanceState);
    }

    public static void inject(EmptySubordinateTaskActivity emptySubordinateTaskActivity) {
        // Activities read their values from the launching Intent. When the parser reports null,
        // into() is skipped and every field keeps the value it already had, so the activity has to
        // cope with fields that were never set.
        EmptySubordinateTaskActivityBundler.Parser bundle = EmptySubordinateTaskActivityBundler.parse(emptySubordinateTaskActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(emptySubordinateTaskActivity);
        }
    }

    public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
        // No values are required, so the builder starts empty. Any extras are added by chaining on
        // the returned builder.
        return EmptySubordinateTaskActivityBundler.build();
    }

    public static Bundle saveState(EmptySubordinateTaskActivity emptySubordinateTaskActivity, Bundle savedInstanceState) {
        // Save and restore for this activity go to the same bundler, so whatever is written here
        // is what restoreState reads back.
        return EmptySubordinateTaskActivityBundler.saveState(emptySubordinateTaskActivity, savedInstanceState);
    }

    public static void restoreState(EmptySubordinateTaskActivity emptySubordinateTaskActivity, Bundle savedInstanceState) {
        EmptySubordinateTaskActivityBundler.restoreState(emptySubordinateTaskActivity, savedInstanceState);
    }

    public static void inject(StarTaskListActivity starTaskListActivity) {
        // Follows the same guard as the other activity overloads: with nothing to parse, the
        // activity's fields are left untouched.
        StarTaskListActivityBundler.Parser bundle = StarTaskListActivityBundler.parse(starTaskListActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(starTaskListActivity);
        }
    }

    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity starTaskListActivity, Bundle savedInstanceState) {
        return StarTaskListActivityBundler.saveState(starTaskListActivity, savedInstanceState);
    }

    public static void restoreState(StarTaskListActivity starTaskListActivity, Bundle savedInstanceState) {
        StarTaskListActivityBundler.restoreState(starTaskListActivity, savedInstanceState);
    }

    public static void inject(NewHomeActivity newHomeActivity) {
        // Follows the same guard as the other activity overloads. A launch without the expected
        // extras leaves NewHomeActivity's fields as declared.
        NewHomeActivityBundler.Parser bundle = NewHomeActivityBundler.parse(newHomeActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(newHomeActivity);
        }
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity newHomeActivity, Bundle savedInstanceState) {
        return NewHomeActivityBundler.saveState(newHomeActivity, savedInstanceState);
    }

    public static void restoreState(NewHomeActivity newHomeActivity, Bundle savedInstanceState) {
        NewHomeActivityBundler.restoreState(newHomeActivity, savedInstanceState);
    }

    public static void inject(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment) {
        // Fragments read from getArguments(), which is null for a fragment created without
        // arguments. The isNull() check keeps that case away from into(), so the fields are left
        // as they were.
        ProjectFilterSubTaskSortFragmentBundler.Parser bundle = ProjectFilterSubTaskSortFragmentBundler.parse(projectFilterSubTaskSortFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectFilterSubTaskSortFragment);
        }
    }

    public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(int mSubTaskSort) {
        // The required sort value is set before the builder is returned, so this entry point never
        // hands out a builder without it. More values can still be chained on the result.
        return ProjectFilterSubTaskSortFragmentBundler.build().mSubTaskSort(mSubTaskSort);
    }

    public static Bundle saveState(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment, Bundle savedInstanceState) {
        // Save and restore for this fragment go to the same bundler, so the set of saved fields
        // stays in step with the set restored.
        return ProjectFilterSubTaskSortFragmentBundler.saveState(projectFilterSubTaskSortFragment, savedInstanceState);
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment, Bundle savedInstanceState) {
        ProjectFilterSubTaskSortFragmentBundler.restoreState(projectFilterSubTaskSortFragment, savedInstanceState);
    }

    public static void inject(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity) {
        ScheduleCreateOrEditActivityBundler.Parser bundle = ScheduleCreateOrEditActivityBundler.parse(scheduleCreateOrEditActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(scheduleCreateOrEditActivity);
        }
    }

    public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(int type, Class clazz, String id) {
        // type, clazz and id are always set together, in this order. The builder for
        // ScheduleListActivity takes the same three arguments.
        return ScheduleCreateOrEditActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity, Bundle savedInstanceState) {
        return ScheduleCreateOrEditActivityBundler.saveState(scheduleCreateOrEditActivity, savedInstanceState);
    }

    public static void restoreState(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity, Bundle savedInstanceState) {
        ScheduleCreateOrEditActivityBundler.restoreState(scheduleCreateOrEditActivity, savedInstanceState);
    }

    public static void inject(CompanyNetworkActivity companyNetworkActivity) {
        CompanyNetworkActivityBundler.Parser bundle = CompanyNetworkActivityBundler.parse(companyNetworkActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(companyNetworkActivity);
        }
    }

    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    public static Bundle saveState(CompanyNetworkActivity companyNetworkActivity, Bundle savedInstanceState) {
        return CompanyNetworkActivityBundler.saveState(companyNetworkActivity, savedInstanceState);
    }

    public static void restoreState(CompanyNetworkActivity companyNetworkActivity, Bundle savedInstanceState) {
        CompanyNetworkActivityBundler.restoreState(companyNetworkActivity, savedInstanceState);
    }

    public static void inject(YouzanShopActivity youzanShopActivity) {
        YouzanShopActivityBundler.Parser bundle = YouzanShopActivityBundler.parse(youzanShopActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(youzanShopActivity);
        }
    }

    public static YouzanShopActivityBundler.Builder youzanShopActivity() {
        return YouzanShopActivityBundler.build();
    }

    public static Bundle saveState(YouzanShopActivity youzanShopActivity, Bundle savedInstanceState) {
        return YouzanShopActivityBundler.saveState(youzanShopActivity, savedInstanceState);
    }

    public static void restoreState(YouzanShopActivity youzanShopActivity, Bundle savedInstanceState) {
        YouzanShopActivityBundler.restoreState(youzanShopActivity, savedInstanceState);
    }

    public static void inject(TaskCommentEditActivity taskCommentEditActivity) {
        TaskCommentEditActivityBundler.Parser bundle = TaskCommentEditActivityBundler.parse(taskCommentEditActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(taskCommentEditActivity);
        }
    }

    public static TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
        // mContent is passed on as given. A null or empty string is not rejected at this point.
        return TaskCommentEditActivityBundler.build().mContent(mContent);
    }

    public static Bundle saveState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedInstanceState) {
        return TaskCommentEditActivityBundler.saveState(taskCommentEditActivity, savedInstanceState);
    }

    public static void restoreState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedInstanceState) {
        TaskCommentEditActivityBundler.restoreState(taskCommentEditActivity, savedInstanceState);
    }

    public static void inject(ProjectLogsFragment projectLogsFragment) {
        // Follows the same guard as the other fragment overloads. A ProjectLogsFragment added
        // without arguments keeps its field values.
        ProjectLogsFragmentBundler.Parser bundle = ProjectLogsFragmentBundler.parse(projectLogsFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectLogsFragment);
        }
    }

    public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
        return ProjectLogsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectLogsFragment projectLogsFragment, Bundle savedInstanceState) {
        return ProjectLogsFragmentBundler.saveState(projectLogsFragment, savedInstanceState);
    }

    public static void restoreState(ProjectLogsFragment projectLogsFragment, Bundle savedInstanceState) {
        ProjectLogsFragmentBundler.restoreState(projectLogsFragment, savedInstanceState);
    }

    public static void inject(ProjectMoreSettingActivity projectMoreSettingActivity) {
        ProjectMoreSettingActivityBundler.Parser bundle = ProjectMoreSettingActivityBundler.parse(projectMoreSettingActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(projectMoreSettingActivity);
        }
    }

    public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
        return ProjectMoreSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectMoreSettingActivity projectMoreSettingActivity, Bundle savedInstanceState) {
        return ProjectMoreSettingActivityBundler.saveState(projectMoreSettingActivity, savedInstanceState);
    }

    public static void restoreState(ProjectMoreSettingActivity projectMoreSettingActivity, Bundle savedInstanceState) {
        ProjectMoreSettingActivityBundler.restoreState(projectMoreSettingActivity, savedInstanceState);
    }

    public static void inject(ScheduleSubscribeFragment scheduleSubscribeFragment) {
        // Follows the same guard as the other fragment overloads: null arguments never reach
        // into().
        ScheduleSubscribeFragmentBundler.Parser bundle = ScheduleSubscribeFragmentBundler.parse(scheduleSubscribeFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(scheduleSubscribeFragment);
        }
    }

    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeFragment scheduleSubscribeFragment, Bundle savedInstanceState) {
        return ScheduleSubscribeFragmentBundler.saveState(scheduleSubscribeFragment, savedInstanceState);
    }

    public static void restoreState(ScheduleSubscribeFragment scheduleSubscribeFragment, Bundle savedInstanceState) {
        ScheduleSubscribeFragmentBundler.restoreState(scheduleSubscribeFragment, savedInstanceState);
    }

    public static void inject(TaskFilterContainerFragment taskFilterContainerFragment) {
        // Follows the same guard as the other fragment overloads. Note that
        // taskFilterContainerFragment() is the entry point that sets the arguments read here.
        TaskFilterContainerFragmentBundler.Parser bundle = TaskFilterContainerFragmentBundler.parse(taskFilterContainerFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(taskFilterContainerFragment);
        }
    }

    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType, boolean isStartTask) {
        // Both filter values are required here. isStartTask is a primitive, so a caller cannot
        // pass null for it.
        return TaskFilterContainerFragmentBundler.build().mType(mType).isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterContainerFragment taskFilterContainerFragment, Bundle savedInstanceState) {
        return TaskFilterContainerFragmentBundler.saveState(taskFilterContainerFragment, savedInstanceState);
    }

    public static void restoreState(TaskFilterContainerFragment taskFilterContainerFragment, Bundle savedInstanceState) {
        TaskFilterContainerFragmentBundler.restoreState(taskFilterContainerFragment, savedInstanceState);
    }

    public static void inject(NewAddProjectActivity newAddProjectActivity) {
        NewAddProjectActivityBundler.Parser bundle = NewAddProjectActivityBundler.parse(newAddProjectActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(newAddProjectActivity);
        }
    }

    public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
        return NewAddProjectActivityBundler.build();
    }

    public static Bundle saveState(NewAddProjectActivity newAddProjectActivity, Bundle savedInstanceState) {
        return NewAddProjectActivityBundler.saveState(newAddProjectActivity, savedInstanceState);
    }

    public static void restoreState(NewAddProjectActivity newAddProjectActivity, Bundle savedInstanceState) {
        NewAddProjectActivityBundler.restoreState(newAddProjectActivity, savedInstanceState);
    }

    /**
     * Overloads are picked by the argument's declared type at compile time. A subclass instance
     * held in a BaseModuleActivity variable is injected by BaseModuleActivityBundler, even where a
     * more specific overload exists for that subclass.
     */
    public static void inject(BaseModuleActivity baseModuleActivity) {
        BaseModuleActivityBundler.Parser bundle = BaseModuleActivityBundler.parse(baseModuleActivity.getIntent());
        // The isNull() guard is the same one every activity overload uses. Subclasses reaching
        // this overload get the base fields filled only when the Intent carries them.
        if (!bundle.isNull()) {
            bundle.into(baseModuleActivity);
        }
    }

    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    public static Bundle saveState(BaseModuleActivity baseModuleActivity, Bundle savedInstanceState) {
        return BaseModuleActivityBundler.saveState(baseModuleActivity, savedInstanceState);
    }

    public static void restoreState(BaseModuleActivity baseModuleActivity, Bundle savedInstanceState) {
        BaseModuleActivityBundler.restoreState(baseModuleActivity, savedInstanceState);
    }

    public static void inject(InviteWorkmateActivity inviteWorkmateActivity) {
        InviteWorkmateActivityBundler.Parser bundle = InviteWorkmateActivityBundler.parse(inviteWorkmateActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(inviteWorkmateActivity);
        }
    }

    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(String sourceId, Class clazz) {
        // sourceId and clazz are required by this signature, but neither is checked for null here.
        // Whatever the caller passes goes straight to the builder.
        return InviteWorkmateActivityBundler.build().sourceId(sourceId).clazz(clazz);
    }

    public static Bundle saveState(InviteWorkmateActivity inviteWorkmateActivity, Bundle savedInstanceState) {
        return InviteWorkmateActivityBundler.saveState(inviteWorkmateActivity, savedInstanceState);
    }

    public static void restoreState(InviteWorkmateActivity inviteWorkmateActivity, Bundle savedInstanceState) {
        InviteWorkmateActivityBundler.restoreState(inviteWorkmateActivity, savedInstanceState);
    }

    public static void inject(CompanyListFragment companyListFragment) {
        // Follows the same guard as the other fragment overloads. The values read here are the
        // ones companyListFragment() puts on the builder.
        CompanyListFragmentBundler.Parser bundle = CompanyListFragmentBundler.parse(companyListFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(companyListFragment);
        }
    }

    public static CompanyListFragmentBundler.Builder companyListFragment(Class mFromClass, String mFromEntityId, ArrayList<Company> companies) {
        // All three values are set before the builder is returned. companies is typed as ArrayList
        // to match the argument this method hands to the builder's companies().
        return CompanyListFragmentBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId).companies(companies);
    }

    public static Bundle saveState(CompanyListFragment companyListFragment, Bundle savedInstanceState) {
        return CompanyListFragmentBundler.saveState(companyListFragment, savedInstanceState);
    }

    public static void restoreState(CompanyListFragment companyListFragment, Bundle savedInstanceState) {
        CompanyListFragmentBundler.restoreState(companyListFragment, savedInstanceState);
    }

    public static void inject(ScheduleListActivity scheduleListActivity) {
        ScheduleListActivityBundler.Parser bundle = ScheduleListActivityBundler.parse(scheduleListActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(scheduleListActivity);
        }
    }

    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type, Class clazz, String id) {
        // Takes the same three required values as scheduleCreateOrEditActivity, so both screens
        // can be opened from one set of inputs.
        return ScheduleListActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleListActivity scheduleListActivity, Bundle savedInstanceState) {
        return ScheduleListActivityBundler.saveState(scheduleListActivity, savedInstanceState);
    }

    public static void restoreState(ScheduleListActivity scheduleListActivity, Bundle savedInstanceState) {
        ScheduleListActivityBundler.restoreState(scheduleListActivity, savedInstanceState);
    }

    public static void inject(ProjectConfigActivity projectConfigActivity) {
        // ProjectConfigActivity reads back here the folder id and stage config that
        // projectConfigActivity() placed on the builder, provided the parser does not report null.
        ProjectConfigActivityBundler.Parser bundle = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(projectConfigActivity);
        }
    }

    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        // This entry point never returns a builder that lacks mFolderId or mStageConfig. Both are
        // passed on without any range or null checks.
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle savedInstanceState) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, savedInstanceState);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle savedInstanceState) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, savedInstanceState);
    }

    public static void inject(ChatHistorySearchFragment chatHistorySearchFragment) {
        // Follows the same guard as the other fragment overloads. The Session read here comes from
        // chatHistorySearchFragment().
        ChatHistorySearchFragmentBundler.Parser bundle = ChatHistorySearchFragmentBundler.parse(chatHistorySearchFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(chatHistorySearchFragment);
        }
    }

    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        // The Session is handed to the builder as given, and no null check happens here.
        return ChatHistorySearchFragmentBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment chatHistorySearchFragment, Bundle savedInstanceState) {
        return ChatHistorySearchFragmentBundler.saveState(chatHistorySearchFragment, savedInstanceState);
    }

    public static void restoreState(ChatHistorySearchFragment chatHistorySearchFragment, Bundle savedInstanceState) {
        ChatHistorySearchFragmentBundler.restoreState(chatHistorySearchFragment, savedInstanceState);
    }

    public static void inject(PostFilterGroupFragment postFilterGroupFragment) {
        PostFilterGroupFragmentBundler.Parser bundle = PostFilterGroupFragmentBundler.parse(postFilterGroupFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(postFilterGroupFragment);
        }
    }

    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment postFilterGroupFragment, Bundle savedInstanceState) {
        return PostFilterGroupFragmentBundler.saveState(postFilterGroupFragment, savedInstanceState);
    }

    public static void restoreState(PostFilterGroupFragment postFilterGroupFragment, Bundle savedInstanceState) {
        PostFilterGroupFragmentBundler.restoreState(postFilterGroupFragment, savedInstanceState);
    }

    public static void inject(ProjectCommentsFragment projectCommentsFragment) {
        ProjectCommentsFragmentBundler.Parser bundle = ProjectCommentsFragmentBundler.parse(projectCommentsFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectCommentsFragment);
        }
    }

    public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment() {
        return ProjectCommentsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectCommentsFragment projectCommentsFragment, Bundle savedInstanceState) {
        return ProjectCommentsFragmentBundler.saveState(projectCommentsFragment, savedInstanceState);
    }

    public static void restoreState(ProjectCommentsFragment projectCommentsFragment, Bundle savedInstanceState) {
        ProjectCommentsFragmentBundler.restoreState(projectCommentsFragment, savedInstanceState);
    }
}
