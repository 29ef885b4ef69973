/*
 * Declares the Retrofit calls that page through the inbox one message kind at a time, plus one
 * that marks an inbox entry as favourite. Each list call is a GET that returns an RxJava
 * Observable of one message model. Each one filters by load type and by unread and favourite
 * state, and pages by page index and page size. The caller passes the access token to every call,
 * and the favourite update is the only POST.
 */
package com.lorbedor.data.net.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IMessageService {
    /**
     * The method and endpoint names differ: this reads Get_Inbox_Calendar_Message into
     * MessageSchedule. Its query names are capitalised, it puts paging first, sends IsFavorite
     * before IsUnread and takes no keywords, so its argument list does not match the four calls
     * below.
     */
    @GET("v1/message/Get_Inbox_Calendar_Message")
    Observable<List<MessageSchedule>> getInboxScheduleMessage(
            @Query("access_token") String accessToken
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize
            , @Query("InboxLoadType") int InboxLoadType
            , @Query("IsFavorite") boolean IsFavorite
            , @Query("IsUnread") boolean IsUnread
    );

    /**
     * The four lowercase calls share one parameter order with is_unread before is_favorite. Both
     * are booleans, so swapping the arguments still compiles and silently sends the wrong filters.
     */
    @GET("v1/message/get_inbox_post_message")
    Observable<List<MessagePost>> getInboxPostMessage(
            @Query("access_token") String accessToken
            , @Query("inbox_load_type") int inbox_load_type
            , @Query("is_unread") boolean is_unread
            , @Query("is_favorite") boolean is_favorite
            , @Query("keywords") String keywords
            , @Query("pageindex") int pageindex
            , @Query("pagesize") int pagesize
    );

    @GET("v1/message/get_inbox_task_message")
    Observable<List<MessageTask>> getInboxTaskMessage(
            @Query("access_token") String accessToken
            , @Query("inbox_load_type") int inbox_load_type
            , @Query("is_unread") boolean is_unread
            , @Query("is_favorite") boolean is_favorite
            , @Query("keywords") String keywords
            , @Query("pageindex") int pageindex
            , @Query("pagesize") int pagesize
    );

    @GET("v1/message/get_inbox_system_message")
    Observable<List<MessageSystem>> getInboxSystemMessage(
            @Query("access_token") String accessToken
            , @Query("inbox_load_type") int inbox_load_type
            , @Query("is_unread") boolean is_unread
            , @Query("is_favorite") boolean is_favorite
            , @Query("keywords") String keywords
            , @Query("pageindex") int pageindex
            , @Query("pagesize") int pagesize
    );

    /**
     * The method and endpoint names differ here as well: this reads Get_Inbox_Hr_Message into
     * MessageExamine.
     */
    @GET("v1/message/Get_Inbox_Hr_Message")
    Observable<List<MessageExamine>> getInboxExamineMessage(
            @Query("access_token") String accessToken
            , @Query("inbox_load_type") int inbox_load_type
            , @Query("is_unread") boolean is_unread
            , @Query("is_favorite") boolean is_favorite
            , @Query("keywords") String keywords
            , @Query("pageindex") int pageindex
            , @Query("pagesize") int pagesize
    );

    /**
     * is_favorite is a primitive boolean and is always sent, so this one call both sets and clears
     * the mark on the entry given by inbox_id.
     */
    @FormUrlEncoded
    @POST("v1/message/update_inbox_message_favorite")
    Observable<Void> updateInboxMessageFavorite(
            @Field("access_token") String accessToken
            , @Field("inbox_id") String inbox_id
            , @Field("is_favorite") boolean is_favorite
    );
}
