package in.workarounds.bundler;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatContainerActivity;
import com.lorbedor.presentation.ui.chat.ChatContainerActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragment;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragmentBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;

/**
 * Static helpers that restore state, save state and inject intent or argument
 * values for a set of activities and fragments, delegating each call to that
 * screen's generated bundler.
 */
public class Bundler {
    /**
     * ImagePreviewActivity gets only a restoreState entry in this class. There is no inject,
     * builder or saveState overload for it, so its incoming values have to be read some other way.
     */
    public static void restoreState(ImagePreviewActivity target, Bundle state) {
        ImagePreviewActivityBundler.restoreState(target, state);
    }

    /**
     * Activities are injected from getIntent(), so this only sees extras on the intent that
     * started or last set this activity. When the parser reports null, into() is skipped and every
     * field keeps the value it already had. That case returns quietly instead of failing.
     */
    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No value is required to open this screen, so the builder comes back empty and callers add
     * any optional values themselves.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    /**
     * The bundler decides what goes into the returned Bundle and whether it is the same object as
     * state. Callers should keep the returned value.
     */
    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    /**
     * This reads back what saveState wrote through the same bundler. Routing both calls through
     * this class keeps the keys matched.
     */
    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Same intent-based injection as the other activities. A null parser leaves the fields
     * untouched.
     */
    public static void inject(ProjectCustomConfigActivity target) {
        ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both required values are set before the builder is returned. mTemplateScope is a primitive,
     * so it is always written, and false cannot be told apart from "not given".
     */
    public static ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId, boolean mTemplateScope) {
        return ProjectCustomConfigActivityBundler.build().mFolderId(mFolderId).mTemplateScope(mTemplateScope);
    }

    public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
        return ProjectCustomConfigActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
        ProjectCustomConfigActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection. The null check keeps existing field values when nothing was parsed.
     */
    public static void inject(CommonProjectActivity target) {
        CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * isFromProjectDrive is always written, because a boolean has no unset state.
     */
    public static CommonProjectActivityBundler.Builder commonProjectActivity(boolean isFromProjectDrive) {
        return CommonProjectActivityBundler.build().isFromProjectDrive(isFromProjectDrive);
    }

    public static Bundle saveState(CommonProjectActivity target, Bundle state) {
        return CommonProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CommonProjectActivity target, Bundle state) {
        CommonProjectActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required values, so the builder starts empty.
     */
    public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity() {
        return ScheduleUnconfirmedActivityBundler.build();
    }

    public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
        return ScheduleUnconfirmedActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
        ScheduleUnconfirmedActivityBundler.restoreState(target, state);
    }

    /**
     * Fragments read getArguments() instead of an intent. Values must have been attached as
     * arguments before this runs, and the host activity's extras are never seen here.
     */
    public static void inject(KcSelectCompanyFragment target) {
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required values. Callers add optional ones before creating the fragment's arguments.
     */
    public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
        return KcSelectCompanyFragmentBundler.build();
    }

    public static Bundle saveState(KcSelectCompanyFragment target, Bundle state) {
        return KcSelectCompanyFragmentBundler.saveState(target, state);
    }

    public static void restoreState(KcSelectCompanyFragment target, Bundle state) {
        KcSelectCompanyFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(CreateShareFolderActivity target) {
        CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity() {
        return CreateShareFolderActivityBundler.build();
    }

    public static Bundle saveState(CreateShareFolderActivity target, Bundle state) {
        return CreateShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateShareFolderActivity target, Bundle state) {
        CreateShareFolderActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection. Fields keep their values when the parser reports null.
     */
    public static void inject(AddressBookSelectActivity target) {
        AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All three values are set in this order before returning. mClass is a raw Class, and it is
     * passed to the builder as given.
     */
    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class mClass, String mSourceId) {
        return AddressBookSelectActivityBundler.build().mSelectType(mSelectType).mClass(mClass).mSourceId(mSourceId);
    }

    public static Bundle saveState(AddressBookSelectActivity target, Bundle state) {
        return AddressBookSelectActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddressBookSelectActivity target, Bundle state) {
        AddressBookSelectActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection, as for the other fragments.
     */
    public static void inject(PostFilterTypeFragment target) {
        PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
        return PostFilterTypeFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterTypeFragment target, Bundle state) {
        return PostFilterTypeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterTypeFragment target, Bundle state) {
        PostFilterTypeFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(CreateCompanySuccessActivity target) {
        CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Takes the Company as passed, plus a mIsNew flag that is always written as true or false.
     */
    public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(Company mCompany, boolean mIsNew) {
        return CreateCompanySuccessActivityBundler.build().mCompany(mCompany).mIsNew(mIsNew);
    }

    public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
        return CreateCompanySuccessActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
        CreateCompanySuccessActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection. A null parser leaves mUrl and the other fields as they were.
     */
    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mUrl, mFromClass and mFromId are all required here and are set before the builder is
     * returned.
     */
    public static WebViewActivityBundler.Builder webViewActivity(String mUrl, Class mFromClass, String mFromId) {
        return WebViewActivityBundler.build().mUrl(mUrl).mFromClass(mFromClass).mFromId(mFromId);
    }

    public static Bundle saveState(WebViewActivity target, Bundle state) {
        return WebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(WebViewActivity target, Bundle state) {
        WebViewActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(SelectPostAddressActivity target) {
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity() {
        return SelectPostAddressActivityBundler.build();
    }

    public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
        return SelectPostAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostAddressActivity target, Bundle state) {
        SelectPostAddressActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection. It only sees values set as this fragment's arguments.
     */
    public static void inject(ProjectMainFragment target) {
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static ProjectMainFragmentBundler.Builder projectMainFragment() {
        return ProjectMainFragmentBundler.build();
    }

    public static Bundle saveState(ProjectMainFragment target, Bundle state) {
        return ProjectMainFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMainFragment target, Bundle state) {
        ProjectMainFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(NewContactActivity target) {
        NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    public static Bundle saveState(NewContactActivity target, Bundle state) {
        return NewContactActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewContactActivity target, Bundle state) {
        NewContactActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(MessageTaskActivity target) {
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static MessageTaskActivityBundler.Builder messageTaskActivity() {
        return MessageTaskActivityBundler.build();
    }

    public static Bundle saveState(MessageTaskActivity target, Bundle state) {
        return MessageTaskActivityBundler.saveState(target, state);
    }

    public static void restoreState(MessageTaskActivity target, Bundle state) {
        MessageTaskActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection. projectId keeps its prior value when nothing was parsed.
     */
    public static void inject(ProjectMemberActivity target) {
        ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * projectId is the only required value for this screen.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String projectId) {
        return ProjectMemberActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectMemberActivity target, Bundle state) {
        return ProjectMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectMemberActivity target, Bundle state) {
        ProjectMemberActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(ContactMoreInfoActivity target) {
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The ContactCard is handed to the builder as given.
     */
    public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard mContactCard) {
        return ContactMoreInfoActivityBundler.build().mContactCard(mContactCard);
    }

    public static Bundle saveState(ContactMoreInfoActivity target, Bundle state) {
        return ContactMoreInfoActivityBundler.saveState(target, state);
    }

    public static void restoreState(ContactMoreInfoActivity target, Bundle state) {
        ContactMoreInfoActivityBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(ChatMemberAtActivity target) {
        ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Takes a Session, just as chatContainerActivity does. The two go through separate bundlers,
     * so their keys are not shared.
     */
    public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
        return ChatMemberAtActivityBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatMemberAtActivity target, Bundle state) {
        return ChatMemberAtActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatMemberAtActivity target, Bundle state) {
        ChatMemberAtActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection. A null parser leaves isFromProjectDrive at its existing value.
     */
    public static void inject(ProjectHomeFragment target) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This shares the isFromProjectDrive name with commonProjectActivity, but it writes to
     * ProjectHomeFragmentBundler's builder instead.
     */
    public static ProjectHomeFragmentBundler.Builder projectHomeFragment(boolean isFromProjectDrive) {
        return ProjectHomeFragmentBundler.build().isFromProjectDrive(isFromProjectDrive);
    }

    public static Bundle saveState(ProjectHomeFragment target, Bundle state) {
        return ProjectHomeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectHomeFragment target, Bundle state) {
        ProjectHomeFragmentBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection, skipped when the parser reports null.
     */
    public static void inject(BimTechnologyListFragment target) {
        BimTechnologyListFragmentBundler.Parser parser = BimTechnologyListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * type is a primitive int, so it is always written. Zero is stored like any other value.
     */
    public static BimTechnologyListFragmentBundler.Builder bimTechnologyListFragment(int type) {
        return BimTechnologyListFragmentBundler.build().type(type);
    }

    public static Bundle saveState(BimTechnologyListFragment target, Bundle state) {
        return BimTechnologyListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(BimTechnologyListFragment target, Bundle state) {
        BimTechnologyListFragmentBundler.restoreState(target, state);
    }

    /**
     * Intent-based injection, skipped when the parser reports null.
     */
    public static void inject(ChatContainerActivity target) {
        ChatContainerActivityBundler.Parser parser = ChatContainerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mSession is the only required value for the chat container.
     */
    public static ChatContainerActivityBundler.Builder chatContainerActivity(Session mSession) {
        return ChatContainerActivityBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatContainerActivity target, Bundle state) {
        return ChatContainerActivityBundler.saveState(target, state);
    }

    public static void restoreState(ChatContainerActivity target, Bundle state) {
        ChatContainerActivityBundler.restoreState(target, state);
    }

    /**
     * Arguments-based injection. mCompanyId and mSelectMode keep their prior values when nothing
     * was parsed.
     */
    public static void inject(CompanyColleagueFragment target) {
        CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mCompanyId is set first, then mSelectMode. mSelectMode is an int, so it is always written.
     */
    public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String mCompanyId, int mSelectMode) {
        return CompanyColleagueFragmentBundler.build().mCompanyId(mCompanyId).mSelectMode(mSelectMode);
    }

    public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
        return CompanyColleagueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(CompanyColleagueFragment target, Bundle state) {
        CompanyColleagueFragmentBundler.restoreState(target, state);
    }

}
