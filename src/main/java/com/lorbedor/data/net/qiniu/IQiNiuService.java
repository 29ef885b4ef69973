/*
 * Declares Retrofit bindings for attachment conversion and for storage information, each returning
 * an RxJava 1 Observable. The two conversion calls post a url form field, and the info call is a
 * GET keyed by server_type.
 */
package com.lorbedor.data.net.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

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
public interface IQiNiuService {

    /**
     * Posts the token and url and decodes the body into a ConvertedMsgFileEntity.
     */
    @FormUrlEncoded
    @POST("v1/qiniu/convert_message_attachment")
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(@Field("access_token") String accessToken
            , @Field("url") String url);

    /**
     * Uses the same fields as convertMessageAttachment, but the result is decoded as a plain
     * String.
     */
    @FormUrlEncoded
    @POST("v1/qiniu/convert_other_attachment")
    Observable<String> convertOtherAttachment(@Field("access_token") String accessToken
            , @Field("url") String url);

    /**
     * server_type is a primitive int and is always in the query string. The result is a list of
     * QiNiuInfo.
     */
    @GET("v1/qiniu/get_qi_niu_info")
    Observable<List<QiNiuInfo>> getQiNiuInfo(@Query("access_token") String accessToken
            , @Query("server_type") int serverType);
}
