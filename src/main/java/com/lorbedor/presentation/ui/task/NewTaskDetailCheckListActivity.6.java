package com.lorbedor.presentation.ui.task;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {


    @Arg
    @Required
    String mTaskId;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.iv_charge_user)
    ImageView mIvChargeUser;

    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;

    @BindView(R.id.re_description)
    MDRichEditor mReDescription;

    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;

    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;

    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;

    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;

    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;

    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    private Task mTask;

    private ArrayList<Contact> mSelectCharger = new ArrayList<>();

    private String currentChargerId;

    private RoundedImageView mIvCharger;

    private boolean mSelectCopyCharger;

    private MaterialDialog mDialog;

    /**
     * Builds the copy-task dialog. Every checkbox writes its flag into booleanArray, and the
     * positive button sends those flags and the chosen charger to the presenter.
     */
    @Override
    public void showTaskCopyDialog() {


        // Keys 0 to 7 hold one checkbox each. A key never put reads as false, so an untouched
        // option is not copied.
        final SparseBooleanArray booleanArray = new SparseBooleanArray(8);
        Contact orginCharger = mTask.charge_user;
        final Contact my = mPresenter.getCurUser();
        currentChargerId = my.contactId;
        // Passed to the contact picker as the shield list, so the current user is excluded from
        // the choices. The list is never cleared here, so each opening of the dialog adds to it
        // again.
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
                // Marks that the pending contact pick was started from the copy dialog.
                mSelectCopyCharger = true;
                Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                        .mShieldContactList(mSelectCharger)
                        .start(NewTaskDetailCheckListActivity.this);
            }
        });

        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);

        // Prefills the title as "<task name>-<copy suffix>". For example "Plan" becomes "Plan-"
        // followed by the localized copy string.
        etTitle.append(mPresenter.getTask().task_name + "-" + util().res().getString(R.string.task_copy));

        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(view, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String newTitle = etTitle.getText().toString();
                        // Flags are read by index, not in index order: 1 description, 0 folder, 4
                        // members, 5 deadline, 6 subtask, 2 attachment, 7 checklist. Index 3
                        // (charger) is never read here. The charger choice travels only as
                        // currentChargerId.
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

        // Subscribed after the dialog is built because the callback needs its positive button. The
        // first emission sets the button state for the prefilled title. A blank or whitespace-only
        // title keeps the copy disabled.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                String title = event.text().toString();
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
                // RxBinding emits the current checked state on subscribe, so this runs once right
                // away. With the box unchecked, the copy starts with the current user as charger
                // and the avatar visible.
                booleanArray.put(3, aBoolean);
                //原任务负责人
                if (aBoolean) {
                    mIvCharger.setVisibility(View.GONE);
                    // Checked means the copy keeps the source task's charger and hides the picker
                    // avatar. Unchecking falls back to the current user and drops any contact
                    // picked through the avatar.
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
     * Offers preset deadlines: none, today, tomorrow, this week's Friday, or a custom date.
     */
    @Override
    public void showDeadlinePickDialog() {
        // Without edit permission nothing is shown and the tap is ignored. The delete, exit and
        // link actions below follow the same rule.
        if (mPresenter.canEditDeadline()) {
            new DialogBuilder(this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .title(R.string.choose_deadline)
                    .items(R.array.task_deadline_selection)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The list has no buttons, so the dialog is dismissed by hand before
                            // acting on the choice.
                            dialog.dismiss();
                            switch (which) {
                                case 0:
                                    // An empty string clears the deadline.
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
     * Shows a date-only picker and sends the picked day as the new deadline.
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
                // Only the chosen day is kept. Hour, minute and recurrence are ignored, and the
                // deadline is sent as "yyyy-MM-dd".
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });

        SublimeOptions options = new SublimeOptions();
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);


        Calendar calendar = Calendar.getInstance();

        // The picker opens on the existing deadline, or on today when there is none.
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }

        options.setDateParams(calendar);

        // Only the options object goes into the bundle; the boolean half of the pair is never
        // read.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0 ? true : false, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void showDeleteDialog() {
        if (mPresenter.canDelete()) {
            MaterialDialog.Builder builder = new DialogBuilder(this)
                    .title(R.string.task_delete_confirm);

            final CheckBox box;
            // The "also delete subtasks" checkbox exists only when unfinished subtasks remain.
            // Otherwise box stays null and only the task itself is deleted.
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
     * Delete dialog whose buttons depend on whether unfinished subtasks exist.
     */
    @Override
    public void showNewDeleteDialog() {
        if (mPresenter.canDelete()) {
            // With unfinished subtasks, the standard buttons are hidden and the builder's own
            // choices (current only, all, cancel) are used. Without them, positive deletes just
            // this task and negative dismisses.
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

    private void dismisDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Cleared even when already null, so repeated dismiss calls are no-ops.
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
        // Null or empty description still sets empty HTML, so text from an earlier render is
        // cleared.
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else {
            mReDescription.setHtml("");
        }
    }

    /**
     * Fills the member strip and switches the header between the pending-approval badge, the
     * official member count, and the empty "add" prompt.
     */
    @Override
    public void renderMembers(final Task task) {
        List<TaskMember> taskMembers = new ArrayList<>();
        taskMembers.addAll(task.getUnApprovedMembers());
        taskMembers.addAll(task.getOfficialMembers());

        // Pending members come first, so they take the visible slots. distinct() drops members who
        // appear in both lists, and limit(6) caps the avatars at six.
        Observable.from(taskMembers).distinct()
                .limit(6)
                .toList().subscribe(new Action1<List<TaskMember>>() {
            @Override
            public void call(List<TaskMember> members) {
                mMemberLayoutAdapter.setData(members);

                final int unApprovedMemberCount = task.getUnApprovedMembers().size();
                // The pending badge needs both permission to approve or reject and at least one
                // pending member. In that case the member list's visibility is left as it was.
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
                        // The count shows official members only; pending ones are not included.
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


}
