/*
 * Contract for a task-detail presenter covering the task's fields, custom controls, subtasks,
 * check lists with their items and permission checks. Nearly all methods return void, so their
 * results must reach the view some other way. Only getTask, getCompanies and the boolean checks
 * return values. The task is identified through setTaskId or setTask, while several update methods
 * also take an explicit taskId.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface INewTaskDetailCheckListPresenter extends IPresenter {

    void getData();

    Task getTask();

    void setTaskId(String taskId);

    void setTask(Task task);

    void getIdForItemConvertTask(String uuid);

    void toggleStar();

    void apply();

    void getNodeDetail(String taskId);

    void getCustomControls();

    /**
     * The two value updates carry a retry flag. The city variant instead takes the previous unit
     * id next to the new value.
     */
    void updateControlValue(String taskId, TaskCustomControl control, String newValue, boolean retry);

    void updateRelevanceControlValue(String taskId, TaskCustomControl control, String newValue, boolean retry);

    void updateCityControlValue(String taskId, TaskCustomControl control, String newValue, String oldUnitId);

    void addSubTask(String taskName);

    void editTitle(String title);

    void toggleNotify();

    void toggleStatus();

    void toggleStatusWithSub();

    void toggleSubTaskStatus(Task task);

    void toggleLock();

    void getProjectDetailByFolderId(String folderId);

    /**
     * Start and end times arrive as strings, with a flag saying whether the start has a time part
     * and a separate time zone string.
     */
    void updateStartEndTime(String startTime, String endTime, String taskId, boolean isStartTimeHasTime, String timeZone);

    void updateTaskActualStartTime(String taskId, boolean isRetry);

    void updateCompleteTime(String taskId);

    void editDeadline(@NonNull String deadline, boolean checked);

    void editDescription(String taskDescription);

    void editLinkParentTask(Task parentTask);

    void editLinkFolder(Project project);

    void editCharger(Contact contact);

    void getTaskAttachments();

    void getCheckDetailList();

    /**
     * Check lists work on two levels: detail lists named by checkListId or checkLDetailId, and
     * items inside them named by checkItemId. removeCheckDetailList also takes the list's index.
     */
    void addCheckDetail(String checkListId, String checkItemList, int checkSize);

    void addCheckItems(String checkItemId, String appendCheckItemName);

    void removeCheckDetailList(int detailIndex, String checkId);

    void updateCheckName(String checkLDetailId, String checkDetailName);

    void removeCheckItem(String checkItemId);

    void updateCheckItemStatus(String newCheckItemId, boolean checked);

    void updateCheckItemName(String checkItemId, String checkItemName);

    /**
     * Reordering names the dragged item, the drop target and a drop position, all as strings.
     */
    void updateCheckItemIndex(String dropId, String dragId, String dropPosition);

    /**
     * These checks take no arguments, so each can only judge from state the implementation already
     * holds or reaches itself.
     */
    boolean hasPermission();

    boolean canEditTitle();

    boolean canEditDescription();

    boolean canEditDeadline();

    boolean canEditRelevance();

    boolean canEditAttachments();

    boolean canEditCheckDetailList();

    boolean canExit();

    boolean canEntrust();

    boolean canCopy();

    boolean canAddSubTask();

    boolean canEditLock();

    boolean canDelete();

    boolean canEditStatus();

    boolean canApplyRejectMember();

    boolean canLinkParent();

    boolean canLinkFolder();

    /**
     * One flag per part of the task to carry over, plus the folder that receives the copy.
     */
    void copyTask(String newTitle, boolean isCopySubTask, boolean isCopyCharger, boolean isCopyDeadline, boolean isCopyAttachments, boolean isCopyCheckList, boolean isCopyRelevance, boolean isCopyStatus, String folderId);

    Observable<List<Company>> getCompanies();

    void deleteTask(boolean isNotify);

    void exitTask();
}
