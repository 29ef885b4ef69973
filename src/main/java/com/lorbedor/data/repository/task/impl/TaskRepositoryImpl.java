/*
 * Implements the task repository as a thin adapter over remote service interfaces. Each public
 * method gets a service proxy from the injected ApiServiceProxy, passes an access token read from
 * the shared GlobalEntity as the first argument, and returns the service's Observable. Only
 * getTaskList reshapes the reply, unwrapping the first TaskData's task list; every other method
 * returns the service reply unchanged. Calls go to the task service, except getNodeDetail, which
 * uses the knowledge service. The class keeps no state beyond its two collaborators, so methods
 * can be called in any order, but each one reads the token when it runs, so the session must
 * already hold it.
 */
package com.lorbedor.data.repository.task.impl;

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
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskData;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.data.repository.task.ITaskRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no caches or mutable state of its own. Each call reads both the proxy and the token again,
 * so a token that changes inside GlobalEntity reaches the next call without rebuilding this
 * object.
 */
public class TaskRepositoryImpl implements ITaskRepository {

    /**
     * Source of service proxies. It is asked for a proxy on every request instead of keeping one
     * in a field, so whatever getProxy returns at that moment is what the call uses.
     */
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session holder. Depending on the method, the token is read as
     * getAuthEntity().access_token or through getToken(), and in both cases it is read while the
     * repository method runs, not when the Observable is subscribed.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Both collaborators come from the dependency injector. The constructor only stores them and
     * reads nothing from them, so the session does not need to be ready when this object is built.
     */
    @Inject
    public TaskRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looks up the task service proxy. Methods that call
     * mApiServiceProxy.getProxy(ITaskService.class) inline do the same lookup.
     */
    private ITaskService getTaskService() {
        return mApiServiceProxy.getProxy(ITaskService.class);
    }

    /**
     * Used only by getNodeDetail. getUserExitRoot and getDetailByUrl also return a Node, but they
     * go through the task service instead.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    /**
     * Forwards the filters in their declared order and adds two fixed values that callers cannot
     * set: false after tags and true as the last argument. The service replies with a list of
     * TaskData wrappers, and only the first wrapper's tasks are kept. For example, a reply holding
     * two wrappers with 3 and 5 tasks yields those 3 tasks.
     */
    @Override
    public Observable<List<Task>> getTaskList(String projectId, long pageindex, int pagesize, String tFolderId, String stageId,
                                              int filterType, int status, String tags, String other, String classify, int sort, String completeTime,
                                              String keywords, boolean isStar) {
        // getAuthEntity() is dereferenced here, while the method runs, so it must return non-null.
        // Otherwise a NullPointerException is thrown to the caller instead of arriving as an
        // Observable error; the same holds for every method that uses this form.
        return getTaskService().getTaskList(mGlobalEntity.getAuthEntity().access_token,
                projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other, classify, sort, completeTime, keywords, isStar, true)
                .map(new Func1<List<TaskData>, List<Task>>() {
                    @Override
                    public List<Task> call(List<TaskData> datas) {
                        // Checks for both null and empty before calling get(0), and turns either
                        // case into a new empty list. Any wrappers after the first are dropped.
                        // The first wrapper's tasks field is returned as it stands, with no null
                        // check.
                        return datas != null && datas.size() > 0 ? datas.get(0).tasks : new ArrayList<Task>();
                    }
                });
    }

    /**
     * Unlike getTaskList, sort comes last at the service, after isStar. The reply list is returned
     * as is, with no unwrapping.
     */
    @Override
    public Observable<List<TaskFolder>> getTaskListByFolder(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String completeTime, String keywords, boolean isStar, int sort) {
        // Inserts a fixed false after tags, as getTaskList does, but sends no trailing true and
        // takes no classify filter.
        return getTaskService().getTaskListByFolder(mGlobalEntity.getAuthEntity().access_token,
                projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other, completeTime, keywords, isStar, sort);
    }

    /**
     * The token is the only argument, so the sticky folders returned depend on the session alone.
     * Project-named repository methods in this class map to folder-named service calls.
     */
    @Override
    public Observable<List<Project>> getTopProject() {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getStickyFolders(mGlobalEntity.getAuthEntity().access_token);
    }

    /**
     * The value named companyId is passed unchanged to a service method whose name speaks of a
     * project id.
     */
    @Override
    public Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFirstLevelFoldersAndFilesByProjectId(mGlobalEntity.getAuthEntity().access_token,
                        companyId);
    }

    /**
     * Reads hidden folders through getHiddenFolders. The value named companyId is the only filter
     * besides the token.
     */
    @Override
    public Observable<List<Project>> getHiddenFolderByProjectId(String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getHiddenFolders(mGlobalEntity.getAuthEntity().access_token,
                        companyId);
    }

    /**
     * Same shape as getHiddenFolderByProjectId, but calls getArchivedFolders.
     */
    @Override
    public Observable<List<Project>> getFiledFolderByProjectId(String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getArchivedFolders(mGlobalEntity.getAuthEntity().access_token,
                        companyId);
    }

    /**
     * Calls getOrphanedTasks with a fixed false between tag and sort and a fixed true at the end,
     * matching the extra flags getTaskList sends. Unlike getTaskList, the reply list is returned
     * as is, with no unwrapping.
     */
    @Override
    public Observable<List<Task>> getUnlinkedTaskByProjectId(String companyId, int pageIndex, int pageSize,
                                                             String stageId, int status, String tag, int sort) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getOrphanedTasks(mGlobalEntity.getAuthEntity().access_token,
                        companyId, pageIndex, pageSize, stageId, status, tag, false, sort, true);
    }

    /**
     * Forwards chargeUser, visibility, groups and projectId in their declared order, with
     * templateId last. The reply from addFolder is returned unchanged as a CreateProjectResponse.
     */
    @Override
    public Observable<CreateProjectResponse> createFolder(String folderName, String chargeUser, int visibility, String groups, String projectId, String templateId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .addFolder(mGlobalEntity.getAuthEntity().access_token,
                        folderName, chargeUser, visibility, groups, projectId, templateId);
    }

    /**
     * Calls getFoldersByFileid, with folderId as the first filter and projectId second.
     */
    @Override
    public Observable<List<Project>> getProjectsByFolderId(String folderId, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFoldersByFileid(mGlobalEntity.getAuthEntity().access_token,
                        folderId, projectId);
    }

    /**
     * The service takes onlyIncludeMine before companyId, the reverse of this method's parameter
     * order. If either signature changes, this swap must be updated to match.
     */
    @Override
    public Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String companyId, boolean onlyIncludeMine, int pageIndex, int pageSize) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getCommentsByFolderId(mGlobalEntity.getAuthEntity().access_token,
                        folderId, onlyIncludeMine, companyId, pageIndex, pageSize);
    }

    /**
     * Calls the same addFolderFile as createProjectFolder, but reads the token through
     * getAuthEntity(). It sends folders and projectId as the third and fourth arguments, where
     * createProjectFolder sends projectId and companyId.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectDirectory(String folderName, int sort, String folders, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .addFolderFile(mGlobalEntity.getAuthEntity().access_token, folderName, sort, folders, projectId);
    }

    /**
     * The paging values come before projectId at the service, the same order as the parameter
     * list.
     */
    @Override
    public Observable<List<ProjectLog>> getFolderLog(String folderId, int pageIndex, int pageSize, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFolderLogs(mGlobalEntity.getAuthEntity().access_token,
                        folderId, pageIndex, pageSize, projectId);
    }

    /**
     * Reads the token through getToken() instead of getAuthEntity(). The service takes replyMsg
     * before replyId, swapped from this method's order; attachmentStr, knowledgeAtt and location
     * follow in the order given.
     */
    @Override
    public Observable<TaskComment> sendTaskReply(String taskId, String replyId, String replyMsg, String attachmentStr, String knowledgeAtt, String location) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .addTaskTopic(mGlobalEntity.getToken(), taskId, replyMsg, replyId, attachmentStr, knowledgeAtt, location);
    }

    /**
     * Returns the folder as a ProjectDetail. getProjectTaskList returns the same type from a
     * different service call.
     */
    @Override
    public Observable<ProjectDetail> getFolderDetailById(String folderId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFolderDetailsByFolderId(mGlobalEntity.getAuthEntity().access_token, folderId);
    }

    /**
     * A folder's stages come back as ProjectBoard items. addProjectBoard, deleteProjectBoard and
     * modifyProjectBoard edit these same stages through the folder stage calls.
     */
    @Override
    public Observable<List<ProjectBoard>> getProjectBoards(String folderId, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFolderStages(mGlobalEntity.getAuthEntity().access_token, folderId, projectId);
    }

    /**
     * Reorders arguments as it forwards them: status moves after tags and a fixed false, and a
     * fixed true is inserted after showControls, before charge_Ids. For example, stageId s, status
     * 1 and tags t reach getFolderTaskList as s, t, false, 1, followed by other. The leading comma
     * on the next line just continues the argument list after the token.
     */
    @Override
    public Observable<ProjectDetail> getProjectTaskList(String folderId, String projectId, long pageIndex, int pageSize, String stageId, int status, String tags, String other, String classify, int sort, String keywords, boolean isStar, String selectOptions, boolean showControls, String charge_Ids, int filter_type, boolean is_binary) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .getFolderTaskList(mGlobalEntity.getAuthEntity().access_token
                        , folderId, projectId, pageIndex, pageSize, stageId, tags, false, status, other, classify, sort, keywords, isStar, selectOptions, showControls, true, charge_Ids, filter_type, is_binary);
    }

    /**
     * Takes the same filters as getTaskList except sort, adds false after tags and true at the
     * end, and returns the classified list without the unwrapping getTaskList performs.
     */
    @Override
    public Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String classify, String completeTime, String keywords, boolean isStar) {
        return getTaskService().getTaskListByClassify(mGlobalEntity.getAuthEntity().access_token,
                projectId, pageindex, pagesize, tFolderId, stageId, filterType, status, tags, false, other, classify, completeTime, keywords, isStar, true);
    }

    /**
     * Returns Observable<Void>, so success shows only as completion. updateTaskStatusWithSub is
     * the variant that takes includeSubTasks and replies with a Boolean.
     */
    @Override
    public Observable<Void> updateTaskStatus(String taskId, int status, String projectId) {
        return getTaskService().updateTaskStatus(mGlobalEntity.getAuthEntity().access_token,
                taskId, status, projectId);
    }

    /**
     * Forwards both flags unchanged after projectId, in the order given.
     */
    @Override
    public Observable<Boolean> updateTaskStatusWithSub(String taskId, int status, String projectId, boolean includeSubTasks, boolean clearActualStartTime) {
        return getTaskService().updateTaskStatusWithSub(mGlobalEntity.getAuthEntity().access_token,
                taskId, status, projectId, includeSubTasks, clearActualStartTime);
    }

    /**
     * Writes the classify value through updateTaskMemberClassify, the same family as
     * updateTaskMemberColor, updateTaskMemberNotice and updateTaskMemberStar below.
     */
    @Override
    public Observable<Void> updateTaskClassify(String taskId, int classify, String projectId) {
        return getTaskService().updateTaskMemberClassify(mGlobalEntity.getAuthEntity().access_token, taskId, classify, projectId);
    }

    /**
     * Calls deleteFolder. removeTasks is passed straight through, so whether the folder's tasks
     * are removed is the caller's choice.
     */
    @Override
    public Observable<Void> deleteProject(String folderId, boolean removeTasks, String projectId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .deleteFolder(mGlobalEntity.getAuthEntity().access_token,
                        folderId, removeTasks, projectId);
    }

    /**
     * Here projectId identifies the folder passed to updateFolderIstopProperty, and companyId goes
     * last. The archive, hidden and visibility methods below follow the same naming.
     */
    @Override
    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .updateFolderIstopProperty(mGlobalEntity.getAuthEntity().access_token,
                        projectId, isTop, companyId);
    }


    /**
     * Passes projectId and then folderId to moveAFolderIntoAFile, in the order given.
     */
    @Override
    public Observable<Void> moveProjectToFolder(String projectId, String folderId, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .moveAFolderIntoAFile(mGlobalEntity.getAuthEntity().access_token,
                        projectId, folderId, companyId);
    }

    /**
     * Forwards the boolean as given, so this one method both sets and clears the archived flag.
     */
    @Override
    public Observable<Void> makeProjectArchived(String projectId, boolean isArchived, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .updateFolderArchivedProperty(mGlobalEntity.getAuthEntity().access_token,
                        projectId, isArchived, companyId);
    }

    /**
     * Same shape as makeProjectArchived, but writes the hidden flag through
     * updateFolderIshiddenProperty.
     */
    @Override
    public Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .updateFolderIshiddenProperty(mGlobalEntity.getAuthEntity().access_token,
                        projectId, isHidden, companyId);
    }

    /**
     * The service takes visibility before groups, the reverse of this method's parameters. Keep
     * the swap in step with both signatures.
     */
    @Override
    public Observable<Void> updateProjectVisibility(String projectId, String groups, int visibility, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .updateFolderVisibilityProperty(mGlobalEntity.getAuthEntity().access_token,
                        projectId, visibility, groups, companyId);
    }

    /**
     * sort is an int here but a String in modifyProjectBoard. The reply is the created
     * ProjectBoard.
     */
    @Override
    public Observable<ProjectBoard> addProjectBoard(String projectId, String projectStageName, int sort, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .addFolderStage(mGlobalEntity.getAuthEntity().access_token,
                        projectId, projectStageName, sort, companyId);
    }

    /**
     * Removes one stage, identified by projectStageId within the folder projectId.
     */
    @Override
    public Observable<Void> deleteProjectBoard(String projectId, String projectStageId, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .deleteFolderStage(mGlobalEntity.getAuthEntity().access_token,
                        projectId, projectStageId, companyId);
    }

    /**
     * Forwards sort as a String, unlike addProjectBoard. Every argument keeps its position.
     */
    @Override
    public Observable<Void> modifyProjectBoard(String projectId, String projectStageId, String projectStageName, String sort, String companyId) {
        return mApiServiceProxy.getProxy(ITaskService.class)
                .updateFolderStage(mGlobalEntity.getAuthEntity().access_token,
                        projectId, projectStageId, projectStageName, sort, companyId);
    }

    /**
     * Appends a fixed true after projectId that callers cannot set.
     */
    @Override
    public Observable<Task> getTaskDetail(String taskId, String projectId) {
        return getTaskService().getTaskDetail(mGlobalEntity.getAuthEntity().access_token, taskId, projectId, true);
    }

    /**
     * Passes the paging values unchanged, with onlyFile last.
     */
    @Override
    public Observable<TaskCommentData> getTaskTopics(String taskId, int pageIndex, int pageSize, String projectId, boolean onlyFile) {
        return getTaskService().getTaskTopics(mGlobalEntity.getAuthEntity().access_token, taskId, pageIndex, pageSize, projectId, onlyFile);
    }

    /**
     * The paging arguments come before taskId here, the reverse of the order getTaskTopics uses.
     */
    @Override
    public Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId) {
        return getTaskService().getTaskLog(mGlobalEntity.getAuthEntity().access_token, pageIndex, pageSize, taskId);
    }

    /**
     * Inserts a fixed true between taskId and sort.
     */
    @Override
    public Observable<List<Task>> getDirectChildrenTasks(String projectId, String taskId, int sort) {
        return getTaskService().getDirectChildrenTasks(mGlobalEntity.getAuthEntity().access_token, projectId, taskId, true, sort);
    }

    /**
     * deleteFile is a boxed Boolean, so a null from the caller is passed to the service without
     * conversion.
     */
    @Override
    public Observable<Void> deleteTaskTopic(String taskId, String topicId, Boolean deleteFile) {
        return getTaskService().deleteTaskTopic(mGlobalEntity.getAuthEntity().access_token, taskId, topicId, deleteFile);
    }

    /**
     * Sends the name exactly as given; no trimming or empty check happens here.
     */
    @Override
    public Observable<Void> updateTaskName(String taskId, String taskName) {
        return getTaskService().updateTaskName(mGlobalEntity.getAuthEntity().access_token, taskId, taskName);
    }

    /**
     * Sends no projectId, unlike the member-level updates further down.
     */
    @Override
    public Observable<Void> updateTaskChargerProperty(String taskId, String chargeUserId) {
        return getTaskService().updateTaskChargerProperty(mGlobalEntity.getAuthEntity().access_token, taskId, chargeUserId);
    }

    /**
     * deadline is a String passed without parsing, so its format is whatever the caller builds.
     * includeSubTasks goes with it.
     */
    @Override
    public Observable<Void> updateTaskDeadline(String taskId, String deadline, boolean includeSubTasks) {
        return getTaskService().updateTaskDeadline(mGlobalEntity.getAuthEntity().access_token, taskId, deadline, includeSubTasks);
    }

    /**
     * Appends a fixed true after the description that callers cannot set.
     */
    @Override
    public Observable<Void> updateTaskDescription(String taskId, String description) {
        return getTaskService().updateTaskDescription(mGlobalEntity.getAuthEntity().access_token, taskId, description, true);
    }

    /**
     * The service method is spelled updateTaskFolderid; only the casing differs from this method's
     * name.
     */
    @Override
    public Observable<Void> updateTaskFolderId(String taskId, String folderId) {
        return getTaskService().updateTaskFolderid(mGlobalEntity.getAuthEntity().access_token, taskId, folderId);
    }

    /**
     * isLocked goes before projectId, the same order as the parameter list.
     */
    @Override
    public Observable<Void> updateTaskLocked(String taskId, boolean isLocked, String projectId) {
        return getTaskService().updateTaskLocked(mGlobalEntity.getAuthEntity().access_token, taskId, isLocked, projectId);
    }

    /**
     * Calls updateTaskParentid with parentId passed unchanged.
     */
    @Override
    public Observable<Void> updateTaskParentId(String taskId, String parentId) {
        return getTaskService().updateTaskParentid(mGlobalEntity.getAuthEntity().access_token, taskId, parentId);
    }

    /**
     * color is an int code forwarded as is; this class does not interpret it.
     */
    @Override
    public Observable<Void> updateTaskMemberColor(String taskId, int color, String projectId) {
        return getTaskService().updateTaskMemberColor(mGlobalEntity.getAuthEntity().access_token, taskId, color, projectId);
    }

    /**
     * isNotice is forwarded before projectId, like the other per-member settings.
     */
    @Override
    public Observable<Void> updateTaskMemberNotice(String taskId, boolean isNotice, String projectId) {
        return getTaskService().updateTaskMemberNotice(mGlobalEntity.getAuthEntity().access_token, taskId, isNotice, projectId);
    }

    /**
     * isStar is forwarded before projectId, like updateTaskMemberNotice.
     */
    @Override
    public Observable<Void> updateTaskMemberStar(String taskId, boolean isStar, String projectId) {
        return getTaskService().updateTaskMemberStar(mGlobalEntity.getAuthEntity().access_token, taskId, isStar, projectId);
    }

    /**
     * isSubtask goes between taskId and projectId, so the caller tells the service what kind of
     * task is being removed.
     */
    @Override
    public Observable<Void> deleteTask(String taskId, boolean isSubtask, String projectId) {
        return getTaskService().deleteTask(mGlobalEntity.getAuthEntity().access_token, taskId, isSubtask, projectId);
    }

    /**
     * All sixteen arguments pass in declared order. isStar is a boxed Boolean, so a null is
     * forwarded as null. The reply is the created Task.
     */
    @Override
    public Observable<Task> addTask(String taskName, String parentId, String describe, String deadTime, String chargeUser, String members, String folderId, int color, String postId, String folderStageId, Boolean isStar, String groups, String projectId, String itemId, String startTime, boolean timeFormat) {
        return getTaskService().addTask(mGlobalEntity.getAuthEntity().access_token, taskName, parentId, describe, deadTime, chargeUser, members, folderId, color, postId, folderStageId, isStar, groups, projectId, itemId, startTime, timeFormat);
    }

    /**
     * projectId comes first here, unlike addMembersToATask, where it comes last.
     */
    @Override
    public Observable<Void> removeAMemberFromATask(String projectId, String taskId, String accountId) {
        return getTaskService().removeAMemberFromATask(mGlobalEntity.getAuthEntity().access_token, projectId, taskId, accountId);
    }

    /**
     * accountIds is a single String, so several accounts must be joined by the caller.
     */
    @Override
    public Observable<Void> addMembersToATask(String taskId, String accountIds, String projectId) {
        return getTaskService().addMembersToATask(mGlobalEntity.getAuthEntity().access_token, taskId, accountIds, projectId);
    }

    /**
     * joiningState is an int code forwarded between taskId and accountId.
     */
    @Override
    public Observable<Void> updateJoiningStatusOnTask(String taskId, int joiningState, String accountId) {
        return getTaskService().updateJoiningStatusOnTask(mGlobalEntity.getAuthEntity().access_token, taskId, joiningState, accountId);
    }

    /**
     * Despite its name, this calls deleteFolderMembers, so the accounts removed are whatever
     * accountIds lists. isClearTasks is forwarded before companyId.
     */
    @Override
    public Observable<Void> quitProject(String projectId, String accountIds, boolean isClearTasks, String companyId) {
        return getTaskService().deleteFolderMembers(mGlobalEntity.getAuthEntity().access_token, projectId, accountIds, isClearTasks, companyId);
    }

    /**
     * The service takes companyId first, then folderId and commentId, the same order as the
     * parameters.
     */
    @Override
    public Observable<Void> deleteProjectComment(String companyId, String folderId, String commentId) {
        return getTaskService().removeACommentOnFolder(mGlobalEntity.getAuthEntity().access_token, companyId, folderId, commentId);
    }

    /**
     * The service takes folderId before member, the reverse of this method's order.
     */
    @Override
    public Observable<Void> addProjectMember(String member, String folderId, String companyId) {
        return getTaskService().addFolderMember(mGlobalEntity.getAuthEntity().access_token, folderId, member, companyId);
    }

    /**
     * The service takes folderId before reason, swapped from the parameters.
     */
    @Override
    public Observable<Void> applyToBeProjectMember(String reason, String folderId, String companyId) {
        return getTaskService().applyFolderMember(mGlobalEntity.getAuthEntity().access_token, folderId, reason, companyId);
    }

    /**
     * Calls updateFolderMemberAdmin with folderId first. isAdmin is forwarded as given, so the
     * same method both sets and clears the admin flag.
     */
    @Override
    public Observable<Void> addProjectAdmin(String changeUser, boolean isAdmin, String folderId, String companyId) {
        return getTaskService().updateFolderMemberAdmin(mGlobalEntity.getAuthEntity().access_token, folderId, changeUser, isAdmin, companyId);
    }

    /**
     * Moves folderId to the front and appends a fixed true after companyId; chargeUser, folderName
     * and describe keep their relative order.
     */
    @Override
    public Observable<Void> updateProjectDetail(String chargeUser, String folderName, String folderId, String describe, String companyId) {
        return getTaskService().updateFolderDetail(mGlobalEntity.getAuthEntity().access_token, folderId, chargeUser, folderName, describe, companyId, true);
    }

    /**
     * Updates only the description, with no companyId and no fixed flag, unlike
     * updateProjectDetail.
     */
    @Override
    public Observable<Void> updateFolderDes(String folderId, String describe) {
        return getTaskService().updateFolderDes(mGlobalEntity.getAuthEntity().access_token, folderId, describe);
    }

    /**
     * Forwards keyword and taskId in the order given and returns the candidate list unchanged.
     */
    @Override
    public Observable<List<Task>> getAvailableTasks(String projectId, String keyword, String taskId) {
        return getTaskService().getAvailableTasks(mGlobalEntity.getAuthEntity().access_token, projectId, keyword, taskId);
    }

    /**
     * Inserts a fixed null after projectId, so the service's fifth argument, counting the token as
     * the first, is never set from here. chargeUserAccountId and the eight keep flags follow in
     * declared order.
     */
    @Override
    public Observable<Void> duplicateATask(String taskId, String taskName, String projectId, boolean keepTaskDescription, boolean keepTaskParentFolder, String chargeUserAccountId, boolean keepTaskMembers, boolean keepTaskTags, boolean keepTaskDeadline, boolean keepTaskSubtasks, boolean keepTaskAtts, boolean keepCheckLists) {
        return getTaskService().duplicateATask(mGlobalEntity.getAuthEntity().access_token, taskId, taskName, projectId, null, keepTaskDescription, keepTaskParentFolder, chargeUserAccountId, keepTaskMembers, keepTaskTags, keepTaskDeadline, keepTaskSubtasks, keepTaskAtts, keepCheckLists);
    }

    /**
     * The token and the task id are the only arguments.
     */
    @Override
    public Observable<Void> applyForJoiningATask(String taskId) {
        return getTaskService().applyForJoiningATask(mGlobalEntity.getAuthEntity().access_token, taskId);
    }

    /**
     * Forwards both companyId and projectId, after stageId.
     */
    @Override
    public Observable<Void> updateTaskStage(String taskId, String stageId, String companyId, String projectId) {
        return getTaskService().updateTaskStage(mGlobalEntity.getAuthEntity().access_token, taskId, stageId, companyId, projectId);
    }

    /**
     * From this method to the end of the class, every call reads the token through getToken();
     * before this point, only sendTaskReply does.
     */
    @Override
    public Observable<List<ProjectDetail>> getAvailableFolders(String projectId, String keyword, int pageIndex, int pageSize) {
        return getTaskService().getAvailableFolders(mGlobalEntity.getToken(), projectId, keyword, pageIndex, pageSize);
    }

    /**
     * Takes the same arguments as getAvailableFolders but calls getFoldersForCreateTask.
     */
    @Override
    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String projectId, String keyword, int pageIndex, int pageSize) {
        return getTaskService().getFoldersForCreateTask(mGlobalEntity.getToken(), projectId, keyword, pageIndex, pageSize);
    }

    /**
     * Calls the same addFolderFile as createProjectDirectory, but passes projectId and companyId
     * where that method passes folders and projectId. Keep the two apart when editing either one.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectFolder(String folderName, int sort, String projectId, String companyId) {
        return getTaskService().addFolderFile(mGlobalEntity.getToken(), folderName, sort, projectId, companyId);
    }

    /**
     * Calls getTeamworkMember with only the company id besides the token.
     */
    @Override
    public Observable<TeamWorkMemberCollection> selectWorkingMember(String companyId) {
        return getTaskService().getTeamworkMember(mGlobalEntity.getToken(), companyId);
    }

    /**
     * Keeps the declared order, with location before knowledgeAtt, the reverse of the order
     * sendTaskReply's parameters use.
     */
    @Override
    public Observable<ProjectComment> sendProjectReply(String projectId, String replyId, String replyUserId, String replyMsg, String attachmentStr, String location, String knowledgeAtt) {
        return getTaskService().addACommentOnFolder(mGlobalEntity.getToken(), projectId, replyId, replyUserId, replyMsg, attachmentStr, location, knowledgeAtt);
    }

    /**
     * Passes the paging values through unchanged and returns the folder's files as ProjectFile
     * items.
     */
    @Override
    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String folderId, int pageIndex, int pageSize) {
        return getTaskService().getAttachmentsFromAFolder(mGlobalEntity.getToken(), folderId, pageIndex, pageSize);
    }

    /**
     * The token is the only argument; getTags is the filtered variant.
     */
    @Override
    public Observable<List<TaskTag>> getAllTags() {
        return getTaskService().getAllTaskTags(mGlobalEntity.getToken());
    }

    /**
     * Forwards the m-prefixed parameters in order. mFrom_Type is an int code that this class does
     * not read.
     */
    @Override
    public Observable<List<TaskTag>> getTags(String mProject_Id, String mFolder_Id, int mFrom_Type, String mOther) {
        return getTaskService().getTags(mGlobalEntity.getToken(), mProject_Id, mFolder_Id, mFrom_Type, mOther);
    }

    /**
     * tags is a single String, so several tags must be encoded by the caller. The reply is a
     * Boolean.
     */
    @Override
    public Observable<Boolean> saveTaskTags(String taskId, String tags) {
        return getTaskService().saveTaskTags(mGlobalEntity.getToken(), taskId, tags);
    }

    /**
     * The token is the only argument.
     */
    @Override
    public Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment() {
        return getTaskService().getTasksNewOrWithNewComment(mGlobalEntity.getToken());
    }

    /**
     * Identifies the attachment to remove by taskId, controlId and attachmentFileId together.
     */
    @Override
    public Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String attachmentFileId) {
        return getTaskService().removeTaskControlAttachment(mGlobalEntity.getToken(), taskId, controlId, attachmentFileId);
    }

    /**
     * Sends the control value along with knowledge attachments and replies with preview image
     * models. updateControlValueWithOutAttachment is the variant without attachments and replies
     * with a Boolean.
     */
    @Override
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String controlValue, String knowledgeAttach) {
        return getTaskService().updateControlValue(mGlobalEntity.getToken(), taskId, controlId, controlValue, knowledgeAttach);
    }

    /**
     * is_binary is forwarded unchanged; getTaskControls and getProjectTaskList take the same flag.
     */
    @Override
    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String folderId, boolean is_binary) {
        return getTaskService().getTaskOptionsInFolder(mGlobalEntity.getToken(), folderId, is_binary);
    }

    /**
     * stageConfig is an int code forwarded as is, with a Boolean reply.
     */
    @Override
    public Observable<Boolean> updateFolderStageConfig(String folderId, int stageConfig) {
        return getTaskService().updateFolderStageConfig(mGlobalEntity.getToken(), folderId, stageConfig);
    }

    /**
     * The token is the only argument; the template type data comes back unchanged.
     */
    @Override
    public Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData() {
        return getTaskService().getProjectTemplateTypeData(mGlobalEntity.getToken());
    }

    /**
     * Sends only folderId besides the token and replies with a Boolean.
     */
    @Override
    public Observable<Boolean> saveAsMyFolderTemplate(String folderId) {
        return getTaskService().saveAsMyFolderTemplate(mGlobalEntity.getToken(), folderId);
    }

    /**
     * templateTypeName is forwarded as a plain String.
     */
    @Override
    public Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String templateTypeName) {
        return getTaskService().getTemplatesByTemplateTypeName(mGlobalEntity.getToken(), templateTypeName);
    }

    /**
     * Takes the same is_binary flag as getTaskOptionsInFolder.
     */
    @Override
    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean is_binary) {
        return getTaskService().getTaskControls(mGlobalEntity.getToken(), taskId, is_binary);
    }

    /**
     * isBinary is forwarded last, after the control value.
     */
    @Override
    public Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String controlValue, boolean isBinary) {
        return getTaskService().updateControlValueWithOutAttachment(mGlobalEntity.getToken(), taskId, controlId, controlValue, isBinary);
    }

    /**
     * Returns ArrayList rather than List, as the service does. The name is spelled getProvice on
     * both sides.
     */
    @Override
    public Observable<ArrayList<ProvinceCity>> getProvice() {
        return getTaskService().getProvice(mGlobalEntity.getToken());
    }

    /**
     * Lists the ProvinceCity entries under the given parent_id, also as an ArrayList.
     */
    @Override
    public Observable<ArrayList<ProvinceCity>> getCityArea(String parent_id) {
        return getTaskService().getCityArea(mGlobalEntity.getToken(), parent_id);
    }

    /**
     * Forwards the snake_case paging parameters unchanged after task_id.
     */
    @Override
    public Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String task_id, int page_index, int page_size) {
        return getTaskService().getTaskCommentAttachments(mGlobalEntity.getToken(), task_id, page_index, page_size);
    }

    /**
     * Returns the task's checklists. The add, rename, reorder and remove methods below act on
     * these by checklist id.
     */
    @Override
    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        return getTaskService().getCheckDetailList(mGlobalEntity.getToken(), taskId);
    }

    /**
     * previousId is forwarded as is; updateCheckDetailListIndex takes the same kind of value.
     */
    @Override
    public Observable<AddCheckDetailList> addCheckDetailList(String taskId, String name, String previousId) {
        return getTaskService().addCheckDetailList(mGlobalEntity.getToken(), taskId, name, previousId);
    }

    /**
     * Sends checklistId and then previousId, with a Boolean reply.
     */
    @Override
    public Observable<Boolean> updateCheckDetailListIndex(String checklistId, String previousId) {
        return getTaskService().updateCheckDetailListIndex(mGlobalEntity.getToken(), checklistId, previousId);
    }

    /**
     * Sends the new name for checkListId, with a Boolean reply.
     */
    @Override
    public Observable<Boolean> updateCheckDetailListName(String checkListId, String name) {
        return getTaskService().updateCheckDetailListName(mGlobalEntity.getToken(), checkListId, name);
    }

    /**
     * Sends only the checklist id besides the token.
     */
    @Override
    public Observable<Boolean> removeCheckDetailList(String checklistId) {
        return getTaskService().removeCheckDetailList(mGlobalEntity.getToken(), checklistId);
    }

    /**
     * names is a single String, so several items are packed by the caller. The reply is an
     * AddCheckItemList.
     */
    @Override
    public Observable<AddCheckItemList> addCheckItems(String checklistId, String names) {
        return getTaskService().addCheckItems(mGlobalEntity.getToken(), checklistId, names);
    }

    /**
     * Sends itemId, previousId and targetChecklistId in that order.
     */
    @Override
    public Observable<Boolean> updateCheckItemIndex(String itemId, String previousId, String targetChecklistId) {
        return getTaskService().updateCheckItemIndex(mGlobalEntity.getToken(), itemId, previousId, targetChecklistId);
    }

    /**
     * Sends the new name for itemId.
     */
    @Override
    public Observable<Boolean> updateCheckItemName(String itemId, String name) {
        return getTaskService().updateCheckItemName(mGlobalEntity.getToken(), itemId, name);
    }

    /**
     * checked is forwarded as given, so one call both ticks and unticks an item.
     */
    @Override
    public Observable<Boolean> updateCheckItemStatus(String itemId, boolean checked) {
        return getTaskService().updateCheckItemStatus(mGlobalEntity.getToken(), itemId, checked);
    }

    /**
     * Sends only the item id besides the token.
     */
    @Override
    public Observable<Boolean> removeCheckItem(String itemId) {
        return getTaskService().removeCheckItem(mGlobalEntity.getToken(), itemId);
    }

    /**
     * Only fetches ids through getIdForItemConvertTask; no conversion call is made here.
     */
    @Override
    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId) {
        return getTaskService().getIdForItemConvertTask(mGlobalEntity.getToken(), itemId);
    }

    /**
     * Passes the capitalised parameters in declared order, with RecurTime before ReplyId. This
     * schedule call goes through the task service.
     */
    @Override
    public Observable<ScheduleComment> addScheduleComment(String CalendarId, String Message, String RecurTime, String ReplyId, String Attachments, String KnowledgeAtts, String location) {
        return getTaskService().addScheduleComment(mGlobalEntity.getToken(), CalendarId, Message, RecurTime, ReplyId, Attachments, KnowledgeAtts, location);
    }

    /**
     * Returns a Node but goes through the task service, not getKnowledgeService.
     */
    @Override
    public Observable<Node> getUserExitRoot(String nodeId) {
        return getTaskService().getUserExitRoot(mGlobalEntity.getToken(), nodeId);
    }

    /**
     * The only method in this class that uses the knowledge service.
     */
    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), nodeId);
    }


    /**
     * Passes the url String to the task service without any change here.
     */
    @Override
    public Observable<Node> getDetailByUrl(String url) {
        return getTaskService().getDetailByUrl(mGlobalEntity.getToken(), url);
    }

    /**
     * Forwards templateScope as given, with no reply value.
     */
    @Override
    public Observable<Void> updateFolderTemplateScope(String folderId, boolean templateScope) {
        return getTaskService().updateFolderTemplateScope(mGlobalEntity.getToken(), folderId, templateScope);
    }

    /**
     * time_lock and update_type follow the two times. The reply is an UpdateTaskStartEndTimeData,
     * not a Boolean.
     */
    @Override
    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String task_id, String start_time, String deadline, boolean time_lock, String update_type) {
        return getTaskService().updateTaskStartEndTime(mGlobalEntity.getToken(), task_id, start_time, deadline, time_lock, update_type);
    }

    /**
     * actual_start_time is a String forwarded unparsed.
     */
    @Override
    public Observable<Boolean> updateTaskActualStartTime(String task_id, String actual_start_time) {
        return getTaskService().updateTaskActualStartTime(mGlobalEntity.getToken(), task_id, actual_start_time);
    }

    /**
     * Sends only folder_id besides the token.
     */
    @Override
    public Observable<FolderTaskGanttData> getFolderTaskGantt(String folder_id) {
        return getTaskService().getFolderTaskGantt(mGlobalEntity.getToken(), folder_id);
    }

    /**
     * The reply is a bare String.
     */
    @Override
    public Observable<String> getDefaultProjectOfSetting() {
        return getTaskService().getDefaultProjectOfSetting(mGlobalEntity.getToken());
    }

    /**
     * project_id is the only argument besides the token.
     */
    @Override
    public Observable<List<SubordniteTaskSetting>> getSettings(String project_id) {
        return getTaskService().getSettings(mGlobalEntity.getToken(), project_id);
    }

    /**
     * account_ids is one String, and the two dates go through as Strings in the order start, end.
     */
    @Override
    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String project_id, String account_ids, String start_date, String end_date) {
        return getTaskService().getSubordinateTaskGantt(mGlobalEntity.getToken(), project_id, account_ids, start_date, end_date);
    }

    /**
     * Takes the same two ids as unfollowUserofSetting.
     */
    @Override
    public Observable<Boolean> followUserofSetting(String project_id, String follow_account_id) {
        return getTaskService().followUserofSetting(mGlobalEntity.getToken(), project_id, follow_account_id);
    }

    /**
     * Mirrors followUserofSetting with the same two arguments.
     */
    @Override
    public Observable<Boolean> unfollowUserofSetting(String project_id, String follow_account_id) {
        return getTaskService().unfollowUserofSetting(mGlobalEntity.getToken(), project_id, follow_account_id);
    }

    /**
     * Adds is_hidden after the two ids used by follow and unfollow.
     */
    @Override
    public Observable<Boolean> updateUserStatusOfSetting(String project_id, String follow_account_id, boolean is_hidden) {
        return getTaskService().updateUserStatusOfSetting(mGlobalEntity.getToken(), project_id, follow_account_id, is_hidden);
    }

    /**
     * Forwards the eight copy flags in declared order, with chargeUserId between isTemplate and
     * isTask.
     */
    @Override
    public Observable<Boolean> duplicateFolder(String folderId, String projectId, String folderName, boolean isStage, boolean isDescribe, boolean isTemplate, String chargeUserId, boolean isTask, boolean isTaskDescribe, boolean isFolderMember, boolean isTaskMember, boolean isTaskAtts) {
        return getTaskService().duplicateFolder(mGlobalEntity.getToken(), folderId, projectId, folderName, isStage, isDescribe, isTemplate, chargeUserId, isTask, isTaskDescribe, isFolderMember, isTaskMember, isTaskAtts);
    }

    /**
     * Returns Observable<Void>, so no attachment data reaches the caller from this method;
     * getTaskAttachmentsNew returns the list.
     */
    @Override
    public Observable<Void> getTaskAttachments(String task_id) {
        return getTaskService().getTaskAttachments(mGlobalEntity.getToken(), task_id);
    }

    /**
     * atts and knowledge_atts are separate Strings, and the reply is the preview models.
     */
    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String task_id, String atts, String knowledge_atts) {
        return getTaskService().addTaskAttachments(mGlobalEntity.getToken(), task_id, atts, knowledge_atts);
    }

    /**
     * Returns the attachments as an ArrayList of preview models.
     */
    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String task_id) {
        return getTaskService().getTaskAttachmentsNew(mGlobalEntity.getToken(), task_id);
    }

    /**
     * Identifies the attachment by task_id and file_id.
     */
    @Override
    public Observable<Boolean> removeTaskAttachment(String task_id, String file_id) {
        return getTaskService().removeTaskAttachment(mGlobalEntity.getToken(), task_id, file_id);
    }

    /**
     * type and source_type are int codes, forwarded with the source id, keywords and paging.
     */
    @Override
    public Observable<List<RelevanceControl>> getRelationSources(int type, int source_type, String source_id, String keywords, int page_index, int page_size) {
        return getTaskService().getRelationSources(mGlobalEntity.getToken(), type, source_type, source_id, keywords, page_index, page_size);
    }

    /**
     * Takes the same arguments as getTaskAttachmentAll; only the service call differs.
     */
    @Override
    public Observable<List<BimTechnologyFile>> getTaskAttachmentStatistics(String project_id, int page_index, int page_size) {
        return getTaskService().getTaskAttachmentStatistics(mGlobalEntity.getToken(), project_id, page_index, page_size);
    }

    /**
     * Returns the same BimTechnologyFile list type as getTaskAttachmentStatistics.
     */
    @Override
    public Observable<List<BimTechnologyFile>> getTaskAttachmentAll(String project_id, int page_index, int page_size) {
        return getTaskService().getTaskAttachmentAll(mGlobalEntity.getToken(), project_id, page_index, page_size);
    }

    /**
     * Sends a new title and origin_link_url for file_id.
     */
    @Override
    public Observable<Boolean> editLinkAttachment(String file_id, String title, String origin_link_url) {
        return getTaskService().editLinkAttachment(mGlobalEntity.getToken(), file_id, title, origin_link_url);
    }

    /**
     * from_type is an int code forwarded last.
     */
    @Override
    public Observable<Boolean> addTaskAttachmentClick(String relation_id, String project_id, int from_type) {
        return getTaskService().addTaskAttachmentClick(mGlobalEntity.getToken(), relation_id, project_id, from_type);
    }

    /**
     * Passes all fifteen arguments in declared order. recur_time follows calendar_id, and both
     * folder_id and folder_name are sent.
     */
    @Override
    public Observable<ConvertCalendarToTask> convertCalendarToTask(String calendar_id, String recur_time, String project_id, String folder_id, String folder_name, String stage_id, String charge_account_id, String members, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att) {
        return getTaskService().convertCalendarToTask(mGlobalEntity.getToken(), calendar_id, recur_time, project_id, folder_id, folder_name, stage_id, charge_account_id, members, special_accounts, task_name, summary, start_time, deadline, attachments, knowledge_att);
    }

    /**
     * Like convertCalendarToTask, but led by post_id and without recur_time; both reply with a
     * ConvertCalendarToTask.
     */
    @Override
    public Observable<ConvertCalendarToTask> convertPostToTask(String post_id, String project_id, String folder_id, String folder_name, String stage_id, String charge_account_id, String members, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att) {
        return getTaskService().convertPostToTask(mGlobalEntity.getToken(), post_id, project_id, folder_id, folder_name, stage_id, charge_account_id, members, special_accounts, task_name, summary, start_time, deadline, attachments, knowledge_att);
    }

    /**
     * Takes an existing task_id instead of the task fields that convertPostToTask sends.
     */
    @Override
    public Observable<Boolean> appendPostToTask(String post_id, String task_id) {
        return getTaskService().appendPostToTask(mGlobalEntity.getToken(), post_id, task_id);
    }

    /**
     * Returns the task charge users of one folder as TaskMember items.
     */
    @Override
    public Observable<List<TaskMember>> getFolderTaskCharges(String folder_id) {
        return getTaskService().getFolderTaskCharges(mGlobalEntity.getToken(), folder_id);
    }

    /**
     * fromType and isStar follow the folder and project ids. The reply is a TwoTypeTaskCount.
     */
    @Override
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String folderId, String projectId, int fromType, boolean isStar) {
        return getTaskService().getTwoTypeTaskCount(mGlobalEntity.getToken(), folderId, projectId, fromType, isStar);
    }

    /**
     * completed_time is a String forwarded unparsed, with a Boolean reply.
     */
    @Override
    public Observable<Boolean> updateCompleteTime(String task_id, String completed_time) {
        return getTaskService().updateCompleteTime(mGlobalEntity.getToken(), task_id, completed_time);
    }
}
