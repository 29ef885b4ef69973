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

/**
 * Task detail screen with check lists. It shows a task's check lists and lets the user edit them.
 * It acts as the view for the injected presenter. The task id arrives through Bundler arguments.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    private ProjectDetail mProjectDetail;
    private Task mTask;

    /**
     * This is a required Bundler argument, filled from the launch extras by Bundler.inject in
     * initInjector. It must be set before the presenter receives it.
     */
    @Arg
    @Required
    String mTaskId;

    /**
     * Colors are parsed once when the activity is created, not on every bind.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");

    private int mSelectViewPagePos;

    @BindArray(R.array.task_detail_tabs)
    String[] mTitles;
    private int mTaskAttachmentCount;
    private int mCommentCount;

    private ITaskFileView mTaskFileView;
    private ITaskCommentView mTaskCommentView;
    private ITaskLogView mTaskLogView;

    // 自定义字段
    private List<TaskCustomControl> mTaskCustomControls;
    private TaskControlAdapter mControlAdapter;
    private TaskCustomControl mControl;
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
    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * Starts empty rather than null, so the click callbacks can index into it before any data
     * arrives. Group positions from the adapter index this list.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private String mAreaId;

    private String mCity;
    private String mCityId;
    private String mCityValue;
    private String mLastCityId;
    private String mProvince;
    private String mProvinceId;
    private String currentChargerId;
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
    private RoundedImageView mIvCharger;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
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
     * Acts as a lock so only one check item status request runs at a time. While it is true,
     * further checkbox clicks are refused. It has to be cleared when the status request finishes,
     * or every checkbox stays blocked.
     */
    private boolean mCheckBoxIsUpdating;

    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.tv_sub_task)
    TextView mTvSubTask;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    private SubTaskAdapter mSubTaskAdapter;
    private boolean mIsControlAttachment;

    private Calendar mPlanStartCalendar, mPlanEndCalendar;
    /**
     * SimpleDateFormat instances are not thread-safe. Keep their use on a single thread.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * HH gives a 24-hour clock, so no AM/PM marker is shown.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Calendar mCalendar;
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    private RelevanceControl mAddRelevanceControl;
    private int mUpdateRelevancePos;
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
    private SelectFileV4Fragment selectFragment;
    private MaterialDialog mDialog;
    private ItemDragHelper mDragHelper;
    private boolean mSelectCopyCharger;

    private int mDragStartItemPos, mDragEndItemPos, mDragStartRecPos, mDragEndRecPos;
    private MaterialDialog mRelevanceDialog;

    private int mTopHeight;
    private int mCreateTaskType;

    private String mOldSeekValue;//修改进度的值

    private String mArea;
    private SelectAreaDialogFragment mSelectAreaDialog;

    private TaskAttachmentsAdapter mTaskAttachmentAdapter;

    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();

    /**
     * Handles actions on a whole check list, meaning a group row in mRvCheckList.
     */
    private CheckDetailListViewHolder.ClickAction mClickAction = new CheckDetailListViewHolder.ClickAction() {
        @Override
        public void onAddCheckItemClick(int position, String content) {
            // Whitespace-only text counts as empty and only shows a warning. A null content would
            // throw here.
            if (content.trim().length() == 0) {
                showMsg(R.string.add_check_item_warn);
            } else {
                // Records the target group in a field instead of passing it to the presenter. A
                // second action before the reply overwrites it.
                mUpdateCheckPos = position;
                mPresenter.addCheckItems(mCheckList.get(position).checkListId, content);
            }
        }

        @Override
        public void onExpendClick(int position) {
            // Toggles the group open or closed. A pending add-item input is dropped before the
            // full rebind so it does not reappear in a different row.
            mCheckList.get(position).isExpend = !mCheckList.get(position).isExpend;
            clearAddCheckItem();
            mCheckItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCheckDetailMoreClick(final int position) {
            // Stops before showing the menu when the user may not edit check lists.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // The switch below depends on this order: index 0 adds a list after this one, index 1
            // deletes it.
            final String[] items = new String[]{res().getString(R.string.add_check_detail_list_after), res().getString(R.string.delete)};
            DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
            builder.showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int selectedIndex, CharSequence text) {
                            switch (selectedIndex) {
                                case 0:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.add_check_detail_list_after)
                                            .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                                    // Blank text that gets past the dialog is ignored
                                                    // without any message.
                                                    if (!StringUtil.isBlank(input.toString())) {
                                                        mPresenter.addCheckDetail(input.toString(), mCheckList.get(position).checkListId, position);
                                                        // Scrolls to the top as soon as the request is sent,
                                                        // without waiting for the result.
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
                                                    // Runs only after the second confirmation dialog.
                                                    // The position captured when the menu opened is
                                                    // used.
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
            // Renaming a check list goes through the same edit-permission check as the menu.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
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
     * Handles actions on single check items, addressed as (groupPos, childPos) within mCheckList.
     */
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction = new CheckListItemRvManager.CheckItemClickAction() {
        @Override
        public void onCheckBoxClick(int groupPos, int childPos, boolean isChecked) {
            // A click arrived while an earlier status change is still pending. The full refresh
            // redraws the checkbox from the model, so the user's toggle is visibly undone.
            if (mCheckBoxIsUpdating) {
                showMsg(R.string.not_click_quickly);
                clearAddCheckItem();
                mCheckItemAdapter.notifyDataSetChanged();
            } else {
                // Both positions are stored before the request so they point at the item that was
                // sent.
                mUpdateCheckPos = groupPos;
                mUpdateCheckItemPos = childPos;
                CheckItemList checkItem = mCheckList.get(groupPos).items.get(childPos);
                mPresenter.updateCheckItemStatus(checkItem.itemId, isChecked);
                // Set only after the request is issued. Any click from here on falls into the
                // branch above until the flag is cleared.
                mCheckBoxIsUpdating = true;
            }
        }

        @Override
        public void onMoreAction(final int groupPos, final int childPos) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // The switch below depends on this order: index 0 converts the item to a task, index 1
            // deletes it.
            final String[] items = new String[]{res().getString(R.string.change_to_task), res().getString(R.string.delete)};
            DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
            builder.showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence charSequence) {

                            switch (position) {
                                case 0:
                                    // The positions are stored before asking for the conversion
                                    // id, so they refer to the item being converted.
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
                                                    // The positions are set only on confirmation, not
                                                    // when the menu item is chosen. This way a cancelled
                                                    // delete leaves the stored target unchanged.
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
            // Unlike updateCheckName, this path does no permission check before sending the
            // rename.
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
            // Dragging is refused only when the task is locked and the user is a member. A lock
            // alone or membership alone still allows it. mTask must already be loaded, or this
            // line throws.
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
        // Injection must happen first. mPresenter stays null until Dagger fills it in.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This must run before setTaskId, because it is what assigns mTaskId from the intent.
        Bundler.inject(this);
        // Registration keeps a reference to this activity in the bus. It needs a matching
        // unregister when the activity goes away.
        MDEventBus.getBus().register(this);
        // The presenter gets the id here, before any request is made.
        mPresenter.setTaskId(mTaskId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
