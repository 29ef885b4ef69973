/*
 * Declares the chat server calls that Retrofit turns into HTTP GET requests, each answering
 * through an RxJava Observable.
 */
package com.lorbedor.data.net.chat;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IChatService {

    /**
     * The access token goes as a query parameter; if this service is made through
     * ApiServiceProxy.getProxy, the token is found by value among the arguments and can be swapped
     * after a refresh.
     */
    @GET("v1/chat/get_debug_info")
    Observable<DebugInfoData> getDebugInfo(@Query("access_token") String accessToken);

    @GET("v1/chat/get_session_list")
    Observable<List<Session>> getSessionList(@Query("access_token") String accessToken);

    /**
     * Pages through one session's messages; page_index and page_size go to the server as given.
     */
    @GET("v1/chat/get_message_list")
    Observable<List<SessionMsgEntity>> getMessageList(@Query("access_token") String accessToken,
                                                      @Query("id") String sessionId,
                                                      @Query("page_index") int pageIndex,
                                                      @Query("page_size") int pageSize);
}
