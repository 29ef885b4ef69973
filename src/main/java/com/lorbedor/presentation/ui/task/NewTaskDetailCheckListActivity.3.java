package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.functions.Action1;

/**
 * Task detail screen with a checklist. mTaskId is a required bundler argument, and every page
 * opened from here is given that id.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Arg
    @Required
    String mTaskId;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.rl_task_status)
    RelativeLayout mRlTaskStatus;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.ll_task_attachment)
    LinearLayout mLlTaskAttachment;
    @BindView(R.id.rl_source_type)
    RelativeLayout mRlSourceType;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.v_editor_cover)
    View mVEditorCover;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.btn_permission_apply)
    Button mBtnPermissionApply;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.ll_project)
    LinearLayout mLlProject;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;

    private int mCommentCount;
    private int mTaskAttachmentCount;
    private Task mTask;
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    private List<TaskCustomControl> mTaskCustomControls;
    private boolean mIsControlAttachment;
    /**
     * This and mUpdateControlPos are set in showDelectRelevanceBottomSheet when a relevance is
     * picked for deletion, so the picked positions are kept after the sheet closes.
     */
    private int mUpdateRelevancePos;
    private int mUpdateControlPos;

    private void initClick() {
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
                if (mCommentCount != 0) {
                    scrollToCommentArea();
                }
            }
        });
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With fewer than 4 attachments, the upload page opens straight away with the list
                // already held. Otherwise the full list is fetched first, and
                // renderMoreAttachments opens the same page once it has that list.
                if (mTaskAttachmentCount < 4) {
                    // Cleared before each task-attachment upload page opens, the same way
                    // renderMoreAttachments clears it.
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
                // For sourceType 1, sourceId is "scheduleId_recurTime" or just a schedule id. A
                // sourceId with no "_", or with more than two parts, opens nothing.
                if (mTask.sourceType == 1) {
                    //分情况跳转到详情
                    if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                        // split drops trailing empty strings, so "s1_" gives ["s1"] and reaches
                        // the one-part branch below, while "s1_t" gives two parts.
                        if (mTask.sourceId.split("_").length == 2) {
                            String scheduleId = mTask.sourceId.split("_")[0];
                            String recurTime = mTask.sourceId.split("_")[1];
                            // recurTime is parsed with this pattern and passed on as "yyyy-MM-dd
                            // HH:mm:ss". If parsing fails, the error is only logged and the
                            // schedule page does not open.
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
                    // For sourceType 2, sourceId is a post id. Any other sourceType makes this row
                    // do nothing.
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
                // Both the sub-task row and the project row open the task structure page; they
                // differ only in mIsSubTskInto. Taps are ignored until mTask is set.
                if (mTask != null) {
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

    private void showChargerUserAction() {
        // The sheet appears only if the charge user can be entrusted or the charge user is a real
        // account, meaning an id that is neither "user-undefined" nor empty. If neither holds, the
        // tap does nothing.
        if (mPresenter.canEntrust() || (!(mTask.charge_user_account_id.equals("user-undefined")) && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPresenter.canEntrust()) {
                // Each sheet item uses its string resource as its id, so the listener below
                // switches on those same resource ids.
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }
            // Same condition as above, so "view profile" is offered only for a real account.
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
     * organization whose JSON contains the project id. If there is none, a no-permission message
     * is shown instead.
     */
    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {

        JSONObject orgnizationObject = null;
        String orgnizations = util().preferenceManager().uGet("company_without_my_friends", "");
        String projectId;

        JSONArray orgnizationsArr = JSONArray.parseArray(orgnizations);
        projectId = relevanceControl.projectId;
        // Falls back to the current company id when the relevance carries no project id.
        if (TextUtils.isEmpty(projectId)) {
            String orgnization = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(orgnization)) {
                projectId = ((Company) new Gson().fromJson(orgnization, CompanyVM.class).getData()).companyId;
            }
        }
        if (orgnizationsArr != null && orgnizationsArr.size() != 0) {
            // Matching is a substring test on the whole organization JSON. When several entries
            // match, the last one wins.
            for (int i = 0; i < orgnizationsArr.size(); i++) {
                JSONObject object = orgnizationsArr.getJSONObject(i);
                if (object.toString().contains(projectId)) {
                    orgnizationObject = object;
                }
            }
        }
        if (orgnizationObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
        } else {
            JSONObject propsObject = new JSONObject();
            propsObject.put("id", relevanceControl.sid);
            // "date" is sent only when ext2 is not blank; "id" is always sent.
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
     * outPos indexes mTaskCustomControls. iinPos indexes the relevance list stored as JSON in that
     * control's value. Both are kept for the later update.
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
        // A relevance with an empty accountId is titled as deleted rather than by its name.
        deleteRelevance.title(TextUtils.isEmpty(relevanceControl.accountId) ? res().getString(R.string.deleted) : relevanceControl.name);
        deleteRelevance.sheet(R.string.delete_relevance, R.string.delete_relevance);
        deleteRelevance.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.delete_relevance:
                        DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
                        deleteRelevanceData.type = relevanceControl.type;
                        deleteRelevanceData.sid = relevanceControl.sid;
                        // The relevance is deleted by sending its type, sid and sidext with isd
                        // set to true, passed to the presenter as JSON.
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
                        // Each menu item maps to the sourceType passed to goToAssociatedControls,
                        // from 1 for tasks to 5 for approvals.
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
     * Replaces the held attachment list with the converted one, then opens the upload page just as
     * the tap handler does for short lists.
     */
    @Override
    public void renderMoreAttachments(ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels) {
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
        // The node name alone decides between the image previewer and the file previewer.
        if (FileUtil.isPicture(node.node_name)) {
            PreviewUtil.previewNormalImage(this, node);
        } else {
            PreviewUtil.previewFile(this, node);
        }
    }

    /**
     * Types 1, 2 and any other value, which includes 5 for approval, share the associated-controls
     * picker. Type 3 opens the schedule picker, and type 4 opens the file picker with source_type
     * 1 and this task as source.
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

}
