/*
 * Keeps two pieces of state: the task id from setTaskId and the last loaded Task. Most edit
 * methods read the project id, flags or ids from that Task, so setTaskId and then getData or
 * setTask must run before any edit. Requests go through request, which adds async schedulers,
 * error reporting to the view and the destroy binding; the few calls that need their own failure
 * handling build that chain themselves without the error stage. After a call succeeds, the
 * presenter either patches the cached Task and re-renders one part, or calls reload, which
 * replaces the whole Task with the server's copy.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Action1;

/**
 * Drives the task detail: loads the task, its custom fields and check lists, applies every edit
 * through TaskViewData and tells the rest of the app through EventTaskModified. The can* checks
 * follow the user's role: the charger and the creator may do everything, members may edit an
 * unlocked task.
 */
public class NewTaskDetailCheckListPresenter<T extends INewTaskDetailCheckListView> extends BasePresenter<T> implements INewTaskDetailCheckListPresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * The id every request uses; it is set only by setTaskId, never by setTask or reload.
     */
    private String mTaskId;
    /**
     * Null until reload's first result or setTask; the toggles, addSubTask, copyTask, deleteTask
     * and exitTask read it directly and would throw a NullPointerException before then.
     */
    private Task mTask;

    public NewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Subscribes with only an onNext action; failures are left to the RxUtil.error(mView) stage,
     * and the subscription is tied to the destroy event.
     */
    private <R> void request(Observable<R> observable, final Action1<R> onNext) {
        observable.compose(RxUtil.<R>applyAsySchedulers())
                .compose(RxUtil.<R>error(mView))
                .compose(this.<R>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<R>() {
                    @Override
                    public void onNext(R r) {
                        onNext.call(r);
                    }
                });
    }

    /**
     * Runs an edit and then reloads the task, so every part of the screen shows the server's
     * state.
     */
    private <R> void editThenReload(Observable<R> observable) {
        // The edit's own result value is ignored; only its success starts a reload with modified
        // set, so EventTaskModified carries the reloaded Task.
        request(observable, new Action1<R>() {
            @Override
            public void call(R r) {
                reload(true);
            }
        });
    }

    private void reload(final boolean modified) {
        // Before the first load, mTask is null and the project id sent is null; later loads reuse
        // the project id of the cached task.
        mTaskViewData.getTaskDetail(mTaskId, mTask == null ? null : mTask.project_id)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onError(Throwable e) {
                        // This chain has no RxUtil.error stage: either of these two API error
                        // codes switches to the no-permission view, and any other failure shows
                        // the query error message.
                        if (e instanceof APIException
                                && (30002 == ((APIException) e).errorCode || 30015 == ((APIException) e).errorCode)) {
                            mView.showNoPermissionView();
                        } else {
                            mView.showQueryingError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        // The cache is replaced before rendering, so every can* check made
                        // afterwards sees the server's current charger, creator, membership and
                        // lock.
                        mTask = task;
                        mView.renderTaskDetail(task);
                        if (modified) {
                            // Only edits post the event; the first load from getData passes false.
                            MDEventBus.getBus().post(new EventTaskModified(task));
                        }
                    }
                });
    }

    /**
     * Every role check compares against this id, read from the base class's current user on each
     * call.
     */
    private String me() {
        return getCurUser().contactId;
    }

    /**
     * False while no task is loaded or when the task has no charger.
     */
    private boolean isCharger() {
        return mTask != null && mTask.charge_user != null && TextUtils.equals(mTask.charge_user.contactId, me());
    }

    private boolean isCreator() {
        return mTask != null && TextUtils.equals(mTask.create_user, me());
    }

    private boolean canEdit() {
        // For example, a member who also created the task may edit it even while it is locked,
        // because isCreator is checked first.
        return isCharger() || isCreator() || (mTask != null && mTask.is_member && !mTask.is_lock);
    }

    @Override
    public void getData() {
        // The three requests start together and may finish in any order; the custom fields and
        // check lists depend only on mTaskId, not on the loaded task.
        reload(false);
        getCustomControls();
        getCheckDetailList();
    }

    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public void setTask(Task task) {
        // Renders the given task without asking the server and leaves mTaskId untouched, so the
        // caller must keep both in step.
        mTask = task;
        mView.renderTaskDetail(task);
    }

    @Override
    public void getIdForItemConvertTask(String uuid) {
        request(mTaskViewData.getIdForItemConvertTask(uuid), new Action1<ItemConvertTaskData>() {
            @Override
            public void call(ItemConvertTaskData data) {
                mView.itemConvertTask(data);
            }
        });
    }

    @Override
    public void toggleStar() {
        // The new value is computed from the cached flag but written back only after the server
        // accepts it; a failure leaves the star as it was.
        final boolean star = !mTask.is_favorite;
        request(mTaskViewData.updateTaskMemberStar(mTaskId, star, mTask.project_id), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTask.is_favorite = star;
                mView.renderStar(mTask);
                MDEventBus.getBus().post(new EventTaskModified(mTask));
            }
        });
    }

    @Override
    public void apply() {
        request(mTaskViewData.applyForJoiningATask(mTaskId), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mView.showCompleteMsg(R.string.apply_join_task_sent);
            }
        });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        request(mTaskViewData.getNodeDetail(nodeId), new Action1<Node>() {
            @Override
            public void call(Node node) {
                mView.previewNode(node);
            }
        });
    }

    @Override
    public void getCustomControls() {
        request(mTaskViewData.getTaskControls(mTaskId, false), new Action1<List<TaskCustomControl>>() {
            @Override
            public void call(List<TaskCustomControl> controls) {
                mView.renderControls(controls);
            }
        });
    }

    @Override
    public void updateControlValue(String taskId, TaskCustomControl control, final String newValue, boolean retry) {
        // Built by hand so that a failure, besides the error message, lets the view restore the
        // field's earlier value through updateErrorValue.
        mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, newValue, false)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg(e, R.string.execute_fail);
                        mView.updateErrorValue();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.updateDateValue(newValue);
                    }
                });
    }

    @Override
    public void updateRelevanceControlValue(String taskId, TaskCustomControl control, final String newValue, final boolean retry) {
        // Unlike updateControlValue, failures here go only through RxUtil.error; the retry flag is
        // handed back to the view with the saved value.
        request(mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, newValue, false), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                mView.updateRelevanceDateValue(newValue, retry);
            }
        });
    }

    @Override
    public void updateCityControlValue(String taskId, TaskCustomControl control, final String newValue, String oldUnitId) {
        request(mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, newValue, false), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                mView.updateCityValue(newValue);
            }
        });
    }

    @Override
    public void addSubTask(String taskName) {
        // The new task gets this task as parent, the current user as charger, this task's folder
        // id (or null when it has no folder) and its project id; mTask must already be loaded.
        mTaskViewData.addTask(taskName, mTaskId, null, null, me(), null, mTask.folder == null ? null : mTask.folder.folder_id,
                0, null, null, false, null, mTask.project_id, null, null, false)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.setAddSubTaskSuccess(false);
                        mView.showErrorMsg(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Task task) {
                        mView.setAddSubTaskSuccess(true);
                        // The view refreshes the task structure, and the reload replaces the
                        // cached parent with the server's copy.
                        mView.postTaskStructureRefresh(null);
                        reload(true);
                    }
                });
    }

    @Override
    public void editTitle(String title) {
        editThenReload(mTaskViewData.updateTaskName(mTaskId, title));
    }

    @Override
    public void toggleNotify() {
        // Same pattern as toggleStar, except that no EventTaskModified is posted.
        final boolean notice = !mTask.is_notice;
        request(mTaskViewData.updateTaskMemberNotice(mTaskId, notice, mTask.project_id), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTask.is_notice = notice;
                mView.renderNotify(mTask);
            }
        });
    }

    @Override
    public void toggleStatus() {
        // Status 1 becomes 0 and any other value becomes 1; the finish animation plays only when
        // moving to 1.
        final int status = mTask.task_status == 1 ? 0 : 1;
        request(mTaskViewData.updateTaskStatus(mTask, status), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (status == 1) {
                    mView.showFinishTaskAnimation();
                }
                // The cached task has not been changed at this point; the reload that follows
                // replaces it with the server's status and posts EventTaskModified.
                mView.renderStatus(mTask);
                reload(true);
            }
        });
    }

    @Override
    public void toggleStatusWithSub() {
        final int status = mTask.task_status == 1 ? 0 : 1;
        // Same toggle rule as toggleStatus, sent through the call that also covers the sub tasks;
        // the screen is refreshed only by the reload.
        request(mTaskViewData.updateTaskStatusWithSub(mTaskId, status, mTask.project_id, true, false), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                if (status == 1) {
                    mView.showFinishTaskAnimation();
                }
                reload(true);
            }
        });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        // The sub task's new status comes from its own task_status. The parent is not reloaded, so
        // the sub task rows are re-rendered from the cached mTask, and the event carries the sub
        // task.
        final int status = task.task_status == 1 ? 0 : 1;
        request(mTaskViewData.updateTaskStatus(task, status), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mView.renderSubTasks(mTask);
                mView.renderSubTaskNum(mTask);
                MDEventBus.getBus().post(new EventTaskModified(task));
            }
        });
    }

    @Override
    public void toggleLock() {
        // The flag is updated in the cache without a reload, so canEdit immediately changes for
        // members who are neither charger nor creator.
        final boolean lock = !mTask.is_lock;
        request(mTaskViewData.updateTaskLocked(mTaskId, lock, mTask.project_id), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTask.is_lock = lock;
                mView.renderLock(mTask);
            }
        });
    }

    @Override
    public void getProjectDetailByFolderId(String folderId) {
        // The folder id is passed where TaskViewData takes a project id.
        request(mTaskViewData.getProjectDetailById(folderId), new Action1<ProjectDetail>() {
            @Override
            public void call(ProjectDetail projectDetail) {
                mView.renderProjectDetail(projectDetail);
            }
        });
    }

    /**
     * The server may refuse a change that clashes with the sub tasks' times; it then names the ways
     * out (update_types) and the view asks which one to take.
     */
    @Override
    public void updateStartEndTime(final String taskId, final String startTime, final String endTime, final boolean timeLock, String updateType) {
        request(mTaskViewData.updateTaskStartEndTime(taskId, startTime, endTime, timeLock, updateType), new Action1<UpdateTaskStartEndTimeData>() {
            @Override
            public void call(UpdateTaskStartEndTimeData data) {
                // Null data, a null update_types or an empty array all count as accepted; for
                // example, update_types of length 2 opens the dialog and nothing is applied on
                // screen.
                if (data != null && data.update_types != null && data.update_types.length > 0) {
                    mView.showErrDialog(data, startTime, endTime, timeLock);
                } else {
                    // The view is updated at once with the requested times, then the reload
                    // replaces them with the server's.
                    mView.updateTime(timeLock, startTime, endTime);
                    reload(true);
                }
            }
        });
    }

    @Override
    public void updateTaskActualStartTime(final String actualStartTime, boolean isRetry) {
        request(mTaskViewData.updateTaskActualStartTime(mTaskId, actualStartTime), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // Patched in the cache and announced without a reload, as updateCompleteTime and
                // editDescription below also do.
                mTask.actualStartTime = actualStartTime;
                mView.updateActualStartTime(mTask);
                MDEventBus.getBus().post(new EventTaskModified(mTask));
            }
        });
    }

    @Override
    public void updateCompleteTime(final String completedTime) {
        request(mTaskViewData.updateCompleteTime(mTaskId, completedTime), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                mTask.completed_time = completedTime;
                mView.renderCompleteTime(mTask);
                MDEventBus.getBus().post(new EventTaskModified(mTask));
            }
        });
    }

    @Override
    public void editDeadline(@NonNull final String deadline, boolean checked) {
        request(mTaskViewData.updateTaskDeadline(mTaskId, deadline, checked), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The local deadline shows at once, and the reload that follows brings the rest of
                // the task in line with the server.
                mTask.dead_line = deadline;
                mView.renderDeadline(mTask);
                reload(true);
            }
        });
    }

    @Override
    public void editDescription(final String taskDescription) {
        request(mTaskViewData.updateTaskDescription(mTaskId, taskDescription), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTask.des = taskDescription;
                mView.renderDescription(mTask);
                MDEventBus.getBus().post(new EventTaskModified(mTask));
            }
        });
    }

    @Override
    public void editLinkParentTask(Task parentTask) {
        // A null parentTask is sent as an empty string id.
        editThenReload(mTaskViewData.updateTaskParentId(mTaskId, parentTask == null ? "" : parentTask.task_id));
    }

    @Override
    public void editLinkFolder(Project project) {
        // The same null-to-empty-id rule applies to the project.
        editThenReload(mTaskViewData.updateTaskFolderId(mTaskId, project == null ? "" : project.folder_id));
    }

    @Override
    public void editCharger(Contact contact) {
        // contact must not be null; its contactId becomes the new charger.
        editThenReload(mTaskViewData.updateTaskChargerProperty(mTaskId, contact.contactId));
    }

    @Override
    public void getTaskAttachments() {
        request(mTaskViewData.getTaskAttachmentsNew(mTaskId), new Action1<ArrayList<TaskpreviewImagesModel>>() {
            @Override
            public void call(ArrayList<TaskpreviewImagesModel> models) {
                mView.renderMoreAttachments(models);
            }
        });
    }

    @Override
    public void getCheckDetailList() {
        request(mTaskViewData.getCheckDetailList(mTaskId), new Action1<ArrayList<CheckDetailList>>() {
            @Override
            public void call(ArrayList<CheckDetailList> checkDetailLists) {
                mView.renderCheckDetailList(checkDetailLists);
            }
        });
    }

    /**
     * Adds a check list named name after the list previousId (null adds it at the end), shown at
     * position + 1.
     */
    @Override
    public void addCheckDetail(final String name, String previousId, final int position) {
        request(mTaskViewData.addCheckDetailList(mTaskId, name, previousId), new Action1<AddCheckDetailList>() {
            @Override
            public void call(AddCheckDetailList data) {
                // The new list is built locally from the server's id and the given name, with no
                // items and flagged as new, instead of reloading all check lists.
                CheckDetailList list = new CheckDetailList();
                list.checkListId = data.checkListId;
                list.name = name;
                list.items = new ArrayList<>();
                list.isNewCheckDetail = true;
                mView.addCheckDetail(list, position);
            }
        });
    }

    @Override
    public void addCheckItems(String checkListId, String names) {
        request(mTaskViewData.addCheckItems(checkListId, names), new Action1<AddCheckItemList>() {
            @Override
            public void call(AddCheckItemList data) {
                mView.addCheckItems(data);
            }
        });
    }

    @Override
    public void removeCheckDetailList(final int detailIndex, String checkId) {
        request(mTaskViewData.removeCheckDetailList(checkId), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // A false result leaves the list on screen; only true removes the list at
                // detailIndex.
                if (success) {
                    mView.deleteCheckDetailList(detailIndex);
                }
            }
        });
    }

    @Override
    public void updateCheckName(String checkDetailId, final String checkDetailName) {
        request(mTaskViewData.updateCheckDetailListName(checkDetailId, checkDetailName), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                // The Boolean is passed through, so a false result reaches the view along with the
                // name.
                mView.updateCheckDetailName(checkDetailName, success);
            }
        });
    }

    @Override
    public void removeCheckItem(String checkItemId) {
        request(mTaskViewData.removeCheckItem(checkItemId), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                mView.removeCheckItem(success);
            }
        });
    }

    @Override
    public void updateCheckItemStatus(String checkItemId, final boolean checked) {
        // Built by hand so that a failure reports false with the requested state; for example,
        // ticking an item whose request fails calls updateCheckItemStatus(false, true).
        mTaskViewData.updateCheckItemStatus(checkItemId, checked)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemStatus(false, checked);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.updateCheckItemStatus(success, checked);
                    }
                });
    }

    @Override
    public void updateCheckItemName(String checkItemId, final String checkItemName) {
        request(mTaskViewData.updateCheckItemName(checkItemId, checkItemName), new Action1<Boolean>() {
            @Override
            public void call(Boolean success) {
                mView.updateCheckItenName(checkItemName, success);
            }
        });
    }

    /**
     * Moves item itemId after the item previousId (null: to the top) of the check list
     * targetCheckListId.
     */
    @Override
    public void updateCheckItemIndex(String itemId, String previousId, String targetCheckListId) {
        // Failures are reported to the view as false instead of through RxUtil.error.
        mTaskViewData.updateCheckItemIndex(itemId, previousId, targetCheckListId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemIndex(false);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.updateCheckItemIndex(success);
                    }
                });
    }

    @Override
    public boolean hasPermission() {
        // For example, a non-member who created the task has permission; a non-member who is
        // neither charger nor creator does not.
        return mTask != null && (mTask.is_member || isCharger() || isCreator());
    }

    @Override
    public boolean canEditTitle() {
        return canEdit();
    }

    @Override
    public boolean canEditDescription() {
        return canEdit();
    }

    @Override
    public boolean canEditDeadline() {
        return canEdit();
    }

    @Override
    public boolean canEditRelevance() {
        return canEdit();
    }

    @Override
    public boolean canEditAttachments() {
        return canEdit();
    }

    @Override
    public boolean canEditCheckDetailList() {
        return canEdit();
    }

    @Override
    public boolean canExit() {
        // The charger cannot leave, but a creator who is a member and not the charger can.
        return mTask != null && mTask.is_member && !isCharger();
    }

    @Override
    public boolean canEntrust() {
        // Entrusting, locking, deleting and handling join requests all need the charger or the
        // creator; membership alone is not enough.
        return isCharger() || isCreator();
    }

    @Override
    public boolean canCopy() {
        // Copying needs only hasPermission, so a member of a locked task may copy it even though
        // that member may not edit it.
        return hasPermission();
    }

    @Override
    public boolean canAddSubTask() {
        return canEdit();
    }

    @Override
    public boolean canEditLock() {
        return isCharger() || isCreator();
    }

    @Override
    public boolean canDelete() {
        return isCharger() || isCreator();
    }

    @Override
    public boolean canEditStatus() {
        return canEdit();
    }

    @Override
    public boolean canApplyRejectMember() {
        return isCharger() || isCreator();
    }

    @Override
    public boolean canLinkParent() {
        return canEdit();
    }

    @Override
    public boolean canLinkFolder() {
        return canEdit();
    }

    /**
     * The flags come in the order the copy dialog gives them: description, project, members,
     * deadline, sub tasks, attachments and check lists, then the new charger's id.
     */
    @Override
    public void copyTask(String newTitle, boolean keepDescription, boolean keepFolder, boolean keepMembers, boolean keepDeadline,
                         boolean keepSubTasks, boolean keepAttachments, boolean keepCheckLists, String chargeUserId) {
        // The call's argument order differs from this method's: chargeUserId follows keepFolder,
        // and a fixed false sits between keepMembers and keepDeadline, so keep this mapping when
        // adding flags.
        request(mTaskViewData.duplicateATask(mTaskId, newTitle, mTask.project_id, keepDescription, keepFolder, chargeUserId,
                keepMembers, false, keepDeadline, keepSubTasks, keepAttachments, keepCheckLists), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mView.showCompleteMsg(R.string.copy_task_success);
                // A copy is a new task, so the list refresh event is posted rather than
                // EventTaskModified.
                MDEventBus.getBus().post(new EventRefreshTaskList());
            }
        });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Returned unsubscribed and without error handling or the destroy binding; the caller
        // subscribes and handles failure.
        return mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers());
    }

    @Override
    public void deleteTask(boolean isNotify) {
        // A task counts as a sub task when parent_task_id is neither null nor empty, and the
        // delete call is told which case applies.
        final boolean isSubtask = !TextUtils.isEmpty(mTask.parent_task_id);
        request(mTaskViewData.deleteTask(mTaskId, isSubtask, mTask.project_id), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The event carries only the id, with null as its second argument, and then the
                // screen closes.
                MDEventBus.getBus().post(new EventTaskDeleted(mTaskId, null));
                mView.finishView();
            }
        });
    }

    @Override
    public void exitTask() {
        // Removes the current user from the task's members, then announces the exit and closes the
        // screen.
        request(mTaskViewData.removeAMemberFromATask(mTask.project_id, mTaskId, me()), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventTaskExited(mTaskId));
                mView.finishView();
            }
        });
    }
}
