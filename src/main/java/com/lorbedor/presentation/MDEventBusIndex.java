/*
 * Builds a fixed table that tells EventBus, for each subscriber class, which of its methods
 * receive which event types, so registering those classes needs no reflective scan for annotated
 * handlers. The static block fills SUBSCRIBER_INDEX once, during class initialization, through
 * putIndex, and getSubscriberInfo answers the library's per-class queries from that map
 * afterwards. Each entry pairs one class with an array of SubscriberMethodInfo descriptors giving
 * a method name, the single event parameter type and, where written, a thread mode, priority and
 * sticky flag. Descriptors with only a name and a type use the library defaults: delivery on the
 * posting thread, priority 0, not sticky.
 */
package com.lorbedor.presentation;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Holds no instance state, so every instance reads the same static table. The table only takes
 * effect for an EventBus instance whose builder was given this index; classes it does not list,
 * and every class when it is not installed, are scanned reflectively by the library instead.
 */
public class MDEventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only by putIndex inside the static initializer and read only by getSubscriberInfo.
     * The JVM finishes class initialization, with all these writes visible, before any other
     * thread can call into the class, so registering threads read this unsynchronized HashMap
     * without a lock.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map must exist before the first putIndex call below, because static initializers run
        // in source order and putIndex dereferences this field; moving this line after any entry
        // would throw a NullPointerException during class initialization, surfacing as
        // ExceptionInInitializerError.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // In every entry the second constructor argument, true, is the library's
        // shouldCheckSuperclass flag for that class. Both handlers here use the two-argument form,
        // so they run on whichever thread posts EventScheduleText or ChangeCheckBtnStatusEvent, at
        // priority 0, with no sticky replay. Each method name must exist, declared on
        // ScheduleSelectActivity itself, with exactly that one parameter type, or the library
        // throws when the class registers.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeText", com.lorbedor.presentation.ui.task.event.EventScheduleText.class),
            new SubscriberMethodInfo("eventCheckStatusChange", com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent.class),
        }));

        // Three posting-thread handlers. ContactSelectResultEvent and
        // ContactSingleSelectResultEvent go to onContactSelected and onMoreInviteEvent here, the
        // same method names EditShareFolderActivity uses for those types, so a single post of
        // either reaches both screens when both are registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.FolderMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransferOwnerSelected", com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSelected", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
        }));

        // ScheduleCategoryChangeEvent is also subscribed by ScheduleDateListPresenter,
        // SchedulePagePresenter, ScheduleListPresenter and ScheduleCalendarPresenter in this
        // table; every registered instance of any of them receives the same posted object on the
        // posting thread, all at priority 0.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveScheduleCategoryChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent.class),
        }));

        // KcSelectCompanyEvent and KcSelectNextLevelFolderEvent are also subscribed by
        // SelectFileActivity, as onSelectCompany and myFile, so when both activities are
        // registered one post drives both.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.SelectFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("onNextLevelFolder", com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent.class),
        }));

        // EventCreateProjectSuccess reaches this activity through onCreateNewProjectInCompany and
        // ProjectOfCompanyFragment through a method of the same name; both run on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.NewAddProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNewProjectInCompany", com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess.class),
        }));

        // LinkFileEvent has many subscribers in this table, among them TaskFileFragment,
        // TaskCommentFragment, AttachmentUploadActivity, NewSendPostActivity,
        // NewTaskDetailCheckListActivity and FilePreviewActivity; this fragment receives it
        // through linkFileEvent on the posting thread, and every registered subscriber sees the
        // same object.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
        }));

        // The same three method names and event types appear in the IMyContactView entry.
        // updateContactList with SelectContactEvent is shared by many address book classes in this
        // table, so one SelectContactEvent post fans out to every registered one of them.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.MyContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent.class),
        }));

        // Six handlers keyed by the IHomeView interface type; the library resolves each name
        // against methods declared on the interface itself. onShareSuccess uses the five-argument
        // form with POSTING, priority 0 and sticky true: at registration it is handed the last
        // ShareSuccessEvent kept by postSticky, if one is held, in addition to later posts.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.home.view.IHomeView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventChatListUpdated", com.lorbedor.presentation.ui.chat.event.EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent.class),
        }));

        // Mirrors MyGroupFragment's entry: SelectGroupEvent, CreateGroupResultEvent and
        // EditGroupEvent go to updateGroupList, onGroupCreateResult and onGroupRenamed, all on the
        // posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IMyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", com.lorbedor.presentation.eventbus.events.EditGroupEvent.class),
        }));

        // Eight posting-thread handlers. The first three, for SendPostResultEvent,
        // TaskReplyResultEvent and EventChatSelectResult, carry the same names as in
        // ImagePreviewActivity and FilePreviewActivity. KcFileSelectEvent is also taken by
        // KnowledgeActivity as onFileSelectedToUpload, and FinishUploadEvent here is a different
        // type from the UpdateFinishUploadEvent that UploadedFragment takes.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.NodeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendPostSuccess", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", com.lorbedor.presentation.ui.chat.event.EventChatSelectResult.class),
            new SubscriberMethodInfo("onSelectedMoveToFolderEvent", com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent.class),
            new SubscriberMethodInfo("onUploadFinish", com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent.class),
            new SubscriberMethodInfo("onLinkFileSaved", com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent.class),
            new SubscriberMethodInfo("onFileSelectedToUpload", com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent.class),
            new SubscriberMethodInfo("onEventFolderPermissonChange", com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange.class),
        }));

        // Two different event types drive moving deeper: gotoNextLevel takes
        // KcSelectNextLevelFileEvent and myFile takes KcSelectNextLevelFolderEvent. The method
        // names do not follow the event names, so each descriptor has to be edited together with
        // its method's parameter type. AssociatedControlsEvent arrives here on the posting thread,
        // while ChatActivity and NewTaskDetailCheckListActivity take it on the main thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.SelectFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("gotoNextLevel", com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent.class),
            new SubscriberMethodInfo("myFile", com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent.class),
            new SubscriberMethodInfo("onNodeSelected", com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent.class),
            new SubscriberMethodInfo("onNodeCanceled", com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent.class),
        }));

        // ProjectReplyResultEvent reaches this fragment, and the IProjectCommentsFragmentView
        // entry, through onReplyProjectResult on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyProjectResult", com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent.class),
        }));

        // subscribeScheduleChangeEvent here is listed only for ScheduleExitEvent, while
        // ScheduleDetailPresenter lists the same name for both ScheduleEditEvent and
        // ScheduleExitEvent. ScheduleSelectCategoryEvent is shared with several other schedule
        // presenters and with ScheduleCreateOrEditActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent.class),
        }));

        // The same nine handlers, with the same names and types, as the ITaskDetailView entry.
        // onShareSuccess alone is sticky, so a ShareSuccessEvent stored with postSticky is
        // replayed at registration, while the rest wait for fresh posts on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.INewTaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", com.lorbedor.presentation.ui.task.event.EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", com.lorbedor.presentation.ui.task.event.EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // subscribeLocationSelect takes LocationSelectEvent from the map package on the posting
        // thread; ScheduleCreateOrEditActivity takes a different type,
        // ScheduleLocationSelectEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeLocationSelect", com.lorbedor.presentation.ui.map.LocationSelectEvent.class),
        }));

        // onFileDispatchEvent is sticky on the posting thread, so an EventFileDispatch posted with
        // postSticky before this activity registers is still delivered when it does. The two
        // selection handlers are plain and also appear, with the same names, in the
        // IChatSelectView entry, which has no file dispatch handler.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.ChatSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onFileDispatchEvent", com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Two posting-thread handlers for ContactSelectResultEvent and GroupSelectResultEvent,
        // matching the first two of ChatSelectActivity's entry.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.view.IChatSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent.class),
        }));

        // Handlers in one entry may use different thread modes: onMemberChanged uses
        // ThreadMode.MAIN, so a FolderMemberChangedEvent posted off the main thread is queued to
        // the main thread, and one posted on it runs at once; the two contact selection handlers
        // run on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelected", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onMemberChanged", com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent.class, ThreadMode.MAIN),
        }));

        // Six posting-thread handlers. EventUnReadCountUpdated here shares the name
        // onEventUnReadCountUpdated with several other classes in this table, and
        // EventApprovalCountDown is also taken by NewHomeActivity as onApprovalCountDown.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.cooperation.NewCooperationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onClearCardEvent", com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent.class),
            new SubscriberMethodInfo("onOnboardUpdate", com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent.class),
            new SubscriberMethodInfo("onApprovalCardClick", com.lorbedor.presentation.ui.cooperation.event.ApprovalCardClick.class),
            new SubscriberMethodInfo("onApprovalCountDown", com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown.class),
        }));

        // Single plain handler: updateContactList for SelectContactEvent, the same pair used by
        // the address book fragments and views listed elsewhere here.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // onCompanyChoose takes ChooseCompanyEvent and onImageSelectResult takes
        // ImageSelectResultEvent. GroupCreateActivity's entry repeats both and adds
        // eventImageSelectResult for SelectKnowledgeAndImageEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
        }));

        // onScheduleCreateEvent for ScheduleCreateEvent, the same descriptor ScheduleListFragment
        // has; ScheduleCreateEvent also reaches the schedule presenters and ScheduleActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.view.IScheduleListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
        }));

        // onEventUnReadCountUpdated is listed twice, once for CompanyCreateEvent and once for
        // EventUnReadCountUpdated. The library looks each descriptor up by name plus parameter
        // type, so the class needs two overloads of that name, and removing either makes
        // registration throw. Posting a CompanyCreateEvent calls the first overload; posting an
        // EventUnReadCountUpdated calls the second.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.AddressBookFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
        }));

        // Three posting-thread handlers for EventTaskCreated, EventTaskModified and
        // EventTaskDeleted; the interface sits in the login view package but shares these names
        // and types with TaskListFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.login.view.ITaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
        }));

        // updateContactList for SelectContactEvent, matching IGroupMemberSelectView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // updateContactList for SelectContactEvent, matching DepartmentContactFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // subscribeScheduleChangeEvent appears twice, for ScheduleEditEvent and ScheduleExitEvent,
        // so the presenter must declare both overloads. The category and member handlers share
        // names and types with ScheduleCreateOrEditPresenter, whose entry has no ScheduleEditEvent
        // overload.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
        }));

        // Nearly every handler uses ThreadMode.MAIN; eventRecordVideo and eventSendAddress give no
        // mode and so run on the posting thread. With MAIN, a post from the main thread invokes
        // the method at once and blocks the poster, while a post from a background thread is
        // queued for the main thread. NewWithdrawUserMessageEntity and
        // NewWithDrawGroupMessageEntity are data model classes used directly as event types.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventGroupNoticeChanged", com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRemovedFromGroup", com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventGroupRenamed", com.lorbedor.presentation.ui.chat.event.EventGroupRenamed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectStatus", com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("eventSendAddress", com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageReceived", com.lorbedor.presentation.ui.chat.event.EventMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectedEvent", com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRefreshSynchronizeTime", com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageReceived", com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageSelectResultEvent", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFileSelectResultEvent", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventShareTaskSelected", com.lorbedor.presentation.ui.task.event.EventShareTaskSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventTaskSelect", com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendPostResultEvent", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScheduleSelectEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class, ThreadMode.MAIN),
        }));

        // onSelectCompanyEvent takes CompanySelectEvent and onSelectFinish takes
        // EventTaskSelectWorkingWithMe; SearchActivity also subscribes to
        // EventTaskSelectWorkingWithMe, so one post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectFinish", com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe.class),
        }));

        // updateContactList for SelectContactEvent, matching GroupMemberSelectFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // Six posting-thread handlers, one per result type: FileSelectResultEvent,
        // SelectKnowledgeAndImageEvent, ImageSelectResultEvent, NodeSelectResultEvent,
        // EventVideoRecordEnd and LinkFileEvent. FileUploadModule and PostListFragment take the
        // first five types as well, so one result post reaches each of these that is registered at
        // that time.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onKcFileSelectResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onLinkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
        }));

        // Two posting-thread handlers, identical in name and type to the PushManagerImpl entry.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.push.IPushManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", com.lorbedor.presentation.util.push.event.EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", com.lorbedor.presentation.util.push.event.EventSetAliasChanged.class),
        }));

        // onSendSchedleReplyResult, spelled as here, takes SendScheduleReplyResultEvent;
        // ScheduleDetailActivity has the same descriptor, so both receive one post.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendSchedleReplyResult", com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent.class),
        }));

        // onEventImagePreviewSelection takes EventImagePreviewSelection and
        // onImageSelectResultEvent takes ImageSelectResultEvent, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.image.ImageSelectorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImagePreviewSelection", com.lorbedor.presentation.ui.preview.event.EventImagePreviewSelection.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
        }));

        // onEventAliasSuccess is MAIN here, whereas SystemSettingActivity subscribes the same
        // method name to EventPushRegisterSuccess on the posting thread and DebugInfoActivity uses
        // onPushRegisterSuccess; each registered one receives the post in its own mode.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.PushSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess.class, ThreadMode.MAIN),
        }));

        // Twelve handlers, one per event type. onHandleFileDispatch is sticky on the posting
        // thread, so an EventFileDispatch stored by postSticky reaches the activity at
        // registration. INewSendPostView lists nine of the same pairs; this entry adds
        // onLinkFileEvent, onEventRecordVideo and onEventSelectPostAddress.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.NewSendPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImagesResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onHandleFileDispatch", com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onSelectTagResult", com.lorbedor.presentation.ui.post.event.SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventSelectPostAddress", com.lorbedor.presentation.ui.post.event.EventSelectPostAddress.class),
        }));

        // Three posting-thread folder handlers; CreateFolderEvent is also delivered to
        // KnowledgeActivity as onShareFolderCreated.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFolderNameChanged", com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent.class),
            new SubscriberMethodInfo("onFolderCreated", com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent.class),
            new SubscriberMethodInfo("onFolderDeleted", com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent.class),
        }));

        // ContactSelectResultEvent here lands in onSelectChargerEvent. Because the library
        // dispatches by event type, any ContactSelectResultEvent posted while this activity is
        // registered reaches it, along with every other registered subscriber of that type in this
        // table.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMemberEvent", com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged.class),
            new SubscriberMethodInfo("onSelectChargerEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onProjectDeleted", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
        }));

        // OnAddFriendSuccessResult begins with a capital O; names are matched exactly, so the
        // method must keep that spelling. IContactDetailView has the same descriptor.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.ContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent.class),
        }));

        // The same three event types, with the same method names, appear for
        // CreateEmptyTemplateProjectActivity and CreateTemplateProjectActivity; the array order
        // differs but does not change which method receives which type.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.CreateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChargerSelectedEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", com.lorbedor.presentation.ui.task.event.EventProjectOpenness.class),
            new SubscriberMethodInfo("onCompanySelectedEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
        }));

        // Same four descriptors as ChatContainerActivity; onShareSuccess is the sticky one.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.view.IChatContainerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupNoticeChanged", com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventGroupRenamed", com.lorbedor.presentation.ui.chat.event.EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived.class),
        }));

        // onModeChange takes EventProjectGanttMode, as in TaskGanttChartActivity, and
        // onEventSocketReceived takes EventSuborinateSocketReceived, spelled as here.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.SubordinateTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", com.lorbedor.presentation.ui.task.event.EventProjectGanttMode.class),
            new SubscriberMethodInfo("onEventSocketReceived", com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived.class),
        }));

        // Nineteen posting-thread handlers. ChatActivity declares most of the same names for the
        // same types but marks nearly all of them MAIN; here no mode is given, so these run on the
        // posting thread. onEventVoiceAsRead for EventVoiceAsRead has no counterpart in
        // ChatActivity's entry.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.view.IChatView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity.class),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated.class),
            new SubscriberMethodInfo("onEventMessageReceived", com.lorbedor.presentation.ui.chat.event.EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onFileSelectResultEvent", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventShareTaskSelected", com.lorbedor.presentation.ui.task.event.EventShareTaskSelected.class),
            new SubscriberMethodInfo("onSendPostResultEvent", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onScheduleSelectEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventVoiceAsRead", com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead.class),
        }));

        // onCompanySelected takes CompanySelectEvent; the other three share names and types with
        // the task detail entries, so a task member or link project post also reaches any
        // registered task detail screen.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelected", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
        }));

        // updateContactList and updateGroupList for SelectContactEvent and SelectGroupEvent,
        // matching AddressBookSearchFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
        }));

        // The same three posting-thread handlers as IMyGroupView; EditGroupEvent is also handled
        // by GroupSettingActivity and GroupDetailActivity under other names.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.MyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", com.lorbedor.presentation.eventbus.events.EditGroupEvent.class),
        }));

        // The names are close but the types are not: onImageSelectResult takes
        // ImageSelectResultEvent while eventImageSelectResult takes SelectKnowledgeAndImageEvent.
        // PersonalProfileActivity uses the same pair, so keep each name tied to its own parameter
        // type when editing either class.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.GroupCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("eventImageSelectResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
        }));

        // Five posting-thread handlers; EditGroupEvent arrives as onEditGroupEvent here, as
        // onGroupRenamed in the group list classes and as updateDetailInfoAfterEdit in
        // GroupDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.GroupSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventGroupMemberChanged", com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged.class),
            new SubscriberMethodInfo("onCompanySelectEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onEditGroupEvent", com.lorbedor.presentation.eventbus.events.EditGroupEvent.class),
        }));

        // linkFileEvent and onSendTaskReplyResult, the same pair as TaskCommentFragment in reverse
        // order; array order does not change which method gets which type.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
        }));

        // onEventKf5NotifyUpdate for EventKf5NotifyUpdate, matching FeedbackActivity; IHomeView
        // and NewHomeActivity subscribe to the same type.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.other.view.IFeedbackView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate.class),
        }));

        // onSelectUploadLocation takes KcSelectUploadFolderEvent; SaveLinkActivity and
        // KcSelectLocalFileActivity use the same name and type, and the two preview activities
        // take it as onUploadFolderSelected.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent.class),
        }));

        // One plain handler: onEventTaskCreated for EventTaskCreated, a type several task lists in
        // this table also subscribe to.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.AssociatedControlsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
        }));

        // Same single descriptor as IFeedbackView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.other.FeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate.class),
        }));

        // onSendTaskReplyResult and linkFileEvent, matching TaskFileFragment; ITaskCommentView
        // lists only the first.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
            new SubscriberMethodInfo("linkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
        }));

        // Four posting-thread handlers for EventClearUnRead, EventNotificationClear,
        // EventClearAllUnRead and EventSendClearUnRead, the same pairs as INotificationManager.
        // ChatListFragment subscribes to all four types as well, so each such post reaches this
        // class and the chat list when both are registered.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.notification.NotificationManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", com.lorbedor.presentation.ui.chat.event.EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", com.lorbedor.presentation.ui.chat.event.EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead.class),
        }));

        // onModeChange shares EventProjectGanttMode with SubordinateTaskActivity; onTaskModified
        // takes EventProjectTaskModified, a different type from the EventTaskModified used by the
        // task lists.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskGanttChartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", com.lorbedor.presentation.ui.task.event.EventProjectGanttMode.class),
            new SubscriberMethodInfo("onTaskModified", com.lorbedor.presentation.ui.task.event.EventProjectTaskModified.class),
        }));

        // ContactSelectResultEvent and ContactSingleSelectResultEvent go to
        // onContactSelectResultEvent and onContactSingleSelectResultEvent, the same names
        // GroupMemberActivity uses.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
        }));

        // Nine descriptors, all but the last in the two-argument form; onHandleFileDispatch is
        // sticky, as in NewSendPostActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.view.INewSendPostView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectTagResult", com.lorbedor.presentation.ui.post.event.SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onHandleFileDispatch", com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Four withdraw handlers on the posting thread: two take event classes from the chat event
        // package and two take the data model entity classes directly.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.view.IChatListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity.class),
        }));

        // suscribeLoginSuccessEvent, spelled as here, takes LoginAuthEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.sso.presenter.SSOAccountPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("suscribeLoginSuccessEvent", com.lorbedor.presentation.ui.login.event.LoginAuthEvent.class),
        }));

        // onEventTaskSelectWorkingWithMe takes EventTaskSelectWorkingWithMe, also subscribed by
        // SelectWorkingMemberActivity as onSelectFinish.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.search.SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskSelectWorkingWithMe", com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe.class),
        }));

        // EventRefreshProjectList reaches this fragment as onDataChanged and is also subscribed by
        // CommonProjectActivity, ProjectMainFragment and ProjectHomeFragment; EventProjectEdit
        // goes to onProjectEditEvent here and in CommonProjectActivity and ProjectMainFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", com.lorbedor.presentation.ui.task.event.EventRefreshProjectList.class),
            new SubscriberMethodInfo("onCreateNewProjectInCompany", com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess.class),
            new SubscriberMethodInfo("onProjectEditEvent", com.lorbedor.presentation.ui.task.event.EventProjectEdit.class),
        }));

        // onDownloadFinishEvent takes UpdateFinishDownloadEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.DownloadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadFinishEvent", com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent.class),
        }));

        // onUserProfileUpdate takes UserProfileUpdateEvent; PersonalProfileActivity and
        // NewHomeActivity have the same descriptor.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.SecuritySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserProfileUpdate", com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent.class),
        }));

        // onPushRegisterSuccess takes EventPushRegisterSuccess on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.DebugInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushRegisterSuccess", com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess.class),
        }));

        // updateContactList for SelectContactEvent, matching IDepartmentContactView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // onFinishEvent here takes EventProjectDetailNoPermission, while ProjectDetailActivity's
        // onFinishEvent takes EventFinishProjectDetail; the same name carries different types in
        // the two classes, so a descriptor copied between them must have its type changed too.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskStructureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshTask", com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure.class),
            new SubscriberMethodInfo("onModifyStage", com.lorbedor.presentation.ui.task.event.EventModifyStage.class),
            new SubscriberMethodInfo("onFinishEvent", com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission.class),
        }));

        // Matches IAddressbookSearchView: SelectContactEvent and SelectGroupEvent on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
        }));

        // onCreateShareFolderEvent takes CreateFolderOnSelectEvent, a different type from the
        // CreateFolderEvent the knowledge screens subscribe to.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.SelectFolderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateShareFolderEvent", com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent.class),
        }));

        // Sticky on the posting thread: an InviteExtendExtraEvent stored with postSticky is
        // delivered when the presenter registers, even if it was posted before the presenter
        // existed.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInviteExtendExtraEvent", com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // onFloatButtonState takes FloatButtonStateEvent from the app views package;
        // ScheduleDateSelectListFragment has the same descriptor.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", com.lorbedor.app.views.FloatButtonStateEvent.class),
        }));

        // onReplyProjectResult for ProjectReplyResultEvent, matching ProjectCommentsFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyProjectResult", com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent.class),
        }));

        // onAgreeRefuseEvent takes RefuseAgreeApprovalEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAgreeRefuseEvent", com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent.class),
        }));

        // changeCountryCode takes SelectCountryEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.login.RegisterAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeCountryCode", com.lorbedor.presentation.ui.login.event.SelectCountryEvent.class),
        }));

        // onFilterEvent takes EventCloseFilterDrawer; ProjectTaskStageViewActivity,
        // ProjectTaskListActivity and ProjectDetailActivity use the same name and type, so one
        // post reaches each of them that is registered.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer.class),
        }));

        // Same two descriptors as IPushManager; OwnPushTestActivity also subscribes to
        // EventSetAliasChanged.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.push.PushManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", com.lorbedor.presentation.util.push.event.EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", com.lorbedor.presentation.util.push.event.EventSetAliasChanged.class),
        }));

        // onTaskCreated takes EventTaskCreated; the unread count and unread click handlers share
        // names and types with NewCooperationFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick.class),
        }));

        // Six posting-thread handlers; five share types with AttachmentUploadActivity, and
        // onAttachmentUploaded takes AttachmentUploadEvent, which NewTaskDetailCheckListActivity
        // also subscribes to.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.reactnative.module.FileUploadModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onAttachmentUploaded", com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent.class),
        }));

        // Seven posting-thread handlers. onOutSideCreateTaskSuccess, onTaskDeleteEvent,
        // onTaskExitEvent, onFilterEvent and onTaskModifyEvent have the same names and types in
        // ProjectTaskListActivity; onProjectConfig and onEventModifyControlValue appear only here.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onTaskModifyEvent", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onProjectConfig", com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig.class),
            new SubscriberMethodInfo("onEventModifyControlValue", com.lorbedor.presentation.ui.task.event.EventModifyControlValue.class),
        }));

        // Ten posting-thread handlers. IPostListView has eight of them; this entry adds
        // onEventRecordVideo for EventVideoRecordEnd and onMapSelect for EventSelectMap.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.PostListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", com.lorbedor.presentation.ui.post.event.UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", com.lorbedor.presentation.ui.post.event.PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onMapSelect", com.lorbedor.presentation.ui.map.EventSelectMap.class),
        }));

        // onTransmissionUpdateEvent takes UpdateTransmissionEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.LoadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransmissionUpdateEvent", com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent.class),
        }));

        // onSelectContact2InviteResult takes ContactSelectResultEvent, matching ICompanyView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.CompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
        }));

        // subscribeScheduleChange is listed for seven types, five schedule events plus
        // EventTaskExited and EventTaskDeleted, so the presenter needs seven overloads of that
        // name, one per parameter type. Posting a ScheduleAcceptEvent, for example, calls only the
        // ScheduleAcceptEvent overload. ScheduleListPresenter's entry has five of these overloads,
        // without the accept and refuse ones.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent.class),
        }));

        // onCompanyCreate takes CompanyCreateEvent; NewHomeActivity and CompanyNetworkActivity use
        // the same name, while AddressBookFragment receives that type in an
        // onEventUnReadCountUpdated overload.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCreate", com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent.class),
        }));

        // Same descriptor as KcSelectPicActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.SaveLinkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent.class),
        }));

        // onEventProjectFilter takes TaskFilter from the domain view data package; the type itself
        // is the routing key, so any TaskFilter object posted to the bus reaches a registered
        // presenter.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventProjectFilter", com.lorbedor.domain.viewdata.task.util.TaskFilter.class),
        }));

        // Same descriptor as KcSelectPicActivity and SaveLinkActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent.class),
        }));

        // Method names and event type names need not agree: onEventKf5FeedbackListActivityResumed
        // receives EventKf5FeedbackListActivityCreated. IKF5Manager has the same three
        // descriptors.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.kf5.KF5ManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated.class),
        }));

        // subscribeRegisterAccountExistsError takes RegisterAccountExistEvent and exitLoginPage
        // takes ExitLoginPageEvent, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeRegisterAccountExistsError", com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent.class),
            new SubscriberMethodInfo("exitLoginPage", com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent.class),
        }));

        // onSendTaskReplyResult for TaskReplyResultEvent, as in TaskFileFragment and
        // TaskCommentFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.ITaskCommentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
        }));

        // The largest task detail entry. NodeSelectResultEvent is listed twice, for
        // onSelectKnowledgeResult and kcNodeSelectedEvent, so one post invokes both methods on the
        // same activity. associatedControlsEvent is the only MAIN handler and onShareSuccess the
        // only sticky one; the rest run on the posting thread. The province, city and area
        // handlers share types with SelectAreaDialogFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", com.lorbedor.presentation.ui.task.event.EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", com.lorbedor.presentation.ui.task.event.EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExited", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventUpdateInputControl", com.lorbedor.presentation.ui.task.event.EventUpdateControlInput.class),
            new SubscriberMethodInfo("onEventSelectProvince", com.lorbedor.presentation.ui.task.event.EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", com.lorbedor.presentation.ui.task.event.EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", com.lorbedor.presentation.ui.task.event.EventSelectedArea.class),
            new SubscriberMethodInfo("onRemoveCityValue", com.lorbedor.presentation.ui.task.event.EventRemoveCityValue.class),
            new SubscriberMethodInfo("onAttachmentUploaded", com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent.class),
            new SubscriberMethodInfo("taskCreateSuccess", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("renderCommentCount", com.lorbedor.presentation.ui.task.event.EventTaskCommentCount.class),
            new SubscriberMethodInfo("onTaskCommentAdd", com.lorbedor.presentation.ui.task.event.EventAddTaskComment.class),
            new SubscriberMethodInfo("onEventProjectDeleted", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
            new SubscriberMethodInfo("onSheduleDeleted", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("scheduleSelectEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent.class),
            new SubscriberMethodInfo("scheduleCreateEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
            new SubscriberMethodInfo("kcNodeSelectedEvent", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
        }));

        // onFinish is listed for six event types, from InviteWorkmateFinishEvent to
        // EventCloseRichEditor, so the module needs an onFinish overload for each. Each close
        // event sits after the result handler it pairs with, for example EventCloseTaskTag after
        // onTaskTagChanged; that order has no effect on delivery, which is driven by the posted
        // type.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.reactnative.module.ActionIntentModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.task.event.EventCloseLinkProject.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", com.lorbedor.presentation.ui.task.event.EventParentTaskSelected.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.task.event.EventCloseTaskParent.class),
            new SubscriberMethodInfo("onTaskTagChanged", com.lorbedor.presentation.ui.task.event.EventSetTaskTag.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.task.event.EventCloseTaskTag.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.post.event.EventCloseNewSend.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.other.event.EventCloseRichEditor.class),
            new SubscriberMethodInfo("eventAssociatedControls", com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent.class),
            new SubscriberMethodInfo("eventScheduleSelectEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent.class),
            new SubscriberMethodInfo("eventKcNodeSelectedEvent", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
        }));

        // onEventDescriptionSubmit for EventRichEditorResult, a type also taken by the task detail
        // entries, ProjectDetailInfoActivity and ActionIntentModule.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.IProjectDetailFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
        }));

        // updateDetailInfoAfterEdit for EditGroupEvent, matching IGroupDetailView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.GroupDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", com.lorbedor.presentation.eventbus.events.EditGroupEvent.class),
        }));

        // onExitWevView, spelled as here, takes WebViewExitEvent; WebViewActivity listens to a
        // different type, FinishWebViewEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitWevView", com.lorbedor.presentation.ui.other.event.WebViewExitEvent.class),
        }));

        // The same image pair as GroupCreateActivity, plus onUserProfileUpdate for
        // UserProfileUpdateEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.PersonalProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventImageSelectResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onUserProfileUpdate", com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent.class),
        }));

        // The single handler for EventAppForeBackgroundChanged in this table, on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.app.common.LorbedorApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppForeBackgroundChanged", com.lorbedor.presentation.eventbus.events.EventAppForeBackgroundChanged.class),
        }));

        // Two-argument descriptors run on the posting thread; four,
        // eventUpdateSessionSynchronizeStatus, eventHomeMessageClick, onEventChatConnectionChanged
        // and onEventSessionDraftChanged, use MAIN. ChatActivity takes some of the same types,
        // such as SynchronizeUnreadMessageEvent, on the main thread, so a background post runs
        // this fragment's handler on the poster's thread but is queued for ChatActivity on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.ChatListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent.class),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent.class),
            new SubscriberMethodInfo("eventUpdateSessionSynchronizeStatus", com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventHomeMessageClick", com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatConnectionChanged", com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventClearUnRead", com.lorbedor.presentation.ui.chat.event.EventClearUnRead.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventGroupNoticeChanged", com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onEventGroupRenamed", com.lorbedor.presentation.ui.chat.event.EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventMessageReceived", com.lorbedor.presentation.ui.chat.event.EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventNewGroup", com.lorbedor.presentation.ui.chat.event.EventNewGroup.class),
            new SubscriberMethodInfo("onEventNotificationClear", com.lorbedor.presentation.ui.chat.event.EventNotificationClear.class),
            new SubscriberMethodInfo("onEventRemovedFromGroup", com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup.class),
            new SubscriberMethodInfo("onEventSessionRemoved", com.lorbedor.presentation.ui.chat.event.EventSessionRemoved.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead.class),
            new SubscriberMethodInfo("onEventSessionDraftChanged", com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatListReload", com.lorbedor.presentation.ui.chat.event.EventChatListReload.class),
            new SubscriberMethodInfo("onEventNewNotify", com.lorbedor.presentation.ui.chat.event.EventNewNotify.class),
            new SubscriberMethodInfo("onEventChatConvertToGroup", com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup.class),
            new SubscriberMethodInfo("onEventGroupAdminRemoved", com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved.class),
            new SubscriberMethodInfo("onEventGroupAdminAdded", com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded.class),
            new SubscriberMethodInfo("onEventGroupMemberRemoved", com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved.class),
            new SubscriberMethodInfo("onEventMessageUpdated", com.lorbedor.presentation.ui.chat.event.EventMessageUpdated.class),
            new SubscriberMethodInfo("onEventGroupShake", com.lorbedor.presentation.ui.chat.event.EventGroupShake.class),
            new SubscriberMethodInfo("onEventNewSession", com.lorbedor.presentation.ui.chat.event.EventNewSession.class),
            new SubscriberMethodInfo("onEventBanSpeak", com.lorbedor.presentation.ui.chat.event.EventBanSpeak.class),
            new SubscriberMethodInfo("onEventPermitSpeak", com.lorbedor.presentation.ui.chat.event.EventPermitSpeak.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity.class),
        }));

        // Seven posting-thread handlers: album selection, upload folder, three send results shared
        // with NodeListActivity and FilePreviewActivity, and two QR code results.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.preview.ImagePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAlbumSelect", com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", com.lorbedor.presentation.ui.chat.event.EventChatSelectResult.class),
            new SubscriberMethodInfo("onQrCodeScanResult", com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onQrCodeHandleResulet", com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent.class),
        }));

        // onDataChanged and onProjectEditEvent, the same pairs as in ProjectOfCompanyFragment
        // without its create-project handler.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.CommonProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", com.lorbedor.presentation.ui.task.event.EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", com.lorbedor.presentation.ui.task.event.EventProjectEdit.class),
        }));

        // onFileSelectedToUpload for KcFileSelectEvent, shared with NodeListActivity, and
        // onShareFolderCreated for CreateFolderEvent, which KnowledgeCenterFragment takes as
        // onFolderCreated.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.KnowledgeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileSelectedToUpload", com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent.class),
            new SubscriberMethodInfo("onShareFolderCreated", com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent.class),
        }));

        // onEventTaskCreated and onEventFileDispatch; here onEventFileDispatch is in the
        // two-argument form, not sticky, unlike the ShareTaskListActivity descriptor with the same
        // name.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.IShareTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch.class),
        }));

        // EventSelectedProvince, EventSelectedCity and EventSelectedArea, the same three
        // descriptors as in NewTaskDetailCheckListActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.SelectAreaDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectProvince", com.lorbedor.presentation.ui.task.event.EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", com.lorbedor.presentation.ui.task.event.EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", com.lorbedor.presentation.ui.task.event.EventSelectedArea.class),
        }));

        // exitRnActivity takes ExitRnActivityEvent and onProjectDeleted takes EventProjectDeleted;
        // the latter type reaches several project and task screens in this table.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.cooperation.ToastRnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("exitRnActivity", com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent.class),
            new SubscriberMethodInfo("onProjectDeleted", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
        }));

        // ContactSelectResultEvent lands in onSelectMemberEvent here;
        // onCreateFolderMemberUpdateEvent matches ICreateShareFolderView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectMemberEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent.class),
        }));

        // Seven posting-thread handlers; onProjectNoPermission takes EventProjectNotPermission, a
        // different type from the EventProjectDetailNoPermission used by TaskStructureActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("onFilterEvent", com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onProjectDeleted", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
            new SubscriberMethodInfo("onTaskModifyEvent", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onProjectNoPermission", com.lorbedor.presentation.ui.task.event.EventProjectNotPermission.class),
        }));

        // onAddressBookSelectFinishEvent takes InviteWorkmateFinishEvent, a type that
        // ActionIntentModule and AddressBookModule receive through onFinish.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onAddressBookSelectFinishEvent", com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent.class),
        }));

        // onFinishWebViewEvent takes FinishWebViewEvent on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.other.WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinishWebViewEvent", com.lorbedor.presentation.ui.other.event.FinishWebViewEvent.class),
        }));

        // onTopChanged and onDeleteTopProject both take EventRefreshProjectList, so every such
        // post calls both methods on the same fragment; the library keeps both because their names
        // differ.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopChanged", com.lorbedor.presentation.ui.task.event.EventRefreshProjectList.class),
            new SubscriberMethodInfo("onDeleteTopProject", com.lorbedor.presentation.ui.task.event.EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", com.lorbedor.presentation.ui.task.event.EventProjectEdit.class),
        }));

        // Matches ICompanyGroupView; CreateGroupResultEvent also reaches AllPostActivity as
        // onGroupCreated.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent.class),
        }));

        // onEventSetAliasChanged shares EventSetAliasChanged with the push manager entries;
        // onPushReceived takes EventPushReceived.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.OwnPushTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetAliasChanged", com.lorbedor.presentation.util.push.event.EventSetAliasChanged.class),
            new SubscriberMethodInfo("onPushReceived", com.lorbedor.presentation.ui.mine.event.EventPushReceived.class),
        }));

        // The first method is named ContactSelectResultEvent, the same text as the event class's
        // simple name; the string is looked up as a method name, so the module must declare a
        // method with exactly that name taking ContactSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.reactnative.module.AddressBookModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent.class),
        }));

        // selectColleagues is listed for both ContactSelectResultEvent and
        // ContactSingleSelectResultEvent, so the presenter needs both overloads;
        // SchedulePagePresenter's entry lists only the first.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectColleagues", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("selectColleagues", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
        }));

        // ContactSelectResultEvent goes to onSelectPersonEvent here, while the single-selection
        // handler keeps the name used by TaskMemberActivity and GroupMemberActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectPersonEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
        }));

        // Same two descriptors as TaskMemberActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.GroupMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent.class),
        }));

        // getScheduleCategories is registered as a handler taking ScheduleSelectCategoryEvent; the
        // library checks only name and parameter type. selectColleagues and
        // onEventUnReadCountUpdated share types with other entries, so those posts reach this
        // presenter too.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getScheduleCategories", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeCategoryChangeEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent.class),
            new SubscriberMethodInfo("selectColleagues", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
        }));

        // onShareSuccess is sticky here, while the IPostDetailView entry lists it in the plain
        // form; onReplyResult takes PostReplyResultEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.PostDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyResult", com.lorbedor.presentation.ui.post.event.PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Thirteen handlers with onShareSuccess as the sticky one; the first eight match
        // INewTaskDetailView, and the image, knowledge and local file result handlers that follow
        // are shared with NewTaskDetailCheckListActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", com.lorbedor.presentation.ui.task.event.EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", com.lorbedor.presentation.ui.task.event.EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // onDataChanged for EventRefreshProjectList and onProjectDelete for EventProjectDeleted;
        // this class's name for that type is onProjectDelete, not the onProjectDeleted used in
        // other entries.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", com.lorbedor.presentation.ui.task.event.EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectDelete", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
        }));

        // updataLocation, spelled as here, takes Location from the map package, used directly as
        // the event type.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.ISendAddressView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", com.lorbedor.presentation.ui.map.Location.class),
        }));

        // OnAddFriendSuccessResult, capital O, matching ContactDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IContactDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent.class),
        }));

        // onFileAddClick takes EventAddFileClick on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.other.BimTechnologyListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileAddClick", com.lorbedor.presentation.ui.other.event.EventAddFileClick.class),
        }));

        // Same descriptors as IChatContainerView; onShareSuccess replays a sticky
        // ShareSuccessEvent at registration.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.ChatContainerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupNoticeChanged", com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventGroupRenamed", com.lorbedor.presentation.ui.chat.event.EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived.class),
        }));

        // updateContactList for SelectContactEvent, matching ICompanyColleagueView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
        }));

        // onGroupCreated takes CreateGroupResultEvent, shared with the group list classes.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.AllPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGroupCreated", com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent.class),
        }));

        // Both descriptors are in the two-argument form, so onShareSuccess here is not sticky.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.view.IPostDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyResult", com.lorbedor.presentation.ui.post.event.PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class),
        }));

        // onDepartSelected takes SelectDepartmentEvent and onJobSelected takes SelectJobEvent,
        // both on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.EditCompanyCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDepartSelected", com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent.class),
            new SubscriberMethodInfo("onJobSelected", com.lorbedor.presentation.ui.mine.event.SelectJobEvent.class),
        }));

        // Matches MyContactFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IMyContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent.class),
        }));

        // Three filter handlers for FilterTimeChangeEvent, PostTypeChangeEvent and
        // FilterChangeEvent; PostFilterFragment has the same descriptors.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.view.IPostFilterView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", com.lorbedor.presentation.ui.post.event.FilterChangeEvent.class),
        }));

        // onFinishEvent takes EventFinishProjectDetail and onInterceptEvent takes
        // EventInterceptDragEvent; onProjectDeleted and onFilterEvent share types with the project
        // task list activities.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProjectDeleted", com.lorbedor.presentation.ui.task.event.EventProjectDeleted.class),
            new SubscriberMethodInfo("onFilterEvent", com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onFinishEvent", com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail.class),
            new SubscriberMethodInfo("onInterceptEvent", com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent.class),
        }));

        // Matches GroupDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", com.lorbedor.presentation.eventbus.events.EditGroupEvent.class),
        }));

        // Matches the last descriptor of CreateShareFolderActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent.class),
        }));

        // onEventFileDispatch is sticky here, so an EventFileDispatch kept by postSticky reaches
        // the activity at registration; onEventTaskCreated is plain.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ShareTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // onFloatButtonState matches ScheduleDateListFragment; eventScheduleSelect takes
        // ScheduleChooseEvent, not the ScheduleSelectEvent the chat and task screens take.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", com.lorbedor.app.views.FloatButtonStateEvent.class),
            new SubscriberMethodInfo("eventScheduleSelect", com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent.class),
        }));

        // onEventFocus takes EventVideoFocus on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.other.VideoRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFocus", com.lorbedor.presentation.ui.other.event.EventVideoFocus.class),
        }));

        // updataLocation for Location, as in ISendAddressView, plus onSearchClick for
        // EventSearchLocationClick.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.SendAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", com.lorbedor.presentation.ui.map.Location.class),
            new SubscriberMethodInfo("onSearchClick", com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick.class),
        }));

        // subscribeScheduleChange is listed for five types; unlike ScheduleDateListPresenter and
        // ScheduleCalendarPresenter there is no ScheduleAcceptEvent or ScheduleRefuseEvent
        // overload, so those posts do not reach this presenter.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent.class),
        }));

        // Sticky handler taking ThirdAuthEntity from the network data model package; a
        // ThirdAuthEntity posted with postSticky is delivered when the presenter registers.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscribeThirdAuthEntity", com.lorbedor.data.model.net.login.ThirdAuthEntity.class, ThreadMode.POSTING, 0, true),
        }));

        // Four posting-thread handlers; onSendSchedleReplyResult is shared with
        // ScheduleCommentsFragment and onSelectContactResult takes ContactSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentDelete", com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete.class),
            new SubscriberMethodInfo("onSendSchedleReplyResult", com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent.class),
            new SubscriberMethodInfo("atUserEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
        }));

        // Matches AddressBookFragment, including the two onEventUnReadCountUpdated overloads.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.IAddressBookView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", com.lorbedor.presentation.eventbus.events.SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
        }));

        // Matches IScheduleListView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
        }));

        // onFileShareAuthorityEdit takes EventFileAuthorityEdit on the posting thread.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileShareAuthorityEdit", com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit.class),
        }));

        // Eight posting-thread handlers, a subset of PostListFragment's entry.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.view.IPostListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", com.lorbedor.presentation.ui.post.event.UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", com.lorbedor.presentation.ui.post.event.PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", com.lorbedor.presentation.ui.file.event.FileSelectResultEvent.class),
        }));

        // Five task list handlers; onEventRefreshTaskList takes EventRefreshTaskList, a type
        // distinct from EventRefreshProjectList.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.TaskListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", com.lorbedor.presentation.ui.task.event.EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onEventTaskExited", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("onEventRefreshTaskList", com.lorbedor.presentation.ui.task.event.EventRefreshTaskList.class),
        }));

        // Same three descriptors as CreateProjectActivity, in a different order.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", com.lorbedor.presentation.ui.task.event.EventProjectOpenness.class),
        }));

        // onScheduleCreated takes ScheduleCreateEvent, a type several schedule presenters and
        // fragments also receive.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreated", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
        }));

        // Matches IPostFilterView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.post.PostFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", com.lorbedor.presentation.ui.post.event.FilterChangeEvent.class),
        }));

        // Same nine descriptors as INewTaskDetailView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.ITaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", com.lorbedor.presentation.ui.task.event.EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", com.lorbedor.presentation.ui.task.event.EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", com.lorbedor.presentation.ui.task.event.EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // onEventTaskModified and onEventTaskDeleted, matching StarTaskListActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.view.IStarTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
        }));

        // onEventAliasSuccess here is plain and runs on the posting thread, while
        // PushSettingsActivity marks the same method name MAIN.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.SystemSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess.class),
        }));

        // Matches CompanyFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.ICompanyView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
        }));

        // subscribeScheduleChange is listed for the same seven types as in
        // ScheduleDateListPresenter, in a different order, so all seven overloads are required
        // here too.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent.class),
        }));

        // onUploadFinishEvent takes UpdateFinishUploadEvent, while DownloadedFragment takes
        // UpdateFinishDownloadEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.knowledge.UploadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadFinishEvent", com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent.class),
        }));

        // Matches IStarTaskListView.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.StarTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", com.lorbedor.presentation.ui.task.event.EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", com.lorbedor.presentation.ui.task.event.EventTaskDeleted.class),
        }));

        // Fifteen handlers: onEventChatConnectionChanged and changeApprovalCompany are MAIN,
        // onShareSuccess is sticky on the posting thread, and the rest are plain. onReadyToUpload
        // takes KcFileSelectHomeEvent, a different type from the KcFileSelectEvent the knowledge
        // screens take.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.home.NewHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showUpdateDialog", com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent.class),
            new SubscriberMethodInfo("onDialogShow", com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onEventChatListUpdated", com.lorbedor.presentation.ui.chat.event.EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onEventChatConnectionChanged", com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserProfileUpdate", com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent.class),
            new SubscriberMethodInfo("onReadyToUpload", com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent.class),
            new SubscriberMethodInfo("onShareSuccess", com.lorbedor.presentation.ui.share.event.ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent.class),
            new SubscriberMethodInfo("changeApprovalCompany", com.lorbedor.presentation.eventbus.events.EventChangeApprovalCompany.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApprovalCountDown", com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown.class),
        }));

        // Matches NotificationManagerImpl.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.notification.INotificationManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", com.lorbedor.presentation.ui.chat.event.EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", com.lorbedor.presentation.ui.chat.event.EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead.class),
        }));

        // Matches KF5ManagerImpl.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.util.kf5.IKF5Manager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated.class),
        }));

        // subscribeAddressChange takes ScheduleLocationSelectEvent and onCategorySelected takes
        // ScheduleSelectCategoryEvent, which the schedule presenters also receive.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeAddressChange", com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent.class),
            new SubscriberMethodInfo("onCategorySelected", com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent.class),
        }));

        // onEventRecordEnd takes EventVideoRecordEnd; other entries take that type as
        // onEventRecordVideo or eventRecordVideo.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.image.ImageSelectorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRecordEnd", com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd.class),
        }));

        // onCompanyCardUpdate takes CompanyCardUpdateEvent and onCompanyCreate takes
        // CompanyCreateEvent.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCardUpdate", com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent.class),
        }));

        // onEventChatFileRefreh, spelled as here, takes ChatFileRefresh.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.chat.ChatFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatFileRefreh", com.lorbedor.presentation.ui.chat.event.ChatFileRefresh.class),
        }));

        // Same three descriptors as CreateProjectActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", com.lorbedor.presentation.ui.other.event.CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", com.lorbedor.presentation.ui.task.event.EventProjectOpenness.class),
        }));

        // Matches CompanyGroupFragment.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", com.lorbedor.presentation.eventbus.events.SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent.class),
        }));

        // eventSearchKeyWorldChange takes ScheduleSeachChangeEvent and eventClearSearch takes
        // ClearScheduleSearchEvent, both spelled as here.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSearchKeyWorldChange", com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent.class),
            new SubscriberMethodInfo("eventClearSearch", com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent.class),
        }));

        // Five posting-thread handlers; onPorjectConfig, spelled as here, takes
        // EventProjectConfig.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", com.lorbedor.presentation.ui.task.event.EventProjectOpenness.class),
            new SubscriberMethodInfo("onChooseProjectFolder", com.lorbedor.presentation.ui.task.event.EventSetProjectFolder.class),
            new SubscriberMethodInfo("onPorjectConfig", com.lorbedor.presentation.ui.task.event.EventProjectConfig.class),
            new SubscriberMethodInfo("onTemplateScope", com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope.class),
        }));

        // linkFileEvent plus the upload folder and three send result handlers also found in
        // ImagePreviewActivity.
        putIndex(new SimpleSubscriberInfo(com.lorbedor.presentation.ui.preview.FilePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", com.lorbedor.presentation.ui.post.event.SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", com.lorbedor.presentation.ui.chat.event.EventChatSelectResult.class),
        }));
    }

    /**
     * Keys each entry by getSubscriberClass(); a second call for the same class would replace the
     * first through HashMap.put, so every handler of a class belongs in one array.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the library's method finder during register, once for each class as it walks from
     * the subscriber's class up through its superclasses. Lookup is by exact class, so a subclass
     * of a listed class gets null here and is scanned reflectively, while its listed superclass is
     * still served from this table when the walk reaches it.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get compares Class objects by identity, so no assignability check happens; an
        // unlisted class, or a null argument, yields null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return exactly what the map gave; null tells the library this index has no
        // entry for the class, and it then tries any other installed index or falls back to
        // reflection for that class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
