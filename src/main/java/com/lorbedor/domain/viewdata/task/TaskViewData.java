/*
 * Forwards task and project operations to the injected ITaskRepository and returns its rx
 * Observables mostly unchanged. A few calls reshape the stream: folder-grouped task lists are
 * flattened, and comment responses become view models through VMUtil. Two updates also write the
 * new value into the caller's object once the repository emits. The only state held is the
 * repository and the GlobalEntity, whose current user id decides whether a comment may be deleted.
 * Nothing runs until a caller subscribes, so those local writes happen only then and only when an
 * item is emitted.
 */
package com.lorbedor.domain.viewdata.task;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.BimTechnologyFile;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentAttachmentVM;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Tasks and projects: task lists, comments, attachments and custom fields of a task, and the
 * projects with their members, comments and templates.
 */
public class TaskViewData extends BaseViewData<Task> {

    /**
     * Every Observable returned by this class comes from this repository, wrapped at most in a
     * map, a compose or a doOnNext.
     */
    private final ITaskRepository mTaskRepository;
    /**
     * Read only for getCurUserId, in the two comment-deletion checks.
     */
    private final GlobalEntity mGlobalEntity;

    public TaskViewData(ITaskRepository taskRepository, GlobalEntity globalEntity) {
        mTaskRepository = taskRepository;
        mGlobalEntity = globalEntity;
    }

    // ---- task lists

    public Observable<List<Task>> getTaskList(int pageIndex, int pageSize, TaskFilter filter) {
        // filter must not be null, since its fields are read before the call is made. They are
        // forwarded one to one, so this argument order must match the repository: projectId first,
        // paging next, isStar last.
        return mTaskRepository.getTaskList(filter.projectId, pageIndex, pageSize, filter.folderId, filter.stageId,
                filter.filterType, filter.status, filter.tags, filter.other, filter.classify, filter.sort,
                filter.completeTime, filter.keywords, filter.isStar);
    }

    /**
     * The tasks of the filter grouped by project, flattened in project order.
     */
    public Observable<List<Task>> getTaskListByFolder(int pageIndex, int pageSize, TaskFilter filter) {
        // Unlike getTaskList, classify isn't passed and sort moves to the last position. The
        // repository answers with folders rather than tasks.
        return mTaskRepository.getTaskListByFolder(filter.projectId, pageIndex, pageSize, filter.folderId,
                filter.stageId,
                filter.filterType, filter.status, filter.tags, filter.other, filter.completeTime, filter.keywords,
                filter.isStar, filter.sort)
                .map(new Func1<List<TaskFolder>, List<Task>>() {
                    @Override
                    public List<Task> call(List<TaskFolder> taskFolders) {
                        // A fresh list is built even when the server returns null, so subscribers
                        // never receive null. Example: folder A with 2 tasks, a null folder,
                        // folder B with null tasks and folder C with 1 task give 3 tasks, with A's
                        // before C's.
                        List<Task> tasks = new ArrayList<>();
                        if (taskFolders != null) {
                            for (TaskFolder taskFolder : taskFolders) {
                                if (taskFolder != null && taskFolder.tasks != null) {
                                    tasks.addAll(taskFolder.tasks);
                                }
                            }
                        }
                        return tasks;
                    }
                });
    }

    /**
     * Sets the task's status (1 finished, 0 unfinished); the task object follows once the server
     * has accepted it.
     */
    public Observable<Void> updateTaskStatus(final Task task, final int status) {
        // task must be non-null, because its task_id and project_id are read while the request is
        // built.
        return mTaskRepository.updateTaskStatus(task.task_id, status, task.project_id)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs only when the repository emits, so a failed request leaves the
                        // local task_status unchanged.
                        task.task_status = status;
                    }
                });
    }

    // ---- task detail, members, structure and tags

    public Observable<Task> getTaskDetail(String taskId, String projectId) {
        // taskId comes first and projectId second. Both are Strings, so swapping them still
        // compiles.
        return mTaskRepository.getTaskDetail(taskId, projectId);
    }

    public Observable<Task> addTask(String taskName, String parentId, String description, String deadline,
            String chargeUserId,
                                    String memberIds, String folderId, int color, String postId, String stageId, Boolean isStar,
                                    String groups, String companyId, String itemId, String startTime, boolean timeFormat) {
        // All sixteen arguments are forwarded in the same order. Several adjacent Strings
        // (deadline, chargeUserId, memberIds, folderId) can be swapped without a compile error, so
        // keep both lists aligned when editing.
        return mTaskRepository.addTask(taskName, parentId, description, deadline, chargeUserId, memberIds, folderId,
                color,
                postId, stageId, isStar, groups, companyId, itemId, startTime, timeFormat);
    }

    /**
     * accountIds: comma separated.
     */
    public Observable<Void> addMembersToATask(String taskId, String accountIds, String projectId) {
        return mTaskRepository.addMembersToATask(taskId, accountIds, projectId);
    }

    public Observable<Void> removeAMemberFromATask(String projectId, String taskId, String accountId) {
        // projectId comes first here, unlike addMembersToATask where it comes last.
        return mTaskRepository.removeAMemberFromATask(projectId, taskId, accountId);
    }

    public Observable<List<Task>> getDirectChildrenTasks(String projectId, String taskId, int sort) {
        // sort is forwarded unchanged, and this class defines no sort codes.
        return mTaskRepository.getDirectChildrenTasks(projectId, taskId, sort);
    }

    /**
     * Tasks that can become the parent of the task taskId.
     */
    public Observable<List<Task>> getAvailableTasks(String projectId, String keywords, String taskId) {
        return mTaskRepository.getAvailableTasks(projectId, keywords, taskId);
    }

    /**
     * Tasks of a company that belong to no project.
     */
    public Observable<List<Task>> getUnlinkedTaskByProjectId(String companyId, int pageIndex, int pageSize,
            String stageId,
                                                             int status, String tag, int sort) {
        // pageIndex and pageSize pass through as given. No paging state is kept here, so the
        // caller tracks the next page.
        return mTaskRepository.getUnlinkedTaskByProjectId(companyId, pageIndex, pageSize, stageId, status, tag, sort);
    }

    public Observable<List<TaskTag>> getAllTags() {
        return mTaskRepository.getAllTags();
    }

    public Observable<List<TaskTag>> getTags(String companyId, String projectId, int fromType, String other) {
        // fromType and other go straight through; getAllTags above takes no scope at all.
        return mTaskRepository.getTags(companyId, projectId, fromType, other);
    }

    /**
     * tags: the tag names, comma separated; replaces the task's tags.
     */
    public Observable<Boolean> saveTaskTags(String taskId, String tags) {
        return mTaskRepository.saveTaskTags(taskId, tags);
    }

    public Observable<List<RelevanceControl>> getRelationSources(int type, int sourceType, String sourceId,
            String keywords,
                                                                 int pageIndex, int pageSize) {
        return mTaskRepository.getRelationSources(type, sourceType, sourceId, keywords, pageIndex, pageSize);
    }

    // ---- projects of a company

    public Observable<List<Project>> getProjectsByFolderId(String folderId, String companyId) {
        return mTaskRepository.getProjectsByFolderId(folderId, companyId);
    }

    /**
     * The hidden and filed project lists take only a company id, unlike getProjectsByFolderId.
     */
    public Observable<List<Project>> getHiddenFolderByProjectId(String companyId) {
        return mTaskRepository.getHiddenFolderByProjectId(companyId);
    }

    public Observable<List<Project>> getFiledFolderByProjectId(String companyId) {
        return mTaskRepository.getFiledFolderByProjectId(companyId);
    }

    /**
     * The people in charge of tasks of a project.
     */
    public Observable<List<TaskMember>> getFolderTaskCharges(String projectId) {
        return mTaskRepository.getFolderTaskCharges(projectId);
    }

    // ---- project board (stages) and the project's task list

    public Observable<ProjectDetail> getProjectTaskList(String projectId, String companyId, long pageIndex,
            int pageSize,
                                                        String stageId, int status, String tags, String other, String classify,
                                                        int sort, String keywords, boolean isStar, String selectOptions,
                                                        boolean showControls, String chargeIds, int filterType, boolean isBinary) {
        // Seventeen arguments are forwarded unchanged. pageIndex is a long here, while most other
        // list calls take an int.
        return mTaskRepository.getProjectTaskList(projectId, companyId, pageIndex, pageSize, stageId, status, tags,
                other,
                classify, sort, keywords, isStar, selectOptions, showControls, chargeIds, filterType, isBinary);
    }

    public Observable<List<ProjectBoard>> getProjectBoards(String projectId, String companyId) {
        // Boards are fetched per project and company; the add, modify and delete calls below take
        // the same two ids plus the board's own data.
        return mTaskRepository.getProjectBoards(projectId, companyId);
    }

    public Observable<ProjectBoard> addProjectBoard(String projectId, String name, int sort, String companyId) {
        // sort is an int here but a String in modifyProjectBoard. Both go to the repository
        // without conversion.
        return mTaskRepository.addProjectBoard(projectId, name, sort, companyId);
    }

    public Observable<Void> modifyProjectBoard(String projectId, String boardId, String name, String sort,
            String companyId) {
        return mTaskRepository.modifyProjectBoard(projectId, boardId, name, sort, companyId);
    }

    public Observable<Void> deleteProjectBoard(String projectId, String boardId, String companyId) {
        // Only ids are sent, and no local board list is updated here.
        return mTaskRepository.deleteProjectBoard(projectId, boardId, companyId);
    }

    /**
     * Moves a task to another stage of its project's board.
     */
    public Observable<Void> updateTaskStage(String taskId, String stageId, String companyId, String projectId) {
        return mTaskRepository.updateTaskStage(taskId, stageId, companyId, projectId);
    }

    public Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId) {
        // pageIndex and pageSize come before taskId here.
        return mTaskRepository.getTaskLog(pageIndex, pageSize, taskId);
    }

    // ---- task comments and files

    public Observable<TaskCommentData> getTaskTopics(int pageIndex, int pageSize, String taskId, boolean onlyFile) {
        // The repository takes taskId first, then paging, then a fourth argument this method
        // always sends as null, then onlyFile.
        return mTaskRepository.getTaskTopics(taskId, pageIndex, pageSize, null, onlyFile);
    }

    public Observable<TaskCommentVM> sendTaskReply(String taskId, String replyId, String replyMsg, String attachments,
                                                   String knowledgeAttachments, String location) {
        return mTaskRepository.sendTaskReply(taskId, replyId, replyMsg, attachments, knowledgeAttachments, location)
                .map(new Func1<TaskComment, TaskCommentVM>() {
                    @Override
                    public TaskCommentVM call(TaskComment taskComment) {
                        // Each comment the server returns goes through VMUtil.toVM, so callers
                        // receive a TaskCommentVM rather than the raw TaskComment.
                        return VMUtil.toVM(taskComment, TaskCommentVM.class);
                    }
                });
    }

    public Observable<Void> deleteTaskTopic(String taskId, String topicId, boolean deleteFile) {
        return mTaskRepository.deleteTaskTopic(taskId, topicId, deleteFile);
    }

    /**
     * Only the author may delete a comment.
     */
    public boolean canDeleteComment(TaskComment taskComment) {
        // Returns false when the comment or its author is null. Otherwise the author's contactId
        // must match the current user id from GlobalEntity. Nothing is sent to the server;
        // deleting is done by deleteTaskTopic.
        return taskComment != null && taskComment.create_user != null
                && TextUtils.equals(mGlobalEntity.getCurUserId(), taskComment.create_user.contactId);
    }

    public Observable<List<TaskCommentAttachmentVM>> getTaskCommentAttachments(String taskId, int pageIndex,
            int pageSize) {
        // compose with VMUtil.toVMList turns the emitted list of TaskCommentAttachment into a list
        // of TaskCommentAttachmentVM in one step.
        return mTaskRepository.getTaskCommentAttachments(taskId, pageIndex, pageSize)
                .compose(VMUtil.<TaskCommentAttachmentVM, TaskCommentAttachment>toVMList(TaskCommentAttachmentVM.class));
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        // Looks a node up by its id; getDetailByUrl below reaches the same Node type from a link.
        return mTaskRepository.getNodeDetail(nodeId);
    }

    /**
     * Resolves a lorbedor link (task, post, schedule, file...) to the node it points at.
     */
    public Observable<Node> getDetailByUrl(String url) {
        return mTaskRepository.getDetailByUrl(url);
    }

    // ---- task attachments and custom fields

    public Observable<List<TaskpreviewImagesModel>> addTaskAttachments(String taskId, String attachments,
            String knowledgeAttachments) {
        // The map only widens ArrayList to List and returns the same instance. No element is
        // changed.
        return mTaskRepository.addTaskAttachments(taskId, attachments, knowledgeAttachments)
                .map(new Func1<ArrayList<TaskpreviewImagesModel>, List<TaskpreviewImagesModel>>() {
                    @Override
                    public List<TaskpreviewImagesModel> call(ArrayList<TaskpreviewImagesModel> models) {
                        return models;
                    }
                });
    }

    /**
     * fileIds: one or more attachment ids, comma separated.
     */
    public Observable<Boolean> removeTaskAttachment(String taskId, String fileIds) {
        return mTaskRepository.removeTaskAttachment(taskId, fileIds);
    }

    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId,
            String controlValue,
                                                                       String knowledgeAttachments) {
        // Also sends knowledgeAttachments and answers with the task's attachment previews. The
        // variant below answers with a Boolean instead.
        return mTaskRepository.updateControlValue(taskId, controlId, controlValue, knowledgeAttachments);
    }

    public Observable<Boolean> updateControlValueWitoutAttachment(String taskId, String controlId, String controlValue,
                                                                  boolean isBinary) {
        // Forwards to updateControlValueWithOutAttachment, with isBinary last, as in
        // getTaskControls.
        return mTaskRepository.updateControlValueWithOutAttachment(taskId, controlId, controlValue, isBinary);
    }

    public Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String fileIds) {
        // controlId selects the custom field whose files are removed; files attached to the task
        // itself go through removeTaskAttachment.
        return mTaskRepository.removeTaskControlAttachment(taskId, controlId, fileIds);
    }

    public Observable<ArrayList<ProvinceCity>> getProvice() {
        // Returns ArrayList, as the repository does, with no mapping applied; getCityArea below
        // does the same.
        return mTaskRepository.getProvice();
    }

    public Observable<ArrayList<ProvinceCity>> getCityArea(String parentId) {
        return mTaskRepository.getCityArea(parentId);
    }

    // ---- schedule comments sent from the reply screen

    public Observable<ScheduleCommentVM> addScheduleComment(String scheduleId, String message, String recurTime,
            String replyId,
                                                            String attachments, String knowledgeAttachments, String location) {
        // Goes through the task repository even though it creates a schedule comment. The reply is
        // turned into a ScheduleCommentVM by VMUtil.toVM.
        return mTaskRepository.addScheduleComment(scheduleId, message, recurTime, replyId, attachments,
                knowledgeAttachments, location)
                .map(new Func1<ScheduleComment, ScheduleCommentVM>() {
                    @Override
                    public ScheduleCommentVM call(ScheduleComment scheduleComment) {
                        return VMUtil.toVM(scheduleComment, ScheduleCommentVM.class);
                    }
                });
    }

    // ---- projects

    /**
     * Creates a project; companyId null makes a personal project, templateId null a blank one.
     */
    public Observable<CreateProjectResponse> createProject(String name, String chargeUserId, int visibility,
            String groupIds,
                                                           String companyId, String templateId) {
        // Delegates to the repository's createFolder. Projects are folders on that side, as the
        // getFolderDetailById and updateFolderDes calls below also show.
        return mTaskRepository.createFolder(name, chargeUserId, visibility, groupIds, companyId, templateId);
    }

    public Observable<ProjectDetail> getProjectDetailById(String projectId) {
        // Delegates to getFolderDetailById and returns the same ProjectDetail type that
        // getProjectTaskList emits.
        return mTaskRepository.getFolderDetailById(projectId);
    }

    /**
     * Null arguments leave the charger, name or description unchanged.
     */
    public Observable<Void> updateProjectDetail(String chargeUserId, String name, String projectId, String description,
                                                String companyId) {
        // chargeUserId comes first and projectId third. All five arguments are Strings, so a swap
        // compiles; keep the order as it is.
        return mTaskRepository.updateProjectDetail(chargeUserId, name, projectId, description, companyId);
    }

    public Observable<Void> updateProjectDescription(final ProjectDetail projectDetail, final String description) {
        // projectDetail must be non-null, because its folder_id is read to address the project
        // before the request is built.
        return mTaskRepository.updateFolderDes(projectDetail.folder_id, description)
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The local copy changes only after the repository emits, so a failed
                        // update leaves folder_description as it was.
                        projectDetail.folder_description = description;
                    }
                });
    }

    /**
     * memberIds: account ids, comma separated.
     */
    public Observable<Void> addProjectMember(String memberIds, String projectId, String companyId) {
        return mTaskRepository.addProjectMember(memberIds, projectId, companyId);
    }

    public Observable<Void> addProjectAdmin(String accountId, String projectId, boolean isAdmin, String companyId) {
        // The argument order changes on the way through: isAdmin moves from third place here to
        // second in the repository call.
        return mTaskRepository.addProjectAdmin(accountId, isAdmin, projectId, companyId);
    }

    /**
     * Removes members from a project; clearTasks also takes them off the project's tasks.
     */
    public Observable<Void> quitProject(String projectId, String accountIds, boolean clearTasks, String companyId) {
        return mTaskRepository.quitProject(projectId, accountIds, clearTasks, companyId);
    }

    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String companyId, String keywords, int pageIndex,
            int pageSize) {
        return mTaskRepository.getFoldersForCreateTask(companyId, keywords, pageIndex, pageSize);
    }

    public Observable<List<ProjectTemplate>> getProjectTemplate(String templateTypeName) {
        // Delegates to getTemplatesByTemplateTypeName. No paging arguments exist, so the full list
        // for that type name comes back at once.
        return mTaskRepository.getTemplatesByTemplateTypeName(templateTypeName);
    }

    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectId, boolean isBinary) {
        // isBinary is forwarded as given, as in getProjectTaskList and getTaskControls.
        return mTaskRepository.getTaskOptionsInFolder(projectId, isBinary);
    }

    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String folderId, String companyId, int fromType,
            boolean isStar) {
        return mTaskRepository.getTwoTypeTaskCount(folderId, companyId, fromType, isStar);
    }

    // ---- project comments

    public Observable<List<ProjectCommentVM>> getCommentByProjectId(String projectId, String companyId,
            boolean onlyIncludeMine,
                                                                    int pageIndex, int pageSize) {
        // Delegates to getCommentsByFolderId and converts the list with VMUtil.toVMList.
        // onlyIncludeMine is sent to the repository and not applied here.
        return mTaskRepository.getCommentsByFolderId(projectId, companyId, onlyIncludeMine, pageIndex, pageSize)
                .compose(VMUtil.<ProjectCommentVM, ProjectComment>toVMList(ProjectCommentVM.class));
    }

    public Observable<ProjectCommentVM> sendProjectReply(String projectId, String replyId, String replyUserId,
            String replyMsg,
                                                         String attachments, String location, String knowledgeAttachments) {
        // location comes before knowledgeAttachments here, the reverse of sendTaskReply. All are
        // Strings, so a swap would compile silently.
        return mTaskRepository.sendProjectReply(projectId, replyId, replyUserId, replyMsg, attachments, location,
                knowledgeAttachments)
                .map(new Func1<ProjectComment, ProjectCommentVM>() {
                    @Override
                    public ProjectCommentVM call(ProjectComment projectComment) {
                        return VMUtil.toVM(projectComment, ProjectCommentVM.class);
                    }
                });
    }

    /**
     * Only the author may delete a project comment.
     */
    public boolean canDeleteProjectComment(ProjectCommentVM commentVM) {
        // The wrapper and its data are checked before getUser is called, and the user before its
        // contactId is read, so an incomplete view model yields false. The id is then compared
        // with the current user's, as in canDeleteComment.
        return commentVM != null && commentVM.getData() != null && commentVM.getUser() != null
                && TextUtils.equals(mGlobalEntity.getCurUserId(), commentVM.getUser().contactId);
    }

    public Observable<Void> deleteProjectComment(String companyId, String projectId, String commentId) {
        return mTaskRepository.deleteProjectComment(companyId, projectId, commentId);
    }

    // ---- BIM files (task attachments across projects)

    public Observable<List<BimTechnologyFile>> getTaskAttachmentStatistics(String companyId, int pageIndex,
            int pageSize) {
        // The statistics and the full BIM file list take the same company and paging arguments and
        // differ only in the repository call behind them.
        return mTaskRepository.getTaskAttachmentStatistics(companyId, pageIndex, pageSize);
    }

    public Observable<List<BimTechnologyFile>> getTaskAttachmentAll(String companyId, int pageIndex, int pageSize) {
        return mTaskRepository.getTaskAttachmentAll(companyId, pageIndex, pageSize);
    }

    /**
     * Counts a click on an attachment (fromType: where it was opened from).
     */
    public Observable<Boolean> addTaskAttachmentClick(String relationId, String companyId, int fromType) {
        return mTaskRepository.addTaskAttachmentClick(relationId, companyId, fromType);
    }

    // ---- pass-through calls of the task detail, list and project screens

    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId) {
        return mTaskRepository.getIdForItemConvertTask(itemId);
    }

    public Observable<Void> updateTaskMemberStar(String taskId, boolean isStar, String projectId) {
        // taskId comes first and projectId last, the same layout updateTaskMemberNotice and
        // updateTaskLocked use.
        return mTaskRepository.updateTaskMemberStar(taskId, isStar, projectId);
    }

    public Observable<Void> applyForJoiningATask(String taskId) {
        // Only the task id is sent with the request; no account id is passed.
        return mTaskRepository.applyForJoiningATask(taskId);
    }

    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean is_binary) {
        // is_binary goes last, like isBinary in updateControlValueWitoutAttachment.
        return mTaskRepository.getTaskControls(taskId, is_binary);
    }

    public Observable<Void> updateTaskName(String taskId, String taskName) {
        return mTaskRepository.updateTaskName(taskId, taskName);
    }

    public Observable<Void> updateTaskMemberNotice(String taskId, boolean isNotice, String projectId) {
        return mTaskRepository.updateTaskMemberNotice(taskId, isNotice, projectId);
    }

    public Observable<Boolean> updateTaskStatusWithSub(String taskId, int status, String projectId,
            boolean includeSubTasks, boolean clearActualStartTime) {
        // Unlike updateTaskStatus, no local Task is touched here, so callers must refresh their
        // own copy. includeSubTasks and clearActualStartTime are forwarded as is.
        return mTaskRepository.updateTaskStatusWithSub(taskId, status, projectId, includeSubTasks,
                clearActualStartTime);
    }

    public Observable<Void> updateTaskLocked(String taskId, boolean isLocked, String projectId) {
        // Nothing local changes, so a screen showing the lock state must update its own copy.
        return mTaskRepository.updateTaskLocked(taskId, isLocked, projectId);
    }

    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String task_id, String start_time,
            String deadline, boolean time_lock, String update_type) {
        // update_type is passed as a plain String, and this class defines no values for it.
        return mTaskRepository.updateTaskStartEndTime(task_id, start_time, deadline, time_lock, update_type);
    }

    public Observable<Boolean> updateTaskActualStartTime(String task_id, String actual_start_time) {
        // Returns Boolean and leaves the caller's Task untouched; the time goes as the caller's
        // String. updateCompleteTime below works the same way.
        return mTaskRepository.updateTaskActualStartTime(task_id, actual_start_time);
    }

    public Observable<Boolean> updateCompleteTime(String task_id, String completed_time) {
        return mTaskRepository.updateCompleteTime(task_id, completed_time);
    }

    public Observable<Void> updateTaskDeadline(String taskId, String deadline, boolean includeSubTasks) {
        // includeSubTasks goes straight through, as in updateTaskStatusWithSub, and the caller's
        // Task is not touched.
        return mTaskRepository.updateTaskDeadline(taskId, deadline, includeSubTasks);
    }

    public Observable<Void> updateTaskDescription(String taskId, String description) {
        return mTaskRepository.updateTaskDescription(taskId, description);
    }

    public Observable<Void> updateTaskParentId(String taskId, String parentId) {
        // Pairs with getAvailableTasks, which lists the tasks that may become the parent of this
        // one.
        return mTaskRepository.updateTaskParentId(taskId, parentId);
    }

    public Observable<Void> updateTaskFolderId(String taskId, String folderId) {
        return mTaskRepository.updateTaskFolderId(taskId, folderId);
    }

    public Observable<Void> updateTaskChargerProperty(String taskId, String chargeUserId) {
        return mTaskRepository.updateTaskChargerProperty(taskId, chargeUserId);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String task_id) {
        // Emits an ArrayList of the same preview type that addTaskAttachments emits as a List.
        return mTaskRepository.getTaskAttachmentsNew(task_id);
    }

    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        // Returns the checklists of a task. The checklist and item calls after addCheckDetailList
        // each take their own checklist or item id rather than the task id.
        return mTaskRepository.getCheckDetailList(taskId);
    }

    public Observable<AddCheckDetailList> addCheckDetailList(String taskId, String name, String previousId) {
        return mTaskRepository.addCheckDetailList(taskId, name, previousId);
    }

    public Observable<AddCheckItemList> addCheckItems(String checklistId, String names) {
        return mTaskRepository.addCheckItems(checklistId, names);
    }

    public Observable<Boolean> removeCheckDetailList(String checklistId) {
        return mTaskRepository.removeCheckDetailList(checklistId);
    }

    public Observable<Boolean> updateCheckDetailListName(String checkListId, String name) {
        return mTaskRepository.updateCheckDetailListName(checkListId, name);
    }

    public Observable<Boolean> removeCheckItem(String itemId) {
        return mTaskRepository.removeCheckItem(itemId);
    }

    public Observable<Boolean> updateCheckItemStatus(String itemId, boolean checked) {
        // checked is sent as the new state, and no local item is updated.
        return mTaskRepository.updateCheckItemStatus(itemId, checked);
    }

    public Observable<Boolean> updateCheckItemName(String itemId, String name) {
        return mTaskRepository.updateCheckItemName(itemId, name);
    }

    public Observable<Boolean> updateCheckItemIndex(String itemId, String previousId, String targetChecklistId) {
        // previousId and targetChecklistId are both forwarded unchanged, after the item id.
        return mTaskRepository.updateCheckItemIndex(itemId, previousId, targetChecklistId);
    }

    public Observable<Void> duplicateATask(String taskId, String taskName, String projectId,
            boolean keepTaskDescription, boolean keepTaskParentFolder, String chargeUserAccountId,
            boolean keepTaskMembers, boolean keepTaskTags, boolean keepTaskDeadline, boolean keepTaskSubtasks,
            boolean keepTaskAtts, boolean keepCheckLists) {
        // Twelve arguments, eight of them booleans in runs of two and six. The order must match
        // the repository exactly, since swapping two flags compiles without error.
        return mTaskRepository.duplicateATask(taskId, taskName, projectId, keepTaskDescription, keepTaskParentFolder,
                chargeUserAccountId, keepTaskMembers, keepTaskTags, keepTaskDeadline, keepTaskSubtasks, keepTaskAtts,
                keepCheckLists);
    }

    public Observable<Void> deleteTask(String taskId, boolean isSubtask, String projectId) {
        // isSubtask is forwarded with the ids. This class keeps no task list that would need
        // pruning.
        return mTaskRepository.deleteTask(taskId, isSubtask, projectId);
    }

    public Observable<List<Project>> getTopProject() {
        return mTaskRepository.getTopProject();
    }

    public Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String companyId) {
        return mTaskRepository.getFolderAndFileByCompanyId(companyId);
    }

    public Observable<Boolean> appendPostToTask(String post_id, String task_id) {
        // post_id comes first and task_id second. Both are Strings, so the order must be kept.
        return mTaskRepository.appendPostToTask(post_id, task_id);
    }

    public Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long pageindex, int pagesize,
            String tFolderId, String stageId, int filterType, int status, String tags, String other, String classify,
            String completeTime, String keywords, boolean isStar) {
        // pageindex is a long, as in getProjectTaskList. The filter values repeat those of
        // getTaskList but are passed loose instead of through a TaskFilter.
        return mTaskRepository.getTaskListByClassify(projectId, pageindex, pagesize, tFolderId, stageId, filterType,
                status, tags, other, classify, completeTime, keywords, isStar);
    }

    public Observable<Void> updateTaskClassify(String taskId, int classify, String projectId) {
        // classify is an int here but a String in the list filters above; each is forwarded as the
        // repository declares it.
        return mTaskRepository.updateTaskClassify(taskId, classify, projectId);
    }

    public Observable<String> getDefaultProjectOfSetting() {
        return mTaskRepository.getDefaultProjectOfSetting();
    }

    public Observable<List<SubordniteTaskSetting>> getSettings(String project_id) {
        return mTaskRepository.getSettings(project_id);
    }

    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String folderId, int pageIndex, int pageSize) {
        // Pages the files of one folder and, unlike getTaskAttachmentAll, takes no company id.
        return mTaskRepository.getAttachmentsFromAFolder(folderId, pageIndex, pageSize);
    }
}
