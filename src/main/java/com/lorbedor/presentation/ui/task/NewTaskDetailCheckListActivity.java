/*
 * Shows and edits a single task: title, description, charger, members, plan and actual times,
 * status, tags, attachments, sub-tasks, custom controls and drag-sortable check lists, with
 * comment, file and log tabs under a sticky header. User actions go to the injected presenter,
 * which answers through the INewTaskDetailCheckListView callbacks implemented here; those
 * callbacks rewrite mTask, mCheckList or mTaskCustomControls and redraw the matching view. Answers
 * arrive later, so indexes such as mUpdateCheckPos, mUpdateCheckItemPos and mUpdateControlPos are
 * stored before each request and read back in the callback. Results from other screens come back
 * over the event bus and are accepted only when the event names this class and, where one is
 * given, this task id.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskAttachmentsAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import com.cocosw.bottomsheet.BottomSheet;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;
import android.view.MenuItem;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import java.text.DateFormat;
import rx.functions.Action1;
import android.view.MotionEvent;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import java.util.Locale;
import android.support.v4.util.Pair;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import rx.Observable;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.animation.TranslateAnimation;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.dalteza.assist.L;
import org.greenrobot.eventbus.Subscribe;
import android.view.Menu;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import java.util.Collections;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.dalteza.assist.Toastor;
import com.afollestad.materialdialogs.GravityEnum;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bundler generates the starter used elsewhere as Bundler.newTaskDetailCheckListActivity(taskId),
 * and mTaskId is its one required argument. The activity acts as the presenter's view, and its
 * subscriber methods receive events from the register call in initInjector until the unregister
 * call in onDestroy.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Created by the Dagger component in initInjector. Every other method assumes it is set, so
     * nothing may touch it before that call has run.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * Project detail of the task's folder, fetched only when a check item is converted into a
     * task. Once set, itemConvertTask reuses it instead of asking the presenter again.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Latest task shown on screen, replaced by renderTaskDetail, renderStatus and
     * updateActualStartTime. It stays null until the first load returns, so click handlers that
     * read it depend on that data having arrived.
     */
    private Task mTask;

    /**
     * Filled by Bundler.inject, then overridden in onWindowInitialized when the launching intent
     * carries a non-empty "mTaskId" extra. It is the key for presenter calls and for matching bus
     * events to this screen.
     */
    @Arg
    @Required
    String mTaskId;

    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");

    /**
     * Index of the visible tab, kept by the page listener so scrollToCommentArea switches pages
     * only when another tab is showing.
     */
    private int mSelectViewPagePos;

    @BindArray(R.array.task_detail_tabs)
    String[] mTitles;
    /**
     * Attachment total reported by the task. Below 4 the attachment row opens the upload screen
     * with the list already held; at 4 or more the full list is fetched first.
     */
    private int mTaskAttachmentCount;
    /**
     * Number shown beside the title: set by EventTaskCommentCount, raised by EventAddTaskComment
     * and lowered by onTaskCommentDeleted.
     */
    private int mCommentCount;

    /**
     * Tab fragments, each created once by the pager adapter and kept here so they can be refreshed
     * after a comment is deleted.
     */
    private ITaskFileView mTaskFileView;
    private ITaskCommentView mTaskCommentView;
    private ITaskLogView mTaskLogView;

    // 自定义字段
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Adapter over mTaskCustomControls. Values are changed in place on the control objects, so
     * every such change must be followed by a notify for the row to redraw.
     */
    private TaskControlAdapter mControlAdapter;
    /**
     * Control the user clicked last. The area handlers read its type to decide at which level a
     * pick is stored, and the seek and star popups read its value; any new entry point must set it
     * together with mUpdateControlPos.
     */
    private TaskCustomControl mControl;
    /**
     * Index in mTaskCustomControls of the control being edited. Picker, dialog, upload and
     * presenter results all write to the control at this index, since none of them carries the
     * index themselves.
     */
    private int mUpdateControlPos;

    @BindView(R.id.snl)
    StickyNavLayout mSnl;

    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;

    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout mIdStickynavlayoutIndicator;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;

    @BindView(R.id.snow_view)
    SnowView mSnowView;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;

    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;

    @BindView(R.id.tg_task_tag)
    TagGroup mTgTaskTag;

    @BindView(R.id.rv_custom_control)
    RecyclerView mRvCustomControl;

    @BindView(R.id.tv_source_type)
    TextView mTvSourceType;

    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.iv_top)
    ImageView mIvTop;

    @BindView(R.id.re_description)
    MDRichEditor mReDescription;

    @BindView(R.id.ll_task_attachment)
    LinearLayout mLlTaskAttachment;

    @BindView(R.id.tv_attachment_info)
    TextView mTvAttachmentInfo;

    @BindView(R.id.recycler_view_attachment)
    RecyclerView mRecyclerViewAttachment;

    @BindView(R.id.v_editor_cover)
    View mVEditorCover;

    @BindView(R.id.iv_task_status)
    ImageView mIvTaskStatus;

    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.tv_error_status)
    TextView mTvErrorStatus;

    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    /**
     * Adapter over mCheckList; it receives the list once in setView and shares it by reference
     * from then on.
     */
    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * Check lists with their items. The adapter holds this same ArrayList, so it is only cleared
     * and refilled, never replaced by a new list.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private String mAreaId;

    /**
     * Area selection state, reset by clearCityData each time the area picker opens. The names
     * build the stored text such as "Province/City/Area", and mLastCityId holds the id of the
     * deepest level that was committed.
     */
    private String mCity;
    private String mCityId;
    private String mCityValue;
    private String mLastCityId;
    private String mProvince;
    private String mProvinceId;
    /**
     * Charger id the copy dialog will send: the current user by default, the original charger when
     * that box is ticked, or a contact picked from the address book.
     */
    private String currentChargerId;
    /**
     * Set by finish() before it posts EventTaskModified, so onEventTaskModified ignores the event
     * this screen sends about itself while closing.
     */
    private boolean isToFinish = false;

    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;

    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;
    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;
    @BindView(R.id.iv_charge_user)
    ImageView mIvChargeUser;
    /**
     * Avatar inside the copy dialog; it is non-null only after that dialog has been built, which
     * onContactSelectResultEvent checks before drawing a picked charger.
     */
    private RoundedImageView mIvCharger;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    /**
     * Draws member avatars in the members row; renderMembers gives it at most six members.
     */
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.timeline)
    TaskTimelineView mTimeline;

    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;

    @BindView(R.id.rl_task_status)
    RelativeLayout mRlTaskStatus;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    /**
     * True from sending a check item status change until updateCheckItemStatus answers. While it
     * is true further checkbox clicks are refused, so at most one status request is in flight.
     */
    private boolean mCheckBoxIsUpdating;

    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    private SubTaskAdapter mSubTaskAdapter;
    /**
     * Tells onAttachmentUploaded where an upload result belongs: true stores it as the value of
     * the control at mUpdateControlPos, false replaces the task's own attachments. Every path that
     * opens the upload screen sets it first.
     */
    private boolean mIsControlAttachment;

    /**
     * Plan start and end calendars shared by the plan date and time pickers. Each chooser rebuilds
     * them from mTask and sets the other bound to null when that time is empty.
     */
    private Calendar mPlanStartCalendar, mPlanEndCalendar;
    /**
     * Formats for date-only control values (type 15) and date-time control values (type 16).
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Calendar reused by the control date and date-time pickers; each opening creates a fresh
     * instance set to now.
     */
    private Calendar mCalendar;
    /**
     * Holds "0:00" through "23:00", 24 entries, filled once in onWindowInitialized.
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    /**
     * Segment colors for the task timeline drawn in renderTimelineView.
     */
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    /**
     * Relevance being added. It is held until the presenter confirms, so updateRelevanceDateValue
     * can append it to the control's JSON list.
     */
    private RelevanceControl mAddRelevanceControl;
    /**
     * Index inside a relevance control's list chosen for deletion; updateRelevanceDateValue
     * removes this entry when the delete succeeds.
     */
    private int mUpdateRelevancePos;
    /**
     * True after a refresh from EventTaskModified, which makes renderStatus show or hide the
     * finish time without animating. finishTaskClick sets it back to false so a status change made
     * on this screen slides.
     */
    private boolean mIsNotHand;//自动
    @BindView(R.id.rl_no_permission)
    RelativeLayout mRlNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.btn_permission_apply)
    Button mBtnPermissionApply;

    @BindView(R.id.rl_source_type)
    RelativeLayout mRlSourceType;

    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;

    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.tv_un_approve)///评审
            TextView mTvUnApprove;

    @BindView(R.id.tab_shadow1)
    FrameLayout mTabShadow1;
    /**
     * File picker opened for a control upload; setChooseResult closes it when a result arrives.
     */
    private SelectFileV4Fragment selectFragment;
    /**
     * Delete dialog built by showNewDeleteDialog, kept so its custom cancel button can dismiss it
     * through dismisDialog.
     */
    private MaterialDialog mDialog;
    /**
     * Drag helper for check items. dispatchTouchEvent feeds it every touch, and onSubItemLongClick
     * starts a drag.
     */
    private ItemDragHelper mDragHelper;
    /**
     * Routes the next contact result: true means it picks the copy dialog's charger, false means
     * it replaces this task's charger.
     */
    private boolean mSelectCopyCharger;

    /**
     * List index and item index where the last drag began and ended. They are kept after the
     * request so updateCheckItemIndex can move the item back if the server refuses.
     */
    private int mDragStartItemPos, mDragEndItemPos, mDragStartRecPos, mDragEndRecPos;
    /**
     * Progress dialog built once by showLoading and reused by later show and hide calls.
     */
    private MaterialDialog mRelevanceDialog;

    /**
     * Header height used as a scroll base; it is zero until measured after layout.
     */
    private int mTopHeight;
    /**
     * Tells renderProjectDetail which company id the new task gets: 1 uses the task's project id,
     * 0 and 2 use "project_mine". itemConvertTask sets it right after asking for the project
     * detail, before the answer can arrive.
     */
    private int mCreateTaskType;

    /**
     * Restored by updateErrorValue when a seek-bar update fails, undoing the live changes made
     * while dragging.
     */
    private String mOldSeekValue;//修改进度的值

    private String mArea;
    /**
     * Area picker shown by showSelectAreaWindow; its selections arrive as province, city and area
     * events.
     */
    private SelectAreaDialogFragment mSelectAreaDialog;

    /**
     * Grid adapter for the task's own attachments in the header.
     */
    private TaskAttachmentsAdapter mTaskAttachmentAdapter;

    /**
     * Task's own attachments in upload-screen form, passed to the upload screen as the already
     * uploaded list.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Contacts shielded from the copy-charger picker; it starts with the current user and holds
     * the last pick afterwards.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();

    /**
     * Handlers for a whole check list row: adding an item, expanding or collapsing, the more menu
     * and renaming. Each records or passes on the list index, since the presenter's answer comes
     * back through a view callback without it.
     */
    private CheckDetailListViewHolder.ClickAction mClickAction = new CheckDetailListViewHolder.ClickAction() {
        @Override
        public void onAddCheckItemClick(int position, String content) {
            // Blank or whitespace-only text is refused here without calling the presenter.
            if (content.trim().length() == 0) {
                showMsg(R.string.add_check_item_warn);
            } else {
                // Read by addCheckItems to know which list receives the new items.
                mUpdateCheckPos = position;
                mPresenter.addCheckItems(mCheckList.get(position).checkListId, content);
            }
        }

        @Override
        public void onExpendClick(int position) {
            // Only this list's flag flips. The add-item flags of every list are cleared so no row
            // keeps its post-add state after the redraw.
            mCheckList.get(position).isExpend = !mCheckList.get(position).isExpend;
            clearAddCheckItem();
            mCheckItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCheckDetailMoreClick(final int position) {
            // Without check-list edit rights the menu is not shown at all.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            final String[] items = new String[]{res().getString(R.string.add_check_detail_list_after), res().getString(R.string.delete)};
            DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
            builder.showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int selectedIndex, CharSequence text) {
                            // Index follows the items array: 0 inserts a new list after this one,
                            // 1 deletes this one after a confirmation dialog.
                            switch (selectedIndex) {
                                case 0:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.add_check_detail_list_after)
                                            .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                    if (!StringUtil.isBlank(input.toString())) {
                                                        // Passing this list's position makes addCheckDetail
                                                        // insert the new list at position + 1, right below
                                                        // it; blank input sends nothing.
                                                        mPresenter.addCheckDetail(input.toString(), mCheckList.get(position).checkListId, position);
                                                        // Scrolls to the check list area at once;
                                                        // addCheckDetail scrolls again once the new list has
                                                        // been laid out.
                                                        addCheckDetailScrollTop();
                                                    }
                                                }
                                            })
                                            .inputMaxLength(100)
                                            .show();
                                    break;
                                case 1:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.confirm_delete_check_detail_list)
                                            .content(R.string.delete_check_detail_list_warn)
                                            .positiveColor(res().getColor(R.color.red))
                                            .positiveText(R.string.delete)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // The index goes with the id, and
                                                    // deleteCheckDetailList later removes the row at
                                                    // that index.
                                                    mPresenter.removeCheckDetailList(position, mCheckList.get(position).checkListId);
                                                }
                                            })
                                            .show();
                                    break;
                            }
                        }
                    }).build().show();
        }

        @Override
        public void updateCheckName(String content, int position) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // updateCheckDetailName reads this index to store the new name or to redraw the old
            // one on failure.
            mUpdateCheckPos = position;
            mPresenter.updateCheckName(mCheckList.get(position).checkListId, content);
        }

        @Override
        public void showViewMsg(int msgId) {
            showMsg(msgId);
        }
    };

    private int mUpdateCheckItemPos;
    private int mUpdateCheckPos;
    /**
     * Handlers for items inside a check list, addressed by group (list) index and child (item)
     * index.
     */
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction = new CheckListItemRvManager.CheckItemClickAction() {
        @Override
        public void onCheckBoxClick(int groupPos, int childPos, boolean isChecked) {
            // While a status request is pending the click is refused and the list redrawn, which
            // puts the checkbox back to the state held in the model.
            if (mCheckBoxIsUpdating) {
                showMsg(R.string.not_click_quickly);
                clearAddCheckItem();
                mCheckItemAdapter.notifyDataSetChanged();
            } else {
                // Both indexes are stored before the request so updateCheckItemStatus can write
                // the result to the right item; the in-flight flag is raised after sending.
                mUpdateCheckPos = groupPos;
                mUpdateCheckItemPos = childPos;
                CheckItemList checkItem = mCheckList.get(groupPos).items.get(childPos);
                mPresenter.updateCheckItemStatus(checkItem.itemId, isChecked);
                mCheckBoxIsUpdating = true;
            }
        }

        @Override
        public void onMoreAction(final int groupPos, final int childPos) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            final String[] items = new String[]{res().getString(R.string.change_to_task), res().getString(R.string.delete)};
            DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
            builder.showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {

                            // 0 converts the item into a task: the presenter works out where it
                            // may be created and answers in itemConvertTask. 1 deletes the item
                            // after confirmation.
                            switch (position) {
                                case 0:
                                    mUpdateCheckPos = groupPos;
                                    mUpdateCheckItemPos = childPos;
                                    mPresenter.getIdForItemConvertTask(mCheckList.get(groupPos).items.get(childPos).itemId);
                                    break;
                                case 1:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.confirm_delete_check_item)
                                            .content(R.string.delete_check_detail_item_warn)
                                            .positiveColor(res().getColor(R.color.red))
                                            .positiveText(R.string.delete)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // The indexes are stored only on confirm, and
                                                    // removeCheckItem removes the item they point to
                                                    // when the server agrees.
                                                    mUpdateCheckPos = groupPos;
                                                    mUpdateCheckItemPos = childPos;
                                                    mPresenter.removeCheckItem(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId);
                                                }
                                            })
                                            .show();
                                    break;
                            }
                        }
                    }).build().show();
        }

        @Override
        public void onModifyCheckName(int groupPosition, int childPosition, String newName) {
            // updateCheckItenName uses these indexes to apply the new name or to redraw the old
            // one.
            mUpdateCheckPos = groupPosition;
            mUpdateCheckItemPos = childPosition;
            CheckItemList checkItem = mCheckList.get(groupPosition).items.get(childPosition);
            mPresenter.updateCheckItemName(checkItem.itemId, newName);
        }


        @Override
        public void showViewMsg(int msgId) {
            showMsg(msgId);
        }

        @Override
        public void onSubItemLongClick(BaseViewHolder viewHolder) {
            // A locked task blocks dragging for members; otherwise the long-pressed item starts
            // dragging.
            if (mTask.is_lock&&mTask.is_member){
                return;
            }
            mDragHelper.startDrag(viewHolder);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    @Override
    protected void initInjector() {
        // Order matters: injection creates mPresenter, Bundler.inject fills mTaskId, registering
        // lets events arrive, and only then can the presenter receive the id.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        mPresenter.setTaskId(mTaskId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pages 0, 1 and 2 are comments, files and logs; each fragment is built on first request
        // and cached in its field. getItem returns null beyond index 2, so the titles array should
        // not have more than three entries.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mTaskCommentView == null) {
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId).create();
                            // The comment tab reports deletions back through onTaskCommentDeleted,
                            // which refreshes the other two tabs.
                            mTaskCommentView.setOnTaskCommentDeletedListener(NewTaskDetailCheckListActivity.this);
                        }
                        fragment = (Fragment) mTaskCommentView;
                        break;
                    case 1:
                        if (mTaskFileView == null) {
                            mTaskFileView = Bundler.taskFileFragment(mTaskId).create();
                        }
                        fragment = (Fragment) mTaskFileView;
                        break;
                    case 2:
                        if (mTaskLogView == null) {
                            mTaskLogView = Bundler.taskLogFragment(mTaskId).create();
                        }
                        fragment = (Fragment) mTaskLogView;
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // A limit of 3 keeps all three tabs alive when switching, so the cached fragments stay
        // valid for refresh.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(util().res().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(0);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);
        mIdStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectViewPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The description is read-only here; edits go through the rich editor opened from the
        // cover view laid over it.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        //附件
        mRecyclerViewAttachment.setLayoutManager(new GridLayoutManager(this, 4) {
            // The grid never scrolls on its own; the outer sticky layout does the scrolling. The
            // other lists set up below do the same.
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        });
        mRecyclerViewAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        mTaskAttachmentAdapter = new TaskAttachmentsAdapter();
        mRecyclerViewAttachment.setAdapter(mTaskAttachmentAdapter);
        mTaskAttachmentAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                AttachmentUploadInfo uploadInfo = mTaskAttachmentAdapter.getItem(position);
                // The first three cells preview directly: pictures and videos as an image gallery
                // starting at the tapped item, other files in a file preview. Any later cell asks
                // the presenter for the full list, which arrives in renderMoreAttachments.
                if (position < 3) {
                    if (!uploadInfo.isPic && !FileUtil.isVideo(uploadInfo.getFileName())) {
                        PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(uploadInfo));

                    } else {
                        PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, mTaskAttachmentAdapter.getUploadImages(), mTaskAttachmentAdapter.getUploadImages().indexOf(uploadInfo));
                    }
                } else {
                    mPresenter.getTaskAttachments();
                }


            }
        });

        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @SuppressLint("InflateParams")
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(NewTaskDetailCheckListActivity.this)
                        .inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View v, TaskMember m) {
                ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, m.avatar, (ImageView) v);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvSubTask.setLayoutManager(layoutManager);
        // SubTaskAdapter takes the current user's contact id from the presenter, so the presenter
        // must already be injected here.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String title) {
                // A blank title is refused and the keyboard hidden; otherwise the presenter adds
                // the sub-task and reports back through setAddSubTaskSuccess.
                if (StringUtil.isBlank(title)) {
                    KeyBoardUtils.hideKeyboard(mRootView);
                    showMsg(R.string.task_title_cant_be_null);
                } else {
                    mPresenter.addSubTask(title);
                }
            }

            @Override
            public void onInputFocused() {
                scrollInputSubTask();
            }
        });

        mSubTaskAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {
            @Override
            public void onClick(int position) {
                Task task = mSubTaskAdapter.getItem(position);

                Bundler.newTaskDetailCheckListActivity(task.task_id)
                        .start(NewTaskDetailCheckListActivity.this);
                // Resets the inline add row before leaving for the sub-task's own detail screen.
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                KeyBoardUtils.hideKeyboard(mRootView);
                final Task task = mSubTaskAdapter.getItem(position);
                setAddSubTaskSuccess(false);
                // A finished sub-task (status 1) needs confirmation from a bottom sheet before it
                // is reopened; any other status toggles at once.
                if (task.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    // The sheet item uses the string id as its item id, so the listener can switch
                    // on R.string constants; the other bottom sheets in this class follow the same
                    // pattern.
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            switch (which) {
                                case R.string.task_dialog_unfinish:
                                    mPresenter.toggleSubTaskStatus(task);
                                    break;
                            }
                        }
                    }).show();
                } else {
                    mPresenter.toggleSubTaskStatus(task);
                }
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCustomControl.setLayoutManager(layoutManager2);
        mControlAdapter = new TaskControlAdapter(mRvCustomControl.getRecycledViewPool());
        mRvCustomControl.setAdapter(mControlAdapter);
        mControlAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(final View v, int position) {
                // Control edits are gated by canEditDeadline, the same right used for plan times.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    mUpdateControlPos = position;
                    mControl = mTaskCustomControls.get(position);
                    // The control type picks the editor. The result is written back to the control
                    // at mUpdateControlPos when the presenter answers, through updateDateValue,
                    // updateCityValue or the input screen's event.
                    switch (mControl.type) {
                        // text-like controls are edited in the input screen
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            Bundler.taskControlInputActivity(mControl, mTaskId)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        // 15 picks a date only, 16 a date and a time.
                        case 15:
                            showDatePicker();
                            break;
                        case 16:
                            showDateTimePicker();
                            break;
                        // 9 and 11 choose one option, 10 chooses several.
                        case 9:
                        case 11:
                            showRadioDialog(mControl);
                            break;
                        case 10:
                            showCheckBoxDialog(mControl);
                            break;
                        // 19, 23 and 24 share the area picker; the type decides at which level the
                        // chosen value is committed in the onEventSelect handlers.
                        case 19:
                            showSelectAreaWindow(19);
                            break;
                        case 23:
                            showSelectAreaWindow(23);
                            break;
                        case 24:
                            showSelectAreaWindow(24);
                            break;
                        case 28:
                            // For type 28 enum_default selects the widget: 1 a star bar, 2 a seek
                            // bar.
                            switch (mControl.enum_default) {
                                case 1:
                                    showSelectStarBar(v);
                                    break;
                                case 2:
                                    // The value before editing is saved so updateErrorValue can
                                    // restore it if the update fails.
                                    mOldSeekValue = mTaskCustomControls.get(mUpdateControlPos).value;
                                    showSelectSeekBar(v);

                                    break;
                            }

                            break;
                    }
                }
            }
        });

        mControlAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void showWayDialog() {
            }

            @Override
            public void onPreview(AttachmentUploadInfo uploadInfo, ArrayList<AttachmentUploadInfo> data) {
                // Control attachments preview like task attachments: files in a file preview,
                // pictures and videos in the image gallery starting at the tapped item.
                if (!uploadInfo.isPic && !FileUtil.isVideo(uploadInfo.getFileName())) {
                    PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(uploadInfo));

                } else {
                    PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, data, data.indexOf(uploadInfo));
                }
            }

            @Override
            public void onDelete(AttachmentUploadInfo uploadInfo) {
            }

            @Override
            public void onReUpload(AttachmentUploadInfo uploadInfo) {
            }
        });
        mControlAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int position) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    mUpdateControlPos = position;
                    // Marks the upcoming picker result as a control attachment before the file
                    // picker opens.
                    mIsControlAttachment = true;
                    showSelectWayDialog(position);
                }

            }

            @Override
            public void edit(int position) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    mUpdateControlPos = position;
                    mUpdateControlPos = position;
                    // The control's value is a JSON list of preview models. It is converted to
                    // upload entries and opened in the upload screen with type 2 and the control
                    // id, while task attachments use type 1.
                    List<TaskpreviewImagesModel> attachments = new Gson().fromJson(mTaskCustomControls.get(position).value,
                            new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType());
                    Bundler.attachmentUploadActivity(true, true).mUploadedList(RnModelUtil.rn2Java(attachments))
                            .mControlId(mTaskCustomControls.get(position).controlId).mTaskId(mTaskId)
                            .mType(2).start(NewTaskDetailCheckListActivity.this);
                    // Makes onAttachmentUploaded store the edited list on this control rather than
                    // on the task.
                    mIsControlAttachment = true;

                }
            }
        });
        mControlAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {
            @Override
            public void addRelevance(int position) {
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    mUpdateControlPos = position;
                    TaskCustomControl control = mTaskCustomControls.get(position);
                    // enum_default 0 lets the user pick the relevance type from a sheet; any other
                    // value is used as the type directly.
                    if (control.enum_default == 0) {
                        showRelevanceBottomSheet();
                    } else {
                        goToAssociatedControls(control.enum_default);
                    }
                }
            }

            @Override
            public void onRelevanceItemClick(int position, int childPosition) {
                TaskCustomControl control = mTaskCustomControls.get(position);
                ArrayList<RelevanceControl> relevances = new ArrayList<>();
                Gson gson = new Gson();
                TypeToken<List<RelevanceControl>> type = new TypeToken<List<RelevanceControl>>() {
                };
                // The control's value holds its relevance list as JSON, and childPosition indexes
                // into it.
                relevances = gson.fromJson(control.value, type.getType());
                RelevanceControl relevanceControl = relevances.get(childPosition);
                // Entries cleared after their target was deleted keep sid but lose name and
                // accountId, so tapping them opens nothing.
                if (!TextUtils.isEmpty(relevanceControl.sid) && (!TextUtils.isEmpty(relevanceControl.name) || !TextUtils.isEmpty(relevanceControl.accountId))) {
                    // Types 1 to 5 open a task, a project task list, a schedule at its recurrence
                    // time, a file node through the presenter and previewNode, and an approval
                    // form.
                    switch (relevanceControl.type) {
                        case 1:
                            Bundler.newTaskDetailCheckListActivity(relevanceControl.sid)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 2:
                            Bundler.projectTaskListActivity(relevanceControl.sid)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                        case 3:
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(relevanceControl.sid)
                                    .recurTime(relevanceControl.sidext)
                                    .start(NewTaskDetailCheckListActivity.this);

                            break;
                        case 4:
                            mPresenter.getNodeDetail(relevanceControl.sid);
                            break;
                        case 5:
                            startApprovalDetailActivity(relevanceControl);
                            break;
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onRelevanceItemLongClick(int position, int childPosition) {
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    showDelectRelevanceBottomSheet(position, childPosition);
                }
            }
        });

        LinearLayoutManager checkListLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCheckList.setLayoutManager(checkListLayoutManager);

        // The drag helper reorders items across lists in the view itself; only the final position
        // is sent to the server.
        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, int recyclerPosition, int itemPosition) {
                super.onDragFinish(recyclerView, recyclerPosition, itemPosition);
                // originalRecyclerPosition and originalItemPosition come from the listener base
                // class and hold where the drag started.
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = recyclerPosition;
                mDragEndItemPos = itemPosition;
                // Dropping the item where it started sends nothing.
                if (mDragStartRecPos != mDragEndRecPos || mDragStartItemPos != mDragEndItemPos) {
                    // The server gets the moved item's id, the id of the item now right before it
                    // (null when it is first) and the id of the list it landed in. Dropping into
                    // slot 2 of list 1 sends item 1 of list 1 as the predecessor.
                    if (mDragEndItemPos == 0) {
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, null, mCheckList.get(mDragEndRecPos).checkListId);
                    } else {
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId, mCheckList.get(mDragEndRecPos).checkListId);
                    }
                }
            }

        });
        mCheckItemAdapter = new CheckDetailListAdapter();
        // The adapter shares mCheckList by reference, so edits to that list show after a notify.
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);

        // Waits 300 ms so the header has been measured; its height plus 26 dp becomes the scroll
        // base later used by addCheckDetail.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);
        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar shows the task name once the big title's top is no longer below the
                // toolbar, status bar and 2 dp; otherwise the toolbar title is blank. With the
                // title at 150 px, toolbar 112 px, status bar 48 px and 2 dp as 4 px, the offset
                // is -14 and the name appears.
                int[] position = new int[2];
                mTvTitle.getLocationOnScreen(position);
                int offset = position[1] -
                        mToolbar.getMeasuredHeight() -
                        DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this) -
                        DisplayUtil.dp2Px(2);
                if (offset > 0) {
                    setTitle("");
                } else {
                    if (mTask != null) {
                        setTitle(mTask.task_name);
                    }
                }
            }

        });
        initClick();
    }

    private void initClick() {
        // Wires header clicks through RxViewUtil; most handlers forward to a helper that checks
        // its own permission.
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                updateActualStartTime();
            }
        });
        RxViewUtil.clicks(mTvStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startTaskNow();
            }
        });
        RxViewUtil.clicks(mRlTaskStatus).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeTaskStatusDialog();
            }
        });
        RxViewUtil.clicks(mTvPlanStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanStartTime();
            }
        });
        RxViewUtil.clicks(mTvPlanEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanEndDate();
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no comments the count is not a link.
                if (mCommentCount != 0) {
                    scrollToCommentArea();
                }
            }
        });
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Fewer than 4 attachments opens the upload screen with the list already held; 4
                // or more first loads the full list, and renderMoreAttachments then opens the same
                // screen.
                if (mTaskAttachmentCount < 4) {
                    mIsControlAttachment = false;

                    Bundler.attachmentUploadActivity(true, true)
                            .mUploadedList(mTaskAttachments)
                            .mCanEdit(mPresenter.canEditAttachments())
                            .mTaskId(mTaskId)
                            .mType(1)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    mPresenter.getTaskAttachments();
                }
            }
        });
        RxViewUtil.clicks(mRlSourceType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For a task made from a schedule, sourceId holds the schedule id, optionally
                // followed by an underscore and the occurrence time. Nothing opens when sourceId
                // has no underscore.
                if (mTask.sourceType == 1) {
                    //分情况跳转到详情
                    if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                        // Two parts open that occurrence after converting the time from the
                        // pattern with seven fraction digits to "yyyy-MM-dd HH:mm:ss"; a parse
                        // failure is logged and opens nothing. One part opens the schedule without
                        // a time.
                        if (mTask.sourceId.split("_").length == 2) {
                            String scheduleId = mTask.sourceId.split("_")[0];
                            String recurTime = mTask.sourceId.split("_")[1];
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                            try {
                                recurTime = DateUtil.getStr(df.parse(recurTime), "yyyy-MM-dd HH:mm:ss");
                                Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class)
                                        .id(mTaskId).scheduleId(scheduleId)
                                        .recurTime(recurTime)
                                        .start(NewTaskDetailCheckListActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (mTask.sourceId.split("_").length == 1) {
                            String scheduleId = mTask.sourceId.split("_")[0];

                            Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class)
                                    .id(mTaskId).scheduleId(scheduleId)
                                    .start(NewTaskDetailCheckListActivity.this);

                        }
                    }
                } else if (mTask.sourceType == 2) {
                    // Source type 2 opens the post detail for sourceId when it is set.
                    if (!TextUtils.isEmpty(mTask.sourceId)) {
                        Bundler.postDetailActivity(mTask.sourceId).start(NewTaskDetailCheckListActivity.this);
                    }
                }
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChargerUserAction();
            }
        });
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddTaskTagPage();
            }
        });
        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTitleInputDialog();
            }
        });
        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoDescriptionEditPage();
            }
        });
        RxViewUtil.clicks(mFlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });
        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.apply();
            }
        });
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class).start(NewTaskDetailCheckListActivity.this);
            }
        });
        RxViewUtil.clicks(mLlSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    // The structure screen may edit only when sub-tasks may be added;
                    // mIsSubTskInto is true from the sub-task row and false from the project row.
                    Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(true).start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(false).start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTvFinishTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompleteTime();
            }
        });
    }

    /**
     * The sheet is shown only when it has at least one entry: entrusting needs canEntrust, and
     * viewing the profile needs a charger account id that is non-empty and not "user-undefined".
     */
    private void showChargerUserAction() {
        if (mPresenter.canEntrust() || (!(mTask.charge_user_account_id.equals("user-undefined")) && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPresenter.canEntrust()) {
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }
            if (!(mTask.charge_user_account_id.equals("user-undefined")) && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }
            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.menu_task_detail_entrust:
                            gotoCharUserSelectPage();
                            break;

                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mTask.charge_user_account_id).start(NewTaskDetailCheckListActivity.this);
                            break;

                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Opens the approval form for a relevance in the React Native screen. This needs the cached
     * organization whose id is the project id. If there is none, a no-permission message
     * is shown instead.
     */
    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {

        JSONObject orgnizationObject = null;
        String orgnizations = util().preferenceManager().uGet("company_without_my_friends", "");
        String projectId;

        JSONArray orgnizationsArr = JSONArray.parseArray(orgnizations);
        projectId = relevanceControl.projectId;
        // A relevance without its own project id falls back to the id of the company stored as
        // current in preferences.
        if (TextUtils.isEmpty(projectId)) {
            String orgnization = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(orgnization)) {
                projectId = ((Company) new Gson().fromJson(orgnization, CompanyVM.class).getData()).companyId;
            }
        }
        if (orgnizationsArr != null && orgnizationsArr.size() != 0) {
            // Matches the organization's own id (its "data" is the Company).
            for (int i = 0; i < orgnizationsArr.size(); i++) {
                // The loop does not stop at a match, so the last matching entry in the cached
                // array is the one used.
                JSONObject object = orgnizationsArr.getJSONObject(i);
                if (projectId.equals(object.getJSONObject("data").getString("project_id"))) {
                    orgnizationObject = object;
                }
            }
        }
        if (orgnizationObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
        } else {
            // The React Native screen starts at the approval form route with the relevance id as a
            // prop and, when ext2 is not blank, a date prop.
            JSONObject propsObject = new JSONObject();
            propsObject.put("id", relevanceControl.sid);
            if (!StringUtil.isBlank(relevanceControl.ext2)) {
                propsObject.put("date", relevanceControl.ext2);
            }

            JSONObject initialRouteObject = new JSONObject();
            initialRouteObject.put("props", propsObject);
            initialRouteObject.put("path", "Approval/FormDetail");
            RNIntentUtil.jumpToRN(this, util(), projectId, orgnizationObject, initialRouteObject);
        }
    }

    /**
     * Both indexes are stored so updateRelevanceDateValue can remove the entry after the presenter
     * confirms. The title reads as deleted when accountId is empty, which is how entries cleared
     * by the delete handlers look.
     */
    private void showDelectRelevanceBottomSheet(int outPos, int iinPos) {
        mUpdateControlPos = outPos;
        mUpdateRelevancePos = iinPos;
        final TaskCustomControl taskCustomControl = mTaskCustomControls.get(outPos);
        List<RelevanceControl> datalist = new ArrayList<>();
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        final RelevanceControl relevanceControl = datalist.get(iinPos);
        BottomSheet.Builder deleteRelevance = new BottomSheet.Builder(this);
        deleteRelevance.title(TextUtils.isEmpty(relevanceControl.accountId) ? res().getString(R.string.deleted) : relevanceControl.name);
        deleteRelevance.sheet(R.string.delete_relevance, R.string.delete_relevance);
        deleteRelevance.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.delete_relevance:
                        // Removal is marked by isd set to true; associatedControlsEvent sends the
                        // same shape with isd false to add.
                        DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
                        deleteRelevanceData.type = relevanceControl.type;
                        deleteRelevanceData.sid = relevanceControl.sid;
                        deleteRelevanceData.isd = true;
                        deleteRelevanceData.sidext = relevanceControl.sidext;
                        mPresenter.updateRelevanceControlValue(mTaskId, taskCustomControl, new Gson().toJson(deleteRelevanceData), true);
                        break;
                }
            }
        });
        deleteRelevance.show();
    }

    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(this).title(R.string.select_relevance_type).sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem paramMenuItem) {
                        switch (paramMenuItem.getItemId()) {
                            case R.id.menu_task://任务：sourceType为1
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project://项目id：sourceType为2
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule://日程:sourceType为3
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_file://文件：sourceType为4
                                goToAssociatedControls(4);
                                break;
                            case R.id.menu_approval://审批：sourceType为5
                                goToAssociatedControls(5);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * The full list replaces the local one, and the upload screen opens for task attachments, so
     * the next upload result goes to the task.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> taskpreviewImagesModels) {
        mTaskAttachments = RnModelUtil.rn2JavaData(taskpreviewImagesModels);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mType(1)
                .start(NewTaskDetailCheckListActivity.this);
    }

    @Override
    public void previewNode(Node node) {
        // Picture names open the image viewer; anything else opens the file preview.
        if (FileUtil.isPicture(node.node_name)) {
            PreviewUtil.previewNormalImage(this, node);
        } else {
            PreviewUtil.previewFile(this, node);
        }
    }

    /**
     * Each picker reports back over the bus: associated controls through AssociatedControlsEvent,
     * schedules through ScheduleSelectEvent or ScheduleCreateEvent, files through a
     * NodeSelectResultEvent carrying this task id.
     */
    private void goToAssociatedControls(int type) {
        switch (type) {
            case 1:
                Bundler.associatedControlsActivity(type, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId).start(this);
                break;
            case 2:
                Bundler.associatedControlsActivity(type, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId).start(this);
                break;
            case 3:
                Bundler.scheduleSelectActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).start(this);
                break;
            case 4:
                Bundler.selectFileActivity(1).mClass(NewTaskDetailCheckListActivity.class)
                        .mId(mTaskId).source_type(1).source_id(mTaskId).start(this);
                break;
            default:
                Bundler.associatedControlsActivity(type, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId).start(this);
                break;
        }
    }

    private void choosePlanStartTime() {
        if (mPresenter.canEditDeadline()) {

            // The picker starts from the current plan start, or now when none is set, and receives
            // the deadline as a second bound when one exists.
            mPlanStartCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar = Calendar.getInstance();
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line,
                        "yyyy-MM-dd HH:mm"));
            } else mPlanEndCalendar = null;

            DatePickerUtil.datePicker(getFragmentManager(), mPlanStartCalendar, mPlanEndCalendar,
                    TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
                        @Override
                        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                            // Minutes and seconds are zeroed here and the time picker then sets
                            // only the hour, so plan starts land on whole hours: picking hour 9
                            // sends 09:00:00.
                            mPlanStartCalendar.set(Calendar.YEAR, year);
                            mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            mPlanStartCalendar.set(Calendar.MONTH, monthOfYear);
                            mPlanStartCalendar.set(Calendar.SECOND, 0);
                            mPlanStartCalendar.set(Calendar.MINUTE, 0);
                            choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
                        }

                        @Override
                        public void onClear() {
                            // Clearing sends an empty start with the current deadline and the
                            // start flag.
                            mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
                        }
                    });
        }
    }

    /**
     * With no deadline only the start is sent. Otherwise DateUtil.checkStartEndTime must accept
     * the pair, and a rejected start is reverted on screen by renderStartTime. The true flag marks
     * a start change, which the presenter answers through updateTime or showErrDialog.
     */
    private void choosePlanStartTime(Calendar calendar, Calendar endCalendar) {
        DatePickerUtil.timePicker(getFragmentManager(), calendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {

                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, time, null, true, null);
                } else {
                    Boolean isCheckSuccess = DateUtil.checkStartEndTime(time, mTask.dead_line, "yyyy-MM-dd HH:mm:ss");

                    if (isCheckSuccess) {
                        mPresenter.updateStartEndTime(mTaskId, time, mTask.dead_line, true, null);
                    } else {
                        showMsg(R.string.not_after_end_time);
                        renderStartTime(mTask);
                    }
                }
            }
        });
    }

    private void choosePlanEndDate() {
        if (mPresenter.canEditDeadline()) {
            // Mirror of choosePlanStartTime for the deadline: the picker starts from the current
            // deadline or now, bounded by the plan start when one exists.
            mPlanEndCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(mTask.dead_line)) {
                mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line,
                        "yyyy-MM-dd HH:mm"));
            }

            if (!TextUtils.isEmpty(mTask.start_time)) {
                mPlanStartCalendar = Calendar.getInstance();
                mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
            } else mPlanStartCalendar = null;

            // Captured for the date callback, which fires after this method returns and after the
            // field may have changed.
            final Calendar finalStartCalendar = mPlanStartCalendar;
            DatePickerUtil.endDatePicker(getFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
                @Override
                public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                    mPlanEndCalendar.set(Calendar.YEAR, year);
                    mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mPlanEndCalendar.set(Calendar.MONTH, monthOfYear);
                    mPlanEndCalendar.set(Calendar.SECOND, 0);
                    mPlanEndCalendar.set(Calendar.MINUTE, 0);
                    choosePlanEndTime(finalStartCalendar, mPlanEndCalendar);
                }

                @Override
                public void onClear() {
                    mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
                }
            });
        }
    }

    /**
     * With no plan start only the deadline is sent. Otherwise the pair must pass
     * DateUtil.checkStartEndTime; a rejected deadline is reverted on screen by renderDeadline. The
     * false flag marks a deadline change.
     */
    private void choosePlanEndTime(Calendar startCalendar, final Calendar calendar) {
        DatePickerUtil.endTimePicker(getFragmentManager(), startCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int second) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, time, false, null);
                } else {
                    Boolean isCheckSuccess = DateUtil.checkStartEndTime(mTask.start_time, time, "yyyy-MM-dd HH:mm:ss");

                    if (isCheckSuccess) {
                        mPresenter.updateStartEndTime(mTaskId, mTask.start_time, time, false, null);
                    } else {
                        showMsg(R.string.not_front_begin_time);
                        renderDeadline(mTask);
                    }
                }
            }
        });
    }

    /**
     * timeLock true carries a new start and false a new deadline, matching the flags the pickers
     * send; each render method then reruns updateStatus.
     */
    @Override
    public void updateTime(boolean timeLock, String startTime, String endTime) {
        if (timeLock) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    /**
     * The presenter calls this when a new time conflicts with parent or sub-task times.
     * update_types lists the allowed resolutions, and the chosen one is sent back as the last
     * argument of the same update; an empty or missing list is ignored.
     */
    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData updateTaskStartEndTimeData, final String startTime, final String endTime, final boolean timeLock) {
        if (updateTaskStartEndTimeData.update_types == null || updateTaskStartEndTimeData.update_types.length == 0)
            return;

        // Two types give a single-choice list where index i sends update_types[i]; the first entry
        // shows the new start as month, day and time.
        if (updateTaskStartEndTimeData.update_types.length == 2) {
            String currentStartTime = DateUtil.getStr(DateUtil.getDate(startTime,
                    "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");

            String[] strs = {res().getString(R.string.all_sub_not_front_parent, currentStartTime), res().getString(R.string.parent_start_set_sub_start)};

            new DialogBuilder(this)
                    .showPositiveButton(true)
                    .showNegativeButton(true)
                    .positiveText(R.string.change)
                    .items(strs)
                    .title(R.string.parent_start_after_sub)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Cancelling redraws both times from mTask, dropping the unconfirmed
                            // values.
                            renderStartTime(mTask);
                            renderDeadline(mTask);
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                            mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[i]));
                            return true;
                        }
                    })
                    .show();

        } else if (updateTaskStartEndTimeData.update_types.length == 1) {
            // One type gives a confirm dialog whose title and text depend on the type; only 3, 4
            // and 5 show anything.
            switch (updateTaskStartEndTimeData.update_types[0]) {
                case 3:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.perent_end_before_sub)
                            .content(R.string.perent_end_before_sub_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();

                    break;
                case 4:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_start_before_parent)
                            .content(R.string.sub_start_before_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 5:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_end_after_parent)
                            .content(R.string.sub_end_after_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Switches to the comment tab if needed, then 50 ms later scrolls by the header height so the
     * tab strip sticks at the top.
     */
    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.scrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    private void showSelectSeekBar(View anchor) {
        // A value that is not an integer string opens the bar at 0. mControl must be set before
        // this popup opens.
        int initProgress;
        try {
            initProgress = Integer.parseInt(mControl.value);
        } catch (NumberFormatException e) {
            initProgress = 0;
        }
        final TaskControlSeekBarPopupWindow seekBarWindow = new TaskControlSeekBarPopupWindow(this, initProgress);
        seekBarWindow.showPop(anchor,  mToolbar.getMeasuredHeight());
        // Progress updates the local value on every move so the row follows the thumb; the
        // presenter is called only when the drag ends. A stored "40" opens at 40, and releasing at
        // 65 sends "65".
        seekBarWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {

                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    private void showSelectStarBar(View anchor) {
        TaskControlStarPopupWindow window = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        window.showPop(anchor, mToolbar.getMeasuredHeight());
        window.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The mark is sent as its first character: 3.5 becomes "3.5", then "3", then 3.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))), false);
            }
        });
    }

    /**
     * Runs 50 ms later so the sub-task list has its new height. The target is the header height
     * minus the list height, plus 48 dp per unfinished sub-task beyond three: 6 sub-tasks with 1
     * done add (5 - 3) x 48 = 96 dp.
     */
    private void scrollInputSubTask() {
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int mRecyclerSubTaskHeight  = mRvSubTask.getMeasuredHeight();
                int offset = mTopHeight - mRecyclerSubTaskHeight;
                if(mTask.sub_count - mTask.completed_num > 3){
                    offset = offset + DisplayUtil.dp2Px((mTask.sub_count - mTask.completed_num - 3) * 48);
                }

                mSnl.scrollTo(0, offset);
            }
        }, 50);
    }

    /**
     * Up to 10 items, videos and links included. Results come back as events checked against this
     * class with a null id, and setChooseResult routes them to the control at mUpdateControlPos.
     */
    private void showSelectWayDialog(int position) {
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, null).
                setMaxSelectCount(10).setShowVideoFile(true)
                .setShowLinkFile(true).create();
        selectFragment.show();
    }


    /**
     * Scrolls to just past the check lists: header height plus 26 dp plus the lists' current
     * measured height.
     */
    private void addCheckDetailScrollTop () {
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int rvHeight = mRvCheckList.getMeasuredHeight();
        int offsetY = mTopHeight + rvHeight;

        mSnl.scrollTo(0, offsetY);
    }

    /**
     * The drag helper sees every touch first; when it consumes the event, normal dispatch is
     * skipped for that event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }



    /**
     * The type goes in as "selectType"; the picker then posts province, city and area events
     * handled by the onEventSelect methods. The stored selection is reset after the dialog is
     * shown, so each opening starts empty.
     */
    private void showSelectAreaWindow(int type) {
        mSelectAreaDialog = new SelectAreaDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", type);
        mSelectAreaDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        if (!(mSelectAreaDialog instanceof DialogFragment)) {
            mSelectAreaDialog.show(supportFragmentManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) mSelectAreaDialog, supportFragmentManager, "");
        }
        clearCityData();
    }

    /**
     * Empties every area field, including the committed value and its id.
     */
    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }





    @Override
    protected void initData() {
    }

    /**
     * Loading starts here, not in initData. A task id in the intent extras takes precedence over
     * the injected one and reaches the presenter before getData.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
            mTaskId = getIntent().getStringExtra("mTaskId");
            mPresenter.setTaskId(mTaskId);
        }
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        mPresenter.getData();
    }

    /**
     * Options whose key is among the control's selected keys start checked, and their indexes
     * preselect the dialog.
     */
    private void showCheckBoxDialog(TaskCustomControl control) {
        // 得到所有的选项的个数
        boolean[] isChecked = new boolean[control.options.size()];
        final String[] optionsValues = new String[control.options.size()];
        ArrayList<String> mKeys = (ArrayList<String>) control.getOptionSelectIndexBinary();
        final ArrayList<Integer> selectIndex = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            optionsValues[i] = control.options.get(i).value;
            for (int j = 0; j < mKeys.size(); j++) {
                if (control.options.get(i).key.equals(mKeys.get(j))) {
                    isChecked[i] = true;
                    selectIndex.add(i);
                    break;
                }
                isChecked[i] = false;
            }
        }

        DialogBuilder dialogBuilder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        dialogBuilder.title(control.controlName)
                .items(optionsValues)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Clear sends an empty value for this control.
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(selectIndex.toArray(new Integer[selectIndex.size()]),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                // The value starts as the key of the highest selected option, then
                                // a "1" is written at an index found from each lower option's key
                                // length. With keys "1", "10" and "100" for options 0 to 2,
                                // choosing 0 and 2 starts with "100", option 0 gives index 3 - 1 =
                                // 2, so "101" is sent.
                                StringBuilder result = new StringBuilder();
                                if (which.length > 0) {
                                    result.append(control.options.get(
                                            which[which.length - 1]).key);
                                }
                                for (int i = which.length - 2; i > -1; i--) {
                                    // 全部的options的长度减去得到的key的值的长度,得到需要替换的角标;
                                    int index = control.options.get(which[which.length - 1]).key.length()
                                            - control.options.get(which[i]).key.length();


                                    result = result.replace(index, index + 1, "1");
                                }
                                mPresenter.updateControlValue(mTaskId, control, result.toString(), true);
                                return true;
                            }
                        })
                .show();
    }



    /**
     * The current value is matched to an option by numeric value, so "2" and "2.0" select the same
     * option; no match leaves nothing selected (-1).
     */
    private void showRadioDialog(TaskCustomControl control) {
        ArrayList<String> optionsValues = new ArrayList<>();
        int selectedIndex = -1;
        for (int i = 0; i < control.options.size(); i++) {
            optionsValues.add(control.options.get(i).value);
            if (!TextUtils.isEmpty(control.value) &&
                    Float.parseFloat(control.value) == Float.parseFloat(control.options.get(i).key)) {
                selectedIndex = i;
            }
        }
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.items(optionsValues)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                               CharSequence text) {
                        // A negative index means nothing was chosen, and nothing is sent.
                        if (which >= 0) {
                            mPresenter.updateControlValue(mTaskId, control,
                                    String.valueOf(control.options.get(which).key), true);
                        }
                        return true;
                    }
                }).build().show();

    }

    /**
     * Starts from now in a Chinese-locale calendar; the date and then a time picker fill it, and
     * the value goes to the control at mUpdateControlPos as "yyyy-MM-dd HH:mm".
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, false,
                new DatePickerUtil.DateSetListener() {

                    @Override
                    public void onClear() {

                    }

                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, monthOfYear);
                        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        DatePickerUtil.timePicker(getFragmentManager(), mCalendar,
                                true, false, new DatePickerUtil.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(int hourOfDay, int minute, int second) {
                                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        mCalendar.set(Calendar.MINUTE, minute);
                                        mPresenter.updateControlValue(mTaskId,
                                                mTaskCustomControls.get(mUpdateControlPos),
                                                mSdfDateTime.format(mCalendar.getTime()), false);
                                    }
                                });

                    }
                });
    }

    /**
     * Date only: the time of day from now stays in the calendar, but the format keeps just
     * "yyyy-MM-dd".
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getFragmentManager(), mCalendar, false,
                new DatePickerUtil.DateSetListener() {

                    @Override
                    public void onClear() {

                    }

                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, monthOfYear);
                        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        mPresenter.updateControlValue(mTaskId,
                                mTaskCustomControls.get(mUpdateControlPos),
                                mSdfDate.format(mCalendar.getTime()), false);
                    }
                });
    }

    /**
     * Called with each full task load. It shows the content, hides the no-permission view and
     * redraws every section; renderDeadline, renderStartTime and renderStatus each rerun
     * updateStatus, so the status area ends in the state for this task.
     */
    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(util().res().getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(util().res().getString(R.string.not_add_description));
        }
        renderChargeUser(task);
        renderDeadline(task);
        renderStartTime(task);
        renderLinkFolder(task);
        renderLinkParentTask(task);
        renderTitle(task);
        renderDescription(task);
        renderMembers(task);
        renderSubTaskNum(task);
        renderSubTasks(task);
        renderStar(task);
        renderStatus(task);
        renderTag(task);
        rendetTopProjectView(task);
        // The control and check-list adapters receive their edit rights from the presenter on
        // every render.
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(task);
        renderTaskSourceType(task);
    }

    /**
     * Source type 0 hides the row; 1 and 2 fill the same template with a schedule or a post label.
     */
    private void renderTaskSourceType(Task task) {
        if (task.sourceType == 0) {
            mRlSourceType.setVisibility(View.GONE);
        } else {
            mRlSourceType.setVisibility(View.VISIBLE);
            if (task.sourceType == 1) {
                mTvSourceType.setText(res().getString(R.string.task_from_type,
                        res().getString(R.string.schedule)));
            } else if (task.sourceType == 2) {
                mTvSourceType.setText(res().getString(R.string.task_from_type,
                        res().getString(R.string.trend)));
            }
        }
    }

    /**
     * Label and color depend on edit rights and whether any attachments exist. A null list leaves
     * the adapter's previous data in place.
     */
    private void renderTaskAttachments(Task task) {
        mTaskAttachmentCount = task.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(task.attachments);
        if (mPresenter.canEditAttachments()) {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(res().getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (task.attachments.size() == 0) {
                mTvAttachmentInfo.setText(res().getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setData(RnModelUtil.rn2JavaData(task.attachments));
            } else {
                mTvAttachmentInfo.setText(res().getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setData(RnModelUtil.rn2JavaData(task.attachments));
            }
        } else {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(res().getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (task.attachments.size() == 0 || task.attachments == null) {
                mTvAttachmentInfo.setText(res().getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setData(RnModelUtil.rn2JavaData(task.attachments));
            } else {
                mTvAttachmentInfo.setText(res().getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setData(RnModelUtil.rn2JavaData(task.attachments));
            }
        }
    }

    /**
     * Priority for the header line: parent task, then folder, then project name, then the personal
     * project text.
     */
    @Override
    public void rendetTopProjectView(Task task) {
        if (!TextUtils.isEmpty(task.parent_task_id)) {
            mIvTop.setImageResource(R.drawable.ic_mother_task);
            mTvFolder.setText(util().res().getString(R.string.task_detail_parent_template, task
                    .parent_task.task_name));
        } else if (task.folder != null) {
            mIvTop.setImageResource(R.drawable.ic_task_project_name);
            mTvFolder.setText(util().res().getString(R.string.task_detail_folder_template, task
                    .folder.folder_name));
        } else if (!TextUtils.isEmpty(task.project_name)) {
            mIvTop.setImageResource(R.drawable.ic_task_internet);
            mTvFolder.setText(util().res().getString(R.string.task_detail_project_template, task
                    .project_name));
        } else {
            mIvTop.setImageResource(R.drawable.ic_task_internet);
            mTvFolder.setText(util().res().getString(R.string.task_detail_project_template, res()
                    .getString(R.string.personal_project_with_friend)));
        }
    }

    @Override
    public void renderSubTaskNum(Task task) {
    }

    /**
     * The tag row is hidden when the task has no tags.
     */
    private void renderTag(Task task) {
        /** 添加标签 */
        List<TaskTagVM> taskTagVMs = VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
        if (taskTagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(taskTagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the content and comment bar and shows the apply view; the menu is rebuilt, and
     * onCreateOptionsMenu adds nothing without permission.
     */
    @Override
    public void showNoPermissionView() {
        /** 没有权限 */
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * The retry action reloads the whole task through the presenter.
     */
    @Override
    public void showQueryingError(String errorMsg) {
        Snackbar.make(mSnl, util().res().getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        mPresenter.getData();
                    }
                }).show();
    }

    /**
     * The file and log tabs refresh if they were built, and the comment count drops by one.
     */
    @Override
    public void onTaskCommentDeleted() {
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        --mCommentCount;
        updateCount();
    }

    /**
     * Pre-filled with the current name and limited to 1 to 100 characters; blank input sends
     * nothing.
     */
    @Override
    public void showTitleInputDialog(){
        if (mPresenter.canEditTitle()) {
            new DialogBuilder(this)
                    .title(R.string.task_enter_task_title)
                    .input("", mPresenter.getTask().task_name, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (!StringUtil.isBlank(input.toString())) {
                                mPresenter.editTitle(input.toString());
                            }
                        }
                    })
                    .inputRange(1, 100)//限制字数最大为100
                    .show();
        }
    }

    @Override
    public void showSubTaskTitleInputDialog() {
        new DialogBuilder(this)
                .title(R.string.enter_subtask_title)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (!StringUtil.isBlank(input.toString())) {
                            mPresenter.addSubTask(input.toString());
                        }
                    }
                })
                .show();
    }

    /**
     * The current charger is shielded from the list, and mSelectCopyCharger false makes
     * onContactSelectResultEvent apply the pick to this task.
     */
    @Override
    public void gotoCharUserSelectPage() {
        if(mPresenter.canEntrust()) {
            ArrayList<Contact> chargeUser = new ArrayList<>();
            chargeUser.add(mPresenter.getTask().charge_user);

            mSelectCopyCharger = false;
            Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                    .mShieldContactList(chargeUser)
                    .start(this);
        }
    }

    @Override
    public void gotoFolderPage() {
        if (mPresenter.getTask().folder != null) {
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
        }
    }

    @Override
    public void gotoParentTaskPage() {
        if (mPresenter.getTask().parent_task != null) {
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
        }
    }

    @Override
    public void gotoDescriptionEditPage(){
        Bundler.richEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    /**
     * Each checkbox writes its state into booleanArray at a fixed index: 0 folder, 1 description,
     * 2 attachment, 3 charger, 4 members, 5 deadline, 6 sub-tasks, 7 check lists. Index 3 is not
     * passed to copyTask; the charger choice travels as currentChargerId.
     */
    @Override
    public void showTaskCopyDialog() {


        final SparseBooleanArray booleanArray = new SparseBooleanArray(8);
        Contact orginCharger = mTask.charge_user;
        final Contact my = mPresenter.getCurUser();
        currentChargerId = my.contactId;
        // The current user starts as the copy's charger and is shielded from the picker.
        mSelectCharger.add(my);


        View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_copy, null);
        final MaterialEditText etTitle = (MaterialEditText) view.findViewById(R.id.et_dialog_task_copy_title);
        CheckBox cbFolderId = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_folder_id);
        CheckBox cbDesc = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_desc);
        CheckBox cbAttachment = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_attachment);
        CheckBox cbCharger = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_charger);
        CheckBox cbMembers = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_members);
        CheckBox cbDeadline = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_deadline);
        CheckBox cbSubtask = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_subtask);
        CheckBox cbCheckList = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_checklist);
        mIvCharger = (RoundedImageView) view.findViewById(R.id.iv_charge_user);

        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sets the flag so the contact result updates this dialog's charger rather than
                // the task's.
                mSelectCopyCharger = true;
                Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                        .mShieldContactList(mSelectCharger)
                        .start(NewTaskDetailCheckListActivity.this);
            }
        });

        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);

        // Default title is the task name, a dash and the copy suffix.
        etTitle.append(mPresenter.getTask().task_name + "-" + util().res().getString(R.string.task_copy));

        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(view, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String newTitle = etTitle.getText().toString();
                        mPresenter.copyTask(newTitle,
                                booleanArray.get(1),//des
                                booleanArray.get(0),//folder
                                booleanArray.get(4),//joiner
                                booleanArray.get(5),//deadline
                                booleanArray.get(6),//subtask
                                booleanArray.get(2),//attachment
                                booleanArray.get(7),//checklist
                                currentChargerId);//chargeId
                    }
                })
                .show();

        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                String title = event.text().toString();
                // The confirm button stays enabled only while the title is not blank.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(title));
            }
        });

        //文件夹
        RxCompoundButton.checkedChanges(cbFolderId).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(0, aBoolean);

            }
        });

        //描述
        RxCompoundButton.checkedChanges(cbDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(1, aBoolean);
            }
        });

        //附件
        RxCompoundButton.checkedChanges(cbAttachment).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(2, aBoolean);
            }
        });

        //负责人
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(3, aBoolean);
                //原任务负责人
                if (aBoolean) {
                    // Ticked keeps the original charger and hides the picker avatar; unticked
                    // returns to the current user and shows the avatar again.
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = orginCharger.contactId;

                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = my.contactId;
                    ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, my.avatar, mIvCharger);
                }
            }
        });

        //参与人
        RxCompoundButton.checkedChanges(cbMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(4, aBoolean);
            }
        });

        //截止时间
        RxCompoundButton.checkedChanges(cbDeadline).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(5, aBoolean);
            }
        });

        //子任务
        RxCompoundButton.checkedChanges(cbSubtask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(6, aBoolean);
            }
        });

        //清单
        RxCompoundButton.checkedChanges(cbCheckList).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(7, aBoolean);
            }
        });

    }

    /**
     * Item 0 clears the deadline, 1 is today, 2 tomorrow, 3 Friday, 4 opens a custom picker; dates
     * are sent as "yyyy-MM-dd".
     */
    @Override
    public void showDeadlinePickDialog() {
        if (mPresenter.canEditDeadline()) {
            new DialogBuilder(this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .title(R.string.choose_deadline)
                    .items(R.array.task_deadline_selection)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.dismiss();
                            switch (which) {
                                case 0:
                                    mPresenter.editDeadline("", false);
                                    break;
                                case 1: {
                                    Calendar calendar = Calendar.getInstance();
                                    mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                                }
                                break;
                                case 2: {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                                    mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                                }
                                break;
                                case 3: {
                                    Calendar calendar = Calendar.getInstance();
                                    // Friday of the current week
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                    // Which week counts as current follows the default locale's
                                    // first day of the week in java.util.Calendar.
                                    mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                                }
                                break;
                                case 4:
                                    showCustomDeadlinePickDialog();
                                    break;
                                default:
                                    break;
                            }

                        }
                    })
                    .show();
        }
    }

    /**
     * Opens on the current deadline when set, else today; only the date of the result is kept.
     */
    @Override
    public void showCustomDeadlinePickDialog() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });

        SublimeOptions options = new SublimeOptions();
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);


        Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }

        options.setDateParams(calendar);

        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0 ? true : false, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    /**
     * The sub-task checkbox appears only when unfinished sub-tasks exist; without it false is
     * sent.
     */
    @Override
    public void showDeleteDialog() {
        if (mPresenter.canDelete()) {
            MaterialDialog.Builder builder = new DialogBuilder(this)
                    .title(R.string.task_delete_confirm);

            final CheckBox box;
            if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
                box = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
                builder.customView(view, false);
            } else {
                box = null;
            }

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mPresenter.deleteTask(box != null && box.isChecked());
                }
            })
                    .show();
        }
    }

    /**
     * With unfinished sub-tasks the builder's own buttons offer this task only, all tasks or
     * cancel, and the standard buttons are hidden. Without them a plain delete and cancel pair
     * deletes only this task.
     */
    @Override
    public void showNewDeleteDialog() {
        if (mPresenter.canDelete()) {
            final boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;
            mDialog = new DialogDeleteTaskProjectBuilder(this)
                    .setContent(R.string.delete_task_warn_info)
                    .setOnlyDeleteText(R.string.only_delete_current_task)
                    .setDeleteAllText(R.string.delete_all_tasks)
                    .setCancelText(R.string.cancel)
                    .setHasSubTask(hasSubTask)
                    .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                        @Override
                        public void onDeleteCurrentClick() {
                            mPresenter.deleteTask(false);
                        }

                        @Override
                        public void onDeleteAllClick() {
                            mPresenter.deleteTask(true);
                        }

                        @Override
                        public void oncancelClick() {
                            dismisDialog();
                        }
                    })
                    .showNegativeButton(!hasSubTask)
                    .showPositiveButton(!hasSubTask ? true : false)
                    .positiveColor(res().getColor(R.color.red))
                    .positiveText(!hasSubTask ? res().getString(R.string.menu_task_detail_delete) : null)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            mPresenter.deleteTask(false);
                        }
                    })
                    .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                    .negativeText(!hasSubTask ? res().getString(R.string.cancel) : null)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            dismisDialog();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .title(R.string.dialog_delete_task_title)
                    .build();
            mDialog.show();
        }
    }

    /**
     * Clears the field after dismissing so the next call builds a fresh dialog.
     */
    private void dismisDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Override
    public void showExitDialog() {
        if (mPresenter.canExit()) {
            new DialogBuilder(this)
                    .title(R.string.task_exit_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.exitTask();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void gotoLinkFolderPage() {
        if (mPresenter.canLinkFolder()) {
            Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id).start(this);
        }
    }

    @Override
    public void gotoLinkParentPage() {
        if (mPresenter.canLinkParent()) {
            Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask()).start(this);
        }
    }

    /**
     * The current tags are passed so the tag screen starts with them; the result returns as
     * EventSetTaskTag.
     */
    private void gotoAddTaskTagPage() {
        ArrayList<TaskTagVM> tagVMs = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, tagVMs).start(this);
    }


    @Override
    public void gotoMembersPage() {
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0).start(this);
    }

    @Override
    public void renderChargeUser(Task task) {
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderLinkFolder(Task task) {

    }

    @Override
    public void renderLinkParentTask(Task task) {

    }

    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
    }

    @Override
    public void renderDescription(Task task) {
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else {
            mReDescription.setHtml("");
        }
    }

    /**
     * Unapproved members come first, then official ones; duplicates are dropped by equals and at
     * most six avatars are shown. When the user may approve and members are pending, the pending
     * badge replaces the member count.
     */
    @Override
    public void renderMembers(final Task task) {
        List<TaskMember> taskMembers = new ArrayList<>();
        taskMembers.addAll(task.getUnApprovedMembers());
        taskMembers.addAll(task.getOfficialMembers());

        Observable.from(taskMembers).distinct()
                .limit(6)
                .toList().subscribe(new Action1<List<TaskMember>>() {
            @Override
            public void call(List<TaskMember> members) {
                mMemberLayoutAdapter.setData(members);

                final int unApprovedMemberCount = task.getUnApprovedMembers().size();
                if (mPresenter.canApplyRejectMember() && unApprovedMemberCount > 0) {
                    mTvTaskMemberCount.setVisibility(View.GONE);
                    mTvUnApprove.setVisibility(View.VISIBLE);
                    mTvUnApproveCount.setVisibility(View.VISIBLE);
                    mTvUnApproveCount.setText(String.valueOf(unApprovedMemberCount));
                    mTvUnApproveCount.setBackground(1000, Color.RED);
                    mLlMembersEmpty.setVisibility(View.GONE);
                } else {
                    mTvTaskMemberCount.setVisibility(View.VISIBLE);
                    mTvUnApprove.setVisibility(View.GONE);
                    mTvUnApproveCount.setVisibility(View.GONE);
                    if (task.getOfficialMembers().size() > 0) {
                        mLlMembers.setVisibility(View.VISIBLE);
                        mLlMembersEmpty.setVisibility(View.GONE);
                        mTvTaskMemberCount.setText(util().res().getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                    } else {
                        mLlMembers.setVisibility(View.GONE);
                        mLlMembersEmpty.setVisibility(View.VISIBLE);
                        mTvTaskMemberCount.setText(R.string.add_joiner);
                    }
                }
            }
        });
    }

    /**
     * Stores the new completion time on mTask and redraws the status area from it.
     */
    @Override
    public void renderCompleteTime(Task task) {
        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(res().getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }

    /**
     * The menu is rebuilt so the finish item shows the new state.
     */
    @Override
    public void renderStatus(Task task) {
        mTask = task;
        invalidateOptionsMenu();
        if (task.task_status == 1) {
            // A finished task shows the completion bar after 10 ms, sliding it down from one bar
            // height above over 500 ms unless mIsNotHand is set.
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        translateAnimation1.setDuration(1);
                        mTvFinishTime.startAnimation(translateAnimation1);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        translateAnimation.setDuration(500);
                        mTvFinishTime.startAnimation(translateAnimation);
                    }
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);
            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            mTvFinishTime.setText(res().getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            // Otherwise the bar slides up over 500 ms and is hidden when that ends; with
            // mIsNotHand it is hidden at once.
            if (!mIsNotHand) {
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                translateAnimation.setDuration(500);
                mTvFinishTime.startAnimation(translateAnimation);
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                mTvFinishTime.setVisibility(View.GONE);
            }
        }

        updateStatus(task);
    }

    /**
     * TaskBiz.getTaskStatus picks label and icon: 1 finished, 2 in progress, 3 not started. The
     * start-now button shows only for a not-started task with a plan start and no actual start; in
     * the other cases with a plan start the actual-start hint shows instead.
     */
    private void updateStatus(Task task) {
        task.updatePlanStatus();
        int taskStatus = TaskBiz.getTaskStatus(task);
        switch (taskStatus) {
            case 1:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 2:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }

                break;
            case 3:
                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // When TaskBiz returns a warning line, the status label drops vertical centering so the
        // two lines stack; without one it is centered again.
        SpannableString spannableString = TaskBiz.getTaskStatusDescString(task);
        if (spannableString != null) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(spannableString);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }

        // With no actual start the hint shows "..." and no comparison. Otherwise the time is
        // bolded and colored gray when TaskBiz.isOnTimeStart holds, yellow when it does not.
        try {
            String fromatTime = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(fromatTime)) {
                fromatTime = "...";
            }
            String s = getString(R.string.actual_start_time_format, fromatTime, fromatTime.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));
            SpannableString ss = new SpannableString(s);
            if (!TextUtils.equals("...", fromatTime)) {
                ss.setSpan(new ForegroundColorSpan(TaskBiz.isOnTimeStart(task) ? Color.parseColor("#757575") : COLOR_YELLOW), s.indexOf(fromatTime), s.indexOf(fromatTime) + fromatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf(fromatTime), s.indexOf(fromatTime) + fromatTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(ss);
        } catch (Exception e) {
            L.e(e);
        }
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        mSnowView.refresView();
    }

    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            mTvTitle.setCompoundDrawables(null, null, getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void renderStartTime(Task task) {
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);

    }

    @Override
    public void renderDeadline(Task task) {
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);
    }

    private void renderTimelineView(Task task) {
        // updateTimeStatus refreshes timelineStatus from the task's times before the switch reads
        // it.
        task.updateTimeStatus();
        L.d("timelineStatus: " + task.timelineStatus);
        // Each timeline status maps to segments weighted by their share of the planned time span
        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18:
                // These statuses draw one full-width segment: gray here, green or red in the next
                // groups.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1, false));
                break;
            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1, false));
                break;
            case 7:
            case 13:
            case 17:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1, false));
                break;
            case 12:
                // Yellow covers the share of the planned span already elapsed, gray the rest: a
                // 10:00 to 14:00 plan at 11:00 gives 0.25 yellow and 0.75 gray.
                Calendar calendar = Calendar.getInstance();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float endTime = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession = endTime - startTime;
                float firstWeight = (calendar.getTime().getTime() - startTime) / profession;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, firstWeight, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - firstWeight, false));
                break;
            case 15:
                // Same split as status 12 but the elapsed part is blue and marked by the last
                // flag.
                Calendar calendar1 = Calendar.getInstance();
                float nowTime1 = calendar1.getTime().getTime();//当前时间
                float startTime1 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float endTime1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession1 = endTime1 - startTime1;
                float firstWeight1 = (nowTime1 - startTime1) / profession1;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, firstWeight1, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - firstWeight1, false));
                break;
            case 16:
                // Yellow is the late start, blue the time since the actual start, gray the
                // remainder, all as shares of the planned span. Plan 10:00 to 14:00, started
                // 11:00, now 12:00 gives 0.25, 0.25 and 0.5.
                Calendar calendar2 = Calendar.getInstance();
                float startTime2 = calendar2.getTime().getTime();//当前时间
                float time = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float time1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float profession2 = time1 - time;//计划用了多少时间
                float systemTime = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                float yellowWeight = (systemTime - time) / profession2;
                float blueWeight = (startTime2 - systemTime) / profession2;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowWeight, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, blueWeight, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - yellowWeight - blueWeight, false));
                break;
            case 19:
            case 20:
                // Green covers planned start to completion, gray what is left: completing at 13:00
                // on a 10:00 to 14:00 plan gives 0.75 and 0.25.
                float timePlanStart = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime = timePlanEnd - timePlanStart;
                float finishActualTime = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();//实际完成时间
                float onTimeFinishWeight = (finishActualTime - timePlanStart) / finishPlanTime;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, onTimeFinishWeight, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - onTimeFinishWeight, false));
                break;
            case 21:
                // Yellow for the late start, green from actual start to completion, gray for the
                // rest of the planned span.
                float timePlanStart1 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd1 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime1 = timePlanEnd1 - timePlanStart1;
                float actualStartTime1 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                float finishActualTime1 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();//实际完成时间
                float weight1 = (actualStartTime1 - timePlanStart1) / finishPlanTime1;
                float weight2 = (finishActualTime1 - actualStartTime1) / finishPlanTime1;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, weight1, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, weight2, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - weight1 - weight2, false));
                break;
            case 24:
            case 27:
                // Yellow for the late start, green for everything after it.
                float timePlanStart2 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd2 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime2 = timePlanEnd2 - timePlanStart2;//计划花费的时间段
                float actualStartTime2 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                float weight = (actualStartTime2 - timePlanStart2) / finishPlanTime2;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, weight, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - weight, false));
                break;
            case 28:
                // A single full-width yellow segment.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1, false));
                break;
            case 30:
                // Yellow for the late start, red for everything after it.
                float timePlanStart3 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();//计划开始时间
                float timePlanEnd3 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();//计划结束时间
                float finishPlanTime3 = timePlanEnd3 - timePlanStart3;//计划预计完成时间
                float actualStartTime3 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();//实际开始时间
                float weight3 = (actualStartTime3 - timePlanStart3) / finishPlanTime3;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, weight3, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1 - weight3, false));
                break;
            default:
                break;
        }
    }

    /**
     * The adapter learns whether the current user is the parent's charger and whether sub-tasks
     * may be added, then redraws.
     */
    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    /**
     * On success the inline add row is scrolled into view again for the next entry.
     */
    @Override
    public void setAddSubTaskSuccess(boolean success) {
        mSubTaskAdapter.setAddSuccess(success);
        mSubTaskAdapter.notifyDataSetChanged();
        if (success)
            scrollInputSubTask();
    }

    /**
     * Puts back the value saved before a seek-bar edit after the update failed.
     */
    @Override
    public void updateErrorValue() {
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderLock(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        invalidateOptionsMenu();
    }

    /**
     * Only results from an editor opened by this class for this task are applied.
     */
    @Subscribe
    @Override
    public void onEventDescriptionSubmit(EventRichEditorResult eventRichEditorResult) {
        if (eventRichEditorResult.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            mPresenter.editDescription(eventRichEditorResult.mContent);
        }
    }


    /**
     * A change for this task updates the presenter's copy, then the charger and members rows.
     */
    @Subscribe
    @Override
    public void onEventTaskMemberChanged(EventTaskMemberChanged eventTaskMemberChanged) {
        if (mPresenter.getTask().equals(eventTaskMemberChanged.task)) {
            mPresenter.setTask(eventTaskMemberChanged.task);
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Subscribe
    @Override
    public void onEventParentTaskSelected(EventParentTaskSelected eventParentTaskSelected) {
        if (NewTaskDetailCheckListActivity.class.equals(eventParentTaskSelected.mFromClass) && mPresenter.getTask().equals(eventParentTaskSelected.mFromTask)) {
            mPresenter.editLinkParentTask(eventParentTaskSelected.selectedParentTask);
        }
    }

    @Subscribe
    @Override
    public void onEventLinkProjectSelected(EventLinkProjectSelected eventLinkProjectSelected) {
        if (NewTaskDetailCheckListActivity.class.equals(eventLinkProjectSelected.mFromClass) &&
                TextUtils.equals(mPresenter.getTask().task_id, eventLinkProjectSelected.mTaskId)) {
            mPresenter.editLinkFolder(eventLinkProjectSelected.mSelectedProject);
        }
    }

    /**
     * Routing depends on mSelectCopyCharger. For the task, a pick equal to the current charger is
     * ignored. For the copy dialog, the pick replaces the shielded list and becomes
     * currentChargerId.
     */
    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        if (!mSelectCopyCharger) {
            if (!contactSelectResultEvent.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                return;
            }

            Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
            if (selectContact != null && !selectContact.equals(mPresenter.getTask().charge_user)) {
                mPresenter.editCharger(selectContact);
            }
        } else {
            if (mIvCharger != null) {
                Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
                ImageLoader.displayAvatar(this, selectContact.avatar, mIvCharger);
                mSelectCharger.clear();
                mSelectCharger.add(selectContact);
                currentChargerId = selectContact.contactId;
            }
        }
    }

    /**
     * Ignores other tasks and the event this screen posts from finish(). mIsNotHand is set first
     * so the redraw skips the finish-time animation.
     */
    @Subscribe
    @Override
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        if (eventTaskModified.task != null && mPresenter.getTask().task_id.equals(eventTaskModified.task.task_id) && !isToFinish) {
            mIsNotHand = true;
            renderTaskDetail(eventTaskModified.task);
            renderSubTaskNum(eventTaskModified.task);
            renderSubTasks(eventTaskModified.task);
        }
    }

    @Subscribe
    @Override
    public void onTaskTagChanged(EventSetTaskTag eventSetTaskTag) {
        if (eventSetTaskTag.check(mTaskId)) {
            mPresenter.getTask().mTaskTags = eventSetTaskTag.getTagList();
            renderTag(mPresenter.getTask());
        }
    }

    /**
     * When the event's task is this one, its sub-task list is redrawn; relevances that point at
     * the deleted task id are cleared in any case.
     */
    @Subscribe
    @Override
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        if (eventTaskDeleted.mTask != null) {
            if (mPresenter.getTask().task_id.equals(eventTaskDeleted.mTask.task_id)) {
                renderSubTaskNum(eventTaskDeleted.mTask);
                renderSubTasks(eventTaskDeleted.mTask);
            }
        }
        if (mTaskCustomControls != null) {
            updateTaskRelevance(eventTaskDeleted.taskId);
        }
    }

    /**
     * 清空关联控件中已删除任务的信息
     */
    private void updateTaskRelevance(String taskId) {
        // Only type 21 controls hold relevance lists. A match keeps sid and type but empties its
        // display fields, so the entry stays in place, opens nothing when tapped and is titled as
        // deleted; the control's JSON is rewritten after each match.
        if (!TextUtils.isEmpty(taskId)) {
            for (TaskCustomControl taskCustomControl : mTaskCustomControls) {
                if (taskCustomControl.type == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(taskId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            taskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onTaskExited(EventTaskExited eventTaskExited) {
    }

    /**
     * These picker results carry a null id, which keeps them apart from kcNodeSelectedEvent's
     * relevance file pick carrying this task id.
     */
    @Subscribe
    @Override
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null);
        }
    }

    /**
     * An event with a file id makes the whole task reload; without one it is a link chosen for a
     * control attachment.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();
        } else {
            if (event.check(NewTaskDetailCheckListActivity.class, null)) {
                setChooseResult(null, null, null, null, event);
            }
        }
    }

    @Subscribe
    @Override
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event, null, null, null, null);
        }
    }

    @Subscribe
    @Override
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, event, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, null, event, null);
        }
    }

    @Subscribe
    @Override
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, event, null, null, null);
        }
    }

    /**
     * Each caller passes exactly one non-null result. Picked images and a recorded video become
     * ImageFile entries and, with the control's existing uploads, open the upload screen bound to
     * the control at mUpdateControlPos.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent) {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }

        List<TaskpreviewImagesModel> models = new Gson().fromJson(mTaskCustomControls.get(mUpdateControlPos).value, new TypeToken<List<TaskpreviewImagesModel>>() {

        }.getType());
        ArrayList<ImageFile> imageFiles = null;
        if(imageSelectResultEvent != null || videoRecordEvent != null){
            imageFiles = new ArrayList<>();
            if (imageSelectResultEvent != null) {
                imageFiles.addAll(imageSelectResultEvent.getSelectedImages());
            }
            if(videoRecordEvent != null){
                ImageFile imageFile = new ImageFile(videoRecordEvent.filePath, videoRecordEvent.duration, true);
                imageFiles.add(imageFile);
            }
        }

        Bundler.attachmentUploadActivity(true,true)
                .mUploadedList(RnModelUtil.rn2Java(models))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .selectImageFiles(imageFiles)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent!=null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle( linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    /**
     * Sticky, so a share result posted before this screen registered is still delivered; only type
     * 1 shows the dialog.
     */
    @Subscribe(sticky = true)
    @Override
    public void onShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        if (shareSuccessEvent.mType == 1) {
            ShareSuccessDialog.show(shareSuccessEvent, this);
        }
    }

    @Override
    public void showCompleteMsg(int resId) {
        Snackbar.make(mSnl, resId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable e, int resId) {
        Snackbar.make(mSnl, util().res().getString(resId) + "\n" + e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sorted in place by the controls' own ordering; the shadow under them shows only when there
     * is at least one. A null list leaves the previous controls on screen.
     */
    @Override
    public void renderControls(List<TaskCustomControl> taskCustomControls) {
        if (taskCustomControls != null) {
            Collections.sort(taskCustomControls);
            if (taskCustomControls.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = taskCustomControls;
            mControlAdapter.setDataList(taskCustomControls);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    /**
     * Writes a confirmed value to the control at mUpdateControlPos and redraws the list.
     */
    @Override
    public void updateDateValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Applies a confirmed relevance change: the list is read back from the control's JSON, the
     * entry at mUpdateRelevancePos removed or mAddRelevanceControl appended, and the JSON
     * rewritten.
     */
    @Override
    public void updateRelevanceDateValue(String value, boolean isDelete) {
        TaskCustomControl taskCustomControl = mTaskCustomControls.get(mUpdateControlPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (isDelete) {
            datalist.remove(mUpdateRelevancePos);
        } else {
            datalist.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(datalist);
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * An unfinished task with an actual start gets status 0 locally before the status area is
     * redrawn.
     */
    @Override
    public void updateActualStartTime(Task task) {
        mTask = task;
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1) {
            mTask.task_status = 0;
        }
        updateStatus(task);
    }

    /**
     * The menu appears only after the task has loaded and the user has permission; callers of
     * invalidateOptionsMenu rely on this to refresh the finish item's title and icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPresenter != null && mPresenter.getTask() != null && mPresenter.hasPermission()) {
            getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
            menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());

            menu.findItem(R.id.menu_task_finish)
                    .setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
            menu.findItem(R.id.menu_task_finish)
                    .setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
            menu.findItem(R.id.menu_add_check_list).setVisible(false);

            return super.onCreateOptionsMenu(menu);
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Instrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_task_finish:
                finishTaskClick();
                break;
            case R.id.menu_add_check_list:
                mSubTaskAdapter.setAddSuccess(true);
                mSubTaskAdapter.notifyDataSetChanged();
                scrollInputSubTask();
                break;
            case R.id.menu_more_action:
                showBottomSheet();
                break;
            default:
                break;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * A finished task offers reopening, plus reopening with sub-tasks when it has any. Otherwise,
     * when DateUtil.compareTime of the actual start against now is positive, the user confirms
     * first.
     */
    private void finishTaskClick() {
        if (mTask.task_status == 1) {
            BottomSheet.Builder finishDialog = new BottomSheet.Builder(this)
                    .title(R.string.task_finish_to_unfinsh_info)
                    .sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0) {
                finishDialog.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }
            finishDialog
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        @Instrumented
                        public boolean onMenuItemClick(MenuItem dialogInterface) {
                            VdsAgent.onMenuItemClick(this, dialogInterface);
                            switch (dialogInterface.getItemId()) {
                                case R.string.task_dialog_unfinish:
                                    mPresenter.toggleStatus();
                                    break;
                                case R.string.task_dialog_unfinish_with_sub:
                                    mPresenter.toggleStatusWithSub();
                                    break;
                                default:
                                    break;
                            }
                            VdsAgent.handleClickResult(new Boolean(false));
                            return false;
                        }
                    })
                    .show();
        } else {
            // Now is cut to the minute to compare at the same precision as the stored "yyyy-MM-dd
            // HH:mm" time.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            String nowTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(mTask.actualStartTime)
                    && DateUtil.compareTime(mTask.actualStartTime, nowTime, "yyyy-MM-dd HH:mm") > 0) {
                new DialogBuilder(this)
                        .title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finishTaskHasSubTaks();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        // Cleared at once, before any dialog answer, so the status render that follows animates.
        mIsNotHand = false;
    }

    /**
     * With sub-tasks the user chooses between finishing this task only or with all sub-tasks;
     * without them the status toggles at once.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            new BottomSheet.Builder(this)
                    .sheet(R.string.finish_task, R.string.finish_task)
                    .sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        @Instrumented
                        public boolean onMenuItemClick(MenuItem dialogInterface) {
                            VdsAgent.onMenuItemClick(this, dialogInterface);
                            switch (dialogInterface.getItemId()) {
                                case R.string.finish_task:
                                    mPresenter.toggleStatus();
                                    break;
                                case R.string.finish_task_with_all_sub_task:
                                    mPresenter.toggleStatusWithSub();
                                    break;
                                default:
                                    break;
                            }
                            VdsAgent.handleClickResult(new Boolean(false));
                            return false;
                        }
                    })
                    .show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    /**
     * Each sheet action reuses the matching handler of this screen, so permission checks stay in
     * those handlers.
     */
    private void showBottomSheet() {
        TaskDetailBottomSheetDialog mBottomSheetDialog = new TaskDetailBottomSheetDialog(this, mPresenter.getCurUser().contactId,
                mPresenter.getTask(), new TaskDetailBottomSheetDialog.ActionClickCallBack() {

            @Override
            public void addSubTask() {
                mSubTaskAdapter.setAddSuccess(true);
                mSubTaskAdapter.notifyDataSetChanged();
                scrollInputSubTask();
            }

            @Override
            public void addCheckItem() {
                showAddCheckListDialog();
            }

            @Override
            public void addTag() {
                gotoAddTaskTagPage();
            }

            @Override
            public void addStar() {
                mPresenter.toggleStar();
            }

            @Override
            public void remind() {
                mPresenter.toggleNotify();
            }

            @Override
            public void copyTask() {
                showTaskCopyDialog();
            }

            @Override
            public void lockTask() {
                mPresenter.toggleLock();
            }

            @Override
            public void deleteTask() {
                showNewDeleteDialog();
            }

            @Override
            public void exitTask() {
                showExitDialog();
            }
        });
        mBottomSheetDialog.show();
    }


    /**
     * Position -1 makes addCheckDetail append the new list at the end.
     */
    private void showAddCheckListDialog() {
        if (mPresenter.canEditCheckDetailList()) {
            new DialogBuilder(this)
                    .title(R.string.add_check_list)
                    .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            if (input.toString().trim().length() == 0) {
                                showMsg(R.string.add_check_detail_warn);
                            } else {
                                mPresenter.addCheckDetail(input.toString(), null, -1);
                                addCheckDetailScrollTop();
                            }
                        }
                    })
                    .inputRange(0, 100)
                    .show();
        } else {
            showMsg(R.string.error_code_30001);
        }
    }

    /**
     * isToFinish is set before posting so this screen's own subscriber skips the event; other
     * screens get the latest task.
     */
    @Override
    public void finish() {
        isToFinish = true;
        if (mPresenter != null && mPresenter.getTask() != null) {
            //通知任务详情刷新
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }

    /**
     * Unregistering first stops events from arriving while the fields below are cleared.
     */
    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        mCalendar = null;
        mPlanStartCalendar = null;
        mPlanEndCalendar = null;
        mTask = null;
        mCheckList.clear();
        if (mTaskCustomControls != null) {
            mTaskCustomControls.clear();
            mTaskCustomControls = null;
        }
        mSdfDate = null;
        mSdfDateTime = null;
        mProjectDetail = null;
        mSnowView.recycle();
        super.onDestroy();
    }

    /**
     * Result of the input screen opened for text-like controls; it lands on the control at
     * mUpdateControlPos.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        mTaskCustomControls.get(mUpdateControlPos).value = event.value;
        mControlAdapter.notifyItemChanged(mUpdateControlPos);
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            // A different province drops the city and county picked under the old one. The same
            // province, re-posted on confirm, keeps them.
            if (!TextUtils.equals(mProvinceId, event.mProvinceCity.id)) {
                mCity = "";
                mCityId = "";
                mArea = "";
                mAreaId = "";
            }
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            // Type 19 stores the province alone; for 23 and 24 the value waits for deeper levels.
            if (mControl.type == 19) {
                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    /**
     * Type 23 stores "Province/City" with the city id, so ProvinceA then CityB stores
     * "ProvinceA/CityB". A null city stores the province alone when one was picked.
     */
    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            if (mControl.type == 23) {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            if (mControl.type == 23 && !TextUtils.isEmpty(mProvince)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
                updateCityValue();
            }
        }
    }

    /**
     * Type 24 stores all three levels. A null area falls back to province and city, or to the
     * province alone when no city was picked, with mLastCityId following the deepest level kept.
     */
    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            if (mControl.type == 24) {
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            if (mControl.type == 24 && !TextUtils.isEmpty(mProvince)) {
                if (TextUtils.isEmpty(mCity)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                    updateCityValue();
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;
                    updateCityValue();
                }
            }
        }
    }

    /**
     * Clears the area control's stored value and sends no id.
     */
    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        mPresenter.updateCityControlValue(mTaskId, mControl, "", null);
    }


    private void updateCityValue() {
        mPresenter.updateCityControlValue(mTaskId, mControl, mCityValue, mLastCityId);
    }

    @Override
    public void updateCityValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Routed by mIsControlAttachment: a control stores the list as JSON, the task replaces its
     * attachments and count and redraws the grid.
     */
    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (mIsControlAttachment) {
            updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
        } else {
            mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
            mTask.attachmentCount = mTask.attachments.size();
            renderTaskAttachments(mTask);
        }
    }

    /**
     * -1 appends; otherwise the list goes right after position. With more than one list it scrolls
     * 500 ms later, once rows are laid out, to the header base plus the lists' height minus the
     * last child's height.
     */
    @Override
    public void addCheckDetail(CheckDetailList list, int position) {
        if (position == -1) {
            mCheckList.add(list);
        } else {
            mCheckList.add(position + 1, list);
        }
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();
        if (mCheckList.size() > 1) {
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int rvHeight = mRvCheckList.getMeasuredHeight();
                    View v = mRvCheckList.getChildAt(mCheckList.size() - 1);
                    int bottomRvHeight = v.getMeasuredHeight();
                    int offsetY = mTopHeight + rvHeight - bottomRvHeight;
                    mSnl.scrollTo(0, offsetY);
                }
            }, 500);
        }
    }

    /**
     * Removes the row at the index the delete started with.
     */
    @Override
    public void deleteCheckDetailList(int position) {
        mCheckList.remove(position);
        mCheckItemAdapter.notifyItemRemoved(position);
    }

    /**
     * Inserts the new list right below the one at prevPosition.
     */
    @Override
    public void addCheckDetailAfter(CheckDetailList newList, int prevPosition) {
        mCheckList.add(prevPosition + 1, newList);
        mCheckItemAdapter.notifyItemInserted(prevPosition + 1);
    }

    /**
     * Clears and refills the shared list so the adapter keeps its reference.
     */
    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> data) {
        mCheckList.clear();
        mCheckList.addAll(data);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * On success only the model is updated; on failure the list is redrawn from the model, which
     * shows the old name.
     */
    @Override
    public void updateCheckDetailName(String name, Boolean success) {
        if (success) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCheckItems(AddCheckItemList items) {
        // The list at mUpdateCheckPos is no longer new and is the only one flagged as just added
        // to.
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // With overflow set, items are appended only when the returned list is non-null and
        // non-empty.
        if (!items.overflow) {
            mCheckList.get(mUpdateCheckPos).items.addAll(items.items);
        } else {
            if (items.overflow && items.items == null) {

            } else if (items.items.size() == 0) {

            } else if (items.overflow && items.items != null && items.items.size() > 0) {
                mCheckList.get(mUpdateCheckPos).items.addAll(items.items);
            }
        }
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * Applies or rejects a rename at the stored indexes; both paths redraw.
     */
    @Override
    public void updateCheckItenName(String name, Boolean success) {
        clearAddCheckItem();
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name = name;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the just-added flag on every list so only the list changed next can show it.
     */
    private void clearAddCheckItem() {
        for (CheckDetailList chekDetailList : mCheckList) {
            chekDetailList.isAddItemSuccess = false;
        }
    }

    /**
     * Releases the in-flight guard first, then applies the new status at the stored indexes or
     * redraws the old one.
     */
    @Override
    public void updateCheckItemStatus(Boolean success, boolean status) {
        clearAddCheckItem();
        mCheckBoxIsUpdating = false;
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = status;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the item at the stored indexes only when the server agrees.
     */
    @Override
    public void removeCheckItem(Boolean success) {
        clearAddCheckItem();
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.delete_failed);
        }
    }

    @Override
    public void updateCheckItemIndex(Boolean success) {
        clearAddCheckItem();
        // On success the view already shows the new order, so only a redraw is needed.
        if (success) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // The drag failed on the server, so the item is moved back: it is removed from its
            // end slot in the end list, then re-inserted at its start slot.
            CheckItemList draggedItem = mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, draggedItem);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Answer to getProjectDetailByFolderId started in itemConvertTask. It caches the detail and
     * opens task creation for the item at the stored indexes, with the folder attached.
     */
    @Override
    public void renderProjectDetail(ProjectDetail detail) {
        mProjectDetail = detail;
        switch (mCreateTaskType) {
            case 0:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
        }
    }

    /**
     * Opens task creation for the check item at the stored indexes. Where it goes depends on
     * whether the task has a project and a folder, and on which of them the server's answer
     * allows; a toast explains each fallback.
     */
    @Override
    public void itemConvertTask(ItemConvertTaskData data) {
        // Task with neither project nor folder: created in "project_mine".
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                    .mCompanyId("project_mine")
                    .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            // Task with a project but no folder: without an allowed project id it falls back to
            // "project_mine", otherwise it uses the task's project.
            if (TextUtils.isEmpty(data.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            // Task with a folder but no project: without an allowed folder id it falls back to
            // "project_mine" without a folder.
            if (TextUtils.isEmpty(data.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                // The cached detail is reused; otherwise it is fetched and renderProjectDetail
                // finishes with type 0.
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                            .mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }
            }
        } else if (mTask.project_id.equals(data.projectId) && mTask.folder.folder_id.equals(data.folderId)) {  // 完全一样
            // Reached only when the task has both a project and a folder and both ids match the
            // answer. The cached detail is reused; otherwise it is fetched and type 1 creates in
            // the task's project.
            if (mProjectDetail != null) {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(data.projectId)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                mCreateTaskType = 1;
            }
        } else {
            // Ids differ from the answer: with no folder id the task is created in the answered
            // project without a folder.
            if (TextUtils.isEmpty(data.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(data.projectId)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else if (TextUtils.isEmpty(data.projectId)) {
                // With no project id the folder is kept in "project_mine", fetching the detail
                // first when it is not cached (type 2).
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                            .mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 2;
                }
            }
        }
    }

    @Override
    public void postTaskStructureRefresh(Throwable throwable) {
        MDEventBus.getBus().post(new EventRefreshTaskStructure(throwable));
    }

    /**
     * A task created from a check item removes that item, found at the indexes stored when
     * conversion began.
     */
    @Subscribe
    public void taskCreateSuccess(EventTaskCreated eventTaskCreated) {
        if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null) &&
                eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) {
            clearAddCheckItem();
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only counts for this task are taken.
     */
    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        if (event.taskId.equals(mTaskId)) {
            this.mCommentCount = event.count;
            updateCount();
        }
    }

    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        this.mCommentCount++;
        updateCount();
    }

    /**
     * Zero shows no text rather than "0".
     */
    private void updateCount() {
        if (mCommentCount == 0){
            mTvTopicCount.setText("");
        }else {
            mTvTopicCount.setText(String.valueOf(mCommentCount));
        }
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }

    /**
     * Same clearing as updateTaskRelevance, matched against the deleted project id.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        if (null != mTaskCustomControls
                && eventProjectDeleted.isDelete && !TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            for (TaskCustomControl TaskCustomControl : mTaskCustomControls) {
                if (TaskCustomControl.type == 21) {
                    List<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(TaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());

                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            TaskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }

                    }
                }

            }

        }

    }

    /**
     * Same clearing as updateTaskRelevance, matched against the deleted schedule's id.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent  scheduleExitEvent) {
        if (null != mTaskCustomControls
                && scheduleExitEvent.mScheduleDetailVM != null
                && scheduleExitEvent.isDelete
                && !TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            List<RelevanceControl> datalist;
            for (TaskCustomControl TaskCustomControl : mTaskCustomControls) {
                if (TaskCustomControl.type == 21) {
                    datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(TaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());

                    for (RelevanceControl relevanceControl : datalist) {
                        if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            TaskCustomControl.value = new Gson().toJson(datalist);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the bus on the main thread and directly by the schedule and file handlers. The
     * relevance is kept in mAddRelevanceControl and a request with isd false is sent for the
     * control at mUpdateControlPos; updateRelevanceDateValue appends it once confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent associatedControlsEvent){
        if (associatedControlsEvent == null){
            return;
        }
        if (!associatedControlsEvent.check(NewTaskDetailCheckListActivity.class,mTaskId)){
            return;
        }
        if (associatedControlsEvent.mRelevanceControl != null) {
            mAddRelevanceControl = associatedControlsEvent.mRelevanceControl;
            RelevanceControl relevanceControl = associatedControlsEvent.mRelevanceControl;
            DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
            deleteRelevanceData.type = relevanceControl.type;
            deleteRelevanceData.sid = relevanceControl.sid;
            deleteRelevanceData.isd = false;
            deleteRelevanceData.sidext = relevanceControl.sidext;
            Gson gson = new Gson();
            mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(deleteRelevanceData), false);
        }

    }

    /**
     * Builds a type 3 relevance from the chosen schedule: its id, its recurrence time as sidext,
     * and the creator's avatar, name and id.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            relevanceControl.type = 3;
            relevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            relevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            relevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));
        }
    }

    /**
     * Same as scheduleSelectEvent for a schedule created from the picker; this event names the
     * picker class, not this one.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (event.check(ScheduleSelectActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = ((ScheduleDetail) event.mScheduleDetailVM.getData()).name;
            relevanceControl.type = 3;
            relevanceControl.sid = ((ScheduleDetail) event.mScheduleDetailVM.getData()).id;
            relevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.avatar;
            relevanceControl.fullname = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.fullName;
            relevanceControl.accountId = ((ScheduleDetail) event.mScheduleDetailVM.getData()).createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));
        }
    }

    /**
     * Uses the first selected node as a type 4 relevance; ext1 holds the extension with a leading
     * dot, so "pdf" becomes ".pdf".
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class,mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
            relevanceControl.type = 4;
            relevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
            relevanceControl.sidext = "";
            relevanceControl.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
            relevanceControl.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
            relevanceControl.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
            relevanceControl.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
            if (!relevanceControl.ext1.startsWith(".")) {
                relevanceControl.ext1 = "." + relevanceControl.ext1;
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class,mTaskId,relevanceControl));

        }
    }

    /**
     * Runs on the UI thread so the presenter may call it from any thread; the dialog cannot be
     * dismissed by touching outside.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false)
                            .build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });
    }

    /**
     * A finished task goes straight to finishTaskClick; otherwise TaskBiz supplies one sheet entry
     * whose string id is also its item id.
     */
    private void showChangeTaskStatusDialog() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        if (mTask.task_status == 1) {
            finishTaskClick();
        } else {
            new BottomSheet.Builder(this)
                    .title(TaskBiz.getChangeTaskStatusTitle(mTask))
                    .sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask))
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        @Instrumented
                        public boolean onMenuItemClick(MenuItem item) {
                            VdsAgent.onMenuItemClick(this, item);
                            switch (item.getItemId()) {
                                case R.string.change_actul_start_time:
                                    updateActualStartTime();
                                    break;
                                case R.string.finish_task:
                                    finishTaskClick();
                                    break;
                                case R.string.set_unstart:
                                    mPresenter.toggleStatus();
                                    break;
                                case R.string.start_now:
                                    startTaskNow();
                                    break;
                            }
                            VdsAgent.handleClickResult(new Boolean(false));
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * Records the current minute as the actual start.
     */
    private void startTaskNow() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        String time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(time, true);
    }

    /**
     * Starts from the recorded actual start or now. With a completion time, the latest selectable
     * time is one hour before it: finished at 18:00 allows up to 17:00. Clearing sends null.
     */
    private void updateActualStartTime() {
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }
        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }
        final Calendar finalFinishCalendar = finishCalendar;
        DatePickerUtil.datePicker(getFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }
                });
            }

            @Override
            public void onClear() {
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Starts from the completion time or now; the earliest selectable time is one hour after the
     * actual start, so starting at 09:30 gives 10:30. Clearing calls finishTaskClick, which for a
     * finished task offers reopening.
     */
    private void chooseCompleteTime() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }
        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                });
            }

            @Override
            public void onClear() {
                finishTaskClick();
            }
        });

    }
}
