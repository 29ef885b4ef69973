package com.lorbedor.presentation.ui.task;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskAttachmentsAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.MDRichEditor;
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
import java.util.Locale;

import javax.inject.Inject;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Arg
    @Required
    String mTaskId;

    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.rl_no_permission)
    RelativeLayout mRlNoPermission;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.tv_attachment_info)
    TextView mTvAttachmentInfo;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_source_type)
    TextView mTvSourceType;
    @BindView(R.id.rl_source_type)
    RelativeLayout mRlSourceType;
    @BindView(R.id.tg_task_tag)
    TagGroup mTgTaskTag;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    private CheckDetailListAdapter mCheckItemAdapter;
    private TaskControlAdapter mControlAdapter;
    private TaskAttachmentsAdapter mTaskAttachmentAdapter;

    private Task mTask;
    private String mAreaId;
    private String mProvinceId;
    private String mCityId;
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mCityValue;
    private String mLastCityId;
    private Calendar mCalendar;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private List<TaskCustomControl> mTaskCustomControls;
    private int mTaskAttachmentCount;
    private int mCommentCount;
    private int mUpdateControlPos;
    private boolean mSelectCopyCharger;// 是否是在选择抄送人；
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private ITaskLogView mTaskLogView;
    private ITaskFileView mTaskFileView;
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();



    /**
     * The area selection is reset right after the dialog opens, so every pick starts from empty
     * province, city and area fields.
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

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // A non-empty "mTaskId" extra replaces the bundled argument. The presenter gets the id
        // before getData() so the load uses it.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
            mTaskId = getIntent().getStringExtra("mTaskId");
            mPresenter.setTaskId(mTaskId);
        }
        // Hour labels "0:00" to "23:00", 24 entries, not zero-padded.
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        mPresenter.getData();
    }

    private void showCheckBoxDialog(TaskCustomControl control) {
        // 得到所有的选项的个数
        boolean[] isChecked = new boolean[control.options.size()];
        final String[] optionsValues = new String[control.options.size()];
        // The control's current value is returned as one key per set option. An option counts as
        // ticked when its key equals one of these, and those indices are preselected in the
        // dialog.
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
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(selectIndex.toArray(new Integer[selectIndex.size()]),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                StringBuilder result = new StringBuilder();
                                // With nothing ticked the result stays empty, so confirming an
                                // empty selection sends the same "" as the clear button.
                                if (which.length > 0) {
                                    // Builds the selection as a binary string. It starts from the
                                    // key of the last entry in which, and that key's length fixes
                                    // the string's width. For example, with keys "1", "10" and
                                    // "100" and all three ticked, the start is "100". Then "10"
                                    // gives index 3-2=1 → "110", and "1" gives index 2 → "111".
                                    result.append(control.options.get(
                                            which[which.length - 1]).key);
                                }
                                // Every other ticked option sets one character to "1", counted
                                // from the left. This requires that no other ticked key is longer
                                // than the last one, or the index goes below zero.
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



    private void showRadioDialog(TaskCustomControl control) {
        ArrayList<String> optionsValues = new ArrayList<>();
        int selectedIndex = -1;
        for (int i = 0; i < control.options.size(); i++) {
            optionsValues.add(control.options.get(i).value);
            // Keys are compared as numbers, so "1" and "1.0" match. Both the value and every key
            // must parse as floats whenever the value is non-empty. If several keys match, the
            // last one wins. -1 leaves nothing preselected.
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
                        // A negative index means no item was chosen, so nothing is sent.
                        if (which >= 0) {
                            mPresenter.updateControlValue(mTaskId, control,
                                    String.valueOf(control.options.get(which).key), true);
                        }
                        return true;
                    }
                }).build().show();

    }

    /**
     * Two steps: the date picker writes year, month and day into mCalendar, then the time picker
     * adds hour and minute. Only then is the value sent. Seconds are ignored, and the value has
     * minute precision in "yyyy-MM-dd HH:mm". mUpdateControlPos must point at the control being
     * edited before this opens.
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
     * Date-only variant: the value is sent as "yyyy-MM-dd" as soon as a day is picked.
     * mUpdateControlPos must be set first.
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

    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);
        // The same permission controls both the description placeholder and whether custom
        // controls are editable.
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
        renderStar(task);
        renderStatus(task);
        renderTag(task);
        rendetTopProjectView(task);
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(task);
        renderTaskSourceType(task);
    }

    private void renderTaskSourceType(Task task) {
        // 0 hides the source row, 1 shows schedule and 2 shows trend. Any other non-zero value
        // shows the row with its previous text.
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
     * The count shown comes from attachmentCount, not from the list size. When attachments is null
     * the adapter is not touched, so it keeps whatever it showed before.
     */
    private void renderTaskAttachments(Task task) {
        mTaskAttachmentCount = task.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(task.attachments);
        // Only the prompt text differs by permission: an upload prompt for editors, a
        // no-attachments text for others.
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

    @Override
    public void rendetTopProjectView(Task task) {
        // Priority: parent task, then folder, then project name, then the personal fallback. A
        // non-empty parent_task_id requires parent_task to be set, because its name is read
        // directly.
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

    private void renderTag(Task task) {
        /** 添加标签 */
        List<TaskTagVM> taskTagVMs = VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
        // toVMList must return a list, never null. An empty tag list hides the whole tag row.
        if (taskTagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(taskTagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoPermissionView() {
        /** 没有权限 */
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueryingError(String errorMsg) {
        // The retry action reloads the whole task through getData().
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

    @Override
    public void onTaskCommentDeleted() {
        // Child views are refreshed only while attached. The comment count drops by one before the
        // counters are redrawn.
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        --mCommentCount;
        updateCount();
    }

    @Override
    public void showTitleInputDialog(){
        // Without title permission the dialog never opens. The input starts with the current name
        // and accepts 1 to 100 characters. Blank input is ignored.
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
        // No length limit here; blank input is ignored and nothing is added.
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

    @Override
    public void gotoCharUserSelectPage() {
        // The current charge user is shielded so it cannot be picked again. The flag marks this as
        // a charger selection, not a copy selection.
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
        // Does nothing when the task has no folder.
        if (mPresenter.getTask().folder != null) {
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
        }
    }

    @Override
    public void gotoParentTaskPage() {
        // Opens this same screen for the parent task; does nothing without a parent.
        if (mPresenter.getTask().parent_task != null) {
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
        }
    }

    @Override
    public void gotoDescriptionEditPage(){
        // The editor receives the edit permission together with the current description.
        Bundler.richEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }
}
