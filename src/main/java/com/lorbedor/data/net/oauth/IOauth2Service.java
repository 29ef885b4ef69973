/*
 * Declares Retrofit calls for tokens, authorisation, device registration, code verification, and
 * third-party login and binding. Every path starts with a slash, so Retrofit resolves it from the
 * host root and drops any path in the base URL. Most calls return Observable<Void>. The two
 * third-party logins return a ThirdAuthEntity and the app authorisation returns an AppAuthEntity.
 * Each request runs only when the Observable is subscribed.
 */
package com.lorbedor.data.net.oauth;

import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IOauth2Service {

    /**
     * Unlike the token call in the login service, this one is a GET that carries the app key,
     * secret and grant type in the query string.
     */
    @GET("/oauth2/access_token")
    Observable<Void> accessToken(@Query("app_key") String appKey
            , @Query("app_secret") String appSecret
            , @Query("grant_type") String grantType
    );

    @GET("/oauth2/authorize")
    Observable<Void> authorize(@Query("app_key") String appKey
            , @Query("redirect_uri") String redirectUri
            ,@Query("state") String state
    );

    /**
     * notify_type and source are plain ints, so they are always sent. String fields such as reg_id
     * or language are left out of the form when null.
     */
    @FormUrlEncoded
    @POST("/oauth2/device")
    Observable<Void> device(@Field("access_token") String accessToken
            , @Field("device") String device
            , @Field("reg_id") String regId
            , @Field("notify_type") int notifyType
            , @Field("os_type") String osType
            , @Field("app_version") String appVersion
            , @Field("language") String language
            , @Field("source") int source
    );

    @GET("/oauth2/verifycode")
    Observable<Void> verifycode(@Query("access_token") String accessToken
    );

    /**
     * Binding needs the current access_token and a state value alongside the third-party id and
     * the app credentials; the same holds for xiaomiBind.
     */
    @FormUrlEncoded
    @POST("/oauth2/weixin_bind")
    Observable<Void> weixinBind(@Field("access_token") String accessToken
            , @Field("state") String state
            , @Field("unionid") String unionid
            , @Field("app_key") String appKey
            , @Field("app_secret") String appSecret
    );

    /**
     * The two third-party logins take no access token. They send the app key and secret together
     * with the third-party profile, and sex is a primitive int that is always sent.
     */
    @FormUrlEncoded
    @POST("/oauth2/weixin_login")
    Observable<ThirdAuthEntity> weixinLogin(@Field("openid") String openId
            , @Field("unionid") String unionid
            , @Field("nickname") String nickname
            , @Field("sex") int sex
            , @Field("headimgurl") String headimgurl
            , @Field("app_key") String appKey
            , @Field("app_secret") String appSecret
    );

    @FormUrlEncoded
    @POST("/oauth2/xiaomi_bind")
    Observable<Void> xiaomiBind(@Field("access_token") String accessToken
            , @Field("state") String state
            , @Field("openid") String openId
            , @Field("app_key") String appKey
            , @Field("app_secret") String appSecret
    );

    @FormUrlEncoded
    @POST("/oauth2/xiaomi_login")
    Observable<ThirdAuthEntity> xiaomiLogin(@Field("openid") String openId
            , @Field("nickname") String nickname
            , @Field("headimgurl") String headimgurl
            , @Field("app_key") String appKey
            , @Field("app_secret") String appSecret
    );

    /**
     * Lets another app act for the current user in one company; the answer is what that app gets
     * back.
     */
    @FormUrlEncoded
    @POST("/oauth2/app_authorize")
    Observable<AppAuthEntity> appAuthorize(@Field("access_token") String accessToken
            , @Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("redirect_uri") String redirectUri
            , @Field("project_id") String companyId);
}
