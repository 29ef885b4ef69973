/*
 * Gives each screen and service in the app one static entry point for four jobs: presetting launch
 * values through a builder, copying received values into the target's fields, saving state, and
 * restoring state. The class holds no fields, and every method forwards straight to the bundler
 * class named after its target type, so all key names, value types and defaults are decided there.
 * Java picks among the many inject, saveState and restoreState overloads by the argument's static
 * type at compile time. Activities are read through getIntent(), fragments through getArguments(),
 * and services through the Intent the caller passes in. Each inject calls into only when the
 * parser's isNull() returns false.
 */
package in.workarounds.bundler;

import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatContainerActivity;
import com.lorbedor.presentation.ui.chat.ChatContainerActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.YouzanShopActivity;
import com.lorbedor.presentation.ui.cooperation.YouzanShopActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.ImageSelectorFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.BIMTechnologyActivity;
import com.lorbedor.presentation.ui.other.BIMTechnologyActivityBundler;
import com.lorbedor.presentation.ui.other.BimSystemActivity;
import com.lorbedor.presentation.ui.other.BimSystemActivityBundler;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragment;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragmentBundler;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.ProfesserSystemActivity;
import com.lorbedor.presentation.ui.other.ProfesserSystemActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.TakePhotoActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivity;
import com.lorbedor.presentation.ui.task.IndustryTemplateActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDriveActivity;
import com.lorbedor.presentation.ui.task.ProjectDriveActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.util.push.PushEntity;

import java.util.ArrayList;

/**
 * Inject, builder and state save/restore helpers for activities and
 * fragments, each delegating to its own generated bundler.
 */
public class Bundler {

  /**
   * Parses the activity's current Intent with ScheduleSelectActivityBundler; when isNull() returns
   * true, nothing is copied and every field keeps the value it already had.
   */
  public static void inject(ScheduleSelectActivity scheduleSelectActivity) {
    ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(scheduleSelectActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(scheduleSelectActivity);
    }
  }

  /**
   * Presets nothing, so any value this screen should receive must be chained onto the returned
   * builder by the caller before it is used.
   */
  public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
    return ScheduleSelectActivityBundler.build();
  }

  /**
   * The returned Bundle comes straight from the bundler's saveState; this wrapper adds no keys of
   * its own.
   */
  public static Bundle saveState(ScheduleSelectActivity scheduleSelectActivity, Bundle state) {
    return ScheduleSelectActivityBundler.saveState(scheduleSelectActivity, state);
  }

  /**
   * Reads back whatever the bundler's saveState wrote; both directions live in one bundler class,
   * so a change to the saved fields is made there alone.
   */
  public static void restoreState(ScheduleSelectActivity scheduleSelectActivity, Bundle state) {
    ScheduleSelectActivityBundler.restoreState(scheduleSelectActivity, state);
  }

  /**
   * getIntent() is read when inject runs, so if the activity later replaces its Intent with
   * setIntent, only a second inject call picks up the new values.
   */
  public static void inject(FolderMemberActivity folderMemberActivity) {
    FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(folderMemberActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(folderMemberActivity);
    }
  }

  /**
   * Sets only mRootId; for example folderMemberActivity("r1") is build().mRootId("r1"). A null id
   * is handed on as-is, and how it is stored depends on the bundler.
   */
  public static FolderMemberActivityBundler.Builder folderMemberActivity(String mRootId) {
    return FolderMemberActivityBundler.build().mRootId(mRootId);
  }

  /**
   * Delegates to FolderMemberActivityBundler.saveState and returns its result unchanged.
   */
  public static Bundle saveState(FolderMemberActivity folderMemberActivity, Bundle state) {
    return FolderMemberActivityBundler.saveState(folderMemberActivity, state);
  }

  public static void restoreState(FolderMemberActivity folderMemberActivity, Bundle state) {
    FolderMemberActivityBundler.restoreState(folderMemberActivity, state);
  }

  /**
   * Same guard as the other activity overloads: into runs only when the parser built from
   * getIntent() reports isNull() as false.
   */
  public static void inject(SelectFolderActivity selectFolderActivity) {
    SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(selectFolderActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(selectFolderActivity);
    }
  }

  /**
   * No value is preset; a caller that needs to pass data chains further setters on the builder
   * this returns.
   */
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
   * Fragments are read from getArguments(), not an Intent; getArguments() returns null if
   * setArguments was never called, and how parse treats that is left to the bundler.
   */
  public static void inject(ProjectFileFragment projectFileFragment) {
    ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(projectFileFragment);
    }
  }

  /**
   * Presets mFolderId only; projectFileFragment("f7") gives build().mFolderId("f7").
   */
  public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
    return ProjectFileFragmentBundler.build().mFolderId(mFolderId);
  }

  /**
   * Returns the bundler's result; whether it is the same object as state is decided in
   * ProjectFileFragmentBundler.
   */
  public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle state) {
    return ProjectFileFragmentBundler.saveState(projectFileFragment, state);
  }

  public static void restoreState(ProjectFileFragment projectFileFragment, Bundle state) {
    ProjectFileFragmentBundler.restoreState(projectFileFragment, state);
  }

  /**
   * Call after the fragment's arguments are attached; values are copied from getArguments() into
   * the fragment only if isNull() is false.
   */
  public static void inject(MyContactFragment myContactFragment) {
    MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(myContactFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(myContactFragment);
    }
  }

  /**
   * The int is the only preset; myContactFragment(2) yields build().mSelectMode(2). Being a
   * primitive, the mode is always set explicitly, even to 0.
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

  /**
   * Reads the Intent at call time; calling inject twice copies the values twice, with the second
   * copy overwriting the first.
   */
  public static void inject(NodeListActivity nodeListActivity) {
    NodeListActivityBundler.Parser parser = NodeListActivityBundler.parse(nodeListActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(nodeListActivity);
    }
  }

  /**
   * Presets type; nodeListActivity(1) is build().type(1). Any int compiles, and the accepted range
   * is defined by whatever reads the field.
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

  /**
   * Copies launch values into SelectFileActivity only when the parser has something, as reported
   * by isNull() being false.
   */
  public static void inject(SelectFileActivity selectFileActivity) {
    SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(selectFileActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(selectFileActivity);
    }
  }

  /**
   * Passes limit straight to the builder; selectFileActivity(9) is build().limit(9). No bound is
   * checked here, so 0 or a negative number is forwarded as given.
   */
  public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
    return SelectFileActivityBundler.build().limit(limit);
  }

  public static Bundle saveState(SelectFileActivity selectFileActivity, Bundle state) {
    return SelectFileActivityBundler.saveState(selectFileActivity, state);
  }

  /**
   * Restores through SelectFileActivityBundler; if inject also ran, whichever of the two writes a
   * field last wins.
   */
  public static void restoreState(SelectFileActivity selectFileActivity, Bundle state) {
    SelectFileActivityBundler.restoreState(selectFileActivity, state);
  }

  /**
   * Parses the fragment's arguments Bundle; when isNull() is true the fields set in the fragment
   * itself stay untouched.
   */
  public static void inject(SelectWorkingMemberFragment selectWorkingMemberFragment) {
    SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(selectWorkingMemberFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(selectWorkingMemberFragment);
    }
  }

  /**
   * Chains mCompany then mFromClass; selectWorkingMemberFragment(company, TaskActivity.class) is
   * build().mCompany(company).mFromClass(TaskActivity.class). The raw Class parameter accepts any
   * class literal.
   */
  public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(
      Company mCompany, Class mFromClass) {
    return SelectWorkingMemberFragmentBundler.build().mCompany(mCompany).mFromClass(mFromClass);
  }

  /**
   * Thin pass-through to the bundler's saveState, split over two lines only for width.
   */
  public static Bundle saveState(SelectWorkingMemberFragment selectWorkingMemberFragment,
      Bundle state) {
    return SelectWorkingMemberFragmentBundler.saveState(selectWorkingMemberFragment, state);
  }

  public static void restoreState(SelectWorkingMemberFragment selectWorkingMemberFragment,
      Bundle state) {
    SelectWorkingMemberFragmentBundler.restoreState(selectWorkingMemberFragment, state);
  }

  /**
   * The registration activity's Intent is parsed here; into is skipped when isNull() returns true.
   */
  public static void inject(RegisterActivity registerActivity) {
    RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(registerActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(registerActivity);
    }
  }

  /**
   * Factory with no presets; the returned builder is used as is, or extended by the caller.
   */
  public static RegisterActivityBundler.Builder registerActivity() {
    return RegisterActivityBundler.build();
  }

  public static Bundle saveState(RegisterActivity registerActivity, Bundle state) {
    return RegisterActivityBundler.saveState(registerActivity, state);
  }

  public static void restoreState(RegisterActivity registerActivity, Bundle state) {
    RegisterActivityBundler.restoreState(registerActivity, state);
  }

  /**
   * Reads ScheduleSelectAddressActivity's Intent; values reach the activity only through
   * parser.into.
   */
  public static void inject(ScheduleSelectAddressActivity scheduleSelectAddressActivity) {
    ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(scheduleSelectAddressActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(scheduleSelectAddressActivity);
    }
  }

  /**
   * Sets mClass then mId; scheduleSelectAddressActivity(ChatActivity.class, "s1") gives
   * build().mClass(ChatActivity.class).mId("s1").
   */
  public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(
      Class mClass, String mId) {
    return ScheduleSelectAddressActivityBundler.build().mClass(mClass).mId(mId);
  }

  /**
   * Forwards to ScheduleSelectAddressActivityBundler.saveState without changing the Bundle it
   * returns.
   */
  public static Bundle saveState(ScheduleSelectAddressActivity scheduleSelectAddressActivity,
      Bundle state) {
    return ScheduleSelectAddressActivityBundler.saveState(scheduleSelectAddressActivity, state);
  }

  public static void restoreState(ScheduleSelectAddressActivity scheduleSelectAddressActivity,
      Bundle state) {
    ScheduleSelectAddressActivityBundler.restoreState(scheduleSelectAddressActivity, state);
  }

  /**
   * Copies folderId and any other parsed extras into the activity, guarded by the isNull() check.
   */
  public static void inject(EditShareFolderActivity editShareFolderActivity) {
    EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(editShareFolderActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(editShareFolderActivity);
    }
  }

  /**
   * Presets folderId only; editShareFolderActivity("d3") is build().folderId("d3").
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

  /**
   * Parses the Intent and copies into the activity unless the parser reports isNull().
   */
  public static void inject(ScheduleFileActivity scheduleFileActivity) {
    ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(scheduleFileActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(scheduleFileActivity);
    }
  }

  /**
   * Hands the list reference to mFiles; scheduleFileActivity(list) is build().mFiles(list).
   * Whether the list is copied or kept by reference is decided by the builder.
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

  /**
   * Arguments are parsed from the fragment, so this must run once setArguments has already been
   * called.
   */
  public static void inject(TaskFilterTagFragment taskFilterTagFragment) {
    TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(taskFilterTagFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(taskFilterTagFragment);
    }
  }

  /**
   * Presets mSelectedTagList; an empty list and a null list are both forwarded unchanged to the
   * builder.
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
   * Java binds this overload by static type: code whose receiver is typed as BaseActivity3V2 lands
   * here even if the runtime object is a subclass that has its own overload in this class.
   */
  public static void inject(BaseActivity3V2 baseActivity3V2) {
    BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(baseActivity3V2.getIntent());
    if (!parser.isNull()) {
      parser.into(baseActivity3V2);
    }
  }

  /**
   * Nothing preset; BaseActivity3V2Bundler alone decides what the returned builder starts with.
   */
  public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
    return BaseActivity3V2Bundler.build();
  }

  /**
   * Like inject, saveState is chosen by the static type, so a call made with a BaseActivity3V2
   * reference saves only what BaseActivity3V2Bundler knows about.
   */
  public static Bundle saveState(BaseActivity3V2 baseActivity3V2, Bundle state) {
    return BaseActivity3V2Bundler.saveState(baseActivity3V2, state);
  }

  /**
   * Restores through the base-class bundler; fields declared only in a subclass are not covered by
   * this overload.
   */
  public static void restoreState(BaseActivity3V2 baseActivity3V2, Bundle state) {
    BaseActivity3V2Bundler.restoreState(baseActivity3V2, state);
  }

  /**
   * Reads the ScheduleMemberFragment arguments; no copy happens when isNull() is true.
   */
  public static void inject(ScheduleMemberFragment scheduleMemberFragment) {
    ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(scheduleMemberFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(scheduleMemberFragment);
    }
  }

  /**
   * Presets mScheduleDetailVM; scheduleMemberFragment(vm) is build().mScheduleDetailVM(vm).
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

  /**
   * Parses getArguments() and copies values into InviteContactsFragment when present.
   */
  public static void inject(InviteContactsFragment inviteContactsFragment) {
    InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(inviteContactsFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(inviteContactsFragment);
    }
  }

  /**
   * Sets inviteType, then sourceId; inviteContactsFragment(1, "c9") is
   * build().inviteType(1).sourceId("c9").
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

  /**
   * Copies the parsed Intent into InviteRecordsActivity only when isNull() is false.
   */
  public static void inject(InviteRecordsActivity inviteRecordsActivity) {
    InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(inviteRecordsActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(inviteRecordsActivity);
    }
  }

  /**
   * Presets companyId; inviteRecordsActivity("c1") gives build().companyId("c1").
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
   * The fragment's arguments are the only source read here; saved state is handled by
   * restoreState.
   */
  public static void inject(BindEmailFragment bindEmailFragment) {
    BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(bindEmailFragment.getArguments());
    if (!parser.isNull()) {
      parser.into(bindEmailFragment);
    }
  }

  /**
   * No presets for this fragment; the caller gets the bare builder.
   */
  public static BindEmailFragmentBundler.Builder bindEmailFragment() {
    return BindEmailFragmentBundler.build();
  }

  public static Bundle saveState(BindEmailFragment bindEmailFragment, Bundle state) {
    return BindEmailFragmentBundler.saveState(bindEmailFragment, state);
  }

  public static void restoreState(BindEmailFragment bindEmailFragment, Bundle state) {
    BindEmailFragmentBundler.restoreState(bindEmailFragment, state);
  }

  /**
   * Parses ChatActivity's Intent; the Session and any other extras are copied only through
   * parser.into.
   */
  public static void inject(ChatActivity chatActivity) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(chatActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(chatActivity);
    }
  }

  /**
   * Presets the Session object; chatActivity(session) yields build().mSession(session). A null
   * Session is forwarded without a check.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build().mSession(mSession);
  }

  /**
   * Returns ChatActivityBundler.saveState(chatActivity, state) unchanged.
   */
  public static Bundle saveState(ChatActivity chatActivity, Bundle state) {
    return ChatActivityBundler.saveState(chatActivity, state);
  }

  public static void restoreState(ChatActivity chatActivity, Bundle state) {
    ChatActivityBundler.restoreState(chatActivity, state);
  }

  /**
   * Guarded copy from the Intent into ModifyPasswordActivity.
   */
  public static void inject(ModifyPasswordActivity modifyPasswordActivity) {
    ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(modifyPasswordActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(modifyPasswordActivity);
    }
  }

  /**
   * No values are preset for this screen.
   */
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
   * Reads CreateCompanyActivity's Intent and injects when the parser is not null.
   */
  public static void inject(CreateCompanyActivity createCompanyActivity) {
    CreateCompanyActivityBundler.Parser parser = CreateCompanyActivityBundler.parse(createCompanyActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(createCompanyActivity);
    }
  }

  /**
   * Presets mIsNew; createCompanyActivity(false) still sets the flag explicitly, to false, on the
   * builder.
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

  /**
   * Intent is parsed at call time; into is skipped when isNull() is true.
   */
  public static void inject(MessagePostActivity messagePostActivity) {
    MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(messagePostActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(messagePostActivity);
    }
  }

  /**
   * Returns the bare builder; no arguments are taken.
   */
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
   * Same inject pattern; from here on the parameter is named target, with no change in behaviour.
   */
  public static void inject(PushSettingsActivity pushSettingsActivity) {
    PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(pushSettingsActivity.getIntent());
    if (!parser.isNull()) {
      parser.into(pushSettingsActivity);
    }
  }

  /**
   * Nothing is preset for this settings screen.
   */
  public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
    return PushSettingsActivityBundler.build();
  }

  public static Bundle saveState(PushSettingsActivity target, Bundle state) {
    return PushSettingsActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushSettingsActivity target, Bundle state) {
    PushSettingsActivityBundler.restoreState(target, state);
  }

  /**
   * One-line guard form: into runs only when the parser from getIntent() is not null.
   */
  public static void inject(AddressDetailinfoActivity target) {
    AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Chains four setters in parameter order; addressDetailinfoActivity(31.2, 121.5, "t", "a") is
   * build().mLat(31.2).mLng(121.5).mTitle("t").mAddress("a"). Both coordinates are double, so
   * swapping them compiles silently and only shows as wrong values.
   */
  public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat, double mLng, String mTitle, String mAddress) {
    return AddressDetailinfoActivityBundler.build().mLat(mLat).mLng(mLng).mTitle(mTitle).mAddress(mAddress);
  }

  /**
   * The returned Bundle is whatever AddressDetailinfoActivityBundler.saveState produces.
   */
  public static Bundle saveState(AddressDetailinfoActivity target, Bundle state) {
    return AddressDetailinfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(AddressDetailinfoActivity target, Bundle state) {
    AddressDetailinfoActivityBundler.restoreState(target, state);
  }

  /**
   * Reads the fragment's arguments Bundle and copies its values in when isNull() is false.
   */
  public static void inject(KCRecentUsedFileFragment target) {
    KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets; the method name keeps the class's leading capital letters as in
   * kCRecentUsedFileFragment.
   */
  public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
    return KCRecentUsedFileFragmentBundler.build();
  }

  public static Bundle saveState(KCRecentUsedFileFragment target, Bundle state) {
    return KCRecentUsedFileFragmentBundler.saveState(target, state);
  }

  public static void restoreState(KCRecentUsedFileFragment target, Bundle state) {
    KCRecentUsedFileFragmentBundler.restoreState(target, state);
  }

  /**
   * Parses the Intent for TaskCreateActivity and copies values in unless isNull() is true.
   */
  public static void inject(TaskCreateActivity target) {
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Sets mType, mClass, mId in that order; taskCreateActivity(2, ChatActivity.class, "t5") is
   * build().mType(2).mClass(ChatActivity.class).mId("t5").
   */
  public static TaskCreateActivityBundler.Builder taskCreateActivity(int mType, Class mClass, String mId) {
    return TaskCreateActivityBundler.build().mType(mType).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  /**
   * Copies arguments into MyGroupFragment, guarded by isNull().
   */
  public static void inject(MyGroupFragment target) {
    MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets mSelectMode, matching the int form used by myContactFragment; myGroupFragment(1) is
   * build().mSelectMode(1).
   */
  public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
    return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyGroupFragment target, Bundle state) {
    return MyGroupFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyGroupFragment target, Bundle state) {
    MyGroupFragmentBundler.restoreState(target, state);
  }

  /**
   * Injects GroupCreateActivity from its Intent when the parser has content.
   */
  public static void inject(GroupCreateActivity target) {
    GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The boolean is always passed through, so groupCreateActivity(true) yields
   * build().isPersonalGroup(true).
   */
  public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
    return GroupCreateActivityBundler.build().isPersonalGroup(isPersonalGroup);
  }

  public static Bundle saveState(GroupCreateActivity target, Bundle state) {
    return GroupCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupCreateActivity target, Bundle state) {
    GroupCreateActivityBundler.restoreState(target, state);
  }

  /**
   * Parses GroupSettingActivity's Intent and copies values when isNull() is false.
   */
  public static void inject(GroupSettingActivity target) {
    GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Three presets in order; groupSettingActivity(1, "g2", session) gives
   * build().mType(1).mGroupId("g2").mSession(session).
   */
  public static GroupSettingActivityBundler.Builder groupSettingActivity(int mType, String mGroupId, Session mSession) {
    return GroupSettingActivityBundler.build().mType(mType).mGroupId(mGroupId).mSession(mSession);
  }

  public static Bundle saveState(GroupSettingActivity target, Bundle state) {
    return GroupSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(GroupSettingActivity target, Bundle state) {
    GroupSettingActivityBundler.restoreState(target, state);
  }

  /**
   * Guarded inject from the Intent for GuideToContactActivity.
   */
  public static void inject(GuideToContactActivity target) {
    GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets for this guide screen.
   */
  public static GuideToContactActivityBundler.Builder guideToContactActivity() {
    return GuideToContactActivityBundler.build();
  }

  public static Bundle saveState(GuideToContactActivity target, Bundle state) {
    return GuideToContactActivityBundler.saveState(target, state);
  }

  public static void restoreState(GuideToContactActivity target, Bundle state) {
    GuideToContactActivityBundler.restoreState(target, state);
  }

  /**
   * The account string arrives through the fragment's arguments and is copied by parser.into.
   */
  public static void inject(RegisterIdentifyCodeFragment target) {
    RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets account; registerIdentifyCodeFragment("a1") is build().account("a1").
   */
  public static RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(String account) {
    return RegisterIdentifyCodeFragmentBundler.build().account(account);
  }

  public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
    return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RegisterIdentifyCodeFragment target, Bundle state) {
    RegisterIdentifyCodeFragmentBundler.restoreState(target, state);
  }

  /**
   * Injects SelectPostRangeActivity from getIntent() when values are present.
   */
  public static void inject(SelectPostRangeActivity target) {
    SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Bare builder; the range screen takes no preset arguments here.
   */
  public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity() {
    return SelectPostRangeActivityBundler.build();
  }

  public static Bundle saveState(SelectPostRangeActivity target, Bundle state) {
    return SelectPostRangeActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectPostRangeActivity target, Bundle state) {
    SelectPostRangeActivityBundler.restoreState(target, state);
  }

  /**
   * Reads nodeId and any other extras from the Intent via the parser.
   */
  public static void inject(NodeDetailActivity target) {
    NodeDetailActivityBundler.Parser parser = NodeDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets nodeId; nodeDetailActivity("n4") is build().nodeId("n4").
   */
  public static NodeDetailActivityBundler.Builder nodeDetailActivity(String nodeId) {
    return NodeDetailActivityBundler.build().nodeId(nodeId);
  }

  public static Bundle saveState(NodeDetailActivity target, Bundle state) {
    return NodeDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(NodeDetailActivity target, Bundle state) {
    NodeDetailActivityBundler.restoreState(target, state);
  }

  /**
   * Copies the parsed Intent into AssociatedControlsActivity when isNull() is false.
   */
  public static void inject(AssociatedControlsActivity target) {
    AssociatedControlsActivityBundler.Parser parser = AssociatedControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Five setters in parameter order; associatedControlsActivity(1, 2, "s", ChatActivity.class,
   * "i") chains type(1).source_type(2).source_id("s").mClass(ChatActivity.class).mId("i"). The two
   * ints and the two Strings can each be swapped without a compile error.
   */
  public static AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, String source_id, Class mClass, String mId) {
    return AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
    return AssociatedControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(AssociatedControlsActivity target, Bundle state) {
    AssociatedControlsActivityBundler.restoreState(target, state);
  }

  /**
   * Reads TaskCommentFragment's arguments and injects when present.
   */
  public static void inject(TaskCommentFragment target) {
    TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets mTaskId; taskCommentFragment("t1") is build().mTaskId("t1").
   */
  public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId) {
    return TaskCommentFragmentBundler.build().mTaskId(mTaskId);
  }

  public static Bundle saveState(TaskCommentFragment target, Bundle state) {
    return TaskCommentFragmentBundler.saveState(target, state);
  }

  public static void restoreState(TaskCommentFragment target, Bundle state) {
    TaskCommentFragmentBundler.restoreState(target, state);
  }

  /**
   * Guarded copy of the Intent into DepartmentContactListActivity.
   */
  public static void inject(DepartmentContactListActivity target) {
    DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mDepartment then mProjectId; both are Strings, so a swapped call such as ("p1", "Sales")
   * compiles and sets the wrong fields.
   */
  public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(String mDepartment, String mProjectId) {
    return DepartmentContactListActivityBundler.build().mDepartment(mDepartment).mProjectId(mProjectId);
  }

  public static Bundle saveState(DepartmentContactListActivity target, Bundle state) {
    return DepartmentContactListActivityBundler.saveState(target, state);
  }

  public static void restoreState(DepartmentContactListActivity target, Bundle state) {
    DepartmentContactListActivityBundler.restoreState(target, state);
  }

  /**
   * Parses LocationActivity's Intent; fields change only if isNull() is false.
   */
  public static void inject(LocationActivity target) {
    LocationActivityBundler.Parser parser = LocationActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Sets id then clazz; locationActivity("x1", ChatActivity.class) is
   * build().id("x1").clazz(ChatActivity.class).
   */
  public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
    return LocationActivityBundler.build().id(id).clazz(clazz);
  }

  public static Bundle saveState(LocationActivity target, Bundle state) {
    return LocationActivityBundler.saveState(target, state);
  }

  public static void restoreState(LocationActivity target, Bundle state) {
    LocationActivityBundler.restoreState(target, state);
  }

  /**
   * Injects TaskMemberActivity from its Intent when the parser has data.
   */
  public static void inject(TaskMemberActivity target) {
    TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Order is mFromClass, mTask, mType; taskMemberActivity(TaskActivity.class, task, 3) is
   * build().mFromClass(TaskActivity.class).mTask(task).mType(3).
   */
  public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
    return TaskMemberActivityBundler.build().mFromClass(mFromClass).mTask(mTask).mType(mType);
  }

  public static Bundle saveState(TaskMemberActivity target, Bundle state) {
    return TaskMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskMemberActivity target, Bundle state) {
    TaskMemberActivityBundler.restoreState(target, state);
  }

  /**
   * Reads PostFilterTimeFragment arguments; a null-reporting parser leaves the fragment untouched.
   */
  public static void inject(PostFilterTimeFragment target) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets for the time filter fragment.
   */
  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment target, Bundle state) {
    return PostFilterTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostFilterTimeFragment target, Bundle state) {
    PostFilterTimeFragmentBundler.restoreState(target, state);
  }

  /**
   * Copies ScheduleFilesFragment arguments in when isNull() is false.
   */
  public static void inject(ScheduleFilesFragment target) {
    ScheduleFilesFragmentBundler.Parser parser = ScheduleFilesFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets the file list under mFileList, while scheduleFileActivity uses mFiles for the same
   * list type.
   */
  public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(ArrayList<ScheduleFile> mFileList) {
    return ScheduleFilesFragmentBundler.build().mFileList(mFileList);
  }

  public static Bundle saveState(ScheduleFilesFragment target, Bundle state) {
    return ScheduleFilesFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleFilesFragment target, Bundle state) {
    ScheduleFilesFragmentBundler.restoreState(target, state);
  }

  /**
   * Reads mSessionId and other extras from ChatFileActivity's Intent.
   */
  public static void inject(ChatFileActivity target) {
    ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets mSessionId; chatFileActivity("s8") is build().mSessionId("s8").
   */
  public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
    return ChatFileActivityBundler.build().mSessionId(mSessionId);
  }

  public static Bundle saveState(ChatFileActivity target, Bundle state) {
    return ChatFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatFileActivity target, Bundle state) {
    ChatFileActivityBundler.restoreState(target, state);
  }

  /**
   * Guarded inject for DebugInfoActivity from its Intent.
   */
  public static void inject(DebugInfoActivity target) {
    DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Bare builder with no presets.
   */
  public static DebugInfoActivityBundler.Builder debugInfoActivity() {
    return DebugInfoActivityBundler.build();
  }

  public static Bundle saveState(DebugInfoActivity target, Bundle state) {
    return DebugInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(DebugInfoActivity target, Bundle state) {
    DebugInfoActivityBundler.restoreState(target, state);
  }

  /**
   * Injects ProjectTemplatesListFragment from its arguments Bundle.
   */
  public static void inject(ProjectTemplatesListFragment target) {
    ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mTemplateTypeName then mTemplateId, both Strings; passing them in the wrong order compiles
   * without warning.
   */
  public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
    return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
  }

  public static Bundle saveState(ProjectTemplatesListFragment target, Bundle state) {
    return ProjectTemplatesListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTemplatesListFragment target, Bundle state) {
    ProjectTemplatesListFragmentBundler.restoreState(target, state);
  }

  /**
   * Copies SelectFolderFragment arguments in when present.
   */
  public static void inject(SelectFolderFragment target) {
    SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets; the fragment variant of selectFolderActivity.
   */
  public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
    return SelectFolderFragmentBundler.build();
  }

  public static Bundle saveState(SelectFolderFragment target, Bundle state) {
    return SelectFolderFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectFolderFragment target, Bundle state) {
    SelectFolderFragmentBundler.restoreState(target, state);
  }

    /**
     * This group names every type fully qualified, so it compiles without the imports at the top;
     * behaviour is identical to the short-name overloads.
     */
    public static void inject(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity) {
        com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.parse(projectOpennessActivity.getIntent());
        if (!parser.isNull()) parser.into(projectOpennessActivity);
    }

    /**
     * Presets projectDetail; projectOpennessActivity(detail) is build().projectDetail(detail).
     */
    public static com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.Builder projectOpennessActivity(ProjectDetail projectDetail) {
        return com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.build().projectDetail(projectDetail);
    }

    /**
     * Same pass-through as elsewhere, with android.os.Bundle written out in full.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.saveState(projectOpennessActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.task.ProjectOpennessActivity projectOpennessActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler.restoreState(projectOpennessActivity, bundle);
    }

    /**
     * Parses FileTransferDetailActivity's Intent and injects when isNull() is false.
     */
    public static void inject(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity) {
        com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.Parser parser = com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.parse(fileTransferDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(fileTransferDetailActivity);
    }

    /**
     * No presets for the transfer detail screen.
     */
    public static com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
        return com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.saveState(fileTransferDetailActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.chat.FileTransferDetailActivity fileTransferDetailActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler.restoreState(fileTransferDetailActivity, bundle);
    }

    /**
     * Guarded inject for KnowledgeSettingActivity.
     */
    public static void inject(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity) {
        com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.Parser parser = com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.parse(knowledgeSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(knowledgeSettingActivity);
    }

    /**
     * Bare builder; nothing is preset.
     */
    public static com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.saveState(knowledgeSettingActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity knowledgeSettingActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler.restoreState(knowledgeSettingActivity, bundle);
    }

    /**
     * Reads the extension list and the origin class and id from the Intent via the parser.
     */
    public static void inject(com.lorbedor.presentation.ui.file.FileSelectActivity fileSelectActivity) {
        com.lorbedor.presentation.ui.file.FileSelectActivityBundler.Parser parser = com.lorbedor.presentation.ui.file.FileSelectActivityBundler.parse(fileSelectActivity.getIntent());
        if (!parser.isNull()) parser.into(fileSelectActivity);
    }

    /**
     * Chains mExtensionList, mClass, mId; fileSelectActivity(exts, ChatActivity.class, "i2")
     * passes exts through unchanged, including when it is empty.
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

    /**
     * Parses SelectFileWayActivity's Intent; into runs only for a non-null parser.
     */
    public static void inject(com.lorbedor.presentation.ui.file.SelectFileWayActivity selectFileWayActivity) {
        com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.Parser parser = com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler.parse(selectFileWayActivity.getIntent());
        if (!parser.isNull()) parser.into(selectFileWayActivity);
    }

    /**
     * Takes the same three values as fileSelectActivity, in the same order, so a caller can pass
     * one set of arguments to either builder.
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

    /**
     * Injects SelectDepartmentActivity from getIntent() when data is present.
     */
    public static void inject(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Parser parser = com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.parse(selectDepartmentActivity.getIntent());
        if (!parser.isNull()) parser.into(selectDepartmentActivity);
    }

    /**
     * Presets mProjectId; selectDepartmentActivity("p2") is build().mProjectId("p2").
     */
    public static com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String mProjectId) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.build().mProjectId(mProjectId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.saveState(selectDepartmentActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.mine.SelectDepartmentActivity selectDepartmentActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler.restoreState(selectDepartmentActivity, bundle);
    }

    /**
     * Guarded inject for HRSuiteGuideActivity; the parameter name keeps the class's capitals as
     * hRSuiteGuideActivity.
     */
    public static void inject(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity) {
        com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.Parser parser = com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.parse(hRSuiteGuideActivity.getIntent());
        if (!parser.isNull()) parser.into(hRSuiteGuideActivity);
    }

    /**
     * No presets.
     */
    public static com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
        return com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.saveState(hRSuiteGuideActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity hRSuiteGuideActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler.restoreState(hRSuiteGuideActivity, bundle);
    }

    /**
     * Parses LoginActivity's Intent and copies values in unless isNull() is true.
     */
    public static void inject(com.lorbedor.presentation.ui.login.LoginActivity loginActivity) {
        com.lorbedor.presentation.ui.login.LoginActivityBundler.Parser parser = com.lorbedor.presentation.ui.login.LoginActivityBundler.parse(loginActivity.getIntent());
        if (!parser.isNull()) parser.into(loginActivity);
    }

    /**
     * Bare builder for the login screen.
     */
    public static com.lorbedor.presentation.ui.login.LoginActivityBundler.Builder loginActivity() {
        return com.lorbedor.presentation.ui.login.LoginActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.login.LoginActivity loginActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.login.LoginActivityBundler.saveState(loginActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.login.LoginActivity loginActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.login.LoginActivityBundler.restoreState(loginActivity, bundle);
    }

    /**
     * Copies the parsed Intent into ProjectOfCompanyActivity when present.
     */
    public static void inject(com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity projectOfCompanyActivity) {
        com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler.parse(projectOfCompanyActivity.getIntent());
        if (!parser.isNull()) parser.into(projectOfCompanyActivity);
    }

    /**
     * Sets companyName, companyId, isEnable; projectOfCompanyActivity("Acme", "c3", true) chains
     * companyName("Acme").companyId("c3").isEnable(true). The two Strings can be swapped without a
     * compile error.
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
     * RecentlyFragment reads from getArguments(); nothing is copied when isNull() reports true.
     */
    public static void inject(com.lorbedor.presentation.ui.task.RecentlyFragment recentlyFragment) {
        com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.Parser parser = com.lorbedor.presentation.ui.task.RecentlyFragmentBundler.parse(recentlyFragment.getArguments());
        if (!parser.isNull()) parser.into(recentlyFragment);
    }

    /**
     * Same five values as associatedControlsActivity but a different order, mClass and mId first;
     * recentlyFragment(ChatActivity.class, "i", 1, 2, "s") chains mClass, mId, type, source_type,
     * source_id.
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

    /**
     * Guarded inject for AmbassadorRulerActivity from its Intent.
     */
    public static void inject(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity) {
        com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.Parser parser = com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.parse(ambassadorRulerActivity.getIntent());
        if (!parser.isNull()) parser.into(ambassadorRulerActivity);
    }

    /**
     * No presets.
     */
    public static com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
        return com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.saveState(ambassadorRulerActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.share.AmbassadorRulerActivity ambassadorRulerActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler.restoreState(ambassadorRulerActivity, bundle);
    }

    /**
     * Injects ColleagueTaskListActivity from the parsed Intent when isNull() is false.
     */
    public static void inject(com.lorbedor.presentation.ui.task.ColleagueTaskListActivity colleagueTaskListActivity) {
        com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.Parser parser = com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler.parse(colleagueTaskListActivity.getIntent());
        if (!parser.isNull()) parser.into(colleagueTaskListActivity);
    }

    /**
     * Presets mCompany then mColleague; colleagueTaskListActivity(company, contact) is
     * build().mCompany(company).mColleague(contact).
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
     * The Intent to parse is an argument, not target.getIntent(), so the caller decides which
     * Intent's values are copied into the service.
     */
    public static void inject(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.content.Intent intent) {
        com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.Parser parser = com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(unReadCountIntentService);
    }

    /**
     * Builder for starting the service; nothing is preset.
     */
    public static com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.Builder unReadCountIntentService() {
        return com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.build();
    }

    /**
     * Service state goes through the same saveState call shape as the activities, delegated to
     * UnReadCountIntentServiceBundler.
     */
    public static android.os.Bundle saveState(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.os.Bundle bundle) {
        return com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.saveState(unReadCountIntentService, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.service.UnReadCountIntentService unReadCountIntentService, android.os.Bundle bundle) {
        com.lorbedor.presentation.service.UnReadCountIntentServiceBundler.restoreState(unReadCountIntentService, bundle);
    }

    /**
     * Parses GroupDetailActivity's Intent and injects when present.
     */
    public static void inject(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity) {
        com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.Parser parser = com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(groupDetailActivity);
    }

    /**
     * Presets mGroupId; groupDetailActivity("g9") is build().mGroupId("g9").
     */
    public static com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.Builder groupDetailActivity(String mGroupId) {
        return com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.build().mGroupId(mGroupId);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity groupDetailActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    /**
     * Guarded inject for CountrySelectActivity.
     */
    public static void inject(com.lorbedor.presentation.ui.login.CountrySelectActivity countrySelectActivity) {
        com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.Parser parser = com.lorbedor.presentation.ui.login.CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
        if (!parser.isNull()) parser.into(countrySelectActivity);
    }

    /**
     * No presets for the country picker.
     */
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
     * Reads ScheduleCalendarFragment's arguments; the fragment is untouched if the parser reports
     * isNull().
     */
    public static void inject(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment) {
        com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.Parser parser = com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.parse(scheduleCalendarFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleCalendarFragment);
    }

    /**
     * Bare builder for the calendar fragment.
     */
    public static com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
        return com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.saveState(scheduleCalendarFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment scheduleCalendarFragment, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler.restoreState(scheduleCalendarFragment, bundle);
    }

    /**
     * Injects ExtendAppsActivity from its Intent when data is present.
     */
    public static void inject(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity) {
        com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.Parser parser = com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.parse(extendAppsActivity.getIntent());
        if (!parser.isNull()) parser.into(extendAppsActivity);
    }

    /**
     * No presets.
     */
    public static com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.Builder extendAppsActivity() {
        return com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.saveState(extendAppsActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity extendAppsActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler.restoreState(extendAppsActivity, bundle);
    }

    /**
     * Copies the parsed Intent into ImageAlbumActivity unless isNull() is true.
     */
    public static void inject(com.lorbedor.presentation.ui.preview.ImageAlbumActivity imageAlbumActivity) {
        com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.Parser parser = com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler.parse(imageAlbumActivity.getIntent());
        if (!parser.isNull()) parser.into(imageAlbumActivity);
    }

    /**
     * Chains mFromClass, mFromId, mImages; imageAlbumActivity(ChatActivity.class, "f1", images)
     * passes the image list through unchanged, including when it is empty.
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
     * As with the other service overloads, the caller supplies the Intent to parse, so the
     * service's own getIntent is never consulted.
     */
    public static void inject(com.lorbedor.presentation.service.OnBoardIntentService onBoardIntentService, android.content.Intent intent) {
        com.lorbedor.presentation.service.OnBoardIntentServiceBundler.Parser parser = com.lorbedor.presentation.service.OnBoardIntentServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(onBoardIntentService);
    }

    /**
     * Nothing is preset for this service.
     */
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
     * Reads ChatListFragment's arguments and injects when present.
     */
    public static void inject(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment) {
        com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.Parser parser = com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.parse(chatListFragment.getArguments());
        if (!parser.isNull()) parser.into(chatListFragment);
    }

    /**
     * Bare builder for the chat list fragment.
     */
    public static com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.Builder chatListFragment() {
        return com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.saveState(chatListFragment, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.chat.ChatListFragment chatListFragment, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.chat.ChatListFragmentBundler.restoreState(chatListFragment, bundle);
    }

    /**
     * Guarded inject for QRCodeScannerActivity; the parameter name keeps the class's capitals as
     * qRCodeScannerActivity.
     */
    public static void inject(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity) {
        com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.Parser parser = com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.parse(qRCodeScannerActivity.getIntent());
        if (!parser.isNull()) parser.into(qRCodeScannerActivity);
    }

    /**
     * No presets for the scanner screen.
     */
    public static com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.build();
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.saveState(qRCodeScannerActivity, bundle);
    }

    public static void restoreState(com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity qRCodeScannerActivity, android.os.Bundle bundle) {
        com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler.restoreState(qRCodeScannerActivity, bundle);
    }

    /**
     * Parses ImagePreviewActivity's Intent; into runs only for a non-null parser.
     */
    public static void inject(com.lorbedor.presentation.ui.preview.ImagePreviewActivity imagePreviewActivity) {
        com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Parser parser = com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.parse(imagePreviewActivity.getIntent());
        if (!parser.isNull()) parser.into(imagePreviewActivity);
    }

    /**
     * Sets mImages, mIndex, mFrom; imagePreviewActivity(images, 2, 1) is
     * build().mImages(images).mIndex(2).mFrom(1). mIndex is not checked against the list size
     * here, and mIndex and mFrom, both ints, can be swapped without a compile error.
     */
    public static com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Builder imagePreviewActivity(ArrayList<PreviewImage> mImages, int mIndex, int mFrom) {
        return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.build().mImages(mImages).mIndex(mIndex).mFrom(mFrom);
    }

    public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity imagePreviewActivity, android.os.Bundle bundle) {
        return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.saveState(imagePreviewActivity, bundle);
    }

    /**
     * Uses the imported short names; it targets the same ImagePreviewActivity type as the fully
     * qualified saveState just above.
     */
    public static void restoreState(ImagePreviewActivity target, Bundle state) {
        ImagePreviewActivityBundler.restoreState(target, state);
    }

    /**
     * Injects ProjectFolderSettingActivity from the parsed Intent when present.
     */
    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No presets.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }

    /**
     * Copies ProjectCustomConfigActivity's Intent values in unless isNull() is true.
     */
    public static void inject(ProjectCustomConfigActivity target) {
        ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets mFolderId and mTemplateScope; projectCustomConfigActivity("f2", true) is
     * build().mFolderId("f2").mTemplateScope(true).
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
     * Guarded inject for CommonProjectActivity from its Intent.
     */
    public static void inject(CommonProjectActivity target) {
        CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The isFromProjectDrive flag is always set, even to false.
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
     * Parses ScheduleUnconfirmedActivity's Intent and copies when present.
     */
    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Bare builder.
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
     * Reads KcSelectCompanyFragment's arguments and injects when isNull() is false.
     */
    public static void inject(KcSelectCompanyFragment target) {
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No presets.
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
     * Guarded inject for CreateShareFolderActivity.
     */
    public static void inject(CreateShareFolderActivity target) {
        CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No presets; the matching edit screen takes folderId instead.
     */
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
     * Parses AddressBookSelectActivity's Intent and copies values in when present.
     */
    public static void inject(AddressBookSelectActivity target) {
        AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Chains mSelectType, mClass, mSourceId; addressBookSelectActivity(1, ChatActivity.class,
     * "s2") is build().mSelectType(1).mClass(ChatActivity.class).mSourceId("s2").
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
     * Injects PostFilterTypeFragment from its arguments Bundle.
     */
    public static void inject(PostFilterTypeFragment target) {
        PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Bare builder for the type filter.
     */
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
     * Copies the parsed Intent into CreateCompanySuccessActivity when present.
     */
    public static void inject(CreateCompanySuccessActivity target) {
        CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets mCompany then mIsNew; createCompanySuccessActivity(company, true) is
     * build().mCompany(company).mIsNew(true).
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
     * Guarded inject for WebViewActivity from its Intent.
     */
    public static void inject(WebViewActivity target) {
        WebViewActivityBundler.Parser parser = WebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Order is mUrl, mFromClass, mFromId; the url string is passed on without any format check
     * here.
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
     * Parses SelectPostAddressActivity's Intent and injects when isNull() is false.
     */
    public static void inject(SelectPostAddressActivity target) {
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No presets.
     */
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
     * Reads ProjectMainFragment's arguments and copies values in when present.
     */
    public static void inject(ProjectMainFragment target) {
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Bare builder.
     */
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
     * Injects NewContactActivity from its Intent when data is present.
     */
    public static void inject(NewContactActivity target) {
        NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No presets.
     */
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
     * Guarded inject for MessageTaskActivity.
     */
    public static void inject(MessageTaskActivity target) {
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Bare builder.
     */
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
     * Parses ProjectMemberActivity's Intent and copies values in unless isNull() is true.
     */
    public static void inject(ProjectMemberActivity target) {
        ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets projectId; projectMemberActivity("p5") is build().projectId("p5").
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
     * Injects ContactMoreInfoActivity from the parsed Intent.
     */
    public static void inject(ContactMoreInfoActivity target) {
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets the ContactCard object under mContactCard; a null card is forwarded unchecked.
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
     * Guarded inject for ChatMemberAtActivity from getIntent().
     */
    public static void inject(ChatMemberAtActivity target) {
        ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets mSession, the same single-Session shape as chatActivity.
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
     * Reads ProjectHomeFragment's arguments and copies when present.
     */
    public static void inject(ProjectHomeFragment target) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The flag name and type match commonProjectActivity and projectOfCompanyFragment, so one
     * boolean can be passed to all three.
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
     * Injects BimTechnologyListFragment from its arguments Bundle.
     */
    public static void inject(BimTechnologyListFragment target) {
        BimTechnologyListFragmentBundler.Parser parser = BimTechnologyListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets type; bimTechnologyListFragment(0) still sets type explicitly to 0.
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
     * Guarded inject for ChatContainerActivity.
     */
    public static void inject(ChatContainerActivity target) {
        ChatContainerActivityBundler.Parser parser = ChatContainerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Presets mSession; chatContainerActivity(session) is build().mSession(session).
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
     * Reads CompanyColleagueFragment's arguments and injects when isNull() is false.
     */
    public static void inject(CompanyColleagueFragment target) {
        CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mCompanyId then mSelectMode; companyColleagueFragment("c2", 1) is
     * build().mCompanyId("c2").mSelectMode(1).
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

    /**
     * Parses LinkFileActivity's Intent; the braces form behaves the same as the one-line guards
     * above.
     */
    public static void inject(LinkFileActivity target) {
        LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Chains mClass then mId; linkFileActivity(TaskActivity.class, "t3") is
     * build().mClass(TaskActivity.class).mId("t3").
     */
    public static LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
        return LinkFileActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * The parameter is named outState here, but the call is the same pass-through to the bundler.
     */
    public static Bundle saveState(LinkFileActivity target, Bundle outState) {
        return LinkFileActivityBundler.saveState(target, outState);
    }

    /**
     * Restores through LinkFileActivityBundler from savedState.
     */
    public static void restoreState(LinkFileActivity target, Bundle savedState) {
        LinkFileActivityBundler.restoreState(target, savedState);
    }


    /**
     * Guarded inject for AllPostActivity from its Intent.
     */
    public static void inject(AllPostActivity target) {
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets.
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


    /**
     * Copies EditCompanyCardActivity's parsed Intent in when present.
     */
    public static void inject(EditCompanyCardActivity target) {
        EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Presets type; editCompanyCardActivity(2) is build().type(2).
     */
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


    /**
     * Parses ProjectDetailActivity's Intent and injects unless isNull() is true.
     */
    public static void inject(ProjectDetailActivity target) {
        ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Presets projectId, the same single-String shape as projectDetailInfoActivity and
     * projectTaskListActivity.
     */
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
     * Reads InviteExtendFragment's arguments and copies values in when present.
     */
    public static void inject(InviteExtendFragment target) {
        InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Four setters in order: sourceId, clazz, inviteType, mode; inviteExtendFragment("s",
     * ChatActivity.class, 1, 0) chains
     * sourceId("s").clazz(ChatActivity.class).inviteType(1).mode(0). inviteType and mode are both
     * ints and can be swapped silently.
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


    /**
     * Injects TaskFilterFragment from its arguments Bundle.
     */
    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType then isStartTask; taskFilterFragment(1, false) is build().mType(1).isStartTask(false),
     * the same pair taskFilterContainerFragment takes.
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


    /**
     * Guarded inject for ScheduleListFragment from getArguments().
     */
    public static void inject(ScheduleListFragment target) {
        ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Chains clazz, id, type; scheduleListFragment(ChatActivity.class, "i1", 2) is
     * build().clazz(ChatActivity.class).id("i1").type(2). scheduleListActivity takes the same
     * three values with type first.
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


    /**
     * Parses ProjectBoardSettingActivity's Intent and copies when present.
     */
    public static void inject(ProjectBoardSettingActivity target) {
        ProjectBoardSettingActivityBundler.Parser parser = ProjectBoardSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Presets mProjectDetail then mStageConfig; projectBoardSettingActivity(detail, 1) is
     * build().mProjectDetail(detail).mStageConfig(1).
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


    /**
     * Injects ScheduleCategorySelectActivity from its Intent when isNull() is false.
     */
    public static void inject(ScheduleCategorySelectActivity target) {
        ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets.
     */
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
     * Selected by static type: a call made through a BaseActivity2V2 reference always uses
     * BaseActivity2V2Bundler, even if the object's runtime class has an overload of its own here.
     */
    public static void inject(BaseActivity2V2 target) {
        BaseActivity2V2Bundler.Parser parser = BaseActivity2V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Bare builder for the base class.
     */
    public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
        return BaseActivity2V2Bundler.build();
    }

    /**
     * Saves only what BaseActivity2V2Bundler handles; a subclass with its own overload needs that
     * overload called on its own type.
     */
    public static Bundle saveState(BaseActivity2V2 target, Bundle outState) {
        return BaseActivity2V2Bundler.saveState(target, outState);
    }

    public static void restoreState(BaseActivity2V2 target, Bundle savedState) {
        BaseActivity2V2Bundler.restoreState(target, savedState);
    }


    /**
     * Guarded inject for FileDispatchShareActivity from its Intent.
     */
    public static void inject(FileDispatchShareActivity target) {
        FileDispatchShareActivityBundler.Parser parser = FileDispatchShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Presets mClass then mPreviewModel; fileDispatchShareActivity(ChatActivity.class, model) is
     * build().mClass(ChatActivity.class).mPreviewModel(model).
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


    /**
     * Parses QRScanActivity's Intent and copies values in when present.
     */
    public static void inject(QRScanActivity target) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets; the method name keeps the class's capitals as qRScanActivity.
     */
    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    public static Bundle saveState(QRScanActivity target, Bundle outState) {
        return QRScanActivityBundler.saveState(target, outState);
    }

    public static void restoreState(QRScanActivity target, Bundle savedState) {
        QRScanActivityBundler.restoreState(target, savedState);
    }


    /**
     * Injects FileDispatchAuthorityEditActivity from the parsed Intent.
     */
    public static void inject(FileDispatchAuthorityEditActivity target) {
        FileDispatchAuthorityEditActivityBundler.Parser parser = FileDispatchAuthorityEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Chains mNode, mClass, mId; fileDispatchAuthorityEditActivity(node, ChatActivity.class, "i")
     * is build().mNode(node).mClass(ChatActivity.class).mId("i").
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


    /**
     * Guarded inject for CreateEmptyTemplateProjectActivity.
     */
    public static void inject(CreateEmptyTemplateProjectActivity target) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets, unlike createTemplateProjectActivity, which presets a ProjectTemplate.
     */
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
     * Parses the Intent handed in by the caller, not one stored on the service, so each call can
     * inject a different Intent's values.
     */
    public static void inject(DownloadUploadService target, Intent intent) {
        DownloadUploadServiceBundler.Parser parser = DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Nothing is preset for this service.
     */
    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    public static Bundle saveState(DownloadUploadService target, Bundle outState) {
        return DownloadUploadServiceBundler.saveState(target, outState);
    }

    public static void restoreState(DownloadUploadService target, Bundle savedState) {
        DownloadUploadServiceBundler.restoreState(target, savedState);
    }


    /**
     * Copies LinkProjectListActivity's parsed Intent in when present.
     */
    public static void inject(LinkProjectListActivity target) {
        LinkProjectListActivityBundler.Parser parser = LinkProjectListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Order is mFromClass, mTaskId, mProjectId; the two Strings can be swapped without a compile
     * error.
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


    /**
     * Reads WorkingWithListFragment's arguments and injects when isNull() is false.
     */
    public static void inject(WorkingWithListFragment target) {
        WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Chains mCompany, mTaskWorkingMembers, mFromClass; workingWithListFragment(company, members,
     * TaskActivity.class) sets them in that order.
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


    /**
     * Guarded inject for ScheduleActivity from its Intent.
     */
    public static void inject(ScheduleActivity target) {
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets.
     */
    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(ScheduleActivity target, Bundle outState) {
        return ScheduleActivityBundler.saveState(target, outState);
    }

    public static void restoreState(ScheduleActivity target, Bundle savedState) {
        ScheduleActivityBundler.restoreState(target, savedState);
    }


    /**
     * Parses InviteOtherActivity's Intent and copies values in when present.
     */
    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Bare builder.
     */
    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle outState) {
        return InviteOtherActivityBundler.saveState(target, outState);
    }

    public static void restoreState(InviteOtherActivity target, Bundle savedState) {
        InviteOtherActivityBundler.restoreState(target, savedState);
    }


    /**
     * Injects SystemSettingActivity from its Intent when data is present.
     */
    public static void inject(SystemSettingActivity target) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets.
     */
    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity target, Bundle outState) {
        return SystemSettingActivityBundler.saveState(target, outState);
    }

    public static void restoreState(SystemSettingActivity target, Bundle savedState) {
        SystemSettingActivityBundler.restoreState(target, savedState);
    }


    /**
     * Guarded inject for UsingLinksActivity.
     */
    public static void inject(UsingLinksActivity target) {
        UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Presets mSourceId; usingLinksActivity("s4") is build().mSourceId("s4").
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
     * Reads UploadedFragment's arguments and copies when present.
     */
    public static void inject(UploadedFragment target) {
        UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No presets; downloadedFragment has the same shape.
     */
    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    /**
     * The parameter is named savedInstanceState but may be any Bundle; it is passed unchanged to
     * UploadedFragmentBundler.saveState.
     */
    public static Bundle saveState(UploadedFragment uploadedFragment, Bundle savedInstanceState) {
        return UploadedFragmentBundler.saveState(uploadedFragment, savedInstanceState);
    }

    public static void restoreState(UploadedFragment uploadedFragment, Bundle savedInstanceState) {
        UploadedFragmentBundler.restoreState(uploadedFragment, savedInstanceState);
    }

    /**
     * The local named bundle holds a Parser, not a Bundle; its isNull() check and into call work
     * as parser does in the other overloads.
     */
    public static void inject(EmptySubordinateTaskActivity emptySubordinateTaskActivity) {
        EmptySubordinateTaskActivityBundler.Parser bundle = EmptySubordinateTaskActivityBundler.parse(emptySubordinateTaskActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(emptySubordinateTaskActivity);
        }
    }

    /**
     * No presets.
     */
    public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
        return EmptySubordinateTaskActivityBundler.build();
    }

    public static Bundle saveState(EmptySubordinateTaskActivity emptySubordinateTaskActivity, Bundle savedInstanceState) {
        return EmptySubordinateTaskActivityBundler.saveState(emptySubordinateTaskActivity, savedInstanceState);
    }

    public static void restoreState(EmptySubordinateTaskActivity emptySubordinateTaskActivity, Bundle savedInstanceState) {
        EmptySubordinateTaskActivityBundler.restoreState(emptySubordinateTaskActivity, savedInstanceState);
    }

    /**
     * Same Parser-named-bundle pattern; StarTaskListActivity is injected only when isNull() is
     * false.
     */
    public static void inject(StarTaskListActivity starTaskListActivity) {
        StarTaskListActivityBundler.Parser bundle = StarTaskListActivityBundler.parse(starTaskListActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(starTaskListActivity);
        }
    }

    /**
     * Bare builder.
     */
    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(StarTaskListActivity starTaskListActivity, Bundle savedInstanceState) {
        return StarTaskListActivityBundler.saveState(starTaskListActivity, savedInstanceState);
    }

    public static void restoreState(StarTaskListActivity starTaskListActivity, Bundle savedInstanceState) {
        StarTaskListActivityBundler.restoreState(starTaskListActivity, savedInstanceState);
    }

    /**
     * Parses NewHomeActivity's Intent into the local named bundle and copies values in when
     * present.
     */
    public static void inject(NewHomeActivity newHomeActivity) {
        NewHomeActivityBundler.Parser bundle = NewHomeActivityBundler.parse(newHomeActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(newHomeActivity);
        }
    }

    /**
     * No presets for the home screen.
     */
    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity newHomeActivity, Bundle savedInstanceState) {
        return NewHomeActivityBundler.saveState(newHomeActivity, savedInstanceState);
    }

    public static void restoreState(NewHomeActivity newHomeActivity, Bundle savedInstanceState) {
        NewHomeActivityBundler.restoreState(newHomeActivity, savedInstanceState);
    }

    /**
     * Reads ProjectFilterSubTaskSortFragment's arguments and injects when isNull() is false.
     */
    public static void inject(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment) {
        ProjectFilterSubTaskSortFragmentBundler.Parser bundle = ProjectFilterSubTaskSortFragmentBundler.parse(projectFilterSubTaskSortFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectFilterSubTaskSortFragment);
        }
    }

    /**
     * Presets mSubTaskSort; projectFilterSubTaskSortFragment(1) is build().mSubTaskSort(1).
     */
    public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(int mSubTaskSort) {
        return ProjectFilterSubTaskSortFragmentBundler.build().mSubTaskSort(mSubTaskSort);
    }

    public static Bundle saveState(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment, Bundle savedInstanceState) {
        return ProjectFilterSubTaskSortFragmentBundler.saveState(projectFilterSubTaskSortFragment, savedInstanceState);
    }

    public static void restoreState(ProjectFilterSubTaskSortFragment projectFilterSubTaskSortFragment, Bundle savedInstanceState) {
        ProjectFilterSubTaskSortFragmentBundler.restoreState(projectFilterSubTaskSortFragment, savedInstanceState);
    }

    /**
     * Guarded inject for ScheduleCreateOrEditActivity.
     */
    public static void inject(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity) {
        ScheduleCreateOrEditActivityBundler.Parser bundle = ScheduleCreateOrEditActivityBundler.parse(scheduleCreateOrEditActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(scheduleCreateOrEditActivity);
        }
    }

    /**
     * Chains type, clazz, id; scheduleCreateOrEditActivity(0, ChatActivity.class, "s") still sets
     * type explicitly to 0.
     */
    public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(int type, Class clazz, String id) {
        return ScheduleCreateOrEditActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity, Bundle savedInstanceState) {
        return ScheduleCreateOrEditActivityBundler.saveState(scheduleCreateOrEditActivity, savedInstanceState);
    }

    public static void restoreState(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity, Bundle savedInstanceState) {
        ScheduleCreateOrEditActivityBundler.restoreState(scheduleCreateOrEditActivity, savedInstanceState);
    }

    /**
     * Copies CompanyNetworkActivity's parsed Intent in when present.
     */
    public static void inject(CompanyNetworkActivity companyNetworkActivity) {
        CompanyNetworkActivityBundler.Parser bundle = CompanyNetworkActivityBundler.parse(companyNetworkActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(companyNetworkActivity);
        }
    }

    /**
     * No presets.
     */
    public static CompanyNetworkActivityBundler.Builder companyNetworkActivity() {
        return CompanyNetworkActivityBundler.build();
    }

    public static Bundle saveState(CompanyNetworkActivity companyNetworkActivity, Bundle savedInstanceState) {
        return CompanyNetworkActivityBundler.saveState(companyNetworkActivity, savedInstanceState);
    }

    public static void restoreState(CompanyNetworkActivity companyNetworkActivity, Bundle savedInstanceState) {
        CompanyNetworkActivityBundler.restoreState(companyNetworkActivity, savedInstanceState);
    }

    /**
     * Parses this shop activity's Intent and injects when the parser is not null.
     */
    public static void inject(YouzanShopActivity youzanShopActivity) {
        YouzanShopActivityBundler.Parser bundle = YouzanShopActivityBundler.parse(youzanShopActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(youzanShopActivity);
        }
    }

    /**
     * Bare builder.
     */
    public static YouzanShopActivityBundler.Builder youzanShopActivity() {
        return YouzanShopActivityBundler.build();
    }

    public static Bundle saveState(YouzanShopActivity youzanShopActivity, Bundle savedInstanceState) {
        return YouzanShopActivityBundler.saveState(youzanShopActivity, savedInstanceState);
    }

    public static void restoreState(YouzanShopActivity youzanShopActivity, Bundle savedInstanceState) {
        YouzanShopActivityBundler.restoreState(youzanShopActivity, savedInstanceState);
    }

    /**
     * Guarded inject for TaskCommentEditActivity.
     */
    public static void inject(TaskCommentEditActivity taskCommentEditActivity) {
        TaskCommentEditActivityBundler.Parser bundle = TaskCommentEditActivityBundler.parse(taskCommentEditActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(taskCommentEditActivity);
        }
    }

    /**
     * Presets mContent with the text to edit; an empty string is forwarded unchanged.
     */
    public static TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
        return TaskCommentEditActivityBundler.build().mContent(mContent);
    }

    public static Bundle saveState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedInstanceState) {
        return TaskCommentEditActivityBundler.saveState(taskCommentEditActivity, savedInstanceState);
    }

    public static void restoreState(TaskCommentEditActivity taskCommentEditActivity, Bundle savedInstanceState) {
        TaskCommentEditActivityBundler.restoreState(taskCommentEditActivity, savedInstanceState);
    }

    /**
     * Reads ProjectLogsFragment's arguments and copies values in when present.
     */
    public static void inject(ProjectLogsFragment projectLogsFragment) {
        ProjectLogsFragmentBundler.Parser bundle = ProjectLogsFragmentBundler.parse(projectLogsFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectLogsFragment);
        }
    }

    /**
     * No presets.
     */
    public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
        return ProjectLogsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectLogsFragment projectLogsFragment, Bundle savedInstanceState) {
        return ProjectLogsFragmentBundler.saveState(projectLogsFragment, savedInstanceState);
    }

    public static void restoreState(ProjectLogsFragment projectLogsFragment, Bundle savedInstanceState) {
        ProjectLogsFragmentBundler.restoreState(projectLogsFragment, savedInstanceState);
    }

    /**
     * Injects ProjectMoreSettingActivity from its Intent when isNull() is false.
     */
    public static void inject(ProjectMoreSettingActivity projectMoreSettingActivity) {
        ProjectMoreSettingActivityBundler.Parser bundle = ProjectMoreSettingActivityBundler.parse(projectMoreSettingActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(projectMoreSettingActivity);
        }
    }

    /**
     * Bare builder.
     */
    public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
        return ProjectMoreSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectMoreSettingActivity projectMoreSettingActivity, Bundle savedInstanceState) {
        return ProjectMoreSettingActivityBundler.saveState(projectMoreSettingActivity, savedInstanceState);
    }

    public static void restoreState(ProjectMoreSettingActivity projectMoreSettingActivity, Bundle savedInstanceState) {
        ProjectMoreSettingActivityBundler.restoreState(projectMoreSettingActivity, savedInstanceState);
    }

    /**
     * Guarded inject for ScheduleSubscribeFragment from its arguments.
     */
    public static void inject(ScheduleSubscribeFragment scheduleSubscribeFragment) {
        ScheduleSubscribeFragmentBundler.Parser bundle = ScheduleSubscribeFragmentBundler.parse(scheduleSubscribeFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(scheduleSubscribeFragment);
        }
    }

    /**
     * No presets.
     */
    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeFragment scheduleSubscribeFragment, Bundle savedInstanceState) {
        return ScheduleSubscribeFragmentBundler.saveState(scheduleSubscribeFragment, savedInstanceState);
    }

    public static void restoreState(ScheduleSubscribeFragment scheduleSubscribeFragment, Bundle savedInstanceState) {
        ScheduleSubscribeFragmentBundler.restoreState(scheduleSubscribeFragment, savedInstanceState);
    }

    /**
     * Reads TaskFilterContainerFragment's arguments and copies when present.
     */
    public static void inject(TaskFilterContainerFragment taskFilterContainerFragment) {
        TaskFilterContainerFragmentBundler.Parser bundle = TaskFilterContainerFragmentBundler.parse(taskFilterContainerFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(taskFilterContainerFragment);
        }
    }

    /**
     * Same mType and isStartTask pair as taskFilterFragment; taskFilterContainerFragment(2, true)
     * is build().mType(2).isStartTask(true).
     */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType, boolean isStartTask) {
        return TaskFilterContainerFragmentBundler.build().mType(mType).isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterContainerFragment taskFilterContainerFragment, Bundle savedInstanceState) {
        return TaskFilterContainerFragmentBundler.saveState(taskFilterContainerFragment, savedInstanceState);
    }

    public static void restoreState(TaskFilterContainerFragment taskFilterContainerFragment, Bundle savedInstanceState) {
        TaskFilterContainerFragmentBundler.restoreState(taskFilterContainerFragment, savedInstanceState);
    }

    /**
     * Parses NewAddProjectActivity's Intent and injects when present.
     */
    public static void inject(NewAddProjectActivity newAddProjectActivity) {
        NewAddProjectActivityBundler.Parser bundle = NewAddProjectActivityBundler.parse(newAddProjectActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(newAddProjectActivity);
        }
    }

    /**
     * No presets.
     */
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
     * Java picks this overload for any receiver whose static type is BaseModuleActivity, whatever
     * its runtime class.
     */
    public static void inject(BaseModuleActivity baseModuleActivity) {
        BaseModuleActivityBundler.Parser bundle = BaseModuleActivityBundler.parse(baseModuleActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(baseModuleActivity);
        }
    }

    /**
     * Bare builder for the module base class.
     */
    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    /**
     * Saves through BaseModuleActivityBundler only; subclass-specific fields need the subclass's
     * own overload.
     */
    public static Bundle saveState(BaseModuleActivity baseModuleActivity, Bundle savedInstanceState) {
        return BaseModuleActivityBundler.saveState(baseModuleActivity, savedInstanceState);
    }

    public static void restoreState(BaseModuleActivity baseModuleActivity, Bundle savedInstanceState) {
        BaseModuleActivityBundler.restoreState(baseModuleActivity, savedInstanceState);
    }

    /**
     * Guarded inject for InviteWorkmateActivity from its Intent.
     */
    public static void inject(InviteWorkmateActivity inviteWorkmateActivity) {
        InviteWorkmateActivityBundler.Parser bundle = InviteWorkmateActivityBundler.parse(inviteWorkmateActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(inviteWorkmateActivity);
        }
    }

    /**
     * Order is sourceId then clazz, the reverse of the Class-first order used by linkFileActivity
     * and others.
     */
    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(String sourceId, Class clazz) {
        return InviteWorkmateActivityBundler.build().sourceId(sourceId).clazz(clazz);
    }

    public static Bundle saveState(InviteWorkmateActivity inviteWorkmateActivity, Bundle savedInstanceState) {
        return InviteWorkmateActivityBundler.saveState(inviteWorkmateActivity, savedInstanceState);
    }

    public static void restoreState(InviteWorkmateActivity inviteWorkmateActivity, Bundle savedInstanceState) {
        InviteWorkmateActivityBundler.restoreState(inviteWorkmateActivity, savedInstanceState);
    }

    /**
     * Reads CompanyListFragment's arguments and copies when isNull() is false.
     */
    public static void inject(CompanyListFragment companyListFragment) {
        CompanyListFragmentBundler.Parser bundle = CompanyListFragmentBundler.parse(companyListFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(companyListFragment);
        }
    }

    /**
     * Chains mFromClass, mFromEntityId, companies; companyListFragment(ChatActivity.class, "e1",
     * list) passes the list reference on unchanged.
     */
    public static CompanyListFragmentBundler.Builder companyListFragment(Class mFromClass, String mFromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build().mFromClass(mFromClass).mFromEntityId(mFromEntityId).companies(companies);
    }

    public static Bundle saveState(CompanyListFragment companyListFragment, Bundle savedInstanceState) {
        return CompanyListFragmentBundler.saveState(companyListFragment, savedInstanceState);
    }

    public static void restoreState(CompanyListFragment companyListFragment, Bundle savedInstanceState) {
        CompanyListFragmentBundler.restoreState(companyListFragment, savedInstanceState);
    }

    /**
     * Parses ScheduleListActivity's Intent and injects when present.
     */
    public static void inject(ScheduleListActivity scheduleListActivity) {
        ScheduleListActivityBundler.Parser bundle = ScheduleListActivityBundler.parse(scheduleListActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(scheduleListActivity);
        }
    }

    /**
     * Takes type first, then clazz and id, while scheduleListFragment takes type last; both orders
     * compile, so check the call site.
     */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type, Class clazz, String id) {
        return ScheduleListActivityBundler.build().type(type).clazz(clazz).id(id);
    }

    public static Bundle saveState(ScheduleListActivity scheduleListActivity, Bundle savedInstanceState) {
        return ScheduleListActivityBundler.saveState(scheduleListActivity, savedInstanceState);
    }

    public static void restoreState(ScheduleListActivity scheduleListActivity, Bundle savedInstanceState) {
        ScheduleListActivityBundler.restoreState(scheduleListActivity, savedInstanceState);
    }

    /**
     * Guarded inject for ProjectConfigActivity.
     */
    public static void inject(ProjectConfigActivity projectConfigActivity) {
        ProjectConfigActivityBundler.Parser bundle = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if (!bundle.isNull()) {
            bundle.into(projectConfigActivity);
        }
    }

    /**
     * mFolderId then mStageConfig; projectConfigActivity("f3", 2) is
     * build().mFolderId("f3").mStageConfig(2).
     */
    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle savedInstanceState) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, savedInstanceState);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle savedInstanceState) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, savedInstanceState);
    }

    /**
     * Reads ChatHistorySearchFragment's arguments and copies values in when present.
     */
    public static void inject(ChatHistorySearchFragment chatHistorySearchFragment) {
        ChatHistorySearchFragmentBundler.Parser bundle = ChatHistorySearchFragmentBundler.parse(chatHistorySearchFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(chatHistorySearchFragment);
        }
    }

    /**
     * Presets mSession; chatHistorySearchFragment(session) is build().mSession(session).
     */
    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        return ChatHistorySearchFragmentBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment chatHistorySearchFragment, Bundle savedInstanceState) {
        return ChatHistorySearchFragmentBundler.saveState(chatHistorySearchFragment, savedInstanceState);
    }

    public static void restoreState(ChatHistorySearchFragment chatHistorySearchFragment, Bundle savedInstanceState) {
        ChatHistorySearchFragmentBundler.restoreState(chatHistorySearchFragment, savedInstanceState);
    }

    /**
     * Injects PostFilterGroupFragment from its arguments Bundle.
     */
    public static void inject(PostFilterGroupFragment postFilterGroupFragment) {
        PostFilterGroupFragmentBundler.Parser bundle = PostFilterGroupFragmentBundler.parse(postFilterGroupFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(postFilterGroupFragment);
        }
    }

    /**
     * No presets.
     */
    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment postFilterGroupFragment, Bundle savedInstanceState) {
        return PostFilterGroupFragmentBundler.saveState(postFilterGroupFragment, savedInstanceState);
    }

    public static void restoreState(PostFilterGroupFragment postFilterGroupFragment, Bundle savedInstanceState) {
        PostFilterGroupFragmentBundler.restoreState(postFilterGroupFragment, savedInstanceState);
    }

    /**
     * Guarded inject for ProjectCommentsFragment.
     */
    public static void inject(ProjectCommentsFragment projectCommentsFragment) {
        ProjectCommentsFragmentBundler.Parser bundle = ProjectCommentsFragmentBundler.parse(projectCommentsFragment.getArguments());
        if (!bundle.isNull()) {
            bundle.into(projectCommentsFragment);
        }
    }

    /**
     * No presets.
     */
    public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment() {
        return ProjectCommentsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectCommentsFragment projectCommentsFragment, Bundle savedInstanceState) {
        return ProjectCommentsFragmentBundler.saveState(projectCommentsFragment, savedInstanceState);
    }

    public static void restoreState(ProjectCommentsFragment projectCommentsFragment, Bundle savedInstanceState) {
        ProjectCommentsFragmentBundler.restoreState(projectCommentsFragment, savedInstanceState);
    }

  /**
   * The target is declared final here and in the following group, which only stops reassignment
   * inside the method.
   */
  public static void inject(final CompanyListActivity target) {
    CompanyListActivityBundler.Parser parser =
      CompanyListActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Parameters use a p prefix but map to m-prefixed setters: companyListActivity(X.class, "e2") is
   * build().mFromClass(X.class).mFromEntityId("e2").
   */
  public static CompanyListActivityBundler.Builder companyListActivity(Class pFromClass,
      String pFromEntityId) {
    return CompanyListActivityBundler.build()
      .mFromClass(pFromClass)
      .mFromEntityId(pFromEntityId);
  }

  /**
   * Pass-through to CompanyListActivityBundler.saveState.
   */
  public static Bundle saveState(final CompanyListActivity target, final Bundle state) {
    return CompanyListActivityBundler.saveState(target, state);
  }

  public static void restoreState(final CompanyListActivity target, final Bundle savedState) {
    CompanyListActivityBundler.restoreState(target, savedState);
  }

  /**
   * Guarded inject for ImagePreviewWithOriginSelectionActivity from its Intent.
   */
  public static void inject(final ImagePreviewWithOriginSelectionActivity target) {
    ImagePreviewWithOriginSelectionActivityBundler.Parser parser =
      ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Chains mImages, mIndex, mClass, mId, mMaxSelectCount; for example (images, 0,
   * ChatActivity.class, "i", 9) sets index 0 and a maximum of 9. Neither number is checked here.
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
   * Parses ChatSelectActivity's Intent and copies when present.
   */
  public static void inject(final ChatSelectActivity target) {
    ChatSelectActivityBundler.Parser parser =
      ChatSelectActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pFromSourceType, pId, pClass map to mFromSourceType, mId, mClass; chatSelectActivity(1, "i",
   * ChatActivity.class) sets them in that order.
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
   * Reads NewCooperationFragment's arguments and injects when isNull() is false.
   */
  public static void inject(final NewCooperationFragment target) {
    NewCooperationFragmentBundler.Parser parser =
      NewCooperationFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No presets.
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

  /**
   * Guarded inject for ProjectFilterTagFragment.
   */
  public static void inject(final ProjectFilterTagFragment target) {
    ProjectFilterTagFragmentBundler.Parser parser =
      ProjectFilterTagFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pIsSelectColor maps to the isSelectColor setter, without an m prefix.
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

  /**
   * Reads AddressBookFragment's arguments and copies values in when present.
   */
  public static void inject(final AddressBookFragment target) {
    AddressBookFragmentBundler.Parser parser =
      AddressBookFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pSelectMode maps to mSelectMode; addressBookFragment(1) is build().mSelectMode(1).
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

  /**
   * Injects AddTaskTagActivity from its Intent when isNull() is false.
   */
  public static void inject(final AddTaskTagActivity target) {
    AddTaskTagActivityBundler.Parser parser =
      AddTaskTagActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Chains mTaskId then mSelectedTagList; the list is the same type that taskFilterTagFragment
   * takes.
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

  /**
   * Guarded inject for ChatHistoryActivity from getIntent().
   */
  public static void inject(final ChatHistoryActivity target) {
    ChatHistoryActivityBundler.Parser parser =
      ChatHistoryActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pSession maps to mSession.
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

  /**
   * Reads ProjectFilterContainerFragment's arguments and copies when present.
   */
  public static void inject(final ProjectFilterContainerFragment target) {
    ProjectFilterContainerFragmentBundler.Parser parser =
      ProjectFilterContainerFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No presets.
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

  /**
   * Injects ProjectFilterChargerFragment from its arguments Bundle.
   */
  public static void inject(final ProjectFilterChargerFragment target) {
    ProjectFilterChargerFragmentBundler.Parser parser =
      ProjectFilterChargerFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFolderId then mChargeIds, both Strings; the ids go in as one String, so any splitting is done
   * by whatever reads it.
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

  /**
   * Guarded inject for GroupMemberSelectFragment.
   */
  public static void inject(final GroupMemberSelectFragment target) {
    GroupMemberSelectFragmentBundler.Parser parser =
      GroupMemberSelectFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Maps pGroupId, pHasOperatePermission, pSelectMode to mGroupId, hasOperatePermission,
   * mSelectMode; groupMemberSelectFragment("g1", false, 2) sets the flag explicitly to false.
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

  /**
   * Parses CompanyInvitationActivity's Intent and copies when present.
   */
  public static void inject(final CompanyInvitationActivity target) {
    CompanyInvitationActivityBundler.Parser parser =
      CompanyInvitationActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pCompanyId maps to companyId, with no m prefix, matching inviteRecordsActivity.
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

  /**
   * Injects ChooseCompanyActivity from its Intent when isNull() is false.
   */
  public static void inject(final ChooseCompanyActivity target) {
    ChooseCompanyActivityBundler.Parser parser =
      ChooseCompanyActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * No presets.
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

  /**
   * Guarded inject for SelectWorkingMemberActivity.
   */
  public static void inject(final SelectWorkingMemberActivity target) {
    SelectWorkingMemberActivityBundler.Parser parser =
      SelectWorkingMemberActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Only mFromClass is preset, while the fragment version also takes a Company.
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

  /**
   * Parses ScheduleMemberActivity's Intent and copies when present.
   */
  public static void inject(final ScheduleMemberActivity target) {
    ScheduleMemberActivityBundler.Parser parser =
      ScheduleMemberActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pScheduleDetailVM maps to mScheduleDetailVM, the same value the fragment version takes.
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

  /**
   * Injects AttachmentUploadActivity from its Intent when isNull() is false.
   */
  public static void inject(final AttachmentUploadActivity target) {
    AttachmentUploadActivityBundler.Parser parser =
      AttachmentUploadActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pForUpload maps to forUpload and pIsTaskUpload to mIsTaskUpload;
   * attachmentUploadActivity(true, false) sets both explicitly. The two booleans can be swapped
   * without a compile error.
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

  /**
   * Reads ChatHistoryTimelineFragment's arguments and copies when present.
   */
  public static void inject(final ChatHistoryTimelineFragment target) {
    ChatHistoryTimelineFragmentBundler.Parser parser =
      ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Chains mSession then mSessionMsgEntity, the same pair chatHistoryTimelineActivity takes.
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

  /**
   * Guarded inject for DialogActivity from its Intent.
   */
  public static void inject(final DialogActivity target) {
    DialogActivityBundler.Parser parser =
      DialogActivityBundler.parse(target.getIntent());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pShowType maps to mShowType; dialogActivity(1) is build().mShowType(1).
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

  /**
   * Reads TaskLogFragment's arguments and injects when isNull() is false.
   */
  public static void inject(final TaskLogFragment target) {
    TaskLogFragmentBundler.Parser parser =
      TaskLogFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pTaskId maps to mTaskId.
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

  /**
   * Guarded inject for ScheduleCommentsFragment.
   */
  public static void inject(final ScheduleCommentsFragment target) {
    ScheduleCommentsFragmentBundler.Parser parser =
      ScheduleCommentsFragmentBundler.parse(target.getArguments());
    if(!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Maps to setters without an m prefix, scheduleId, recurTime and scheduleDetailVM, unlike
   * scheduleCommentFilesFragment, which takes the same three values under m-prefixed names.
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

    /**
     * One-line guard without a space after if; it behaves like the others and injects
     * BIMTechnologyActivity only when isNull() is false.
     */
    public static void inject(BIMTechnologyActivity bIMTechnologyActivity) {
        BIMTechnologyActivityBundler.Parser parser = BIMTechnologyActivityBundler.parse(bIMTechnologyActivity.getIntent());
        if(!parser.isNull()) parser.into(bIMTechnologyActivity);
    }

    /**
     * No presets.
     */
    public static BIMTechnologyActivityBundler.Builder bIMTechnologyActivity() {
        return BIMTechnologyActivityBundler.build();
    }

    public static Bundle saveState(BIMTechnologyActivity bIMTechnologyActivity, Bundle bundle) {
        return BIMTechnologyActivityBundler.saveState(bIMTechnologyActivity, bundle);
    }

    public static void restoreState(BIMTechnologyActivity bIMTechnologyActivity, Bundle savedState) {
        BIMTechnologyActivityBundler.restoreState(bIMTechnologyActivity, savedState);
    }

    /**
     * Reads ImageSelectorFragment's arguments and copies when present.
     */
    public static void inject(ImageSelectorFragment imageSelectorFragment) {
        ImageSelectorFragmentBundler.Parser parser = ImageSelectorFragmentBundler.parse(imageSelectorFragment.getArguments());
        if(!parser.isNull()) parser.into(imageSelectorFragment);
    }

    /**
     * Chains mClass, mId, isSingleSelect, mMaxSelectCount, isShowCamera; (ChatActivity.class, "i",
     * true, 1, false) sets single select with a maximum of 1. The two booleans can be swapped
     * without a compile error.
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

    /**
     * Parses AddressBookActivity's Intent and copies values in when present.
     */
    public static void inject(AddressBookActivity addressBookActivity) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(addressBookActivity.getIntent());
        if(!parser.isNull()) parser.into(addressBookActivity);
    }

    /**
     * Presets mPageType; addressBookActivity(0) sets it explicitly to 0.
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

    /**
     * Guarded inject for NewSendPostActivity.
     */
    public static void inject(NewSendPostActivity newSendPostActivity) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(newSendPostActivity.getIntent());
        if(!parser.isNull()) parser.into(newSendPostActivity);
    }

    /**
     * Order is mSendType, mSourceId, mReplyId, mClass; the two Strings can be swapped without a
     * compile error.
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

    /**
     * Reads KnowledgeCenterFragment's arguments and injects when present.
     */
    public static void inject(KnowledgeCenterFragment knowledgeCenterFragment) {
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(knowledgeCenterFragment.getArguments());
        if(!parser.isNull()) parser.into(knowledgeCenterFragment);
    }

    /**
     * No presets.
     */
    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(KnowledgeCenterFragment knowledgeCenterFragment, Bundle bundle) {
        return KnowledgeCenterFragmentBundler.saveState(knowledgeCenterFragment, bundle);
    }

    public static void restoreState(KnowledgeCenterFragment knowledgeCenterFragment, Bundle savedState) {
        KnowledgeCenterFragmentBundler.restoreState(knowledgeCenterFragment, savedState);
    }

    /**
     * Injects ProjectDetailInfoActivity from its Intent when isNull() is false.
     */
    public static void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
        ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(projectDetailInfoActivity.getIntent());
        if(!parser.isNull()) parser.into(projectDetailInfoActivity);
    }

    /**
     * Presets projectId; projectDetailInfoActivity("p6") is build().projectId("p6").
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

    /**
     * Guarded inject for ContactDetailActivity.
     */
    public static void inject(ContactDetailActivity contactDetailActivity) {
        ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(contactDetailActivity.getIntent());
        if(!parser.isNull()) parser.into(contactDetailActivity);
    }

    /**
     * Presets mContactId, the same single-String shape as sendApplyVerifyActivity.
     */
    public static ContactDetailActivityBundler.Builder contactDetailActivity(String mContactId) {
        return ContactDetailActivityBundler.build().mContactId(mContactId);
    }

    public static Bundle saveState(ContactDetailActivity contactDetailActivity, Bundle bundle) {
        return ContactDetailActivityBundler.saveState(contactDetailActivity, bundle);
    }

    public static void restoreState(ContactDetailActivity contactDetailActivity, Bundle savedState) {
        ContactDetailActivityBundler.restoreState(contactDetailActivity, savedState);
    }

    /**
     * Parses NotificationConfigActivity's Intent and copies when present.
     */
    public static void inject(NotificationConfigActivity notificationConfigActivity) {
        NotificationConfigActivityBundler.Parser parser = NotificationConfigActivityBundler.parse(notificationConfigActivity.getIntent());
        if(!parser.isNull()) parser.into(notificationConfigActivity);
    }

    /**
     * No presets.
     */
    public static NotificationConfigActivityBundler.Builder notificationConfigActivity() {
        return NotificationConfigActivityBundler.build();
    }

    public static Bundle saveState(NotificationConfigActivity notificationConfigActivity, Bundle bundle) {
        return NotificationConfigActivityBundler.saveState(notificationConfigActivity, bundle);
    }

    public static void restoreState(NotificationConfigActivity notificationConfigActivity, Bundle savedState) {
        NotificationConfigActivityBundler.restoreState(notificationConfigActivity, savedState);
    }

    /**
     * Injects CreateProjectActivity from getIntent() when data is present.
     */
    public static void inject(CreateProjectActivity createProjectActivity) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(createProjectActivity.getIntent());
        if(!parser.isNull()) parser.into(createProjectActivity);
    }

    /**
     * companyId then canChange; createProjectActivity("c4", false) sets canChange explicitly to
     * false.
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

    /**
     * Guarded inject for ProjectDriveActivity.
     */
    public static void inject(ProjectDriveActivity projectDriveActivity) {
        ProjectDriveActivityBundler.Parser parser = ProjectDriveActivityBundler.parse(projectDriveActivity.getIntent());
        if(!parser.isNull()) parser.into(projectDriveActivity);
    }

    /**
     * No presets.
     */
    public static ProjectDriveActivityBundler.Builder projectDriveActivity() {
        return ProjectDriveActivityBundler.build();
    }

    public static Bundle saveState(ProjectDriveActivity projectDriveActivity, Bundle bundle) {
        return ProjectDriveActivityBundler.saveState(projectDriveActivity, bundle);
    }

    public static void restoreState(ProjectDriveActivity projectDriveActivity, Bundle savedState) {
        ProjectDriveActivityBundler.restoreState(projectDriveActivity, savedState);
    }

    /**
     * Parses SubordinateTaskActivity's Intent and copies when present.
     */
    public static void inject(SubordinateTaskActivity subordinateTaskActivity) {
        SubordinateTaskActivityBundler.Parser parser = SubordinateTaskActivityBundler.parse(subordinateTaskActivity.getIntent());
        if(!parser.isNull()) parser.into(subordinateTaskActivity);
    }

    /**
     * Chains mProjectId then mSubordniteTaskSettings, using the setter name as written; the list
     * is forwarded unchanged.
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

    /**
     * Reads AddressBookWithMoreInviteFragment's arguments and injects when isNull() is false.
     */
    public static void inject(AddressBookWithMoreInviteFragment addressBookWithMoreInviteFragment) {
        AddressBookWithMoreInviteFragmentBundler.Parser parser = AddressBookWithMoreInviteFragmentBundler.parse(addressBookWithMoreInviteFragment.getArguments());
        if(!parser.isNull()) parser.into(addressBookWithMoreInviteFragment);
    }

    /**
     * Order is mSelectType, mSourceId, mClass, unlike addressBookSelectActivity, which takes
     * mClass before mSourceId.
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

    /**
     * Guarded inject for ChatTextCopyEditActivity.
     */
    public static void inject(ChatTextCopyEditActivity chatTextCopyEditActivity) {
        ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(chatTextCopyEditActivity.getIntent());
        if(!parser.isNull()) parser.into(chatTextCopyEditActivity);
    }

    /**
     * Chains mClass, mId, copyText; the text is forwarded as given, empty or not.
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

    /**
     * Parses ModifyMobileActivity's Intent and copies when present.
     */
    public static void inject(ModifyMobileActivity modifyMobileActivity) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(modifyMobileActivity.getIntent());
        if(!parser.isNull()) parser.into(modifyMobileActivity);
    }

    /**
     * Presets isForBind; modifyEmailActivity takes the same flag.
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

    /**
     * Injects TaskControlInputActivity from its Intent when isNull() is false.
     */
    public static void inject(TaskControlInputActivity taskControlInputActivity) {
        TaskControlInputActivityBundler.Parser parser = TaskControlInputActivityBundler.parse(taskControlInputActivity.getIntent());
        if(!parser.isNull()) parser.into(taskControlInputActivity);
    }

    /**
     * mControl then mTaskId; taskControlInputActivity(control, "t6") is
     * build().mControl(control).mTaskId("t6").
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

    /**
     * Reads TaskFileFragment's arguments and copies when present.
     */
    public static void inject(TaskFileFragment taskFileFragment) {
        TaskFileFragmentBundler.Parser parser = TaskFileFragmentBundler.parse(taskFileFragment.getArguments());
        if(!parser.isNull()) parser.into(taskFileFragment);
    }

    /**
     * Presets mTaskId.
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

    /**
     * Guarded inject for ShareFolderMemberForCreateActivity.
     */
    public static void inject(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity) {
        ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler.parse(shareFolderMemberForCreateActivity.getIntent());
        if(!parser.isNull()) parser.into(shareFolderMemberForCreateActivity);
    }

    /**
     * Presets the member list under mMembers; an empty list is forwarded unchanged.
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

    /**
     * Parses PostActivity's Intent and copies when present.
     */
    public static void inject(PostActivity postActivity) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(postActivity.getIntent());
        if(!parser.isNull()) parser.into(postActivity);
    }

    /**
     * Chains mPostTye, using the setter name as written, then mSourceId; postListFragment takes
     * the same pair.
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

    /**
     * Reads NewPasswordFragment's arguments and injects when isNull() is false.
     */
    public static void inject(NewPasswordFragment newPasswordFragment) {
        NewPasswordFragmentBundler.Parser parser = NewPasswordFragmentBundler.parse(newPasswordFragment.getArguments());
        if(!parser.isNull()) parser.into(newPasswordFragment);
    }

    /**
     * Presets mOldPassword, which travels through the builder like any other String.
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

    /**
     * Guarded inject for KcSelectPicActivity.
     */
    public static void inject(KcSelectPicActivity kcSelectPicActivity) {
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(kcSelectPicActivity.getIntent());
        if(!parser.isNull()) parser.into(kcSelectPicActivity);
    }

    /**
     * fromClass then fromId, without an m prefix, the same pair kcSelectLocalFileActivity takes.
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

    /**
     * Parses SendApplyVerifyActivity's Intent and copies when present; the matching restoreState
     * overload sits further down.
     */
    public static void inject(SendApplyVerifyActivity sendApplyVerifyActivity) {
        SendApplyVerifyActivityBundler.Parser parser = SendApplyVerifyActivityBundler.parse(sendApplyVerifyActivity.getIntent());
        if(!parser.isNull()) parser.into(sendApplyVerifyActivity);
    }

    /**
     * Presets mContactId.
     */
    public static SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(String mContactId) {
        return SendApplyVerifyActivityBundler.build().mContactId(mContactId);
    }

    /**
     * Only saveState is here; restoreState for this activity appears later in the class.
     */
    public static Bundle saveState(SendApplyVerifyActivity sendApplyVerifyActivity, Bundle bundle) {
        return SendApplyVerifyActivityBundler.saveState(sendApplyVerifyActivity, bundle);
    }

	// SelectJobsActivity

	public static void inject(SelectJobsActivity target) {
		// SelectJobsActivity is injected from its Intent; into runs only when isNull() is false.
		SelectJobsActivityBundler.Parser parser = SelectJobsActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The parameter projectId is stored through the mProjectId setter.
	 */
	public static SelectJobsActivityBundler.Builder selectJobsActivity(String projectId) {
		return SelectJobsActivityBundler.build()
			.mProjectId(projectId);
	}

	/**
	 * Writes android.os.Bundle in full, the same type as the imported Bundle.
	 */
	public static android.os.Bundle saveState(SelectJobsActivity target, android.os.Bundle state) {
		return SelectJobsActivityBundler.saveState(target, state);
	}

	public static void restoreState(SelectJobsActivity target, android.os.Bundle savedState) {
		SelectJobsActivityBundler.restoreState(target, savedState);
	}


	// MyContactFilterFragment

	public static void inject(MyContactFilterFragment target) {
		// Reads MyContactFilterFragment's arguments and copies when present.
		MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
		return MyContactFilterFragmentBundler.build();
	}

	public static android.os.Bundle saveState(MyContactFilterFragment target, android.os.Bundle state) {
		return MyContactFilterFragmentBundler.saveState(target, state);
	}

	public static void restoreState(MyContactFilterFragment target, android.os.Bundle savedState) {
		MyContactFilterFragmentBundler.restoreState(target, savedState);
	}


	// NewProjectFilterFragment

	public static void inject(NewProjectFilterFragment target) {
		// Guarded inject for NewProjectFilterFragment from getArguments().
		NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment() {
		return NewProjectFilterFragmentBundler.build();
	}

	public static android.os.Bundle saveState(NewProjectFilterFragment target, android.os.Bundle state) {
		return NewProjectFilterFragmentBundler.saveState(target, state);
	}

	public static void restoreState(NewProjectFilterFragment target, android.os.Bundle savedState) {
		NewProjectFilterFragmentBundler.restoreState(target, savedState);
	}


	// DepartmentContactFragment

	public static void inject(DepartmentContactFragment target) {
		// Reads DepartmentContactFragment's arguments and injects when isNull() is false.
		DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Maps companyId, departmentName, selectMode to mCompanyId, mDepartmentName, mSelectMode;
	 * ("c5", "Ops", 1) sets them in that order.
	 */
	public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, String departmentName, int selectMode) {
		return DepartmentContactFragmentBundler.build()
			.mCompanyId(companyId)
			.mDepartmentName(departmentName)
			.mSelectMode(selectMode);
	}

	public static android.os.Bundle saveState(DepartmentContactFragment target, android.os.Bundle state) {
		return DepartmentContactFragmentBundler.saveState(target, state);
	}

	public static void restoreState(DepartmentContactFragment target, android.os.Bundle savedState) {
		DepartmentContactFragmentBundler.restoreState(target, savedState);
	}


	// FeedbackActivity

	public static void inject(FeedbackActivity target) {
		// Parses FeedbackActivity's Intent and copies when present.
		FeedbackActivityBundler.Parser parser = FeedbackActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static FeedbackActivityBundler.Builder feedbackActivity() {
		return FeedbackActivityBundler.build();
	}

	public static android.os.Bundle saveState(FeedbackActivity target, android.os.Bundle state) {
		return FeedbackActivityBundler.saveState(target, state);
	}

	public static void restoreState(FeedbackActivity target, android.os.Bundle savedState) {
		FeedbackActivityBundler.restoreState(target, savedState);
	}


	// SearchActivity

	public static void inject(SearchActivity target) {
		// Guarded inject for SearchActivity.
		SearchActivityBundler.Parser parser = SearchActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The parameter type is stored through mType; searchActivity(2) is build().mType(2).
	 */
	public static SearchActivityBundler.Builder searchActivity(int type) {
		return SearchActivityBundler.build()
			.mType(type);
	}

	public static android.os.Bundle saveState(SearchActivity target, android.os.Bundle state) {
		return SearchActivityBundler.saveState(target, state);
	}

	public static void restoreState(SearchActivity target, android.os.Bundle savedState) {
		SearchActivityBundler.restoreState(target, savedState);
	}


	// SendApplyVerifyActivity

	public static void restoreState(SendApplyVerifyActivity target, android.os.Bundle savedState) {
		// Completes the state pair for SendApplyVerifyActivity, whose saveState is defined
		// earlier.
		SendApplyVerifyActivityBundler.restoreState(target, savedState);
	}


	// DownloadedFragment

	public static void inject(DownloadedFragment target) {
		// Reads DownloadedFragment's arguments and copies when present.
		DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static DownloadedFragmentBundler.Builder downloadedFragment() {
		return DownloadedFragmentBundler.build();
	}

	public static android.os.Bundle saveState(DownloadedFragment target, android.os.Bundle state) {
		return DownloadedFragmentBundler.saveState(target, state);
	}

	public static void restoreState(DownloadedFragment target, android.os.Bundle savedState) {
		DownloadedFragmentBundler.restoreState(target, savedState);
	}


	// RegisterSetPasswordFragment

	public static void inject(RegisterSetPasswordFragment target) {
		// Guarded inject for RegisterSetPasswordFragment.
		RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Chains countryCode, account, identifyCode, all Strings, so their order is not checked by the
	 * compiler.
	 */
	public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
		return RegisterSetPasswordFragmentBundler.build()
			.countryCode(countryCode)
			.account(account)
			.identifyCode(identifyCode);
	}

	public static android.os.Bundle saveState(RegisterSetPasswordFragment target, android.os.Bundle state) {
		return RegisterSetPasswordFragmentBundler.saveState(target, state);
	}

	public static void restoreState(RegisterSetPasswordFragment target, android.os.Bundle savedState) {
		RegisterSetPasswordFragmentBundler.restoreState(target, savedState);
	}


	// ChatHistoryPagerFragment

	public static void inject(ChatHistoryPagerFragment target) {
		// Reads ChatHistoryPagerFragment's arguments and injects when isNull() is false.
		ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The session parameter goes to mSession.
	 */
	public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session session) {
		return ChatHistoryPagerFragmentBundler.build()
			.mSession(session);
	}

	public static android.os.Bundle saveState(ChatHistoryPagerFragment target, android.os.Bundle state) {
		return ChatHistoryPagerFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ChatHistoryPagerFragment target, android.os.Bundle savedState) {
		ChatHistoryPagerFragmentBundler.restoreState(target, savedState);
	}


	// SecuritySettingActivity

	public static void inject(SecuritySettingActivity target) {
		// Parses SecuritySettingActivity's Intent and copies when present.
		SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
		return SecuritySettingActivityBundler.build();
	}

	public static android.os.Bundle saveState(SecuritySettingActivity target, android.os.Bundle state) {
		return SecuritySettingActivityBundler.saveState(target, state);
	}

	public static void restoreState(SecuritySettingActivity target, android.os.Bundle savedState) {
		SecuritySettingActivityBundler.restoreState(target, savedState);
	}


	// ScheduleCommentFilesFragment

	public static void inject(ScheduleCommentFilesFragment target) {
		// Guarded inject for ScheduleCommentFilesFragment.
		ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Maps to mScheduleId, mRecurTime, mScheduleDetailVM, the m-prefixed counterparts of the
	 * scheduleCommentsFragment setters.
	 */
	public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String scheduleId, String recurTime, ScheduleDetailVM scheduleDetailVM) {
		return ScheduleCommentFilesFragmentBundler.build()
			.mScheduleId(scheduleId)
			.mRecurTime(recurTime)
			.mScheduleDetailVM(scheduleDetailVM);
	}

	public static android.os.Bundle saveState(ScheduleCommentFilesFragment target, android.os.Bundle state) {
		return ScheduleCommentFilesFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleCommentFilesFragment target, android.os.Bundle savedState) {
		ScheduleCommentFilesFragmentBundler.restoreState(target, savedState);
	}


	// ModifyEmailActivity

	public static void inject(ModifyEmailActivity target) {
		// Parses ModifyEmailActivity's Intent and copies when present.
		ModifyEmailActivityBundler.Parser parser = ModifyEmailActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Presets isForBind, matching modifyMobileActivity.
	 */
	public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
		return ModifyEmailActivityBundler.build()
			.isForBind(isForBind);
	}

	public static android.os.Bundle saveState(ModifyEmailActivity target, android.os.Bundle state) {
		return ModifyEmailActivityBundler.saveState(target, state);
	}

	public static void restoreState(ModifyEmailActivity target, android.os.Bundle savedState) {
		ModifyEmailActivityBundler.restoreState(target, savedState);
	}


	// ContactSearchFragment

	public static void inject(ContactSearchFragment target) {
		// Reads ContactSearchFragment's arguments and injects when isNull() is false.
		ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
		return ContactSearchFragmentBundler.build();
	}

	public static android.os.Bundle saveState(ContactSearchFragment target, android.os.Bundle state) {
		return ContactSearchFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ContactSearchFragment target, android.os.Bundle savedState) {
		ContactSearchFragmentBundler.restoreState(target, savedState);
	}


	// TaskGanttChartActivity

	public static void inject(TaskGanttChartActivity target) {
		// Guarded inject for TaskGanttChartActivity.
		TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * folderId goes to mFolderId; taskGanttChartActivity("f9") is build().mFolderId("f9").
	 */
	public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String folderId) {
		return TaskGanttChartActivityBundler.build()
			.mFolderId(folderId);
	}

	public static android.os.Bundle saveState(TaskGanttChartActivity target, android.os.Bundle state) {
		return TaskGanttChartActivityBundler.saveState(target, state);
	}

	public static void restoreState(TaskGanttChartActivity target, android.os.Bundle savedState) {
		TaskGanttChartActivityBundler.restoreState(target, savedState);
	}


	// ScheduleCategoryEditActivity

	public static void inject(ScheduleCategoryEditActivity target) {
		// Parses ScheduleCategoryEditActivity's Intent and copies when present.
		ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets, like the category select screen.
	 */
	public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity() {
		return ScheduleCategoryEditActivityBundler.build();
	}

	public static android.os.Bundle saveState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
		return ScheduleCategoryEditActivityBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleCategoryEditActivity target, android.os.Bundle savedState) {
		ScheduleCategoryEditActivityBundler.restoreState(target, savedState);
	}


	// VideoPlayerActivity

	public static void inject(VideoPlayerActivity target) {
		// Injects VideoPlayerActivity from its Intent when isNull() is false.
		VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * videoUrl goes to mVideoUrl and thumbImageUrl to mThumbImageUrl; both are Strings, so
	 * swapping them compiles.
	 */
	public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String videoUrl, String thumbImageUrl) {
		return VideoPlayerActivityBundler.build()
			.mVideoUrl(videoUrl)
			.mThumbImageUrl(thumbImageUrl);
	}

	public static android.os.Bundle saveState(VideoPlayerActivity target, android.os.Bundle state) {
		return VideoPlayerActivityBundler.saveState(target, state);
	}

	public static void restoreState(VideoPlayerActivity target, android.os.Bundle savedState) {
		VideoPlayerActivityBundler.restoreState(target, savedState);
	}


	// MessageExamineActivity

	public static void inject(MessageExamineActivity target) {
		// Guarded inject for MessageExamineActivity.
		MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static MessageExamineActivityBundler.Builder messageExamineActivity() {
		return MessageExamineActivityBundler.build();
	}

	public static android.os.Bundle saveState(MessageExamineActivity target, android.os.Bundle state) {
		return MessageExamineActivityBundler.saveState(target, state);
	}

	public static void restoreState(MessageExamineActivity target, android.os.Bundle savedState) {
		MessageExamineActivityBundler.restoreState(target, savedState);
	}


	// ScheduleUnconfirmedFragment

	public static void inject(ScheduleUnconfirmedFragment target) {
		// Reads ScheduleUnconfirmedFragment's arguments and copies when present.
		ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
		return ScheduleUnconfirmedFragmentBundler.build();
	}

	public static android.os.Bundle saveState(ScheduleUnconfirmedFragment target, android.os.Bundle state) {
		return ScheduleUnconfirmedFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleUnconfirmedFragment target, android.os.Bundle savedState) {
		ScheduleUnconfirmedFragmentBundler.restoreState(target, savedState);
	}


	// ProjectOfCompanyFragment

	public static void inject(ProjectOfCompanyFragment target) {
		// Injects ProjectOfCompanyFragment from getArguments() when isNull() is false.
		ProjectOfCompanyFragmentBundler.Parser parser = ProjectOfCompanyFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Presets isFromProjectDrive, the same flag that projectHomeFragment and commonProjectActivity
	 * take.
	 */
	public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment(boolean isFromProjectDrive) {
		return ProjectOfCompanyFragmentBundler.build()
			.isFromProjectDrive(isFromProjectDrive);
	}

	public static android.os.Bundle saveState(ProjectOfCompanyFragment target, android.os.Bundle state) {
		return ProjectOfCompanyFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ProjectOfCompanyFragment target, android.os.Bundle savedState) {
		ProjectOfCompanyFragmentBundler.restoreState(target, savedState);
	}


	// TaskStructureActivity

	public static void inject(TaskStructureActivity target) {
		// Guarded inject for TaskStructureActivity.
		TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The task parameter goes to mTask; taskStructureActivity(task) is build().mTask(task).
	 */
	public static TaskStructureActivityBundler.Builder taskStructureActivity(Task task) {
		return TaskStructureActivityBundler.build()
			.mTask(task);
	}

	public static android.os.Bundle saveState(TaskStructureActivity target, android.os.Bundle state) {
		return TaskStructureActivityBundler.saveState(target, state);
	}

	public static void restoreState(TaskStructureActivity target, android.os.Bundle savedState) {
		TaskStructureActivityBundler.restoreState(target, savedState);
	}


	// AmbassadorActivity

	public static void inject(AmbassadorActivity target) {
		// Parses AmbassadorActivity's Intent and copies when present.
		AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No presets.
	 */
	public static AmbassadorActivityBundler.Builder ambassadorActivity() {
		return AmbassadorActivityBundler.build();
	}

	public static android.os.Bundle saveState(AmbassadorActivity target, android.os.Bundle state) {
		return AmbassadorActivityBundler.saveState(target, state);
	}

	public static void restoreState(AmbassadorActivity target, android.os.Bundle savedState) {
		AmbassadorActivityBundler.restoreState(target, savedState);
	}

  // region AddressBookSearchFragment

  public static void inject(AddressBookSearchFragment target) {
    // Reads AddressBookSearchFragment's arguments; the one-line guard skips into when isNull() is
    // true.
    AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets mSelectType; addressBookSearchFragment(1) is build().mSelectType(1).
   */
  public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType) {
    return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
  }

  public static Bundle saveState(AddressBookSearchFragment target,
      Bundle bundle) {
    return AddressBookSearchFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(AddressBookSearchFragment target,
      Bundle bundle) {
    AddressBookSearchFragmentBundler.restoreState(target, bundle);
  }

  // endregion

  // region ContactAddActivity

  public static void inject(ContactAddActivity target) {
    // Injects ContactAddActivity from its Intent when isNull() is false.
    ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets inviteType only, while the invite-contacts builders also take a sourceId.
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
    // Guarded inject for MyContactActivity.
    MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets, unlike myContactFragment, which takes a select mode.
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
    // Reads ScheduleDateListFragment's arguments and copies when present.
    ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(
      Class clazz, String id, int type) {
    // Chains clazz, id, type, in the same order as scheduleListFragment and
    // scheduleDateSelectListFragment.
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
    // Parses MessageScheduleActivity's Intent and injects when present.
    MessageScheduleActivityBundler.Parser parser = MessageScheduleActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Guarded inject for CompanyCheckPendingListActivity.
    CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(
      String mProjectId) {
    // Presets mProjectId; companyCheckPendingListActivity("p7") is build().mProjectId("p7").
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
    // Reads RegisterAccountFragment's arguments and copies when isNull() is false.
    RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Parses the Intent passed by the caller, so the service can be injected separately for each
    // Intent it receives.
    PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);
    if (!parser.isNull()) parser.into(target);
  }

  public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(
      int mCommand, PushEntity mPushEntity) {
    // mCommand then mPushEntity; pushExecuteIntentService(3, entity) is
    // build().mCommand(3).mPushEntity(entity).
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
    // Injects UnLinkedTaskActivity from its Intent when isNull() is false.
    UnLinkedTaskActivityBundler.Parser parser = UnLinkedTaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Guarded inject for BimSystemActivity.
    BimSystemActivityBundler.Parser parser = BimSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Parses SearAddressActivity's Intent and copies when present.
    SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Presets mKeyWords; an empty keyword string is forwarded unchanged.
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
    // Injects MessageSystemActivity from getIntent() when data is present.
    MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Guarded inject for TaskActivity.
    TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
  public static TaskActivityBundler.Builder taskActivity() {
    return TaskActivityBundler.build();
  }

  public static Bundle saveState(TaskActivity target, Bundle bundle) {
    return TaskActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(TaskActivity target, Bundle bundle) {
    TaskActivityBundler.restoreState(target, bundle);
  }

  // endregion

  // region ProjectTaskStageViewActivity

  public static void inject(ProjectTaskStageViewActivity target) {
    // Parses ProjectTaskStageViewActivity's Intent and copies when isNull() is false.
    ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(
      String projectId, String companyId) {
    // projectId then companyId, both Strings, so swapping them compiles.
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
    // Reads PostListFragment's arguments and injects when present.
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static PostListFragmentBundler.Builder postListFragment(int mPostTye,
      String mSourceId) {
    // Chains mPostTye then mSourceId, as postActivity does.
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
    // Guarded inject for PasswordVerifyFragment.
    PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(
      boolean isForPassword) {
    // Presets isForPassword; passwordVerifyFragment(false) sets it explicitly to false.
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
    // Reads LoadingFragment's arguments and copies when present.
    LoadingFragmentBundler.Parser parser = LoadingFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Injects ProfesserSystemActivity from its Intent when isNull() is false.
    ProfesserSystemActivityBundler.Parser parser = ProfesserSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * No presets.
   */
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
    // Reads CompanyFragment's arguments and copies when present.
    CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode,
      Company mCompany) {
    // mSelectMode then mCompany, the int first, unlike selectWorkingMemberFragment, which starts
    // with the Company.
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
    // Guarded inject for SendWifiActivity.
    SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
    // Presets uniqueId; sendAddressActivity also takes a uniqueId, followed by an int.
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
    // The caller-supplied Intent is parsed, so getQrCodeResultService values reach the service
    // only through this call.
    GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
    if (!parser.isNull()) parser.into(target);
  }

  public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
    // Presets text, forwarded as given, including when it is empty.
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
    // Parses SaveLinkActivity's Intent and copies when present.
    SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static SaveLinkActivityBundler.Builder saveLinkActivity(boolean forCreate) {
    // Presets forCreate; saveLinkActivity(false) sets it explicitly to false.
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
    // Injects KcSelectLocalFileActivity from its Intent when isNull() is false.
    KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(
      Class fromClass, String fromId) {
    // fromClass then fromId, the same pair kcSelectPicActivity takes.
    return KcSelectLocalFileActivityBundler.build().fromClass(fromClass).fromId(fromId);
  }

  public static Bundle saveState(KcSelectLocalFileActivity target,
      Bundle bundle) {
    return KcSelectLocalFileActivityBundler.saveState(target, bundle);
  }

  // endregion

    public static void restoreState(KcSelectLocalFileActivity target, Bundle bundle) {
        // Restores KcSelectLocalFileActivity; it sits after the endregion marker but belongs with
        // the three methods above.
        KcSelectLocalFileActivityBundler.restoreState(target, bundle);
    }

    /**
     * Multi-line form of the same guard: SelectAreaFragment's arguments are copied only when
     * isNull() is false.
     */
    public static void inject(SelectAreaFragment target) {
        SelectAreaFragmentBundler.Parser parser =
            SelectAreaFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static SelectAreaFragmentBundler.Builder selectAreaFragment(
        int mSelectType,
        int mCurrentType
        ) {
        // mSelectType then mCurrentType, both ints; selectAreaFragment(1, 2) is
        // build().mSelectType(1).mCurrentType(2). Swapping them compiles.
        return SelectAreaFragmentBundler.build()
            .mSelectType(mSelectType)
            .mCurrentType(mCurrentType);
    }

    public static Bundle saveState(SelectAreaFragment target, Bundle bundle) {
        return SelectAreaFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectAreaFragment target, Bundle bundle) {
        SelectAreaFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Parses NewTaskDetailCheckListActivity's Intent and copies when present.
     */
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
        // Presets mTaskId.
        return NewTaskDetailCheckListActivityBundler.build()
            .mTaskId(mTaskId);
    }

    public static Bundle saveState(NewTaskDetailCheckListActivity target, Bundle bundle) {
        return NewTaskDetailCheckListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(NewTaskDetailCheckListActivity target, Bundle bundle) {
        NewTaskDetailCheckListActivityBundler.restoreState(target, bundle);
    }

    /**
     * Guarded inject for ModifyStageActivity.
     */
    public static void inject(ModifyStageActivity target) {
        ModifyStageActivityBundler.Parser parser =
            ModifyStageActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ModifyStageActivityBundler.Builder modifyStageActivity(
        Task mTask
        ) {
        // The Task goes to mTask, the same setter taskStructureActivity uses.
        return ModifyStageActivityBundler.build()
            .mTask(mTask);
    }

    public static Bundle saveState(ModifyStageActivity target, Bundle bundle) {
        return ModifyStageActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ModifyStageActivity target, Bundle bundle) {
        ModifyStageActivityBundler.restoreState(target, bundle);
    }

    /**
     * Injects PersonalProfileActivity from its Intent when data is present.
     */
    public static void inject(PersonalProfileActivity target) {
        PersonalProfileActivityBundler.Parser parser =
            PersonalProfileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PersonalProfileActivityBundler.Builder personalProfileActivity(
        ) {
        // An empty parameter list split over two lines; nothing is preset.
        return PersonalProfileActivityBundler.build();
    }

    public static Bundle saveState(PersonalProfileActivity target, Bundle bundle) {
        return PersonalProfileActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PersonalProfileActivity target, Bundle bundle) {
        PersonalProfileActivityBundler.restoreState(target, bundle);
    }

    /**
     * Parses KnowledgeActivity's Intent and copies when isNull() is false.
     */
    public static void inject(KnowledgeActivity target) {
        KnowledgeActivityBundler.Parser parser =
            KnowledgeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static KnowledgeActivityBundler.Builder knowledgeActivity(
        ) {
        // No presets.
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeActivity target, Bundle bundle) {
        return KnowledgeActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(KnowledgeActivity target, Bundle bundle) {
        KnowledgeActivityBundler.restoreState(target, bundle);
    }

    /**
     * Guarded inject for TransmissionCenterActivity.
     */
    public static void inject(TransmissionCenterActivity target) {
        TransmissionCenterActivityBundler.Parser parser =
            TransmissionCenterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity(
        ) {
        // No presets.
        return TransmissionCenterActivityBundler.build();
    }

    public static Bundle saveState(TransmissionCenterActivity target, Bundle bundle) {
        return TransmissionCenterActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(TransmissionCenterActivity target, Bundle bundle) {
        TransmissionCenterActivityBundler.restoreState(target, bundle);
    }

    /**
     * Parses ChatHistoryTimelineActivity's Intent and copies when present.
     */
    public static void inject(ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser =
            ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(
        Session mSession,
        SessionMsgEntity mSessionMsgEntity
        ) {
        // Chains mSession then mSessionMsgEntity, matching the fragment version.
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

    /**
     * Injects PrivacySettingActivity from its Intent when isNull() is false.
     */
    public static void inject(PrivacySettingActivity target) {
        PrivacySettingActivityBundler.Parser parser =
            PrivacySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PrivacySettingActivityBundler.Builder privacySettingActivity(
        ) {
        // No presets.
        return PrivacySettingActivityBundler.build();
    }

    public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
        return PrivacySettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PrivacySettingActivity target, Bundle bundle) {
        PrivacySettingActivityBundler.restoreState(target, bundle);
    }

    /**
     * Guarded inject for JoinCompanyActivity.
     */
    public static void inject(JoinCompanyActivity target) {
        JoinCompanyActivityBundler.Parser parser =
            JoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static JoinCompanyActivityBundler.Builder joinCompanyActivity(
        ) {
        // No presets.
        return JoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(JoinCompanyActivity target, Bundle bundle) {
        return JoinCompanyActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(JoinCompanyActivity target, Bundle bundle) {
        JoinCompanyActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads PostFilterContainerFragment's arguments and copies when present.
     */
    public static void inject(PostFilterContainerFragment target) {
        PostFilterContainerFragmentBundler.Parser parser =
            PostFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment(
        ) {
        // No presets.
        return PostFilterContainerFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterContainerFragment target, Bundle bundle) {
        return PostFilterContainerFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle bundle) {
        PostFilterContainerFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Parses TakePhotoActivity's Intent and injects when present.
     */
    public static void inject(TakePhotoActivity target) {
        TakePhotoActivityBundler.Parser parser =
            TakePhotoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TakePhotoActivityBundler.Builder takePhotoActivity(
        ) {
        // No presets.
        return TakePhotoActivityBundler.build();
    }

    public static Bundle saveState(TakePhotoActivity target, Bundle bundle) {
        return TakePhotoActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(TakePhotoActivity target, Bundle bundle) {
        TakePhotoActivityBundler.restoreState(target, bundle);
    }

    /**
     * Guarded inject for ProjectTaskListActivity.
     */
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
        // Presets projectId; projectTaskListActivity("p8") is build().projectId("p8").
        return ProjectTaskListActivityBundler.build()
            .projectId(projectId);
    }

    public static Bundle saveState(ProjectTaskListActivity target, Bundle bundle) {
        return ProjectTaskListActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ProjectTaskListActivity target, Bundle bundle) {
        ProjectTaskListActivityBundler.restoreState(target, bundle);
    }

    /**
     * Parses RichEditorActivity's Intent and copies when isNull() is false.
     */
    public static void inject(RichEditorActivity target) {
        RichEditorActivityBundler.Parser parser =
            RichEditorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static RichEditorActivityBundler.Builder richEditorActivity(
        Class mClass,
        String mId,
        boolean mCanEdit
        ) {
        // Chains mClass, mId, mCanEdit; richEditorActivity(ChatActivity.class, "i", false) sets
        // mCanEdit explicitly to false.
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

    /**
     * Reads CompanyGroupFragment's arguments and copies when present.
     */
    public static void inject(CompanyGroupFragment target) {
        CompanyGroupFragmentBundler.Parser parser =
            CompanyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(
        String mCompanyId,
        boolean isSelect
        ) {
        // mCompanyId then isSelect; companyGroupFragment("c6", true) is
        // build().mCompanyId("c6").isSelect(true).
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
     * Chosen by static type: a call made through a BaseActivityV2 reference binds here even when
     * the runtime object's class has a more specific overload.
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
        // No presets for the base class.
        return BaseActivityV2Bundler.build();
    }

    /**
     * Saves through BaseActivityV2Bundler only.
     */
    public static Bundle saveState(BaseActivityV2 target, Bundle bundle) {
        return BaseActivityV2Bundler.saveState(target, bundle);
    }

    public static void restoreState(BaseActivityV2 target, Bundle bundle) {
        BaseActivityV2Bundler.restoreState(target, bundle);
    }

    /**
     * The caller passes the Intent, so one service object can be injected again from each new
     * Intent.
     */
    public static void inject(ExecutorIntentService target, Intent intent) {
        ExecutorIntentServiceBundler.Parser parser =
            ExecutorIntentServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ExecutorIntentServiceBundler.Builder executorIntentService(
        int mFlag
        ) {
        // Presets mFlag; executorIntentService(1) is build().mFlag(1).
        return ExecutorIntentServiceBundler.build()
            .mFlag(mFlag);
    }

    public static Bundle saveState(ExecutorIntentService target, Bundle bundle) {
        return ExecutorIntentServiceBundler.saveState(target, bundle);
    }

    public static void restoreState(ExecutorIntentService target, Bundle bundle) {
        ExecutorIntentServiceBundler.restoreState(target, bundle);
    }

    /**
     * Guarded inject for OwnPushTestActivity.
     */
    public static void inject(OwnPushTestActivity target) {
        OwnPushTestActivityBundler.Parser parser =
            OwnPushTestActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static OwnPushTestActivityBundler.Builder ownPushTestActivity(
        ) {
        // No presets.
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity target, Bundle bundle) {
        return OwnPushTestActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(OwnPushTestActivity target, Bundle bundle) {
        OwnPushTestActivityBundler.restoreState(target, bundle);
    }

    /**
     * Parses MessageKCActivity's Intent and copies when present.
     */
    public static void inject(MessageKCActivity target) {
        MessageKCActivityBundler.Parser parser =
            MessageKCActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static MessageKCActivityBundler.Builder messageKCActivity(
        ) {
        // No presets.
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState(MessageKCActivity target, Bundle bundle) {
        return MessageKCActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(MessageKCActivity target, Bundle bundle) {
        MessageKCActivityBundler.restoreState(target, bundle);
    }

    /**
     * Injects GroupMemberActivity from its Intent when isNull() is false.
     */
    public static void inject(GroupMemberActivity target) {
        GroupMemberActivityBundler.Parser parser =
            GroupMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static GroupMemberActivityBundler.Builder groupMemberActivity(
        Class mClass,
        String mId,
        int mType,
        String mGroupId,
        GroupDetail mGroupDetail
        ) {
        // Five setters in order: mClass, mId, mType, mGroupId, mGroupDetail. mId and mGroupId are
        // both Strings, so swapping them compiles.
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

    /**
     * Guarded inject for PostDetailActivity.
     */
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
        // Presets mPostId.
        return PostDetailActivityBundler.build()
            .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity target, Bundle bundle) {
        return PostDetailActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(PostDetailActivity target, Bundle bundle) {
        PostDetailActivityBundler.restoreState(target, bundle);
    }

    /**
     * Parses ScheduleSubscribeActivity's Intent and copies when present.
     */
    public static void inject(ScheduleSubscribeActivity target) {
        ScheduleSubscribeActivityBundler.Parser parser =
            ScheduleSubscribeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity(
        ) {
        // No presets.
        return ScheduleSubscribeActivityBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeActivity target, Bundle bundle) {
        return ScheduleSubscribeActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ScheduleSubscribeActivity target, Bundle bundle) {
        ScheduleSubscribeActivityBundler.restoreState(target, bundle);
    }

    /**
     * Injects AddressBookApplicationActivity from its Intent when isNull() is false; its saveState
     * and restoreState sit further down, interleaved with SubordinateFragment's.
     */
    public static void inject(AddressBookApplicationActivity target) {
        AddressBookApplicationActivityBundler.Parser parser =
            AddressBookApplicationActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity(
        ) {
        // No presets.
        return AddressBookApplicationActivityBundler.build();
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static SubordinateFragmentBundler.Builder subordinateFragment(Company mCompany, Class mFromClass) {
        // mCompany then mFromClass, the same order and types as selectWorkingMemberFragment;
        // subordinateFragment(company, TaskActivity.class) sets both.
        return SubordinateFragmentBundler.build().mCompany(mCompany).mFromClass(mFromClass);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SubordinateFragment subordinateFragment) {
        // getArguments() is read at call time, so setArguments must already have been called;
        // otherwise the result depends on how parse treats null.
        SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(subordinateFragment.getArguments());
        if (!parser.isNull()) parser.into(subordinateFragment);
    }

    /**
     * Completes the AddressBookApplicationActivity group that starts above.
     */
    public static Bundle saveState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle savedInstanceState) {
        return AddressBookApplicationActivityBundler.saveState(addressBookApplicationActivity, savedInstanceState);
    }

    /**
     * Saves SubordinateFragment through its own bundler.
     */
    public static Bundle saveState(SubordinateFragment subordinateFragment, Bundle savedInstanceState) {
        return SubordinateFragmentBundler.saveState(subordinateFragment, savedInstanceState);
    }

    /**
     * Restores AddressBookApplicationActivity; the order of these overloads does not affect which
     * one Java calls.
     */
    public static void restoreState(AddressBookApplicationActivity addressBookApplicationActivity, Bundle savedInstanceState) {
        AddressBookApplicationActivityBundler.restoreState(addressBookApplicationActivity, savedInstanceState);
    }

    /**
     * Restores SubordinateFragment from the given Bundle.
     */
    public static void restoreState(SubordinateFragment subordinateFragment, Bundle savedInstanceState) {
        SubordinateFragmentBundler.restoreState(subordinateFragment, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        // Chains mFromSourceType, mClass, mId; shareTaskListActivity(1, ChatActivity.class, "i")
        // follows the same order as chatSelectActivity, except that mClass comes before mId.
        return ShareTaskListActivityBundler.build().mFromSourceType(mFromSourceType).mClass(mClass).mId(mId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ShareTaskListActivity shareTaskListActivity) {
        // getIntent() is read when this runs, so a later setIntent is picked up only by another
        // call.
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(shareTaskListActivity.getIntent());
        if (!parser.isNull()) parser.into(shareTaskListActivity);
    }

    /**
     * Pass-through save for ShareTaskListActivity.
     */
    public static Bundle saveState(ShareTaskListActivity shareTaskListActivity, Bundle savedInstanceState) {
        return ShareTaskListActivityBundler.saveState(shareTaskListActivity, savedInstanceState);
    }

    public static void restoreState(ShareTaskListActivity shareTaskListActivity, Bundle savedInstanceState) {
        ShareTaskListActivityBundler.restoreState(shareTaskListActivity, savedInstanceState);
    }

    /**
     * Returns a builder to create the {@link Bundle} for this class.
     */
    public static ApiSettingActivityBundler.Builder apiSettingActivity() {
        // No presets for the API settings screen.
        return ApiSettingActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ApiSettingActivity apiSettingActivity) {
        // Guarded copy from the activity's current Intent.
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
        // Same inviteType and sourceId pair, in the same order, as inviteContactsFragment, so both
        // builders take identical arguments.
        return InviteContactsActivityBundler.build().inviteType(inviteType).sourceId(sourceId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(InviteContactsActivity inviteContactsActivity) {
        // Parses InviteContactsActivity's Intent; into is skipped when isNull() is true.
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
        // Chains clazz, id, type, like scheduleDateListFragment;
        // scheduleDateSelectListFragment(ChatActivity.class, "i", 1) sets them in that order.
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ScheduleDateSelectListFragment scheduleDateSelectListFragment) {
        // Reads the fragment's arguments at call time; the guard skips into when isNull() is true.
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
        // Order is mId then mClass, the reverse of most builders here, so check call sites when
        // copying arguments from another builder.
        return VideoRecordActivityBundler.build().mId(mId).mClass(mClass);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(VideoRecordActivity videoRecordActivity) {
        // Parses VideoRecordActivity's Intent; into runs only when isNull() is false.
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
        // uniqueId then mType; sendAddressActivity("u1", 2) is build().uniqueId("u1").mType(2).
        return SendAddressActivityBundler.build().uniqueId(uniqueId).mType(mType);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(SendAddressActivity sendAddressActivity) {
        // Copies SendAddressActivity's Intent values in when the parser has them.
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
        // No presets for this fragment, unlike selectFileActivity, which takes a limit.
        return SelectFileFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SelectFileFragment selectFileFragment) {
        // Reads SelectFileFragment's arguments, guarded by isNull().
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
        // No presets; any values the schedule detail screen reads must be chained by the caller.
        return ScheduleDetailActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ScheduleDetailActivity scheduleDetailActivity) {
        // Parses ScheduleDetailActivity's Intent and copies when present.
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
        // No presets.
        return TaskListFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(TaskListFragment taskListFragment) {
        // TaskListFragment's arguments are read at call time and copied only when isNull() is
        // false.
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
        // mFromClass then mTask; taskParentListActivity(TaskActivity.class, task) sets both.
        return TaskParentListActivityBundler.build().mFromClass(mFromClass).mTask(mTask);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(TaskParentListActivity taskParentListActivity) {
        // Parses TaskParentListActivity's Intent and copies when present.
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
        // No presets.
        return GuideToSelectUserKindActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity) {
        // Guarded inject from GuideToSelectUserKindActivity's Intent.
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
        // No presets.
        return PostFilterFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(PostFilterFragment postFilterFragment) {
        // Reads PostFilterFragment's arguments and copies when present.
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
        // No presets.
        return IndustryTemplateActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(IndustryTemplateActivity industryTemplateActivity) {
        // Parses IndustryTemplateActivity's Intent and injects when isNull() is false.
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
        // No presets.
        return ProjectFilterFragmentBundler.build();
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ProjectFilterFragment projectFilterFragment) {
        // Reads ProjectFilterFragment's arguments; nothing is copied if the parser reports
        // isNull().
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
        // No presets.
        return SelectPostTagActivityBundler.build();
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(SelectPostTagActivity selectPostTagActivity) {
        // Guarded inject for SelectPostTagActivity.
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
        // The same five values as imageSelectorFragment in a different order, with the flags and
        // the count first and mClass and mId last; imageSelectorActivity(false, 9, true,
        // ChatActivity.class, "i") sets multi select with a maximum of 9.
        return ImageSelectorActivityBundler.build().isSingleSelect(isSingleSelect).mMaxSelectCount(mMaxSelectCount).isShowCamera(isShowCamera).mClass(mClass).mId(mId);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(ImageSelectorActivity imageSelectorActivity) {
        // Parses ImageSelectorActivity's Intent and copies when present.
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
        // Presets mSessionId, the same value chatFileActivity takes.
        return ChatFileFragmentBundler.build().mSessionId(mSessionId);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(ChatFileFragment chatFileFragment) {
        // Reads ChatFileFragment's arguments and copies when isNull() is false.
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
        // Presets mProjectTemplate; a null template is forwarded unchecked.
        return CreateTemplateProjectActivityBundler.build().mProjectTemplate(mProjectTemplate);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(CreateTemplateProjectActivity createTemplateProjectActivity) {
        // Guarded inject for CreateTemplateProjectActivity.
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
        // Chains mClass, mId, members; the Contact list is passed on unchanged, including when it
        // is empty.
        return SearchScheduleDataListFragmentBundler.build().mClass(mClass).mId(mId).members(members);
    }

    /**
     * Reads the fragment's arguments into its fields, if there are any.
     */
    public static void inject(SearchScheduleDataListFragment searchScheduleDataListFragment) {
        // Reads SearchScheduleDataListFragment's arguments and copies when present.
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
        // mPreviewFile then mFrom; filePreviewActivity(file, 1) is
        // build().mPreviewFile(file).mFrom(1).
        return FilePreviewActivityBundler.build().mPreviewFile(mPreviewFile).mFrom(mFrom);
    }

    /**
     * Reads the activity's intent extras into its fields, if there are any.
     */
    public static void inject(FilePreviewActivity filePreviewActivity) {
        // Parses FilePreviewActivity's Intent; into runs only when isNull() is false.
        FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(filePreviewActivity.getIntent());
        if (!parser.isNull()) parser.into(filePreviewActivity);
    }

    public static Bundle saveState(FilePreviewActivity filePreviewActivity, Bundle savedInstanceState) {
        return FilePreviewActivityBundler.saveState(filePreviewActivity, savedInstanceState);
    }

    /**
     * Restores FilePreviewActivity through its bundler.
     */
    public static void restoreState(FilePreviewActivity filePreviewActivity, Bundle savedInstanceState) {
        FilePreviewActivityBundler.restoreState(filePreviewActivity, savedInstanceState);
    }
}
