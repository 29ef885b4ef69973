package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.other.BIMTechnologyActivity;
import com.lorbedor.presentation.ui.other.BIMTechnologyActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDriveActivity;
import com.lorbedor.presentation.ui.task.ProjectDriveActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;

import java.util.ArrayList;

/**
 * Inject, builder, saveState and restoreState helpers for a group of
 * activities and fragments.
 */
public class Bundler {
    /**
     * Each screen gets the same set of overloads, and each one only forwards to that screen's own
     * generated Bundler class. Java chooses an overload by the static type of the argument. A
     * caller must therefore hold a reference typed as the concrete screen. A variable typed as a
     * shared base class matches none of these methods and will not compile.
     */
    public static void inject(BIMTechnologyActivity bIMTechnologyActivity) {
        // Activities take their values from getIntent(). This must run after the activity has been
        // started with the Intent that the matching builder filled.
        BIMTechnologyActivityBundler.Parser parser = BIMTechnologyActivityBundler.parse(bIMTechnologyActivity.getIntent());
        // Values are copied into the activity only when parser.isNull() is false. Otherwise the
        // activity's fields keep whatever values they already held, so they need usable defaults.
        if(!parser.isNull()) parser.into(bIMTechnologyActivity);
    }

    /**
     * This screen takes no required values, so the builder starts with nothing set. Any further
     * values go on the returned builder.
     */
    public static BIMTechnologyActivityBundler.Builder bIMTechnologyActivity() {
        return BIMTechnologyActivityBundler.build();
    }

    /**
     * This writes the activity's values into the given bundle and returns the bundler's result.
     * The values come back only if the same bundle is later handed to restoreState.
     */
    public static Bundle saveState(BIMTechnologyActivity bIMTechnologyActivity, Bundle bundle) {
        return BIMTechnologyActivityBundler.saveState(bIMTechnologyActivity, bundle);
    }

    /**
     * This reads back into the activity what saveState wrote. The bundle is passed through
     * unchanged.
     */
    public static void restoreState(BIMTechnologyActivity bIMTechnologyActivity, Bundle savedState) {
        BIMTechnologyActivityBundler.restoreState(bIMTechnologyActivity, savedState);
    }

    public static void inject(ImageSelectorFragment imageSelectorFragment) {
        // Fragments take their values from getArguments(), not an Intent. The arguments must
        // already be set on the fragment when inject runs, or there is nothing to copy.
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(imageSelectorFragment.getArguments());
        // The rule is the same as for activities. Fields are written only when parser.isNull() is
        // false, and otherwise they stay as they are.
        if(!parser.isNull()) parser.into(imageSelectorFragment);
    }

    /**
     * Required values are plain parameters, so a call site cannot leave one out. Each is chained
     * onto the builder under its own setter. isSingleSelect and mMaxSelectCount are passed
     * independently, and this method does not check them against each other.
     */
    public static ImageSelectorFragmentBundler.Builder imageSelectorFragment(Class mClass, String mId, boolean isSingleSelect, int mMaxSelectCount, boolean isShowCamera) {
        return ImageSelectorFragmentBundler.build().mClass(mClass).mId(mId).isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera);
    }

    public static Bundle saveState(ImageSelectorFragment imageSelectorFragment, Bundle bundle) {
        return ImageSelectorFragmentBundler.saveState(imageSelectorFragment, bundle);
    }

    public static void restoreState(ImageSelectorFragment imageSelectorFragment, Bundle savedState) {
        ImageSelectorFragmentBundler.restoreState(imageSelectorFragment, savedState);
    }

    public static void inject(AddressBookActivity addressBookActivity) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(addressBookActivity.getIntent());
        if(!parser.isNull()) parser.into(addressBookActivity);
    }

    /**
     * mPageType is a raw int. Which values AddressBookActivity accepts is not checked here.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int mPageType) {
        return AddressBookActivityBundler.build().mPageType(mPageType);
    }

    public static Bundle saveState(AddressBookActivity addressBookActivity, Bundle bundle) {
        return AddressBookActivityBundler.saveState(addressBookActivity, bundle);
    }

    public static void restoreState(AddressBookActivity addressBookActivity, Bundle savedState) {
        AddressBookActivityBundler.restoreState(addressBookActivity, savedState);
    }

    public static void inject(NewSendPostActivity newSendPostActivity) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(newSendPostActivity.getIntent());
        if(!parser.isNull()) parser.into(newSendPostActivity);
    }

    /**
     * This takes four required values. The Class argument is handed to the builder's mClass setter
     * exactly as given.
     */
    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mSendType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build().mSendType(mSendType).mSourceId(mSourceId).mReplyId(mReplyId).mClass(mClass);
    }

    public static Bundle saveState(NewSendPostActivity newSendPostActivity, Bundle bundle) {
        return NewSendPostActivityBundler.saveState(newSendPostActivity, bundle);
    }

    public static void restoreState(NewSendPostActivity newSendPostActivity, Bundle savedState) {
        NewSendPostActivityBundler.restoreState(newSendPostActivity, savedState);
    }

    public static void inject(KnowledgeCenterFragment knowledgeCenterFragment) {
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(knowledgeCenterFragment.getArguments());
        if(!parser.isNull()) parser.into(knowledgeCenterFragment);
    }

    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment knowledgeCenterFragment, Bundle bundle) {
        return KnowledgeCenterFragmentBundler.saveState(knowledgeCenterFragment, bundle);
    }

    public static void restoreState(KnowledgeCenterFragment knowledgeCenterFragment, Bundle savedState) {
        KnowledgeCenterFragmentBundler.restoreState(knowledgeCenterFragment, savedState);
    }

    public static void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
        ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(projectDetailInfoActivity.getIntent());
        if(!parser.isNull()) parser.into(projectDetailInfoActivity);
    }

    /**
     * Setter names follow each screen's field names, so some use an m prefix and others do not.
     * The call must match the generated builder's name, not a common pattern.
     */
    public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String projectId) {
        return ProjectDetailInfoActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle bundle) {
        return ProjectDetailInfoActivityBundler.saveState(projectDetailInfoActivity, bundle);
    }

    public static void restoreState(ProjectDetailInfoActivity projectDetailInfoActivity, Bundle savedState) {
        ProjectDetailInfoActivityBundler.restoreState(projectDetailInfoActivity, savedState);
    }

    public static void inject(ContactDetailActivity contactDetailActivity) {
        ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(contactDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(contactDetailActivity);
    }

    public static ContactDetailActivityBundler.Builder contactDetailActivity(String mContactId) {
        return ContactDetailActivityBundler.build().mContactId(mContactId);
    }

    public static Bundle saveState(ContactDetailActivity contactDetailActivity, Bundle bundle) {
        return ContactDetailActivityBundler.saveState(contactDetailActivity, bundle);
    }

    public static void restoreState(ContactDetailActivity contactDetailActivity, Bundle savedState) {
        ContactDetailActivityBundler.restoreState(contactDetailActivity, savedState);
    }

    public static void inject(NotificationConfigActivity notificationConfigActivity) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(notificationConfigActivity.getIntent());
        if(!parser.isNull()) parser.into(notificationConfigActivity);
    }

    public static NotificationConfigActivityBundler.Builder notificationConfigActivity() {
        return NotificationConfigActivityBundler.build();
    }

    public static Bundle saveState(NotificationConfigActivity notificationConfigActivity, Bundle bundle) {
        return NotificationConfigActivityBundler.saveState(notificationConfigActivity, bundle);
    }

    public static void restoreState(NotificationConfigActivity notificationConfigActivity, Bundle savedState) {
        NotificationConfigActivityBundler.restoreState(notificationConfigActivity, savedState);
    }

    public static void inject(CreateProjectActivity createProjectActivity) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(createProjectActivity.getIntent());
        if(!parser.isNull()) parser.into(createProjectActivity);
    }

    /**
     * Both values are required. A caller has to decide canChange explicitly rather than rely on a
     * default.
     */
    public static CreateProjectActivityBundler.Builder createProjectActivity(String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build().companyId(companyId).canChange(canChange);
    }

    public static Bundle saveState(CreateProjectActivity createProjectActivity, Bundle bundle) {
        return CreateProjectActivityBundler.saveState(createProjectActivity, bundle);
    }

    public static void restoreState(CreateProjectActivity createProjectActivity, Bundle savedState) {
        CreateProjectActivityBundler.restoreState(createProjectActivity, savedState);
    }

    public static void inject(ProjectDriveActivity projectDriveActivity) {
        ProjectDriveActivityBundler.Parser parser = ProjectDriveActivityBundler.parse(projectDriveActivity.getIntent());
        if(!parser.isNull()) parser.into(projectDriveActivity);
    }

    public static ProjectDriveActivityBundler.Builder projectDriveActivity() {
        return ProjectDriveActivityBundler.build();
    }

    public static Bundle saveState(ProjectDriveActivity projectDriveActivity, Bundle bundle) {
        return ProjectDriveActivityBundler.saveState(projectDriveActivity, bundle);
    }

    public static void restoreState(ProjectDriveActivity projectDriveActivity, Bundle savedState) {
        ProjectDriveActivityBundler.restoreState(projectDriveActivity, savedState);
    }

    public static void inject(SubordinateTaskActivity subordinateTaskActivity) {
        SubordinateTaskActivityBundler.Parser parser = SubordinateTaskActivityBundler.parse(subordinateTaskActivity.getIntent());
        if(!parser.isNull()) parser.into(subordinateTaskActivity);
    }

    /**
     * The list parameter is typed as ArrayList, not List, because that is what the generated
     * setter takes. A List held under the interface type must be wrapped or cast before the call.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String mProjectId, ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build().mProjectId(mProjectId).mSubordniteTaskSettings(mSubordniteTaskSettings);
    }

    public static Bundle saveState(SubordinateTaskActivity subordinateTaskActivity, Bundle bundle) {
        return SubordinateTaskActivityBundler.saveState(subordinateTaskActivity, bundle);
    }

    public static void restoreState(SubordinateTaskActivity subordinateTaskActivity, Bundle savedState) {
        SubordinateTaskActivityBundler.restoreState(subordinateTaskActivity, savedState);
    }

    public static void inject(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment) {
        AddressBookWithMoreInviteFragmentBundler.Parser parser = AddressBookWithMoreInviteFragmentBundler.parse(addressBookWithMoreInviteFragment.getArguments());
        if(!parser.isNull()) parser.into(addressBookWithMoreInviteFragment);
    }

    /**
     * This follows the same pattern as the activity builders, but the values end up in fragment
     * arguments rather than an Intent.
     */
    public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(int mSelectType, String mSourceId, Class mClass) {
        return AddressBookWithMoreInviteFragmentBundler.build().mSelectType(mSelectType).mSourceId(mSourceId).mClass(mClass);
    }

    public static Bundle saveState(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment, Bundle bundle) {
        return AddressBookWithMoreInviteFragmentBundler.saveState(addressBookWithMoreInviteFragment, bundle);
    }

    public static void restoreState(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment, Bundle savedState) {
        AddressBookWithMoreInviteFragmentBundler.restoreState(addressBookWithMoreInviteFragment, savedState);
    }

    public static void inject(ChatTextCopyEditActivity chatTextCopyEditActivity) {
        ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(chatTextCopyEditActivity.getIntent());
        if(!parser.isNull()) parser.into(chatTextCopyEditActivity);
    }

    /**
     * copyText is forwarded as given. No length or null check happens at this level.
     */
    public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(Class mClass, String mId, String copyText) {
        return ChatTextCopyEditActivityBundler.build().mClass(mClass).mId(mId).copyText(copyText);
    }

    public static Bundle saveState(ChatTextCopyEditActivity chatTextCopyEditActivity, Bundle bundle) {
        return ChatTextCopyEditActivityBundler.saveState(chatTextCopyEditActivity, bundle);
    }

    public static void restoreState(ChatTextCopyEditActivity chatTextCopyEditActivity, Bundle savedState) {
        ChatTextCopyEditActivityBundler.restoreState(chatTextCopyEditActivity, savedState);
    }

    public static void inject(ModifyMobileActivity modifyMobileActivity) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(modifyMobileActivity.getIntent());
        if(!parser.isNull()) parser.into(modifyMobileActivity);
    }

    /**
     * There is a single required boolean. Passing false is a real choice here, not the same as
     * leaving the value unset.
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity(boolean isForBind) {
        return ModifyMobileActivityBundler.build().isForBind(isForBind);
    }

    public static Bundle saveState(ModifyMobileActivity modifyMobileActivity, Bundle bundle) {
        return ModifyMobileActivityBundler.saveState(modifyMobileActivity, bundle);
    }

    public static void restoreState(ModifyMobileActivity modifyMobileActivity, Bundle savedState) {
        ModifyMobileActivityBundler.restoreState(modifyMobileActivity, savedState);
    }

    public static void inject(TaskControlInputActivity taskControlInputActivity) {
        TaskControlInputActivityBundler.Parser parser = TaskControlInputActivityBundler.parse(taskControlInputActivity.getIntent());
        if(!parser.isNull()) parser.into(taskControlInputActivity);
    }

    /**
     * The control object is passed straight to the generated builder. Anything it requires of the
     * object is enforced there, not here.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl mControl, String mTaskId) {
        return TaskControlInputActivityBundler.build().mControl(mControl).mTaskId(mTaskId);
    }

    public static Bundle saveState(TaskControlInputActivity taskControlInputActivity, Bundle bundle) {
        return TaskControlInputActivityBundler.saveState(taskControlInputActivity, bundle);
    }

    public static void restoreState(TaskControlInputActivity taskControlInputActivity, Bundle savedState) {
        TaskControlInputActivityBundler.restoreState(taskControlInputActivity, savedState);
    }

    public static void inject(TaskFileFragment taskFileFragment) {
        TaskFileFragmentBundler.Parser parser = TaskFileFragmentBundler.parse(taskFileFragment.getArguments());
        if(!parser.isNull()) parser.into(taskFileFragment);
    }

    /**
     * mTaskId is the only required value. It goes into the fragment's arguments through the
     * returned builder.
     */
    public static TaskFileFragmentBundler.Builder taskFileFragment(String mTaskId) {
        return TaskFileFragmentBundler.build().mTaskId(mTaskId);
    }

    public static Bundle saveState(TaskFileFragment taskFileFragment, Bundle bundle) {
        return TaskFileFragmentBundler.saveState(taskFileFragment, bundle);
    }

    public static void restoreState(TaskFileFragment taskFileFragment, Bundle savedState) {
        TaskFileFragmentBundler.restoreState(taskFileFragment, savedState);
    }

    public static void inject(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity) {
        ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler.parse(shareFolderMemberForCreateActivity.getIntent());
        if(!parser.isNull()) parser.into(shareFolderMemberForCreateActivity);
    }

    /**
     * The members list is typed as ArrayList, for the same reason as the subordinate task builder
     * above.
     */
    public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(ArrayList<FolderMember> mMembers) {
        return ShareFolderMemberForCreateActivityBundler.build().mMembers(mMembers);
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle bundle) {
        return ShareFolderMemberForCreateActivityBundler.saveState(shareFolderMemberForCreateActivity, bundle);
    }

    public static void restoreState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle savedState) {
        ShareFolderMemberForCreateActivityBundler.restoreState(shareFolderMemberForCreateActivity, savedState);
    }

    public static void inject(PostActivity postActivity) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(postActivity.getIntent());
        if(!parser.isNull()) parser.into(postActivity);
    }

    /**
     * The builder's setter is spelled mPostTye. The name in this call has to match that spelling
     * exactly, or it will not compile.
     */
    public static PostActivityBundler.Builder postActivity(int mPostTye, String mSourceId) {
        return PostActivityBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
    }

    public static Bundle saveState(PostActivity postActivity, Bundle bundle) {
        return PostActivityBundler.saveState(postActivity, bundle);
    }

    public static void restoreState(PostActivity postActivity, Bundle savedState) {
        PostActivityBundler.restoreState(postActivity, savedState);
    }

    public static void inject(NewPasswordFragment newPasswordFragment) {
        NewPasswordFragmentBundler.Parser parser = NewPasswordFragmentBundler.parse(newPasswordFragment.getArguments());
        if(!parser.isNull()) parser.into(newPasswordFragment);
    }

    /**
     * The value travels in the fragment's arguments like any other field in this class.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(String mOldPassword) {
        return NewPasswordFragmentBundler.build().mOldPassword(mOldPassword);
    }

    public static Bundle saveState(NewPasswordFragment newPasswordFragment, Bundle bundle) {
        return NewPasswordFragmentBundler.saveState(newPasswordFragment, bundle);
    }

    public static void restoreState(NewPasswordFragment newPasswordFragment, Bundle savedState) {
        NewPasswordFragmentBundler.restoreState(newPasswordFragment, savedState);
    }

    public static void inject(KcSelectPicActivity kcSelectPicActivity) {
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(kcSelectPicActivity.getIntent());
        if(!parser.isNull()) parser.into(kcSelectPicActivity);
    }

    /**
     * This builder uses fromClass and fromId where other builders use mClass and mId. The setter
     * names differ per screen.
     */
    public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(Class fromClass, String fromId) {
        return KcSelectPicActivityBundler.build().fromClass(fromClass).fromId(fromId);
    }

    public static Bundle saveState(KcSelectPicActivity kcSelectPicActivity, Bundle bundle) {
        return KcSelectPicActivityBundler.saveState(kcSelectPicActivity, bundle);
    }

    public static void restoreState(KcSelectPicActivity kcSelectPicActivity, Bundle savedState) {
        KcSelectPicActivityBundler.restoreState(kcSelectPicActivity, savedState);
    }

    public static void inject(SendApplyVerifyActivity sendApplyVerifyActivity) {
        SendApplyVerifyActivityBundler.Parser parser = SendApplyVerifyActivityBundler.parse(sendApplyVerifyActivity.getIntent());
        if(!parser.isNull()) parser.into(sendApplyVerifyActivity);
    }

    /**
     * The parameter name matches ContactDetailActivity's builder, but each screen has its own
     * generated bundler. Setting mContactId here does not affect the other screen.
     */
    public static SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(String mContactId) {
        return SendApplyVerifyActivityBundler.build().mContactId(mContactId);
    }

    public static Bundle saveState(SendApplyVerifyActivity sendApplyVerifyActivity, Bundle bundle) {
        return SendApplyVerifyActivityBundler.saveState(sendApplyVerifyActivity, bundle);
    }

}
