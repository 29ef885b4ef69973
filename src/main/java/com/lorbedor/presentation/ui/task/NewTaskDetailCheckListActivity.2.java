package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import com.cocosw.bottomsheet.BottomSheet;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskAttachmentsAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Task detail screen: description, members, attachments, sub tasks, custom controls and check
 * lists, with comment, file and log tabs. It needs mTaskId, which Bundler must supply when
 * starting it.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    @BindArray(R.array.task_detail_tabs)
    String[] mTitles;
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.rv_sub_task)
    RecyclerView mRvSubTask;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.recycler_view_attachment)
    RecyclerView mRecyclerViewAttachment;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.id_stickynavlayout_indicator)
    SlidingTabLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mIdStickynavlayoutViewpager;
    private SubTaskAdapter mSubTaskAdapter;
    private TaskAttachmentsAdapter mTaskAttachmentAdapter;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    @Arg
    @Required
    String mTaskId;
    private Task mTask;
    private int mSelectViewPagePos;
    private ITaskCommentView mTaskCommentView;
    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;
    private int mTopHeight;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.rv_custom_control)
    RecyclerView mRvCustomControl;
    private TaskControlAdapter mControlAdapter;
    private TaskCustomControl mControl;
    private int mUpdateControlPos;
    private String mOldSeekValue;
    private List<TaskCustomControl> mTaskCustomControls;
    private boolean mIsControlAttachment;
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    private CheckDetailListAdapter mCheckItemAdapter;
    private ItemDragHelper mDragHelper;
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    /**
     * Wires every list, adapter and listener. The check list adapter is given mCheckList, which
     * the drag handler reads afterwards.
     */
    @Override
    protected void setView() {
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Each fragment is created once and cached in a field so the activity can call it
            // later. The comment view also reports deletions back to this activity. Index 0 is
            // comments, 1 is files and 2 is logs; any other index yields null.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (mTaskCommentView == null) {
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId).create();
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
                // The tab count follows the task_detail_tabs array, and getItem only handles
                // indexes 0 to 2.
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        // A limit of 3 keeps all three tab fragments alive while the user switches tabs. Their
        // views stay reachable through the cached fields set in getItem.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(util().res().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        // Divider color 0 is fully transparent.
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
        // The description is shown read-only, with every background layer transparent so the page
        // background shows through.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        //附件
        mRecyclerViewAttachment.setLayoutManager(new GridLayoutManager(this, 4) {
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
                // Only the first three tiles preview directly. A tap on any later tile asks the
                // presenter for the task attachments instead.
                if (position < 3) {
                    if (!uploadInfo.isPic && !FileUtil.isVideo(uploadInfo.getFileName())) {
                        PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(uploadInfo));

                    } else {
                        // The index is looked up in the images-only list, not the adapter
                        // position, so non-image tiles before it do not shift the selection.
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
        // The presenter is used here to read the current user, so injection must happen before
        // setView runs.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String title) {
                // A blank title is rejected locally: the keyboard is hidden and a message is shown
                // without calling the presenter.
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
                // Opening a sub task resets the add-success flag and rebinds the whole list.
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                KeyBoardUtils.hideKeyboard(mRootView);
                final Task task = mSubTaskAdapter.getItem(position);
                setAddSubTaskSuccess(false);
                // A sub task with status 1 asks for confirmation before it is toggled back; any
                // other status toggles at once.
                if (task.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    // The sheet item id is the string resource itself, so the switch below matches
                    // on that resource id.
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Click tracking for the instrumentation agent runs before the
                            // handler's own logic.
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
                // Every custom control edit is gated by the same presenter check; when it fails,
                // only a message is shown.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                } else {
                    // The position and control are kept in fields so the result of the editor or
                    // dialog can be applied to that control.
                    mUpdateControlPos = position;
                    mControl = mTaskCustomControls.get(position);
                    // The type decides the editor. Types 2 to 8 open the input screen, 15 and 16
                    // open date pickers, 9 and 11 radio, 10 check boxes, and 19, 23 and 24 the
                    // area picker. Any other type does nothing.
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
                        case 15:
                            showDatePicker();
                            break;
                        case 16:
                            showDateTimePicker();
                            break;
                        case 9:
                        case 11:
                            showRadioDialog(mControl);
                            break;
                        case 10:
                            showCheckBoxDialog(mControl);
                            break;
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
                            // For type 28, enum_default 1 shows stars and 2 a seek bar. Other
                            // values do nothing.
                            switch (mControl.enum_default) {
                                case 1:
                                    showSelectStarBar(v);
                                    break;
                                case 2:
                                    // The value is captured before the seek bar opens, so the
                                    // value from before the change is still available afterwards.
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
                    // The control value is parsed as a JSON array of preview models. A value that
                    // is not valid JSON makes Gson throw here before the upload screen opens.
                    List<TaskpreviewImagesModel> attachments = new Gson().fromJson(mTaskCustomControls.get(position).value,
                            new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType());
                    Bundler.attachmentUploadActivity(true, true).mUploadedList(RnModelUtil.rn2Java(attachments))
                            .mControlId(mTaskCustomControls.get(position).controlId).mTaskId(mTaskId)
                            .mType(2).start(NewTaskDetailCheckListActivity.this);
                    // The flag is set after the upload screen starts, marking that the coming
                    // result belongs to a control attachment.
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
                    // An enum_default of 0 lets the user choose the relevance kind from a sheet;
                    // any other value goes straight to that kind.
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
                // The relevance list is re-parsed from the control's JSON value on every click,
                // and childPosition indexes into that parsed list.
                relevances = gson.fromJson(control.value, type.getType());
                RelevanceControl relevanceControl = relevances.get(childPosition);
                // An entry opens only when it has an sid and either a name or an accountId. Types
                // 1 to 5 each open their own destination, and other types are ignored.
                if (!TextUtils.isEmpty(relevanceControl.sid) && (!TextUtils.isEmpty(relevanceControl.name) || !TextUtils.isEmpty(relevanceControl.accountId))) {
                    switch (relevanceControl.type) {
                        case 1:
                            // A related task opens another instance of this same detail screen.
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

        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, int recyclerPosition, int itemPosition) {
                super.onDragFinish(recyclerView, recyclerPosition, itemPosition);
                // The drag start positions come from the listener's originalRecyclerPosition and
                // originalItemPosition fields; the drop positions are the arguments.
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = recyclerPosition;
                mDragEndItemPos = itemPosition;
                // Only a real move is sent: a drop at the same list and the same index makes no
                // request.
                if (mDragStartRecPos != mDragEndRecPos || mDragStartItemPos != mDragEndItemPos) {
                    // The new order is sent as the moved item plus the item now just before it. A
                    // drop at index 0 has no item before it, so null is passed.
                    if (mDragEndItemPos == 0) {
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, null, mCheckList.get(mDragEndRecPos).checkListId);
                    } else {
                        mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId, mCheckList.get(mDragEndRecPos).checkListId);
                    }
                }
            }

        });
        mCheckItemAdapter = new CheckDetailListAdapter();
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);

        // The measured height is read 300 ms later so the layout has measured mLlTop. Until this
        // runs, mTopHeight is 0.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);
        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] position = new int[2];
                mTvTitle.getLocationOnScreen(position);
                // The offset is the title's screen y minus the toolbar, the status bar and 2dp.
                // For example, 300 - 168 - 72 - 6 = 54 is greater than 0, so the title is still
                // visible below the toolbar and the toolbar title stays blank.
                int offset = position[1] -
                        mToolbar.getMeasuredHeight() -
                        DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this) -
                        DisplayUtil.dp2Px(2);
                if (offset > 0) {
                    setTitle("");
                } else {
                    // The task name only appears in the toolbar once the task has loaded; before
                    // that the toolbar keeps its current title.
                    if (mTask != null) {
                        setTitle(mTask.task_name);
                    }
                }
            }

        });
        initClick();
    }
}
