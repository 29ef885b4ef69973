package com.lorbedor.data.net.chat;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IChatService {

    @GET("v1/chat/get_debug_info")
    Observable<DebugInfoData> getDebugInfo(@Query("access_token") String accessToken);

    @GET("v1/chat/get_session_list")
    Observable<List<Session>> getSessionList(@Query("access_token") String accessToken);
}
