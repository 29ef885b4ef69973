package com.lorbedor.presentation.ui.task;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // When mSelectCopyCharger is false, the result edits this task's charger and is accepted
        // only if it targets this screen and task. When it is true, the result only fills the
        // charger avatar and list used for copying.
        if (!mSelectCopyCharger) {
            if (!contactSelectResultEvent.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                return;
            }

            Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
            // The presenter is not called when the picked contact already equals the current
            // charger.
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

    @Subscribe
    @Override
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        // Events for other tasks, or events that arrive while isToFinish is set, are ignored.
        // mIsNotHand is set before rendering so the render methods see it. finishTaskClick clears
        // it again.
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

    @Subscribe
    @Override
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        if (eventTaskDeleted.mTask != null) {
            if (mPresenter.getTask().task_id.equals(eventTaskDeleted.mTask.task_id)) {
                renderSubTaskNum(eventTaskDeleted.mTask);
                renderSubTasks(eventTaskDeleted.mTask);
            }
        }
        // This runs for every delete event, even when the deleted task is not the one shown,
        // because a control here may link to any task.
        if (mTaskCustomControls != null) {
            updateTaskRelevance(eventTaskDeleted.taskId);
        }
    }

    /**
     * 清空关联控件中已删除任务的信息
     */
    private void updateTaskRelevance(String taskId) {
        // An empty id means no linked entry can match, so the controls are left untouched.
        if (!TextUtils.isEmpty(taskId)) {
            for (TaskCustomControl taskCustomControl : mTaskCustomControls) {
                // Type 21 controls store their value as a JSON array of RelevanceControl entries.
                if (taskCustomControl.type == 21) {
                    ArrayList<RelevanceControl> datalist = new ArrayList<>();
                    datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl relevanceControl : datalist) {
                        // A matching entry is kept in the list with its sid, and only its display
                        // fields are blanked. The value is serialized again after each match.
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

    @Subscribe
    @Override
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        // A link event that carries a fileId only triggers a reload. One without it is a new link
        // and goes to the upload screen.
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

    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd videoRecordEvent, LinkFileEvent linkFileEvent) {
        // The picker sheet is closed first, so it is not left open behind the upload screen.
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }

        // The control at mUpdateControlPos must hold a JSON list of attachments before this runs,
        // so that position has to be set before the picker opens. Its current entries go to the
        // upload screen as the already uploaded list.
        List<TaskpreviewImagesModel> models = new Gson().fromJson(mTaskCustomControls.get(mUpdateControlPos).value, new TypeToken<List<TaskpreviewImagesModel>>() {

        }.getType());
        ArrayList<ImageFile> imageFiles = null;
        // Picked images and a recorded video are merged into one list. When neither is present the
        // list stays null, and the upload screen only gets the node, file or link argument.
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
     * The subscription is sticky, so a share posted before this screen registered is still
     * delivered. Only type 1 opens the dialog.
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
        // The resource message and the exception message are shown on separate lines.
        Snackbar.make(mSnl, util().res().getString(resId) + "\n" + e.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void renderControls(List<TaskCustomControl> taskCustomControls) {
        if (taskCustomControls != null) {
            // This sorts the caller's list in place, so TaskCustomControl must be Comparable. A
            // null list hides the shadow and keeps the previous controls.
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

    @Override
    public void updateDateValue(String value) {
        // This writes to whichever control mUpdateControlPos points at when the presenter replies.
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String value, boolean isDelete) {
        TaskCustomControl taskCustomControl = mTaskCustomControls.get(mUpdateControlPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (isDelete) {
            // mUpdateRelevancePos is an index into the parsed list, and mAddRelevanceControl is
            // the entry to append. Both must be set before the presenter calls back here.
            datalist.remove(mUpdateRelevancePos);
        } else {
            datalist.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(datalist);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(Task task) {
        mTask = task;
        // Status 1 is treated as finished. A task that has an actual start time and is not
        // finished is set to status 0 before the status view is updated.
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1) {
            mTask.task_status = 0;
        }
        updateStatus(task);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only once the task is loaded and the user has permission. Otherwise
        // the bar has no items from this screen.
        if (mPresenter != null && mPresenter.getTask() != null && mPresenter.hasPermission()) {
            getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
            menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());

            menu.findItem(R.id.menu_task_finish)
                    .setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
            menu.findItem(R.id.menu_task_finish)
                    .setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
            // Adding check items is offered through the more-actions sheet rather than the
            // toolbar.
            menu.findItem(R.id.menu_add_check_list).setVisible(false);

            return super.onCreateOptionsMenu(menu);
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Instrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // GrowingIO instrumentation wraps the handler. The result reported to VdsAgent must be the
        // same value that is returned.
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

    private void finishTaskClick() {
        // This reads mTask, which is set by updateActualStartTime, and not the presenter's task.
        // sub_tasks must be non-null here.
        if (mTask.task_status == 1) {
            BottomSheet.Builder finishDialog = new BottomSheet.Builder(this)
                    .title(R.string.task_finish_to_unfinsh_info)
                    .sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            // The option to reopen together with subtasks appears only when there are subtasks.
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
                            // The sheet listener always reports the click as not consumed.
                            return false;
                        }
                    })
                    .show();
        } else {
            // The current time is taken at minute precision to match the "yyyy-MM-dd HH:mm" format
            // of actualStartTime. For example, 09:41:37.250 becomes "… 09:41".
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            String nowTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            // A start time that compares as later than now asks for confirmation before finishing.
            // Cancelling does nothing.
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
        // This runs as soon as the dialogs are shown, not after a choice is made.
        mIsNotHand = false;
    }

    /**
     * With subtasks, the user chooses between finishing only this task or all subtasks too.
     * Without subtasks, the status is toggled at once.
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

    private void showBottomSheet() {
        // The sheet is built with the current user's id and the presenter's task. Each callback
        // only forwards to the presenter or opens another dialog.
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

    private String currentChargerId;
    private boolean isToFinish = false;
    private Task mTask;
    private boolean mIsNotHand;
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private RoundedImageView mIvCharger;
    /**
     * Decides whether contact results update this task or only the copy dialog's charger.
     */
    private boolean mSelectCopyCharger;
    /**
     * Index into mTaskCustomControls of the control being edited. Every update callback relies on
     * it.
     */
    private int mUpdateControlPos;
    private int mUpdateRelevancePos;
    private RelevanceControl mAddRelevanceControl;
    private SelectFileV4Fragment selectFragment;

    /**
     * Required launch argument, used to match tag events and to start uploads.
     */
    @Arg @Required String mTaskId;
    @Inject INewTaskDetailCheckListPresenter mPresenter;
    @BindView(R.id.tab_shadow1) FrameLayout mTabShadow1;
    @BindView(R.id.snl) StickyNavLayout mSnl;

    private SubTaskAdapter mSubTaskAdapter;
    private TaskControlAdapter mControlAdapter;
    private List<TaskCustomControl> mTaskCustomControls;
}
