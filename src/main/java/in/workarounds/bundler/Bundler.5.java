package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;

// Static helpers that, for each activity, fragment or service, inject saved arguments
// from its intent or arguments, build a bundler for it, and save or restore its state.
public class Bundler {

    public static void inject(LinkFileActivity target) {
        LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(target.getIntent());
        // Fields are written only when the parser reports that it holds data. Otherwise the target
        // keeps whatever values it already had, so its field defaults must be usable on their own.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Every value the target expects is a parameter here, so a call site cannot leave one out by
     * accident. Each setter returns the builder, which lets the caller chain more calls before
     * using it.
     */
    public static LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
        return LinkFileActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Pair this with restoreState for the same target type. Each bundler reads back only what its
     * own saveState wrote, so mixing bundlers between save and restore will not carry the fields
     * over.
     */
    public static Bundle saveState(LinkFileActivity target, Bundle outState) {
        return LinkFileActivityBundler.saveState(target, outState);
    }

    /**
     * The savedState passed here should be the bundle produced by saveState for the same target
     * type.
     */
    public static void restoreState(LinkFileActivity target, Bundle savedState) {
        LinkFileActivityBundler.restoreState(target, savedState);
    }


    public static void inject(AllPostActivity target) {
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A builder with no preset values. Anything the activity reads must be set by the caller on
     * the returned builder, or the activity falls back to its own defaults when injected.
     */
    public static AllPostActivityBundler.Builder allPostActivity() {
        return AllPostActivityBundler.build();
    }

    public static Bundle saveState(AllPostActivity target, Bundle outState) {
        return AllPostActivityBundler.saveState(target, outState);
    }

    public static void restoreState(AllPostActivity target, Bundle savedState) {
        AllPostActivityBundler.restoreState(target, savedState);
    }


    public static void inject(EditCompanyCardActivity target) {
        EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }

    public static Bundle saveState(EditCompanyCardActivity target, Bundle outState) {
        return EditCompanyCardActivityBundler.saveState(target, outState);
    }

    public static void restoreState(EditCompanyCardActivity target, Bundle savedState) {
        EditCompanyCardActivityBundler.restoreState(target, savedState);
    }


    public static void inject(ProjectDetailActivity target) {
        ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
        return ProjectDetailActivityBundler.build()
                .projectId(projectId);
    }

    public static Bundle saveState(ProjectDetailActivity target, Bundle outState) {
        return ProjectDetailActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ProjectDetailActivity target, Bundle savedState) {
        ProjectDetailActivityBundler.restoreState(target, savedState);
    }


    /**
     * Fragments read from getArguments() instead of an intent. The values must therefore be set as
     * arguments before the fragment is attached, or there is nothing for the parser to find.
     */
    public static void inject(InviteExtendFragment target) {
        // The arguments are passed to parse unchecked, and the isNull check below is the only
        // guard before the fields are written.
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The four values are set on the builder in the same order as the parameters. Two of them are
     * ints next to each other (inviteType, mode), so swapping them at a call site still compiles.
     */
    public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String sourceId, Class clazz, int inviteType, int mode) {
        return InviteExtendFragmentBundler.build()
                .sourceId(sourceId)
                .clazz(clazz)
                .inviteType(inviteType)
                .mode(mode);
    }

    public static Bundle saveState(InviteExtendFragment target, Bundle outState) {
        return InviteExtendFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(InviteExtendFragment target, Bundle savedState) {
        InviteExtendFragmentBundler.restoreState(target, savedState);
    }


    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType is an int and isStartTask a boolean, so the types keep these two from being swapped at
     * a call site.
     */
    public static TaskFilterFragmentBundler.Builder taskFilterFragment(int mType, boolean isStartTask) {
        return TaskFilterFragmentBundler.build()
                .mType(mType)
                .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterFragment target, Bundle outState) {
        return TaskFilterFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(TaskFilterFragment target, Bundle savedState) {
        TaskFilterFragmentBundler.restoreState(target, savedState);
    }


    public static void inject(ScheduleListFragment target) {
        ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * clazz, id and type are set in parameter order. The Class is raw, so any class literal is
     * accepted at compile time.
     */
    public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
        return ScheduleListFragmentBundler.build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleListFragment target, Bundle outState) {
        return ScheduleListFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleListFragment target, Bundle savedState) {
        ScheduleListFragmentBundler.restoreState(target, savedState);
    }


    public static void inject(ProjectBoardSettingActivity target) {
        ProjectBoardSettingActivityBundler.Parser parser = ProjectBoardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mStageConfig is a bare int with no checks at this level. Whatever range the activity accepts
     * must be kept by the caller.
     */
    public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(ProjectDetail mProjectDetail, int mStageConfig) {
        return ProjectBoardSettingActivityBundler.build()
                .mProjectDetail(mProjectDetail)
                .mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectBoardSettingActivity target, Bundle outState) {
        return ProjectBoardSettingActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ProjectBoardSettingActivity target, Bundle savedState) {
        ProjectBoardSettingActivityBundler.restoreState(target, savedState);
    }


    public static void inject(ScheduleCategorySelectActivity target) {
        ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity() {
        return ScheduleCategorySelectActivityBundler.build();
    }

    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle outState) {
        return ScheduleCategorySelectActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleCategorySelectActivity target, Bundle savedState) {
        ScheduleCategorySelectActivityBundler.restoreState(target, savedState);
    }


    /**
     * Overloads are picked by the static type of the argument at compile time, not the runtime
     * class. If an activity extends BaseActivity2V2 and has its own overload here, calling through
     * a reference typed as BaseActivity2V2 lands here and uses BaseActivity2V2Bundler, not the
     * subclass's bundler.
     */
    public static void inject(BaseActivity2V2 target) {
        BaseActivity2V2Bundler.Parser parser = BaseActivity2V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
        return BaseActivity2V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity2V2 target, Bundle outState) {
        return BaseActivity2V2Bundler.saveState(target, outState);
    }

    public static void restoreState(BaseActivity2V2 target, Bundle savedState) {
        BaseActivity2V2Bundler.restoreState(target, savedState);
    }


    public static void inject(FileDispatchShareActivity target) {
        FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both values go onto the builder unchecked. A null mPreviewModel or mClass passes through to
     * the bundler as is.
     */
    public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mClass, PreviewModel mPreviewModel) {
        return FileDispatchShareActivityBundler.build()
                .mClass(mClass)
                .mPreviewModel(mPreviewModel);
    }

    public static Bundle saveState(FileDispatchShareActivity target, Bundle outState) {
        return FileDispatchShareActivityBundler.saveState(target, outState);
    }

    public static void restoreState(FileDispatchShareActivity target, Bundle savedState) {
        FileDispatchShareActivityBundler.restoreState(target, savedState);
    }


    public static void inject(QRScanActivity target) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    public static Bundle saveState(QRScanActivity target, Bundle outState) {
        return QRScanActivityBundler.saveState(target, outState);
    }

    public static void restoreState(QRScanActivity target, Bundle savedState) {
        QRScanActivityBundler.restoreState(target, savedState);
    }


    public static void inject(FileDispatchAuthorityEditActivity target) {
        FileDispatchAuthorityEditActivityBundler.Parser parser = FileDispatchAuthorityEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Argument order is mNode, mClass, mId, which differs from linkFileActivity where the Class
     * comes first. Keep this in mind when moving call sites between the two.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build()
                .mNode(mNode)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(FileDispatchAuthorityEditActivity target, Bundle outState) {
        return FileDispatchAuthorityEditActivityBundler.saveState(target, outState);
    }

    public static void restoreState(FileDispatchAuthorityEditActivity target, Bundle savedState) {
        FileDispatchAuthorityEditActivityBundler.restoreState(target, savedState);
    }


    public static void inject(CreateEmptyTemplateProjectActivity target) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        return CreateEmptyTemplateProjectActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(target, outState);
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle savedState) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(target, savedState);
    }


    /**
     * A Service has no getIntent(), so the caller must hand over the intent it received, for
     * example the one passed to onStartCommand or onBind. Each delivered intent can be injected in
     * turn, and a later one overwrites fields set by an earlier one.
     */
    public static void inject(DownloadUploadService target, Intent intent) {
        DownloadUploadServiceBundler.Parser parser = DownloadUploadServiceBundler.parse(intent);
        // Same guard as for the activities. When the parser reports null, the service's fields are
        // left exactly as they were before this call.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    /**
     * Delegates to the service's bundler. The returned Bundle is whatever that bundler yields.
     */
    public static Bundle saveState(DownloadUploadService target, Bundle outState) {
        return DownloadUploadServiceBundler.saveState(target, outState);
    }

    public static void restoreState(DownloadUploadService target, Bundle savedState) {
        DownloadUploadServiceBundler.restoreState(target, savedState);
    }


    public static void inject(LinkProjectListActivity target) {
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mTaskId and mProjectId are both Strings next to each other, so swapping them at a call site
     * still compiles.
     */
    public static LinkProjectListActivityBundler.Builder linkProjectListActivity(Class mFromClass, String mTaskId, String mProjectId) {
        return LinkProjectListActivityBundler.build()
                .mFromClass(mFromClass)
                .mTaskId(mTaskId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(LinkProjectListActivity target, Bundle outState) {
        return LinkProjectListActivityBundler.saveState(target, outState);
    }

    public static void restoreState(LinkProjectListActivity target, Bundle savedState) {
        LinkProjectListActivityBundler.restoreState(target, savedState);
    }


    public static void inject(WorkingWithListFragment target) {
        WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * All three values are set on the fragment's builder in parameter order. The member collection
     * is handed over as the same reference the caller passed in.
     */
    public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company mCompany, TeamWorkMemberCollection mTaskWorkingMembers, Class mFromClass) {
        return WorkingWithListFragmentBundler.build()
                .mCompany(mCompany)
                .mTaskWorkingMembers(mTaskWorkingMembers)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(WorkingWithListFragment target, Bundle outState) {
        return WorkingWithListFragmentBundler.saveState(target, outState);
    }

    public static void restoreState(WorkingWithListFragment target, Bundle savedState) {
        WorkingWithListFragmentBundler.restoreState(target, savedState);
    }


    public static void inject(ScheduleActivity target) {
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(ScheduleActivity target, Bundle outState) {
        return ScheduleActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleActivity target, Bundle savedState) {
        ScheduleActivityBundler.restoreState(target, savedState);
    }


    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle outState) {
        return InviteOtherActivityBundler.saveState(target, outState);
    }

    public static void restoreState(InviteOtherActivity target, Bundle savedState) {
        InviteOtherActivityBundler.restoreState(target, savedState);
    }


    public static void inject(SystemSettingActivity target) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity target, Bundle outState) {
        return SystemSettingActivityBundler.saveState(target, outState);
    }

    public static void restoreState(SystemSettingActivity target, Bundle savedState) {
        SystemSettingActivityBundler.restoreState(target, savedState);
    }


    public static void inject(UsingLinksActivity target) {
        UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only mSourceId is preset. Other values the activity reads must be chained on the returned
     * builder.
     */
    public static UsingLinksActivityBundler.Builder usingLinksActivity(String mSourceId) {
        return UsingLinksActivityBundler.build()
                .mSourceId(mSourceId);
    }

    public static Bundle saveState(UsingLinksActivity target, Bundle outState) {
        return UsingLinksActivityBundler.saveState(target, outState);
    }

    public static void restoreState(UsingLinksActivity target, Bundle savedState) {
        UsingLinksActivityBundler.restoreState(target, savedState);
    }


    /**
     * UploadedFragment gets only inject and a builder from this class. Its fields are filled from
     * the arguments alone.
     */
    public static void inject(UploadedFragment target) {
        UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A builder with no preset values for UploadedFragment. The caller sets whatever the fragment
     * needs before building its arguments.
     */
    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

}
