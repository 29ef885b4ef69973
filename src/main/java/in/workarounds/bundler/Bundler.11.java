package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.TakePhotoActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;

/**
 * Static entry point over the per-target Bundler classes. For each target it offers up to four
 * calls: inject reads launch values into fields, a builder factory named after the target collects
 * launch values, and saveState and restoreState carry fields across recreation. Java chooses among
 * these overloads by the static type of the argument.
 */
public class Bundler {


    /**
     * Only restoreState is provided for this target. Nothing in this class builds its launch
     * values or injects them.
     */
    public static void restoreState(KcSelectLocalFileActivity target, Bundle bundle) {
        KcSelectLocalFileActivityBundler.restoreState(target, bundle);
    }

    /**
     * Fragments read from getArguments(), not from an intent. The arguments must already be set on
     * the fragment when this runs, or the isNull branch leaves every field at its default.
     */
    public static void inject(SelectAreaFragment target) {
        SelectAreaFragmentBundler.Parser parser =
            SelectAreaFragmentBundler.parse(target.getArguments());
        // into() runs only when the parser reports data. Otherwise every field keeps its declared
        // initial value, so starting without extras is not an error but yields defaults. Every
        // inject overload follows this rule.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameters are the values every launch of this target must supply, and the caller
     * finishes the returned Builder. Both are ints, so they cannot be left out or null, and 0
     * passes through like any other value.
     */
    public static SelectAreaFragmentBundler.Builder selectAreaFragment(
        int mSelectType,
        int mCurrentType
        ) {
        return SelectAreaFragmentBundler.build()
            .mSelectType(mSelectType)
            .mCurrentType(mCurrentType);
    }

    /**
     * Writes the target's fields into bundle and returns it. Call it from onSaveInstanceState and
     * hand the same bundle to restoreState on recreation. Otherwise fields changed after launch
     * are not carried over.
     */
    public static Bundle saveState(SelectAreaFragment target, Bundle bundle) {
        return SelectAreaFragmentBundler.saveState(target, bundle);
    }

    /**
     * If restoreState and inject write the same field, the later call wins. Run restoreState after
     * inject so saved values replace the launch values rather than the reverse.
     */
    public static void restoreState(SelectAreaFragment target, Bundle bundle) {
        SelectAreaFragmentBundler.restoreState(target, bundle);
    }

    public static void inject(NewTaskDetailCheckListActivity target) {
        NewTaskDetailCheckListActivityBundler.Parser parser =
            NewTaskDetailCheckListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(
        String mTaskId
        ) {
        return NewTaskDetailCheckListActivityBundler.build()
            .mTaskId(mTaskId);
    }

    public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle bundle) {
        return NewTaskDetailCheckListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(NewTaskDetailCheckListActivity target, Bundle bundle) {
        NewTaskDetailCheckListActivityBundler.restoreState(target, bundle);
    }

    public static void inject(ModifyStageActivity target) {
        ModifyStageActivityBundler.Parser parser =
            ModifyStageActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mTask travels inside a Bundle the same way, so Task must stay a type a Bundle can store.
     */
    public static ModifyStageActivityBundler.Builder modifyStageActivity(
        Task mTask
        ) {
        return ModifyStageActivityBundler.build()
            .mTask(mTask);
    }

    public static Bundle saveState(ModifyStageActivity target, Bundle bundle) {
        return ModifyStageActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ModifyStageActivity target, Bundle bundle) {
        ModifyStageActivityBundler.restoreState(target, bundle);
    }

    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser =
            PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This target needs no launch values, so the Builder is returned without any setter applied.
     * The other empty factories in this class work the same way.
     */
    public static PersonalProfileActivityBundler.Builder personalProfileActivity(
        ) {
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle bundle) {
        return PersonalProfileActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle bundle) {
        PersonalProfileActivityBundler.restoreState(target, bundle);
    }

    public static void inject(KnowledgeActivity target) {
        KnowledgeActivityBundler.Parser parser =
            KnowledgeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static KnowledgeActivityBundler.Builder knowledgeActivity(
        ) {
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeActivity target, Bundle bundle) {
        return KnowledgeActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(KnowledgeActivity target, Bundle bundle) {
        KnowledgeActivityBundler.restoreState(target, bundle);
    }

    public static void inject(TransmissionCenterActivity target) {
        TransmissionCenterActivityBundler.Parser parser =
            TransmissionCenterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity(
        ) {
        return TransmissionCenterActivityBundler.build();
    }

    public static Bundle saveState(TransmissionCenterActivity target, Bundle bundle) {
        return TransmissionCenterActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(TransmissionCenterActivity target, Bundle bundle) {
        TransmissionCenterActivityBundler.restoreState(target, bundle);
    }

    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser =
            ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both objects travel inside a Bundle, so their types must be ones a Bundle can hold. A large
     * object also adds to the size of what the intent carries between components.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(
        Session mSession,
        SessionMsgEntity mSessionMsgEntity
        ) {
        return ChatHistoryTimelineActivityBundler.build()
            .mSession(mSession)
            .mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineActivity target, Bundle bundle) {
        return ChatHistoryTimelineActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ChatHistoryTimelineActivity target, Bundle bundle) {
        ChatHistoryTimelineActivityBundler.restoreState(target, bundle);
    }

    public static void inject(PrivacySettingActivity target) {
        PrivacySettingActivityBundler.Parser parser =
            PrivacySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PrivacySettingActivityBundler.Builder privacySettingActivity(
        ) {
        return PrivacySettingActivityBundler.build();
    }

    public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
        return PrivacySettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PrivacySettingActivity target, Bundle bundle) {
        PrivacySettingActivityBundler.restoreState(target, bundle);
    }

    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser =
            JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static JoinCompanyActivityBundler.Builder joinCompanyActivity(
        ) {
        return JoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(JoinCompanyActivity target, Bundle bundle) {
        return JoinCompanyActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(JoinCompanyActivity target, Bundle bundle) {
        JoinCompanyActivityBundler.restoreState(target, bundle);
    }

    public static void inject(PostFilterContainerFragment target) {
        PostFilterContainerFragmentBundler.Parser parser =
            PostFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment(
        ) {
        return PostFilterContainerFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterContainerFragment target, Bundle bundle) {
        return PostFilterContainerFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle bundle) {
        PostFilterContainerFragmentBundler.restoreState(target, bundle);
    }

    public static void inject(TakePhotoActivity target) {
        TakePhotoActivityBundler.Parser parser =
            TakePhotoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TakePhotoActivityBundler.Builder takePhotoActivity(
        ) {
        return TakePhotoActivityBundler.build();
    }

    public static Bundle saveState(TakePhotoActivity target, Bundle bundle) {
        return TakePhotoActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(TakePhotoActivity target, Bundle bundle) {
        TakePhotoActivityBundler.restoreState(target, bundle);
    }

    public static void inject(ProjectTaskListActivity target) {
        ProjectTaskListActivityBundler.Parser parser =
            ProjectTaskListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(
        String projectId
        ) {
        return ProjectTaskListActivityBundler.build()
            .projectId(projectId);
    }

    public static Bundle saveState(ProjectTaskListActivity target, Bundle bundle) {
        return ProjectTaskListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ProjectTaskListActivity target, Bundle bundle) {
        ProjectTaskListActivityBundler.restoreState(target, bundle);
    }

    public static void inject(RichEditorActivity target) {
        RichEditorActivityBundler.Parser parser =
            RichEditorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mClass is a Class value, not an instance. mCanEdit is a primitive, so every launch sets it
     * explicitly, with false as a real value and not an absent one.
     */
    public static RichEditorActivityBundler.Builder richEditorActivity(
        Class mClass,
        String mId,
        boolean mCanEdit
        ) {
        return RichEditorActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichEditorActivity target, Bundle bundle) {
        return RichEditorActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(RichEditorActivity target, Bundle bundle) {
        RichEditorActivityBundler.restoreState(target, bundle);
    }

    public static void inject(CompanyGroupFragment target) {
        CompanyGroupFragmentBundler.Parser parser =
            CompanyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isSelect is a primitive, so a launch cannot leave it unset. mCompanyId is passed through as
     * given.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(
        String mCompanyId,
        boolean isSelect
        ) {
        return CompanyGroupFragmentBundler.build()
            .mCompanyId(mCompanyId)
            .isSelect(isSelect);
    }

    public static Bundle saveState(CompanyGroupFragment target, Bundle bundle) {
        return CompanyGroupFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(CompanyGroupFragment target, Bundle bundle) {
        CompanyGroupFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Because overloads are chosen by static type, a call made through a BaseActivityV2 reference
     * resolves here even if the runtime object is a subclass with its own overload in this class.
     * That subclass overload is then skipped, so call inject where the concrete type is known if
     * the subclass fields must be filled.
     */
    public static void inject(BaseActivityV2 target) {
        BaseActivityV2Bundler.Parser parser =
            BaseActivityV2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static BaseActivityV2Bundler.Builder baseActivityV2(
        ) {
        return BaseActivityV2Bundler.build();
    }

    public static Bundle saveState(BaseActivityV2 target, Bundle bundle) {
        return BaseActivityV2Bundler.saveState(target, bundle);
    }

    public static void restoreState(BaseActivityV2 target, Bundle bundle) {
        BaseActivityV2Bundler.restoreState(target, bundle);
    }

    /**
     * A Service has no getIntent(), so unlike the activity overloads this one takes the intent
     * explicitly. Pass the intent of the current start, because each start can carry a different
     * mFlag.
     */
    public static void inject(ExecutorIntentService target, Intent intent) {
        ExecutorIntentServiceBundler.Parser parser =
            ExecutorIntentServiceBundler.parse(intent);
        // When the parser reports no data, into() is skipped. Service fields then keep whatever an
        // earlier start left in them, not a fresh default.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ExecutorIntentServiceBundler.Builder executorIntentService(
        int mFlag
        ) {
        return ExecutorIntentServiceBundler.build()
            .mFlag(mFlag);
    }

    public static Bundle saveState(ExecutorIntentService target, Bundle bundle) {
        return ExecutorIntentServiceBundler.saveState(target, bundle);
    }

    public static void restoreState(ExecutorIntentService target, Bundle bundle) {
        ExecutorIntentServiceBundler.restoreState(target, bundle);
    }

    public static void inject(OwnPushTestActivity target) {
        OwnPushTestActivityBundler.Parser parser =
            OwnPushTestActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static OwnPushTestActivityBundler.Builder ownPushTestActivity(
        ) {
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity target, Bundle bundle) {
        return OwnPushTestActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OwnPushTestActivity target, Bundle bundle) {
        OwnPushTestActivityBundler.restoreState(target, bundle);
    }

    public static void inject(MessageKCActivity target) {
        MessageKCActivityBundler.Parser parser =
            MessageKCActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static MessageKCActivityBundler.Builder messageKCActivity(
        ) {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState(MessageKCActivity target, Bundle bundle) {
        return MessageKCActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(MessageKCActivity target, Bundle bundle) {
        MessageKCActivityBundler.restoreState(target, bundle);
    }

    public static void inject(GroupMemberActivity target) {
        GroupMemberActivityBundler.Parser parser =
            GroupMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * All five values are required on every launch. mGroupDetail follows the same Bundle-storage
     * rule as the objects passed to chatHistoryTimelineActivity.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(
        Class mClass,
        String mId,
        int mType,
        String mGroupId,
        GroupDetail mGroupDetail
        ) {
        return GroupMemberActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mType(mType)
            .mGroupId(mGroupId)
            .mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(GroupMemberActivity target, Bundle bundle) {
        return GroupMemberActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(GroupMemberActivity target, Bundle bundle) {
        GroupMemberActivityBundler.restoreState(target, bundle);
    }

    public static void inject(PostDetailActivity target) {
        PostDetailActivityBundler.Parser parser =
            PostDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostDetailActivityBundler.Builder postDetailActivity(
        String mPostId
        ) {
        return PostDetailActivityBundler.build()
            .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity target, Bundle bundle) {
        return PostDetailActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PostDetailActivity target, Bundle bundle) {
        PostDetailActivityBundler.restoreState(target, bundle);
    }

    public static void inject(ScheduleSubscribeActivity target) {
        ScheduleSubscribeActivityBundler.Parser parser =
            ScheduleSubscribeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity(
        ) {
        return ScheduleSubscribeActivityBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeActivity target, Bundle bundle) {
        return ScheduleSubscribeActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ScheduleSubscribeActivity target, Bundle bundle) {
        ScheduleSubscribeActivityBundler.restoreState(target, bundle);
    }

    public static void inject(AddressBookApplicationActivity target) {
        AddressBookApplicationActivityBundler.Parser parser =
            AddressBookApplicationActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(
        ) {
        return AddressBookApplicationActivityBundler.build();
    }

}
