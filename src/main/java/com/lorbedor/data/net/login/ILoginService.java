/*
 * Declares the Retrofit calls that obtain a token by password, renew it with a refresh token, and
 * log out. GrantType holds the grant_type strings used with the token endpoint.
 */
package com.lorbedor.data.net.login;

import com.lorbedor.data.model.net.login.AuthEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ILoginService {
    /**
     * login and refreshToken post to the same endpoint and differ only in their fields. The caller
     * must pass PASSWORD or REFRESH_TOKEN as grantType to match the method used.
     */
    class GrantType {
        public static final String PASSWORD = "password";
        public static final String REFRESH_TOKEN = "refresh_token";
    }

    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> login(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("grant_type") String grantType
            , @Field("username") String username
            , @Field("password") String password);

    @FormUrlEncoded
    @POST("oauth2/access_token")
    Observable<AuthEntity> refreshToken(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("grant_type") String grantType
            , @Field("refresh_token") String refreshToken);

    @POST("v1/passport/log_out")
    Observable<Void> logout(@Query("access_token") String accessToken);
}
