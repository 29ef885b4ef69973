/*
 * Declares Retrofit bindings for project folders, stages, tasks, checklists, attachments,
 * comments, custom controls, tags, logs, Gantt data and follow settings, each returning an RxJava
 * 1 Observable. Every method takes the access token first. GETs carry it and their filters in the
 * query string, and form-encoded POSTs send fields. Most ids and multi-value inputs are Strings
 * the caller prepares, so long signatures bind by position and a swapped String still compiles.
 * Primitive ints and booleans are always sent, while Strings and boxed Booleans are dropped when
 * null.
 */
package com.lorbedor.data.net.task;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface ITaskService {

    /**
     * reply_id comes before reply_msg here, the reverse of addTaskTopic. Call sites cannot be
     * copied between the two without reordering arguments.
     */
    @FormUrlEncoded
    @POST("v1/task/add_acomment_on_folder")
    Observable<ProjectComment> addACommentOnFolder(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("reply_id") String replyId
            , @Field("reply_user_id") String replyUserId
            , @Field("reply_msg") String replyMsg
            , @Field("attachment_str") String attachmentStr
            , @Field("location") String location
            , @Field("knowledge_att") String knowledgeAtt);

    /**
     * previous_id is posted with the name. The response is decoded into an AddCheckDetailList.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_detail_list")
    Observable<AddCheckDetailList> addCheckDetailList(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("name") String name
            , @Field("previous_id") String previousId);

    /**
     * names is one string, so several item names are joined by the caller into a single field.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_items")
    Observable<AddCheckItemList> addCheckItems(@Field("access_token") String accessToken
            , @Field("checklist_id") String checklistId
            , @Field("names") String names);

    /**
     * visibility is a primitive int and always posted. template_id and the other Strings are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder")
    Observable<CreateProjectResponse> addFolder(@Field("access_token") String accessToken
            , @Field("folder_name") String folderName
            , @Field("charge_user") String chargeUser
            , @Field("visibility") int visibility
            , @Field("groups") String groups
            , @Field("project_id") String projectId
            , @Field("template_id") String templateId);

    /**
     * sort is an int and always sent. folders is a single string field.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_file")
    Observable<CreateProjectFolderResponse> addFolderFile(@Field("access_token") String accessToken
            , @Field("folder_name") String folderName
            , @Field("sort") int sort
            , @Field("folders") String folders
            , @Field("project_id") String projectId);

    /**
     * member is one string field posted with folder_id and company_id.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_member")
    Observable<Void> addFolderMember(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("member") String member
            , @Field("company_id") String companyId);

    /**
     * sort is an int here, whereas updateFolderStage sends its sort as a String. The new stage is
     * decoded into a ProjectBoard.
     */
    @FormUrlEncoded
    @POST("v1/task/add_folder_stage")
    Observable<ProjectBoard> addFolderStage(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("project_stage_name") String projectStageName
            , @Field("sort") int sort
            , @Field("company_id") String companyId);

    /**
     * account_ids is a single joined string. project_id follows it as the last field.
     */
    @FormUrlEncoded
    @POST("v1/task/add_members_to_atask")
    Observable<Void> addMembersToATask(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("account_ids") String accountIds
            , @Field("project_id") String projectId);

    /**
     * Shares its Java name with IScheduleService.addScheduleComment but posts to v1/task with
     * calendar_id, message and recur_time. Both decode a ScheduleComment.
     */
    @FormUrlEncoded
    @POST("v1/task/add_schedule_comment")
    Observable<ScheduleComment> addScheduleComment(@Field("access_token") String accessToken
            , @Field("calendar_id") String calendarId
            , @Field("message") String message
            , @Field("recur_time") String recurTime
            , @Field("reply_id") String replyId
            , @Field("attachments") String attachments
            , @Field("knowledge_atts") String knowledgeAtts
            , @Field("location") String location);

    /**
     * color and time_format are primitives and always posted. is_star is a boxed Boolean, so null
     * omits it. The rest are adjacent Strings bound strictly by position.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task")
    Observable<Task> addTask(@Field("access_token") String accessToken
            , @Field("task_name") String taskName
            , @Field("parent_id") String parentId
            , @Field("describe") String describe
            , @Field("dead_time") String deadTime
            , @Field("charge_user") String chargeUser
            , @Field("members") String members
            , @Field("folder_id") String folderId
            , @Field("color") int color
            , @Field("post_id") String postId
            , @Field("folder_stage_id") String folderStageId
            , @Field("is_star") Boolean isStar
            , @Field("groups") String groups
            , @Field("project_id") String projectId
            , @Field("item_id") String itemId
            , @Field("start_time") String startTime
            , @Field("time_format") boolean timeFormat);

    /**
     * from_type is a primitive int. The result is a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_attachment_click")
    Observable<Boolean> addTaskAttachmentClick(@Field("access_token") String accessToken
            , @Field("relation_id") String relationId
            , @Field("project_id") String projectId
            , @Field("from_type") int fromType);

    /**
     * Returns the same ArrayList of TaskpreviewImagesModel that getTaskAttachmentsNew reads.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_attachments")
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("atts") String atts
            , @Field("knowledge_atts") String knowledgeAtts);

    /**
     * Uses attachment_str and knowledge_att, the same keys as addACommentOnFolder. The reply comes
     * back as a TaskComment.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_topic")
    Observable<TaskComment> addTaskTopic(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("reply_msg") String replyMsg
            , @Field("reply_id") String replyId
            , @Field("attachment_str") String attachmentStr
            , @Field("knowledge_att") String knowledgeAtt
            , @Field("location") String location);

    /**
     * Posts the post_id and task_id pair and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/append_post_to_task")
    Observable<Boolean> appendPostToTask(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("task_id") String taskId);

    /**
     * reason is optional text that is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_folder_member")
    Observable<Void> applyFolderMember(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("reason") String reason
            , @Field("company_id") String companyId);

    /**
     * Posts only task_id and declares no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_for_joining_atask")
    Observable<Void> applyForJoiningATask(@Field("access_token") String accessToken
            , @Field("task_id") String taskId);

    /**
     * Fifteen String fields follow the token, so a misordered argument is never caught by the
     * compiler. Any null value is omitted. The response is decoded into ConvertCalendarToTask.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_calendar_to_task")
    Observable<ConvertCalendarToTask> convertCalendarToTask(@Field("access_token") String accessToken
            , @Field("calendar_id") String calendarId
            , @Field("recur_time") String recurTime
            , @Field("project_id") String projectId
            , @Field("folder_id") String folderId
            , @Field("folder_name") String folderName
            , @Field("stage_id") String stageId
            , @Field("charge_account_id") String chargeAccountId
            , @Field("members") String members
            , @Field("special_accounts") String specialAccounts
            , @Field("task_name") String taskName
            , @Field("summary") String summary
            , @Field("start_time") String startTime
            , @Field("deadline") String deadline
            , @Field("attachments") String attachments
            , @Field("knowledge_att") String knowledgeAtt);

    /**
     * Takes the fields of convertCalendarToTask with post_id in place of calendar_id and
     * recur_time. It decodes into the same ConvertCalendarToTask type.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_post_to_task")
    Observable<ConvertCalendarToTask> convertPostToTask(@Field("access_token") String accessToken
            , @Field("post_id") String postId
            , @Field("project_id") String projectId
            , @Field("folder_id") String folderId
            , @Field("folder_name") String folderName
            , @Field("stage_id") String stageId
            , @Field("charge_account_id") String chargeAccountId
            , @Field("members") String members
            , @Field("special_accounts") String specialAccounts
            , @Field("task_name") String taskName
            , @Field("summary") String summary
            , @Field("start_time") String startTime
            , @Field("deadline") String deadline
            , @Field("attachments") String attachments
            , @Field("knowledge_att") String knowledgeAtt);

    /**
     * remove_tasks is a primitive boolean, so an explicit false is posted when the tasks are to
     * stay.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder")
    Observable<Void> deleteFolder(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("remove_tasks") boolean removeTasks
            , @Field("project_id") String projectId);

    /**
     * is_clear_tasks is primitive and always sent. account_ids is a single joined string.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder_members")
    Observable<Void> deleteFolderMembers(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("account_ids") String accountIds
            , @Field("is_clear_tasks") boolean isClearTasks
            , @Field("company_id") String companyId);

    /**
     * Identifies the stage by project_id, project_stage_id and company_id.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_folder_stage")
    Observable<Void> deleteFolderStage(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("project_stage_id") String projectStageId
            , @Field("company_id") String companyId);

    /**
     * is_subtask is a primitive boolean and is posted on every delete.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task")
    Observable<Void> deleteTask(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("is_subtask") boolean isSubtask
            , @Field("project_id") String projectId);

    /**
     * delete_file is a boxed Boolean, so null leaves it out of the form entirely.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task_topic")
    Observable<Void> deleteTaskTopic(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("topic_id") String topicId
            , @Field("delete_file") Boolean deleteFile);

    /**
     * The key param5 is sent literally. The nine keep_ flags are primitives, so every option not
     * kept reaches the server as an explicit false.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_atask")
    Observable<Void> duplicateATask(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("task_name") String taskName
            , @Field("project_id") String projectId
            , @Field("param5") String param5
            , @Field("keep_task_description") boolean keepTaskDescription
            , @Field("keep_task_parent_folder") boolean keepTaskParentFolder
            , @Field("charge_user_account_id") String chargeUserAccountId
            , @Field("keep_task_members") boolean keepTaskMembers
            , @Field("keep_task_tags") boolean keepTaskTags
            , @Field("keep_task_deadline") boolean keepTaskDeadline
            , @Field("keep_task_subtasks") boolean keepTaskSubtasks
            , @Field("keep_task_atts") boolean keepTaskAtts
            , @Field("keep_check_lists") boolean keepCheckLists);

    /**
     * The eight is_ flags are primitive booleans and always posted. The result is read as a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_folder")
    Observable<Boolean> duplicateFolder(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("project_id") String projectId
            , @Field("folder_name") String folderName
            , @Field("is_stage") boolean isStage
            , @Field("is_describe") boolean isDescribe
            , @Field("is_template") boolean isTemplate
            , @Field("charge_user_id") String chargeUserId
            , @Field("is_task") boolean isTask
            , @Field("is_task_describe") boolean isTaskDescribe
            , @Field("is_folder_member") boolean isFolderMember
            , @Field("is_task_member") boolean isTaskMember
            , @Field("is_task_atts") boolean isTaskAtts);

    /**
     * Posts file_id, title and origin_link_url, and the result is a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/edit_link_attachment")
    Observable<Boolean> editLinkAttachment(@Field("access_token") String accessToken
            , @Field("file_id") String fileId
            , @Field("title") String title
            , @Field("origin_link_url") String originLinkUrl);

    /**
     * Uses the same fields as unfollowUserofSetting and differs only in path.
     */
    @FormUrlEncoded
    @POST("v1/task/follow_userof_setting")
    Observable<Boolean> followUserofSetting(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("follow_account_id") String followAccountId);

    /**
     * Takes only the token and returns the tag list.
     */
    @GET("v1/task/get_all_task_tags")
    Observable<List<TaskTag>> getAllTaskTags(@Query("access_token") String accessToken);

    /**
     * Has the same shape as getHiddenFolders, keyed by company_id, and returns a list of Project.
     */
    @GET("v1/task/get_archived_folders")
    Observable<List<Project>> getArchivedFolders(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * page_index and page_size are ints and always present in the query string.
     */
    @GET("v1/task/get_attachments_from_afolder")
    Observable<List<ProjectFile>> getAttachmentsFromAFolder(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Has the same parameters and ProjectDetail list result as getFoldersForCreateTask and differs
     * only in path.
     */
    @GET("v1/task/get_available_folders")
    Observable<List<ProjectDetail>> getAvailableFolders(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("keyword") String keyword
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * keyword and task_id are dropped from the URL when null.
     */
    @GET("v1/task/get_available_tasks")
    Observable<List<Task>> getAvailableTasks(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("keyword") String keyword
            , @Query("task_id") String taskId);

    /**
     * Declared as ArrayList, so the converter must build that concrete type.
     */
    @GET("v1/task/get_check_detail_list")
    Observable<ArrayList<CheckDetailList>> getCheckDetailList(@Query("access_token") String accessToken
            , @Query("task_id") String taskId);

    /**
     * parent_id selects the level to list. getProvice has no such parameter.
     */
    @GET("v1/task/get_city_area")
    Observable<ArrayList<ProvinceCity>> getCityArea(@Query("access_token") String accessToken
            , @Query("parent_id") String parentId);

    /**
     * only_include_mine is a primitive boolean, so it is always sent.
     */
    @GET("v1/task/get_comments_by_folder_id")
    Observable<List<ProjectComment>> getCommentsByFolderId(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("only_include_mine") boolean onlyIncludeMine
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Takes only the token and decodes the body as a String.
     */
    @GET("v1/task/get_default_project_of_setting")
    Observable<String> getDefaultProjectOfSetting(@Query("access_token") String accessToken);

    /**
     * The url value goes in the query string, and Retrofit percent-encodes it there by default.
     */
    @GET("v1/task/get_detail_by_url")
    Observable<Node> getDetailByUrl(@Query("access_token") String accessToken
            , @Query("url") String url);

    /**
     * The key param4 is sent literally. sort is an int and always present.
     */
    @GET("v1/task/get_direct_children_tasks")
    Observable<List<Task>> getDirectChildrenTasks(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("task_id") String taskId
            , @Query("param4") boolean param4
            , @Query("sort") int sort);

    /**
     * Takes only company_id besides the token.
     */
    @GET("v1/task/get_first_level_folders_and_files_by_project_id")
    Observable<FolderAndFileCollection> getFirstLevelFoldersAndFilesByProjectId(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * Returns a single ProjectDetail, the same type getFolderTaskList decodes.
     */
    @GET("v1/task/get_folder_details_by_folder_id")
    Observable<ProjectDetail> getFolderDetailsByFolderId(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId);

    /**
     * project_id comes last, after the two int paging parameters.
     */
    @GET("v1/task/get_folder_logs")
    Observable<List<ProjectLog>> getFolderLogs(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("project_id") String projectId);

    /**
     * Sends both folder_id and project_id and returns the stages as ProjectBoard entries.
     */
    @GET("v1/task/get_folder_stages")
    Observable<List<ProjectBoard>> getFolderStages(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("project_id") String projectId);

    /**
     * Returns the charge holders as a list of TaskMember.
     */
    @GET("v1/task/get_folder_task_charges")
    Observable<List<TaskMember>> getFolderTaskCharges(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId);

    /**
     * Takes only folder_id and decodes a FolderTaskGanttData.
     */
    @GET("v1/task/get_folder_task_gantt")
    Observable<FolderTaskGanttData> getFolderTaskGantt(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId);

    /**
     * page_index is a long and page_size an int. The keys param8 and param17 are sent literally.
     * The primitive booleans and ints are always sent, and any null String filter is left out of
     * the URL.
     */
    @GET("v1/task/get_folder_task_list")
    Observable<ProjectDetail> getFolderTaskList(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("project_id") String projectId
            , @Query("page_index") long pageIndex
            , @Query("page_size") int pageSize
            , @Query("stage_id") String stageId
            , @Query("tags") String tags
            , @Query("param8") boolean param8
            , @Query("status") int status
            , @Query("other") String other
            , @Query("classify") String classify
            , @Query("sort") int sort
            , @Query("keywords") String keywords
            , @Query("is_star") boolean isStar
            , @Query("select_options") String selectOptions
            , @Query("show_controls") boolean showControls
            , @Query("param17") boolean param17
            , @Query("charge_ids") String chargeIds
            , @Query("filter_type") int filterType
            , @Query("is_binary") boolean isBinary);

    /**
     * Sends folder_id and project_id and returns a list of Project.
     */
    @GET("v1/task/get_folders_by_fileid")
    Observable<List<Project>> getFoldersByFileid(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("project_id") String projectId);

    /**
     * Has the same parameters and result as getAvailableFolders.
     */
    @GET("v1/task/get_folders_for_create_task")
    Observable<List<ProjectDetail>> getFoldersForCreateTask(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("keyword") String keyword
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Has the same shape as getArchivedFolders.
     */
    @GET("v1/task/get_hidden_folders")
    Observable<List<Project>> getHiddenFolders(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * Takes item_id and decodes an ItemConvertTaskData.
     */
    @GET("v1/task/get_id_for_item_convert_task")
    Observable<ItemConvertTaskData> getIdForItemConvertTask(@Query("access_token") String accessToken
            , @Query("item_id") String itemId);

    /**
     * The keys param8 and param10 are sent literally. status and sort are ints and always present.
     */
    @GET("v1/task/get_orphaned_tasks")
    Observable<List<Task>> getOrphanedTasks(@Query("access_token") String accessToken
            , @Query("company_id") String companyId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("stage_id") String stageId
            , @Query("status") int status
            , @Query("tag") String tag
            , @Query("param8") boolean param8
            , @Query("sort") int sort
            , @Query("param10") boolean param10);

    /**
     * Takes only the token and returns template types as a list.
     */
    @GET("v1/task/get_project_template_type_data")
    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData(@Query("access_token") String accessToken);

    /**
     * Has no parent argument, unlike getCityArea. It also returns ProvinceCity entries.
     */
    @GET("v1/task/get_provice")
    Observable<ArrayList<ProvinceCity>> getProvice(@Query("access_token") String accessToken);

    /**
     * type and source_type are both ints and always sent. keywords is omitted when null.
     */
    @GET("v1/task/get_relation_sources")
    Observable<List<RelevanceControl>> getRelationSources(@Query("access_token") String accessToken
            , @Query("type") int type
            , @Query("source_type") int sourceType
            , @Query("source_id") String sourceId
            , @Query("keywords") String keywords
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Returns the settings as a list of SubordniteTaskSetting for the given project.
     */
    @GET("v1/task/get_settings")
    Observable<List<SubordniteTaskSetting>> getSettings(@Query("access_token") String accessToken
            , @Query("project_id") String projectId);

    /**
     * Takes only the token and returns a list of Project.
     */
    @GET("v1/task/get_sticky_folders")
    Observable<List<Project>> getStickyFolders(@Query("access_token") String accessToken);

    /**
     * account_ids is one joined string. The date bounds are passed as caller-formatted Strings.
     */
    @GET("v1/task/get_subordinate_task_gantt")
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("account_ids") String accountIds
            , @Query("start_date") String startDate
            , @Query("end_date") String endDate);

    /**
     * from_type is an int and always sent. other is dropped when null.
     */
    @GET("v1/task/get_tags")
    Observable<List<TaskTag>> getTags(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("folder_id") String folderId
            , @Query("from_type") int fromType
            , @Query("other") String other);

    /**
     * Has the same parameters and BimTechnologyFile list result as getTaskAttachmentStatistics.
     */
    @GET("v1/task/get_task_attachment_all")
    Observable<List<BimTechnologyFile>> getTaskAttachmentAll(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Differs from getTaskAttachmentAll only in path.
     */
    @GET("v1/task/get_task_attachment_statistics")
    Observable<List<BimTechnologyFile>> getTaskAttachmentStatistics(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * Declares Void, so any body returned is not exposed to the caller. getTaskAttachmentsNew
     * returns the typed list.
     */
    @GET("v1/task/get_task_attachments")
    Observable<Void> getTaskAttachments(@Query("access_token") String accessToken
            , @Query("task_id") String taskId);

    /**
     * Returns the same ArrayList type that addTaskAttachments decodes.
     */
    @GET("v1/task/get_task_attachments_new")
    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(@Query("access_token") String accessToken
            , @Query("task_id") String taskId);

    /**
     * page_index and page_size are ints and always present in the query string.
     */
    @GET("v1/task/get_task_comment_attachments")
    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(@Query("access_token") String accessToken
            , @Query("task_id") String taskId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize);

    /**
     * is_binary is a primitive boolean and is always sent.
     */
    @GET("v1/task/get_task_controls")
    Observable<List<TaskCustomControl>> getTaskControls(@Query("access_token") String accessToken
            , @Query("task_id") String taskId
            , @Query("is_binary") boolean isBinary);

    /**
     * The key param4 is sent literally and, being primitive, is always present.
     */
    @GET("v1/task/get_task_detail")
    Observable<Task> getTaskDetail(@Query("access_token") String accessToken
            , @Query("task_id") String taskId
            , @Query("project_id") String projectId
            , @Query("param4") boolean param4);

    /**
     * Uses the keys pageindex and pagesize without underscores, and pageindex is a long. param10
     * and param17 are sent as named. Any null String filter is omitted.
     */
    @GET("v1/task/get_task_list")
    Observable<List<TaskData>> getTaskList(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("pageindex") long pageindex
            , @Query("pagesize") int pagesize
            , @Query("t_folder_id") String tFolderId
            , @Query("stage_id") String stageId
            , @Query("filter_type") int filterType
            , @Query("status") int status
            , @Query("tags") String tags
            , @Query("param10") boolean param10
            , @Query("other") String other
            , @Query("classify") String classify
            , @Query("sort") int sort
            , @Query("complete_time") String completeTime
            , @Query("keywords") String keywords
            , @Query("is_star") boolean isStar
            , @Query("param17") boolean param17);

    /**
     * Has the get_task_list parameters minus sort, ends with param16, and decodes TaskClassify
     * entries.
     */
    @GET("v1/task/get_task_list_by_classify")
    Observable<List<TaskClassify>> getTaskListByClassify(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("pageindex") long pageindex
            , @Query("pagesize") int pagesize
            , @Query("t_folder_id") String tFolderId
            , @Query("stage_id") String stageId
            , @Query("filter_type") int filterType
            , @Query("status") int status
            , @Query("tags") String tags
            , @Query("param10") boolean param10
            , @Query("other") String other
            , @Query("classify") String classify
            , @Query("complete_time") String completeTime
            , @Query("keywords") String keywords
            , @Query("is_star") boolean isStar
            , @Query("param16") boolean param16);

    /**
     * Has no classify parameter, takes sort last, and decodes TaskFolder entries.
     */
    @GET("v1/task/get_task_list_by_folder")
    Observable<List<TaskFolder>> getTaskListByFolder(@Query("access_token") String accessToken
            , @Query("project_id") String projectId
            , @Query("pageindex") long pageindex
            , @Query("pagesize") int pagesize
            , @Query("t_folder_id") String tFolderId
            , @Query("stage_id") String stageId
            , @Query("filter_type") int filterType
            , @Query("status") int status
            , @Query("tags") String tags
            , @Query("param10") boolean param10
            , @Query("other") String other
            , @Query("complete_time") String completeTime
            , @Query("keywords") String keywords
            , @Query("is_star") boolean isStar
            , @Query("sort") int sort);

    /**
     * The two paging ints come before task_id, so argument order differs from getTaskTopics.
     */
    @GET("v1/task/get_task_log")
    Observable<List<TaskLog>> getTaskLog(@Query("access_token") String accessToken
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("task_id") String taskId);

    /**
     * is_binary is primitive and always sent. The result is a list of TaskOptionsInFolder.
     */
    @GET("v1/task/get_task_options_in_folder")
    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("is_binary") boolean isBinary);

    /**
     * only_file is a primitive boolean. The page arrives wrapped in a TaskCommentData.
     */
    @GET("v1/task/get_task_topics")
    Observable<TaskCommentData> getTaskTopics(@Query("access_token") String accessToken
            , @Query("task_id") String taskId
            , @Query("page_index") int pageIndex
            , @Query("page_size") int pageSize
            , @Query("project_id") String projectId
            , @Query("only_file") boolean onlyFile);

    /**
     * Takes only the token and returns a list of TaskWithUpdate.
     */
    @GET("v1/task/get_tasks_new_or_with_new_comment")
    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment(@Query("access_token") String accessToken);

    /**
     * Takes company_id and decodes a TeamWorkMemberCollection.
     */
    @GET("v1/task/get_teamwork_member")
    Observable<TeamWorkMemberCollection> getTeamworkMember(@Query("access_token") String accessToken
            , @Query("company_id") String companyId);

    /**
     * Looks templates up by the template_type_name text.
     */
    @GET("v1/task/get_templates_by_template_type_name")
    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(@Query("access_token") String accessToken
            , @Query("template_type_name") String templateTypeName);

    /**
     * from_type and is_star are primitives and always sent.
     */
    @GET("v1/task/get_two_type_task_count")
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(@Query("access_token") String accessToken
            , @Query("folder_id") String folderId
            , @Query("project_id") String projectId
            , @Query("from_type") int fromType
            , @Query("is_star") boolean isStar);

    /**
     * Has the same query shape as IPostService.getUserExitRoot but is served under v1/task.
     */
    @GET("v1/task/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken
            , @Query("node_id") String nodeId);

    /**
     * Posts project_id, folder_id and company_id with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/move_afolder_into_afile")
    Observable<Void> moveAFolderIntoAFile(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("folder_id") String folderId
            , @Field("company_id") String companyId);

    /**
     * company_id comes before folder_id in the argument order here.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_acomment_on_folder")
    Observable<Void> removeACommentOnFolder(@Field("access_token") String accessToken
            , @Field("company_id") String companyId
            , @Field("folder_id") String folderId
            , @Field("comment_id") String commentId);

    /**
     * project_id comes before task_id, unlike addMembersToATask where it comes last.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_amember_from_atask")
    Observable<Void> removeAMemberFromATask(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("task_id") String taskId
            , @Field("account_id") String accountId);

    /**
     * The key is checklist_id, and the result is a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_detail_list")
    Observable<Boolean> removeCheckDetailList(@Field("access_token") String accessToken
            , @Field("checklist_id") String checklistId);

    /**
     * Removes one item by item_id and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_item")
    Observable<Boolean> removeCheckItem(@Field("access_token") String accessToken
            , @Field("item_id") String itemId);

    /**
     * Sends both task_id and file_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_attachment")
    Observable<Boolean> removeTaskAttachment(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("file_id") String fileId);

    /**
     * Identifies the file by task_id, control_id and attachment_file_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_control_attachment")
    Observable<Void> removeTaskControlAttachment(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("control_id") String controlId
            , @Field("attachment_file_id") String attachmentFileId);

    /**
     * Posts only folder_id and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/save_as_my_folder_template")
    Observable<Boolean> saveAsMyFolderTemplate(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId);

    /**
     * tags is one string field holding whatever the caller prepared.
     */
    @FormUrlEncoded
    @POST("v1/task/save_task_tags")
    Observable<Boolean> saveTaskTags(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("tags") String tags);

    /**
     * Uses the same fields as followUserofSetting.
     */
    @FormUrlEncoded
    @POST("v1/task/unfollow_userof_setting")
    Observable<Boolean> unfollowUserofSetting(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("follow_account_id") String followAccountId);

    /**
     * previous_id gives the list that the moved checklist is placed after.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_index")
    Observable<Boolean> updateCheckDetailListIndex(@Field("access_token") String accessToken
            , @Field("checklist_id") String checklistId
            , @Field("previous_id") String previousId);

    /**
     * Uses the key check_list_id, spelled differently from the checklist_id of the neighbouring
     * checklist calls.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_name")
    Observable<Boolean> updateCheckDetailListName(@Field("access_token") String accessToken
            , @Field("check_list_id") String checkListId
            , @Field("name") String name);

    /**
     * target_checklist_id allows the item to be moved into another checklist along with its new
     * previous_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_index")
    Observable<Boolean> updateCheckItemIndex(@Field("access_token") String accessToken
            , @Field("item_id") String itemId
            , @Field("previous_id") String previousId
            , @Field("target_checklist_id") String targetChecklistId);

    /**
     * Posts item_id and name and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_name")
    Observable<Boolean> updateCheckItemName(@Field("access_token") String accessToken
            , @Field("item_id") String itemId
            , @Field("name") String name);

    /**
     * checked is a primitive boolean, so both states are posted explicitly.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_status")
    Observable<Boolean> updateCheckItemStatus(@Field("access_token") String accessToken
            , @Field("item_id") String itemId
            , @Field("checked") boolean checked);

    /**
     * The Java name says complete time, but the posted key is completed_time.
     */
    @FormUrlEncoded
    @POST("v1/task/update_complete_time")
    Observable<Boolean> updateCompleteTime(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("completed_time") String completedTime);

    /**
     * Posts under knowledge_attach and returns a list of TaskpreviewImagesModel.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value")
    Observable<List<TaskpreviewImagesModel>> updateControlValue(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("control_id") String controlId
            , @Field("control_value") String controlValue
            , @Field("knowledge_attach") String knowledgeAttach);

    /**
     * is_binary is primitive and always posted. The result is a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value_with_out_attachment")
    Observable<Boolean> updateControlValueWithOutAttachment(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("control_id") String controlId
            , @Field("control_value") String controlValue
            , @Field("is_binary") boolean isBinary);

    /**
     * is_archived is a primitive boolean, so the same call sets and clears it.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_archived_property")
    Observable<Void> updateFolderArchivedProperty(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("is_archived") boolean isArchived
            , @Field("company_id") String companyId);

    /**
     * Posts folder_id and describe with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_des")
    Observable<Void> updateFolderDes(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("describe") String describe);

    /**
     * The key param7 is sent literally. It is a primitive boolean and always present.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_detail")
    Observable<Void> updateFolderDetail(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("charge_user") String chargeUser
            , @Field("folder_name") String folderName
            , @Field("describe") String describe
            , @Field("company_id") String companyId
            , @Field("param7") boolean param7);

    /**
     * Has the same shape as updateFolderArchivedProperty, with is_hidden as the flag.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_ishidden_property")
    Observable<Void> updateFolderIshiddenProperty(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("is_hidden") boolean isHidden
            , @Field("company_id") String companyId);

    /**
     * Has the same shape as updateFolderArchivedProperty, with is_top as the flag.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_istop_property")
    Observable<Void> updateFolderIstopProperty(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("is_top") boolean isTop
            , @Field("company_id") String companyId);

    /**
     * is_admin is primitive, so both granting and revoking post an explicit value for change_user.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_member_admin")
    Observable<Void> updateFolderMemberAdmin(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("change_user") String changeUser
            , @Field("is_admin") boolean isAdmin
            , @Field("company_id") String companyId);

    /**
     * sort is a String here, unlike the int sort of addFolderStage.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_stage")
    Observable<Void> updateFolderStage(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("project_stage_id") String projectStageId
            , @Field("project_stage_name") String projectStageName
            , @Field("sort") String sort
            , @Field("company_id") String companyId);

    /**
     * stage_config is a primitive int and always posted.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_stage_config")
    Observable<Boolean> updateFolderStageConfig(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("stage_config") int stageConfig);

    /**
     * template_scope is a primitive boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_template_scope")
    Observable<Void> updateFolderTemplateScope(@Field("access_token") String accessToken
            , @Field("folder_id") String folderId
            , @Field("template_scope") boolean templateScope);

    /**
     * Uses the same visibility int and groups string pair that addFolder posts.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_visibility_property")
    Observable<Void> updateFolderVisibilityProperty(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("visibility") int visibility
            , @Field("groups") String groups
            , @Field("company_id") String companyId);

    /**
     * joining_state is a primitive int posted with the account_id it applies to.
     */
    @FormUrlEncoded
    @POST("v1/task/update_joining_status_on_task")
    Observable<Void> updateJoiningStatusOnTask(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("joining_state") int joiningState
            , @Field("account_id") String accountId);

    /**
     * actual_start_time is a caller-formatted String. A null value is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_actual_start_time")
    Observable<Boolean> updateTaskActualStartTime(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("actual_start_time") String actualStartTime);

    /**
     * Posts task_id and charge_user_id with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_charger_property")
    Observable<Void> updateTaskChargerProperty(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("charge_user_id") String chargeUserId);

    /**
     * include_sub_tasks is a primitive boolean, so it is always sent with the deadline.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_deadline")
    Observable<Void> updateTaskDeadline(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("deadline") String deadline
            , @Field("include_sub_tasks") boolean includeSubTasks);

    /**
     * The key param4 is sent literally and, being primitive, is always present.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_description")
    Observable<Void> updateTaskDescription(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("description") String description
            , @Field("param4") boolean param4);

    /**
     * Posts task_id and folder_id with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_folderid")
    Observable<Void> updateTaskFolderid(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("folder_id") String folderId);

    /**
     * is_locked is a primitive boolean, and project_id follows it as the last field.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_locked")
    Observable<Void> updateTaskLocked(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("is_locked") boolean isLocked
            , @Field("project_id") String projectId);

    /**
     * classify is an int here, while the list queries pass classify as a String.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_classify")
    Observable<Void> updateTaskMemberClassify(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("classify") int classify
            , @Field("project_id") String projectId);

    /**
     * color is an int and always posted, as in addTask.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_color")
    Observable<Void> updateTaskMemberColor(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("color") int color
            , @Field("project_id") String projectId);

    /**
     * is_notice is a primitive boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_notice")
    Observable<Void> updateTaskMemberNotice(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("is_notice") boolean isNotice
            , @Field("project_id") String projectId);

    /**
     * is_star is primitive here, unlike the boxed is_star of addTask.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_star")
    Observable<Void> updateTaskMemberStar(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("is_star") boolean isStar
            , @Field("project_id") String projectId);

    /**
     * Posts task_id and task_name with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_name")
    Observable<Void> updateTaskName(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("task_name") String taskName);

    /**
     * Posts task_id and parent_id with no result value.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_parentid")
    Observable<Void> updateTaskParentid(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("parent_id") String parentId);

    /**
     * company_id comes before project_id in the argument order.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_stage")
    Observable<Void> updateTaskStage(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("stage_id") String stageId
            , @Field("company_id") String companyId
            , @Field("project_id") String projectId);

    /**
     * time_lock is a primitive boolean. update_type is a String, and the response is decoded into
     * UpdateTaskStartEndTimeData.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_start_end_time")
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("start_time") String startTime
            , @Field("deadline") String deadline
            , @Field("time_lock") boolean timeLock
            , @Field("update_type") String updateType);

    /**
     * status is an int. This variant declares Void and sends no sub-task flags.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status")
    Observable<Void> updateTaskStatus(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("status") int status
            , @Field("project_id") String projectId);

    /**
     * Extends updateTaskStatus with include_sub_tasks and clear_actual_start_time, both always
     * posted, and reads back a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status_with_sub")
    Observable<Boolean> updateTaskStatusWithSub(@Field("access_token") String accessToken
            , @Field("task_id") String taskId
            , @Field("status") int status
            , @Field("project_id") String projectId
            , @Field("include_sub_tasks") boolean includeSubTasks
            , @Field("clear_actual_start_time") boolean clearActualStartTime);

    /**
     * is_hidden is a primitive boolean, so both values are posted explicitly.
     */
    @FormUrlEncoded
    @POST("v1/task/update_user_status_of_setting")
    Observable<Boolean> updateUserStatusOfSetting(@Field("access_token") String accessToken
            , @Field("project_id") String projectId
            , @Field("follow_account_id") String followAccountId
            , @Field("is_hidden") boolean isHidden);
}
