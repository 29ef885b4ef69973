/*
 * Declares the server operations for tasks, projects, folders, boards, comments, attachments,
 * checklists and follow settings, and each one returns an RxJava Observable. Reads emit model
 * objects or lists of them. Most writes emit Observable<Void>, which carries no value, so callers
 * act on completion or error; the rest emit a Boolean. Arguments that hold several values, such as
 * members, groups, accountIds or tags, are passed as single Strings, and so are all dates. Pages
 * are chosen by an index and a size; the index is a long in the task-list queries and an int
 * everywhere else.
 */
package com.lorbedor.data.repository.task;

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
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Tasks, projects (folders) and their comments, files and settings, read from and written to the server.
 */
public interface ITaskRepository {

    /**
     * Returns one page of tasks that must match every filter given at once: stage, status, tags,
     * other, classify, completion time, keywords and the star flag. Sort and filterType are plain
     * ints.
     */
    Observable<List<Task>> getTaskList(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String classify, int sort, String completeTime, String keywords, boolean isStar);

    /**
     * Takes the filters of getTaskList except classify, and sort moves to the last position. The
     * result is grouped as TaskFolder entries. Both signatures are long runs of Strings, so a
     * swapped argument still compiles.
     */
    Observable<List<TaskFolder>> getTaskListByFolder(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String completeTime, String keywords, boolean isStar, int sort);

    /**
     * Unlike most calls here, this one takes no project or company id.
     */
    Observable<List<Project>> getTopProject();

    /**
     * Emits folders and files together in one FolderAndFileCollection for the company.
     */
    Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String companyId);

    /**
     * The hidden list here and the filed list below have the same shape: one id in, a list of
     * Project out.
     */
    Observable<List<Project>> getHiddenFolderByProjectId(String companyId);

    Observable<List<Project>> getFiledFolderByProjectId(String companyId);

    /**
     * Filters on a single tag string, along with stage, status and an int sort.
     */
    Observable<List<Task>> getUnlinkedTaskByProjectId(String companyId, int pageIndex, int pageSize, String stageId, int status, String tag, int sort);

    /**
     * Returns a CreateProjectResponse. Visibility is an int code and groups is one String, as in
     * updateProjectVisibility.
     */
    Observable<CreateProjectResponse> createFolder(String folderName, String chargeUser, int visibility, String groups, String projectId, String templateId);

    Observable<List<Project>> getProjectsByFolderId(String folderId, String projectId);

    /**
     * Pages folder comments; the boolean narrows the page when set.
     */
    Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String companyId, boolean onlyIncludeMine, int pageIndex, int pageSize);

    /**
     * Emits the same response type as createProjectFolder but takes a folders string and no
     * companyId.
     */
    Observable<CreateProjectFolderResponse> createProjectDirectory(String folderName, int sort, String folders, String projectId);

    Observable<List<ProjectLog>> getFolderLog(String folderId, int pageIndex, int pageSize, String projectId);

    /**
     * Attachments, knowledge attachments and location each go as one String; the created
     * TaskComment is emitted.
     */
    Observable<TaskComment> sendTaskReply(String taskId, String replyId, String replyMsg, String attachmentStr, String knowledgeAtt, String location);

    Observable<ProjectDetail> getFolderDetailById(String folderId);

    Observable<List<ProjectBoard>> getProjectBoards(String folderId, String projectId);

    /**
     * Adds selectOptions, showControls, charge_Ids, filter_type and is_binary to the getTaskList
     * filters. It emits a single ProjectDetail instead of a list of tasks.
     */
    Observable<ProjectDetail> getProjectTaskList(String folderId, String projectId, long pageIndex, int pageSize, String stageId, int status, String tags, String other, String classify, int sort, String keywords, boolean isStar, String selectOptions, boolean showControls, String charge_Ids, int filter_type, boolean is_binary);

    /**
     * Takes the getTaskList filters without sort and emits the tasks grouped as TaskClassify.
     */
    Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long pageindex, int pagesize, String tFolderId, String stageId, int filterType, int status, String tags, String other, String classify, String completeTime, String keywords, boolean isStar);

    Observable<Void> updateTaskStatus(String taskId, int status, String projectId);

    /**
     * Unlike updateTaskStatus, this call also takes includeSubTasks and clearActualStartTime, and
     * it emits a Boolean result.
     */
    Observable<Boolean> updateTaskStatusWithSub(String taskId, int status, String projectId, boolean includeSubTasks, boolean clearActualStartTime);

    Observable<Void> updateTaskClassify(String taskId, int classify, String projectId);

    Observable<Void> deleteProject(String folderId, boolean removeTasks, String projectId);

    /**
     * The project calls from here through modifyProjectBoard each take the project id first and
     * companyId last, with the changed value in between.
     */
    Observable<Void> makeProjectToTop(String projectId, boolean isTop, String companyId);

    Observable<Void> moveProjectToFolder(String projectId, String folderId, String companyId);

    Observable<Void> makeProjectArchived(String projectId, boolean isArchived, String companyId);

    Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String companyId);

    Observable<Void> updateProjectVisibility(String projectId, String groups, int visibility, String companyId);

    /**
     * Emits the created ProjectBoard; sort is an int here.
     */
    Observable<ProjectBoard> addProjectBoard(String projectId, String projectStageName, int sort, String companyId);

    Observable<Void> deleteProjectBoard(String projectId, String projectStageId, String companyId);

    /**
     * sort is a String here but an int in addProjectBoard, so callers convert it.
     */
    Observable<Void> modifyProjectBoard(String projectId, String projectStageId, String projectStageName, String sort, String companyId);

    Observable<Task> getTaskDetail(String taskId, String projectId);

    /**
     * onlyFile limits the page to file comments; the page comes wrapped in TaskCommentData, not as
     * a plain list.
     */
    Observable<TaskCommentData> getTaskTopics(String taskId, int pageIndex, int pageSize, String projectId, boolean onlyFile);

    Observable<List<TaskLog>> getTaskLog(int pageIndex, int pageSize, String taskId);

    Observable<List<Task>> getDirectChildrenTasks(String projectId, String taskId, int sort);

    /**
     * deleteFile is a boxed Boolean, so null compiles.
     */
    Observable<Void> deleteTaskTopic(String taskId, String topicId, Boolean deleteFile);

    Observable<Void> updateTaskName(String taskId, String taskName);

    Observable<Void> updateTaskChargerProperty(String taskId, String chargeUserId);

    /**
     * The deadline is a String, so formatting it is up to the caller; includeSubTasks extends the
     * change beyond this one task.
     */
    Observable<Void> updateTaskDeadline(String taskId, String deadline, boolean includeSubTasks);

    Observable<Void> updateTaskDescription(String taskId, String description);

    Observable<Void> updateTaskFolderId(String taskId, String folderId);

    Observable<Void> updateTaskLocked(String taskId, boolean isLocked, String projectId);

    Observable<Void> updateTaskParentId(String taskId, String parentId);

    Observable<Void> updateTaskMemberColor(String taskId, int color, String projectId);

    Observable<Void> updateTaskMemberNotice(String taskId, boolean isNotice, String projectId);

    Observable<Void> updateTaskMemberStar(String taskId, boolean isStar, String projectId);

    /**
     * isSubtask tells the server what kind of task is being deleted.
     */
    Observable<Void> deleteTask(String taskId, boolean isSubtask, String projectId);

    /**
     * Sixteen arguments, mostly Strings in a row, and it emits the created Task. isStar is boxed
     * and may be null, while timeFormat is a primitive.
     */
    Observable<Task> addTask(String taskName, String parentId, String describe, String deadTime, String chargeUser, String members, String folderId, int color, String postId, String folderStageId, Boolean isStar, String groups, String projectId, String itemId, String startTime, boolean timeFormat);

    /**
     * Argument order differs between the two calls: removeAMemberFromATask takes projectId first,
     * and addMembersToATask takes it last.
     */
    Observable<Void> removeAMemberFromATask(String projectId, String taskId, String accountId);

    Observable<Void> addMembersToATask(String taskId, String accountIds, String projectId);

    Observable<Void> updateJoiningStatusOnTask(String taskId, int joiningState, String accountId);

    /**
     * accountIds is one String; isClearTasks decides what happens to the members' tasks.
     */
    Observable<Void> quitProject(String projectId, String accountIds, boolean isClearTasks, String companyId);

    Observable<Void> deleteProjectComment(String companyId, String folderId, String commentId);

    Observable<Void> addProjectMember(String member, String folderId, String companyId);

    Observable<Void> applyToBeProjectMember(String reason, String folderId, String companyId);

    Observable<Void> addProjectAdmin(String changeUser, boolean isAdmin, String folderId, String companyId);

    Observable<Void> updateProjectDetail(String chargeUser, String folderName, String folderId, String describe, String companyId);

    Observable<Void> updateFolderDes(String folderId, String describe);

    Observable<List<Task>> getAvailableTasks(String projectId, String keyword, String taskId);

    /**
     * Eight boolean keep-flags, split into two runs by chargeUserAccountId, each choose one part
     * of the source task to copy. Their order must match the declaration exactly.
     */
    Observable<Void> duplicateATask(String taskId, String taskName, String projectId, boolean keepTaskDescription, boolean keepTaskParentFolder, String chargeUserAccountId, boolean keepTaskMembers, boolean keepTaskTags, boolean keepTaskDeadline, boolean keepTaskSubtasks, boolean keepTaskAtts, boolean keepCheckLists);

    /**
     * Only the task id is sent; the applicant is not an argument.
     */
    Observable<Void> applyForJoiningATask(String taskId);

    Observable<Void> updateTaskStage(String taskId, String stageId, String companyId, String projectId);

    /**
     * Has the same signature and result as getFoldersForCreateTask below; only the method chosen
     * differs.
     */
    Observable<List<ProjectDetail>> getAvailableFolders(String projectId, String keyword, int pageIndex, int pageSize);

    Observable<List<ProjectDetail>> getFoldersForCreateTask(String projectId, String keyword, int pageIndex, int pageSize);

    /**
     * Emits a CreateProjectFolderResponse, as createProjectDirectory does, but takes a companyId
     * instead of a folders string.
     */
    Observable<CreateProjectFolderResponse> createProjectFolder(String folderName, int sort, String projectId, String companyId);

    Observable<TeamWorkMemberCollection> selectWorkingMember(String companyId);

    /**
     * Takes replyUserId in addition to replyId, which sendTaskReply does not; location and
     * knowledgeAtt come in the opposite order.
     */
    Observable<ProjectComment> sendProjectReply(String projectId, String replyId, String replyUserId, String replyMsg, String attachmentStr, String location, String knowledgeAtt);

    Observable<List<ProjectFile>> getAttachmentsFromAFolder(String folderId, int pageIndex, int pageSize);

    Observable<List<TaskTag>> getAllTags();

    /**
     * Filtered tag lookup; getAllTags above takes no arguments.
     */
    Observable<List<TaskTag>> getTags(String mProject_Id, String mFolder_Id, int mFrom_Type, String mOther);

    /**
     * Tags go as a single String, and a Boolean outcome is emitted.
     */
    Observable<Boolean> saveTaskTags(String taskId, String tags);

    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment();

    Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String attachmentFileId);

    /**
     * Emits the images that result from setting the value. updateControlValueWithOutAttachment
     * emits only a Boolean and takes isBinary.
     */
    Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String controlValue, String knowledgeAttach);

    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String folderId, boolean is_binary);

    Observable<Boolean> updateFolderStageConfig(String folderId, int stageConfig);

    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData();

    Observable<Boolean> saveAsMyFolderTemplate(String folderId);

    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String templateTypeName);

    Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean is_binary);

    Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String controlValue, boolean isBinary);

    /**
     * Both place lookups emit ArrayList, not List; cities and areas are fetched by parent_id.
     */
    Observable<ArrayList<ProvinceCity>> getProvice();

    Observable<ArrayList<ProvinceCity>> getCityArea(String parent_id);

    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String task_id, int page_index, int page_size);

    Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId);

    /**
     * In the checklist add and reorder calls, position is given as a previousId, not as a numeric
     * index.
     */
    Observable<AddCheckDetailList> addCheckDetailList(String taskId, String name, String previousId);

    Observable<Boolean> updateCheckDetailListIndex(String checklistId, String previousId);

    Observable<Boolean> updateCheckDetailListName(String checkListId, String name);

    Observable<Boolean> removeCheckDetailList(String checklistId);

    /**
     * names is one String, and the result comes wrapped as AddCheckItemList.
     */
    Observable<AddCheckItemList> addCheckItems(String checklistId, String names);

    /**
     * Besides previousId, takes targetChecklistId, so an item's target checklist is given on every
     * move.
     */
    Observable<Boolean> updateCheckItemIndex(String itemId, String previousId, String targetChecklistId);

    Observable<Boolean> updateCheckItemName(String itemId, String name);

    Observable<Boolean> updateCheckItemStatus(String itemId, boolean checked);

    Observable<Boolean> removeCheckItem(String itemId);

    Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId);

    /**
     * Attachments, knowledge attachments and location are each a single String; the created
     * ScheduleComment is emitted.
     */
    Observable<ScheduleComment> addScheduleComment(String CalendarId, String Message, String RecurTime, String ReplyId, String Attachments, String KnowledgeAtts, String location);

    /**
     * These three calls each emit one Node: by node id for the first two, and by address for
     * getDetailByUrl.
     */
    Observable<Node> getUserExitRoot(String nodeId);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<Node> getDetailByUrl(String url);

    Observable<Void> updateFolderTemplateScope(String folderId, boolean templateScope);

    /**
     * The start time and deadline go together with time_lock and an update_type string; the result
     * is UpdateTaskStartEndTimeData.
     */
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String task_id, String start_time, String deadline, boolean time_lock, String update_type);

    Observable<Boolean> updateTaskActualStartTime(String task_id, String actual_start_time);

    Observable<FolderTaskGanttData> getFolderTaskGantt(String folder_id);

    /**
     * Emits a bare String instead of a model object.
     */
    Observable<String> getDefaultProjectOfSetting();

    /**
     * The setting calls that follow are keyed by project_id plus follow_account_id and emit
     * Booleans.
     */
    Observable<List<SubordniteTaskSetting>> getSettings(String project_id);

    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String project_id, String account_ids, String start_date, String end_date);

    Observable<Boolean> followUserofSetting(String project_id, String follow_account_id);

    Observable<Boolean> unfollowUserofSetting(String project_id, String follow_account_id);

    Observable<Boolean> updateUserStatusOfSetting(String project_id, String follow_account_id, boolean is_hidden);

    /**
     * Eight boolean copy flags, split by chargeUserId, choose which parts of the folder are
     * duplicated.
     */
    Observable<Boolean> duplicateFolder(String folderId, String projectId, String folderName, boolean isStage, boolean isDescribe, boolean isTemplate, String chargeUserId, boolean isTask, boolean isTaskDescribe, boolean isFolderMember, boolean isTaskMember, boolean isTaskAtts);

    /**
     * Emits no attachment data; the list itself comes from getTaskAttachmentsNew.
     */
    Observable<Void> getTaskAttachments(String task_id);

    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String task_id, String atts, String knowledge_atts);

    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String task_id);

    Observable<Boolean> removeTaskAttachment(String task_id, String file_id);

    /**
     * type and source_type are int codes; the list of RelevanceControl is paged and filtered by
     * keywords.
     */
    Observable<List<RelevanceControl>> getRelationSources(int type, int source_type, String source_id, String keywords, int page_index, int page_size);

    /**
     * Has the same signature as getTaskAttachmentAll below; both emit paged BimTechnologyFile
     * lists.
     */
    Observable<List<BimTechnologyFile>> getTaskAttachmentStatistics(String project_id, int page_index, int page_size);

    Observable<List<BimTechnologyFile>> getTaskAttachmentAll(String project_id, int page_index, int page_size);

    Observable<Boolean> editLinkAttachment(String file_id, String title, String origin_link_url);

    Observable<Boolean> addTaskAttachmentClick(String relation_id, String project_id, int from_type);

    /**
     * Shares every field with convertPostToTask except calendar_id and recur_time, which stand in
     * for post_id. Both emit ConvertCalendarToTask.
     */
    Observable<ConvertCalendarToTask> convertCalendarToTask(String calendar_id, String recur_time, String project_id, String folder_id, String folder_name, String stage_id, String charge_account_id, String members, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att);

    Observable<ConvertCalendarToTask> convertPostToTask(String post_id, String project_id, String folder_id, String folder_name, String stage_id, String charge_account_id, String members, String special_accounts, String task_name, String summary, String start_time, String deadline, String attachments, String knowledge_att);

    /**
     * Attaches a post to an existing task and emits a Boolean.
     */
    Observable<Boolean> appendPostToTask(String post_id, String task_id);

    Observable<List<TaskMember>> getFolderTaskCharges(String folder_id);

    /**
     * Emits the two counts together in one TwoTypeTaskCount; fromType is an int code.
     */
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String folderId, String projectId, int fromType, boolean isStar);

    /**
     * completed_time is a String, as all dates in this interface are.
     */
    Observable<Boolean> updateCompleteTime(String task_id, String completed_time);
}
