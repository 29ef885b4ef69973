/*
 * Contract for a task detail screen with check lists. It covers render methods, many of which take
 * a Task and redraw one part of it, and navigation and dialog triggers. It also covers edits to
 * check details and check items, addressed by an int position or a Boolean flag, and EventBus
 * handlers. EventBus reads @Subscribe from the implementing class's own methods, and Java does not
 * carry method annotations over to overrides. The implementation must therefore repeat each mark,
 * including sticky = true for onShareSuccess.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Because it extends ITaskCommentView.OnTaskCommentDeletedListener, every implementation must also
 * provide onTaskCommentDeleted and can be passed to setOnTaskCommentDeletedListener.
 */
public interface INewTaskDetailCheckListView extends IBaseView, ITaskCommentView.OnTaskCommentDeletedListener {

    void showErrorMsg(Throwable e, int requestCode);

    void renderTaskDetail(Task task);

    void renderTitle(Task task);

    void renderSubTasks(Task task);

    void gotoParentTaskPage();

    void renderDeadline(Task task);

    void renderMembers(Task task);

    void gotoMembersPage();

    /**
     * For EventBus each handler must stay public in the implementing class and take exactly one
     * event argument, as every handler declared here does.
     */
    @Subscribe
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    @Subscribe
    void onEventParentTaskSelected(EventParentTaskSelected task);

    @Subscribe
    void onEventTaskModified(EventTaskModified task);

    @Subscribe
    void onEventTaskMemberChanged(EventTaskMemberChanged task);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted task);

    @Subscribe
    void onEventLinkProjectSelected(EventLinkProjectSelected task);

    void renderNotify(Task task);

    void renderStar(Task task);

    void renderStatus(Task task);

    void renderLock(Task task);

    void showExitDialog();

    void showDeleteDialog();

    void showNewDeleteDialog();

    void showNoPermissionView();

    void showTaskCopyDialog();

    void showTitleInputDialog();

    void showSubTaskTitleInputDialog();

    void setAddSubTaskSuccess(boolean isSuccess);

    void showDeadlinePickDialog();

    void gotoCharUserSelectPage();

    void updateTime(boolean hasStartTime, String startTime, String endTime);

    void postTaskStructureRefresh(Throwable e);

    void renderLinkParentTask(Task task);

    void renderLinkFolder(Task task);

    void gotoLinkParentPage();

    void gotoLinkFolderPage();

    void gotoDescriptionEditPage();

    void renderDescription(Task task);

    void gotoFolderPage();

    void showFinishTaskAnimation();

    void renderChargeUser(Task task);

    void rendetTopProjectView(Task task);

    void itemConvertTask(ItemConvertTaskData convertTaskdata);

    /**
     * Declared with ArrayList rather than List, so callers must pass that concrete type.
     */
    void renderCheckDetailList(ArrayList<CheckDetailList> checkDetailList);

    void addCheckDetail(CheckDetailList checkDetail,int position);

    void deleteCheckDetailList(int position);

    /**
     * The flags in this group are boxed Boolean rather than boolean, so null is a legal argument.
     * An implementation that unboxes it, for example in an if test, throws NullPointerException.
     */
    void updateCheckDetailName(String name,Boolean currentCheckDetail);

    void updateCheckItenName(String name,Boolean currentCheckItem);

    void removeCheckItem(Boolean currentCheckItem);

    /**
     * completed is a primitive boolean, unlike the boxed flag before it, so it can never be null.
     */
    void updateCheckItemStatus(Boolean currentCheckItem,boolean completed);

    void addCheckItems(AddCheckItemList data);

    void addCheckDetailAfter(CheckDetailList checkDetail,int position);

    void updateCheckItemIndex(Boolean currentCheckItem);

    void showCustomDeadlinePickDialog();

    void renderSubTaskNum(Task task);

    void renderMoreAttachments(ArrayList<TaskpreviewImagesModel> list);

    @Subscribe
    void onTaskTagChanged(EventSetTaskTag task);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    @Subscribe
    void onSelectImageResult(ImageSelectResultEvent event);

    @Subscribe
    void onSelectKnowledgeResult(NodeSelectResultEvent event);

    @Subscribe
    void onSelectLocalFileResult(FileSelectResultEvent event);

    /**
     * sticky = true means that on registration the handler also receives the last
     * ShareSuccessEvent posted as sticky, not only events posted later.
     */
    @Subscribe(sticky = true)
    void onShareSuccess(ShareSuccessEvent event);

    void updateActualStartTime(Task task);

    void showCompleteMsg(int chargeUserId);

    void showQueryingError(String errorMsg);

    void updateErrorValue();

    void previewNode(Node node);

    void showErrDialog(UpdateTaskStartEndTimeData data,String preText,String startTime,boolean isCheckcontinue);

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);

    void renderStartTime(Task task);

    void renderCompleteTime(Task task);

    void updateDateValue(String date);

    void updateCityValue(String city);

    void updateRelevanceDateValue(String date,boolean isRelevantDate);

    void renderControls(List<TaskCustomControl> controlList);

    void renderProjectDetail(ProjectDetail projectDetail);
}
