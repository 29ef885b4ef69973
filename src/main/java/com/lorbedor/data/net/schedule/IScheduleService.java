/*
 * Declares Retrofit bindings for calendar schedules: creating, editing and removing them, managing
 * members, invitations, categories, reminders and sharing, and paging comments and their
 * attachments. Each method returns an RxJava 1 Observable. GET calls carry the token and filters
 * in the query string, and POST calls use form fields. Several optional flags are boxed Booleans
 * that Retrofit drops when null, while primitive ints and booleans are always sent, so the choice
 * of type decides whether a key can be absent.
 */
package com.lorbedor.data.net.schedule;

import okhttp3.ResponseBody;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleCommentData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleShareUrl;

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
public interface IScheduleService {

    /**
     * type is a boxed Boolean, so null omits it. member_ids and dept_ids are single strings the
     * caller joins, and the call returns the resulting Contact list.
     */
    @FormUrlEncoded
    @POST("v1/calendar/add_members")
    Observable<List<Contact>> addMembers(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("row_id") String rowId
            , @Field("type") Boolean type
            , @Field("member_ids") String memberIds
            , @Field("dept_ids") String deptIds);

    /**
     * Eight String fields follow the token, bound by position, and each is dropped when null. The
     * new comment is decoded into a ScheduleComment.
     */
    @FormUrlEncoded
    @POST("v1/calendar/add_schedule_comment")
    Observable<ScheduleComment> addScheduleComment(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("source_entity_id") String sourceEntityId
            , @Field("content") String content
            , @Field("attachments") String attachments
            , @Field("mentions") String mentions
            , @Field("reply_for_id") String replyForId
            , @Field("reply_for_account_id") String replyForAccountId
            , @Field("session_id") String sessionId);

    /**
     * Posts the same schedule_id and account_id pair that rejectEventInvitation sends before its
     * reject_reason.
     */
    @FormUrlEncoded
    @POST("v1/calendar/confirm_event_invitation")
    Observable<Void> confirmEventInvitation(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("account_id") String accountId);

    /**
     * color is a primitive int and is always posted. The created category is decoded into a
     * ScheduleCategory.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_category")
    Observable<ScheduleCategory> createCategory(@Field("access_token") String accessToken
            , @Field("color") int color
            , @Field("name") String name);

    /**
     * The boxed is_whole_day, is_public and is_remind are omitted when null. Every int and the
     * primitive is_sync_hxcalendar are always posted. The rang_type key is used as written, and
     * the many adjacent Strings bind by position.
     */
    @FormUrlEncoded
    @POST("v1/calendar/create_schedule")
    Observable<ScheduleDetail> createSchedule(@Field("access_token") String accessToken
            , @Field("name") String name
            , @Field("start_time") String startTime
            , @Field("end_time") String endTime
            , @Field("share_id") String shareId
            , @Field("is_whole_day") Boolean isWholeDay
            , @Field("rang_type") String rangType
            , @Field("address") String address
            , @Field("is_public") Boolean isPublic
            , @Field("project_id") String projectId
            , @Field("head_img") String headImg
            , @Field("is_remind") Boolean isRemind
            , @Field("remind_before_type") int remindBeforeType
            , @Field("source_type") int sourceType
            , @Field("remind_before_value") int remindBeforeValue
            , @Field("order") int order
            , @Field("level") int level
            , @Field("status") String status
            , @Field("is_read") int isRead
            , @Field("map_data") String mapData
            , @Field("is_sync_hxcalendar") boolean isSyncHxcalendar);

    @FormUrlEncoded
    @POST("v1/calendar/decode_address")
    Observable<ResponseBody> decodeAddress(@Field("access_token") String accessToken
            , @Field("lon_and_lat") String lonAndLat);

    /**
     * Posts only category_id and declares no result value.
     */
    @FormUrlEncoded
    @POST("v1/calendar/delete_category")
    Observable<Void> deleteCategory(@Field("access_token") String accessToken
            , @Field("category_id") String categoryId);

    /**
     * Takes the same color and name as createCategory, plus category_id.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_category")
    Observable<Void> editCategory(@Field("access_token") String accessToken
            , @Field("color") int color
            , @Field("category_id") String categoryId
            , @Field("name") String name);

    /**
     * Unlike createSchedule, the sync flag here is a boxed Boolean under the key
     * is_sync_hx_calendar. The two endpoints' keys are not interchangeable, and a null flag is
     * left out entirely.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_schedule")
    Observable<Void> editSchedule(@Field("access_token") String accessToken
            , @Field("id") String id
            , @Field("attachments") String attachments
            , @Field("start_time") String startTime
            , @Field("end_time") String endTime
            , @Field("is_whole_day") Boolean isWholeDay
            , @Field("rang_type") String rangType
            , @Field("address") String address
            , @Field("is_public") Boolean isPublic
            , @Field("remind_before_type") int remindBeforeType
            , @Field("remind_before_value") int remindBeforeValue
            , @Field("order") int order
            , @Field("level") int level
            , @Field("name") String name
            , @Field("is_remind") Boolean isRemind
            , @Field("project_id") String projectId
            , @Field("is_sync_hx_calendar") Boolean isSyncHxCalendar
            , @Field("source_id") String sourceId);

    /**
     * Moves one schedule into the given category.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_schedule_category")
    Observable<Void> editScheduleCategory(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("category_id") String categoryId);

    /**
     * is_private is a primitive boolean, so it is always sent.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_schedule_private")
    Observable<Void> editSchedulePrivate(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("is_private") boolean isPrivate);

    /**
     * Uses the same remind_before_type and remind_before_value int pair that createSchedule and
     * editSchedule post.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_schedule_remind")
    Observable<Void> editScheduleRemind(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("remind_before_type") int remindBeforeType
            , @Field("remind_before_value") int remindBeforeValue);

    /**
     * is_new is boxed and omitted when null. The response is decoded into a ScheduleShareUrl.
     */
    @FormUrlEncoded
    @POST("v1/calendar/edit_share")
    Observable<ScheduleShareUrl> editShare(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("share_id") String shareId
            , @Field("is_new") Boolean isNew);

    /**
     * Takes only the token and returns every category in a single list.
     */
    @GET("v1/calendar/get_all_custom_categories")
    Observable<List<ScheduleCategory>> getAllCustomCategories(@Query("access_token") String accessToken);

    /**
     * A null exclude_schedule_id drops that key, so no schedule is excluded from the conflict
     * check.
     */
    @GET("v1/calendar/get_conflict_events")
    Observable<List<ScheduleDetail>> getConflictEvents(@Query("access_token") String accessToken
            , @Query("start_time") String startTime
            , @Query("end_time") String endTime
            , @Query("exclude_schedule_id") String excludeScheduleId);

    /**
     * is_first_page and is_desc are primitives and always sent. last_comment_id is a String cursor
     * that is omitted when null.
     */
    @GET("v1/calendar/get_scedule_discussion")
    Observable<ScheduleCommentData> getSceduleDiscussion(@Query("access_token") String accessToken
            , @Query("schedule_id") String scheduleId
            , @Query("last_comment_id") String lastCommentId
            , @Query("is_first_page") boolean isFirstPage
            , @Query("latest_size") int latestSize
            , @Query("page_size") int pageSize
            , @Query("is_desc") boolean isDesc);

    /**
     * Sends both the String last_file_id and the int page_index, and each int is always present.
     */
    @GET("v1/calendar/get_schedule_comment_attachments")
    Observable<List<ScheduleCommentAttachment>> getScheduleCommentAttachments(@Query("access_token") String accessToken
            , @Query("schedule_id") String scheduleId
            , @Query("last_file_id") String lastFileId
            , @Query("page_size") int pageSize
            , @Query("page_index") int pageIndex);

    /**
     * Returns only the count object, not the comments themselves.
     */
    @GET("v1/calendar/get_schedule_comment_count")
    Observable<ScheduleCommentCount> getScheduleCommentCount(@Query("access_token") String accessToken
            , @Query("schedule_id") String scheduleId);

    /**
     * source_entity_id is sent alongside schedule_id and is omitted when null.
     */
    @GET("v1/calendar/get_schedule_detail")
    Observable<ScheduleDetail> getScheduleDetail(@Query("access_token") String accessToken
            , @Query("schedule_id") String scheduleId
            , @Query("source_entity_id") String sourceEntityId);

    /**
     * user_id is a primitive int here, unlike the String ids elsewhere, so it is always sent and
     * callers must pass it as a number.
     */
    @GET("v1/calendar/get_schedules")
    Observable<List<ScheduleDetail>> getSchedules(@Query("access_token") String accessToken
            , @Query("share_ids") String shareIds
            , @Query("user_id") int userId
            , @Query("project_id") String projectId
            , @Query("start_time") String startTime
            , @Query("end_time") String endTime);

    /**
     * Has the same query keys as getSchedules, but results come back grouped into ScheduleDateList
     * entries.
     */
    @GET("v1/calendar/get_schedules_with_date_group")
    Observable<List<ScheduleDateList>> getSchedulesWithDateGroup(@Query("access_token") String accessToken
            , @Query("share_ids") String shareIds
            , @Query("user_id") int userId
            , @Query("project_id") String projectId
            , @Query("start_time") String startTime
            , @Query("end_time") String endTime);

    /**
     * Pages with row_count and page_index rather than the page_size key used elsewhere.
     */
    @GET("v1/calendar/get_unconfirmed_events")
    Observable<List<ScheduleDetail>> getUnconfirmedEvents(@Query("access_token") String accessToken
            , @Query("row_count") int rowCount
            , @Query("page_index") int pageIndex);

    /**
     * is_retrieve is boxed, so null leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("v1/calendar/re_invite_member")
    Observable<Void> reInviteMember(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("account_id") String accountId
            , @Field("re_invited_account_id") String reInvitedAccountId
            , @Field("is_retrieve") Boolean isRetrieve);

    /**
     * reject_reason is dropped when null, in which case the server receives only the ids.
     */
    @FormUrlEncoded
    @POST("v1/calendar/reject_event_invitation")
    Observable<Void> rejectEventInvitation(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("account_id") String accountId
            , @Field("reject_reason") String rejectReason);

    /**
     * type is a primitive boolean here, whereas addMembers declares it as a boxed Boolean, so this
     * call always sends it.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_member")
    Observable<Void> removeMember(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("account_id") String accountId
            , @Field("type") boolean type
            , @Field("del_account_id") String delAccountId
            , @Field("delete_reason") String deleteReason);

    /**
     * is_entire is a primitive boolean, so it is always present in the form.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_schedule")
    Observable<Void> removeSchedule(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("project_id") String projectId
            , @Field("is_entire") boolean isEntire);

    /**
     * The response is decoded as a Boolean rather than Void.
     */
    @FormUrlEncoded
    @POST("v1/calendar/remove_schedule_comment")
    Observable<Boolean> removeScheduleComment(@Field("access_token") String accessToken
            , @Field("comment_id") String commentId);

    /**
     * Declared as ArrayList rather than List, so the response converter must build that concrete
     * type.
     */
    @GET("v1/calendar/search_schedule")
    Observable<ArrayList<ScheduleDetail>> searchSchedule(@Query("access_token") String accessToken
            , @Query("name") String name
            , @Query("start_time") String startTime
            , @Query("end_time") String endTime);

    /**
     * is_remind is a primitive boolean, and the result is decoded as a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/calendar/update_voice_remind")
    Observable<Boolean> updateVoiceRemind(@Field("access_token") String accessToken
            , @Field("schedule_id") String scheduleId
            , @Field("is_remind") boolean isRemind);
}
