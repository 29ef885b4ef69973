package com.lorbedor.presentation.ui.task;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a task's checklists and custom controls, and is the view the presenter drives. The task id
 * is a required launch argument.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Arg
    @Required
    String mTaskId;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rv_check_list)
    RecyclerView mRvCheckList;
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.snow_view)
    SnowView mSnowView;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    /**
     * The presenter callbacks below read these indices, so they must be set before each request is
     * sent.
     */
    private int mUpdateCheckPos; // 将要更新的 CheckDetailList 的索引
    private int mUpdateCheckItemPos; // 将要更新的 CheckItem 的索引

    private Task mTask;
    /**
     * 0, 1 or 2, set by itemConvertTask just before it requests the project detail.
     */
    private int mCreateTaskType;// 记录请求项目详情的分支，供 renderProjectDetail 使用
    private ProjectDetail mProjectDetail;
    private int mTopHeight;

    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    private Calendar mCalendar;
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private boolean mCheckBoxIsUpdating;

    private String mProvince;
    private String mCity;
    private String mArea;
    private String mCityValue;
    private String mLastCityId;

    private String mProvinceId;
    private String mCityId;
    private String mAreaId;
    private TaskControlAdapter mControlAdapter;
    private CheckDetailListAdapter mCheckItemAdapter;

    private boolean mIsControlAttachment;
    private SelectFileV4Fragment selectFragment;
    private TaskCustomControl mControl;
    private int mUpdateControlPos;
    private List<TaskCustomControl> mTaskCustomControls;

    /**
     * The drag start and end positions are kept so a failed index update can be undone.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    private void showAddCheckListDialog() {
        if (mPresenter.canEditCheckDetailList()) {
            new DialogBuilder(this)
                    .title(R.string.add_check_list)
                    .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Whitespace-only names are rejected, but a valid name is sent
                            // untrimmed.
                            if (input.toString().trim().length() == 0) {
                                showMsg(R.string.add_check_detail_warn);
                            } else {
                                // -1 appends the new list at the end, which is the case
                                // addCheckDetail then scrolls to.
                                mPresenter.addCheckDetail(input.toString(), null, -1);
                                addCheckDetailScrollTop();
                            }
                        }
                    })
                    .inputRange(0, 100)
                    .show();
        } else {
            // Shown when the presenter denies checklist editing.
            showMsg(R.string.error_code_30001);
        }
    }

    private boolean isToFinish = false;

    /**
     * Posts the current task before finishing, so the task detail screen refreshes with any
     * checklist changes made here.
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

    @Override
    protected void onDestroy() {
        // Unregistered first so that no bus event reaches this screen after the fields below are
        // cleared.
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

    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        // mUpdateControlPos must be set to the edited control before this event arrives.
        mTaskCustomControls.get(mUpdateControlPos).value = event.value;
        mControlAdapter.notifyItemChanged(mUpdateControlPos);
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            // A type 19 control stores only the province, and that province's id becomes the value
            // id.
            if (mControl.type == 19) {
                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            // A type 23 control stores "province/city". A cleared city falls back to the province
            // alone and its id.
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

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            // A type 24 control stores "province/city/area". A cleared area falls back to the
            // deepest level still set, city or else province, with that level's id.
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

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        // Clearing sends an empty value and a null id for the current control.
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

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        // A control upload becomes the control's value as JSON. Otherwise the upload replaces the
        // task's attachments, and the count is kept in step with the list.
        if (mIsControlAttachment) {
            updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
        } else {
            mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
            mTask.attachmentCount = mTask.attachments.size();
            renderTaskAttachments(mTask);
        }
    }

    @Override
    public void addCheckDetail(CheckDetailList list, int position) {
        // A position of -1 appends at the end. Any other value inserts the new list right after
        // that position.
        if (position == -1) {
            mCheckList.add(list);
        } else {
            mCheckList.add(position + 1, list);
        }
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();
        if (mCheckList.size() > 1) {
            // The 500 ms delay lets the RecyclerView lay out the new list before its heights are
            // measured. With a single list there is nothing to scroll.
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int rvHeight = mRvCheckList.getMeasuredHeight();
                    View v = mRvCheckList.getChildAt(mCheckList.size() - 1);
                    int bottomRvHeight = v.getMeasuredHeight();
                    // Scrolls so the newest list's bottom lines up with the view bottom. For
                    // example, a top height of 200, a list height of 1500 and a last child of 300
                    // give a scroll of 1400.
                    int offsetY = mTopHeight + rvHeight - bottomRvHeight;
                    mSnl.scrollTo(0, offsetY);
                }
            }, 500);
        }
    }

    @Override
    public void deleteCheckDetailList(int position) {
        // The position must be valid in mCheckList. The adapter is told of the single removal
        // only.
        mCheckList.remove(position);
        mCheckItemAdapter.notifyItemRemoved(position);
    }

    @Override
    public void addCheckDetailAfter(CheckDetailList newList, int prevPosition) {
        // Inserts right after the given list, so 0 places the new list second.
        mCheckList.add(prevPosition + 1, newList);
        mCheckItemAdapter.notifyItemInserted(prevPosition + 1);
    }

    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> data) {
        mCheckList.clear();
        mCheckList.addAll(data);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCheckDetailName(String name, Boolean success) {
        // On success only the model is updated. On failure the adapter refreshes, so the row shows
        // the stored name again instead of the edited text.
        if (success) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCheckItems(AddCheckItemList items) {
        // The pending indices must still point at the list that received the items. Only that list
        // keeps isAddItemSuccess set to true after the reset.
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // Without overflow every returned item is appended. With overflow, items are appended only
        // when a non-empty list came back.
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
     * Resets the "item just added" flag on every list, so at most one list shows it after an add.
     */
    private void clearAddCheckItem() {
        for (CheckDetailList chekDetailList : mCheckList) {
            chekDetailList.isAddItemSuccess = false;
        }
    }

    @Override
    public void updateCheckItemStatus(Boolean success, boolean status) {
        clearAddCheckItem();
        // Cleared on both success and failure, so a failed update does not leave the checkbox
        // locked.
        mCheckBoxIsUpdating = false;
        if (success) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = status;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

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
        if (success) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // The drag failed on the server, so the item is moved back: it is re-inserted at its
            // start slot, then removed from its end slot in the end list.
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos));
            mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderProjectDetail(ProjectDetail detail) {
        mProjectDetail = detail;
        // Each case repeats the launch from the itemConvertTask branch that requested the detail.
        // Case 1 uses the task's own project id, and cases 0 and 2 fall back to "project_mine".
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

    @Override
    public void itemConvertTask(ItemConvertTaskData data) {
        // Picks which company and folder the new task is created under, based on whether the task
        // has a project and/or folder and on what the conversion result allows. Where permission
        // is missing, a toast is shown and "project_mine" is used instead.
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                    .mCompanyId("project_mine")
                    .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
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
            if (TextUtils.isEmpty(data.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                            .mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    // The folder's project detail is not loaded yet. It is requested here, and
                    // renderProjectDetail finishes the conversion using the branch code stored in
                    // mCreateTaskType.
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }
            }
        } else if (mTask.project_id.equals(data.projectId) && mTask.folder.folder_id.equals(data.folderId)) {  // 完全一样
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
            if (TextUtils.isEmpty(data.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                        .mCompanyId(data.projectId)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else if (TextUtils.isEmpty(data.projectId)) {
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
     * The converted check item becomes a task, so it is removed from its list. This uses the same
     * pending indices that itemConvertTask read.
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
}
