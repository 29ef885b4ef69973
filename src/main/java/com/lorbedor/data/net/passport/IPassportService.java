/*
 * Declares Retrofit bindings for the account's profile, card, settings and credential endpoints,
 * each returning an RxJava 1 Observable. Reads are GETs that carry the token in the query string.
 * Changes are form-encoded POSTs that carry it in the body. Several POSTs declare Void, so the
 * caller learns their outcome only from completion or error.
 */
package com.lorbedor.data.net.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IPassportService {

    /**
     * passport_scale is a primitive int, so it is sent even when it is 0.
     */
    @FormUrlEncoded
    @POST("v1/passport/add_passport_scale")
    Observable<Void> addPassportScale(@Field("access_token") String accessToken
            , @Field("passport_scale") int passportScale);

    /**
     * The token is the only argument, so the server works out whose detail to return from the
     * token alone. The body is decoded into a CurUser.
     */
    @GET("v1/passport/get_passport_detail")
    Observable<CurUser> getPassportDetail(@Query("access_token") String accessToken);

    /**
     * Takes only the token and decodes the body into an EmailVerfyData.
     */
    @GET("v1/passport/get_project_email_is_verify")
    Observable<EmailVerfyData> getProjectEmailIsVerify(@Query("access_token") String accessToken);

    /**
     * The caller supplies cur_time_zone as text. Passing null drops it from the query string
     * instead of sending an empty value.
     */
    @GET("v1/passport/get_un_read_count")
    Observable<UnReadCount> getUnReadCount(@Query("access_token") String accessToken
            , @Query("cur_time_zone") String curTimeZone);

    /**
     * Unlike getPassportDetail, this read names its target through passport_id. The body is
     * decoded into the nested Company.CompanyCard type.
     */
    @GET("v1/passport/get_user_card")
    Observable<Company.CompanyCard> getUserCard(@Query("access_token") String accessToken
            , @Query("passport_id") String passportId);

    /**
     * The token is the only form field, and the response is decoded as a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/passport/send_project_bind_email")
    Observable<Boolean> sendProjectBindEmail(@Field("access_token") String accessToken);

    /**
     * Sends the same account key that updatePassportAccount later posts together with its captcha
     * field.
     */
    @FormUrlEncoded
    @POST("v1/passport/send_verify_code")
    Observable<Void> sendVerifyCode(@Field("access_token") String accessToken
            , @Field("account") String account);

    @FormUrlEncoded
    @POST("v1/passport/update_passport_account")
    Observable<Void> updatePassportAccount(@Field("access_token") String accessToken
            , @Field("account") String account
            , @Field("captcha") String captcha);

    /**
     * gender is a primitive int and is always present. The String fields are dropped from the form
     * when null, so null and an empty string reach the server differently. The six fields bind by
     * position, so swapping two String arguments still compiles but posts values under the wrong
     * keys.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_detail")
    Observable<Void> updatePassportDetail(@Field("access_token") String accessToken
            , @Field("name") String name
            , @Field("gender") int gender
            , @Field("company") String company
            , @Field("profession") String profession
            , @Field("birthday") String birthday
            , @Field("avatar") String avatar);

    /**
     * old_password, password and confirm are three adjacent Strings bound by position. The
     * argument order at the call site decides which key each value goes under.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_pwd")
    Observable<Void> updatePassportPwd(@Field("access_token") String accessToken
            , @Field("old_password") String oldPassword
            , @Field("password") String password
            , @Field("confirm") String confirm);

    /**
     * The int type and the boolean value are both primitives, so both keys are sent on every call.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_setting")
    Observable<Void> updatePassportSetting(@Field("access_token") String accessToken
            , @Field("type") int type
            , @Field("value") boolean value);

    /**
     * Seven String parameters follow the token. A misordered argument compiles silently, and a
     * null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_user_card")
    Observable<Void> updateUserCard(@Field("access_token") String accessToken
            , @Field("passport_id") String passportId
            , @Field("company") String company
            , @Field("department") String department
            , @Field("office_phone") String officePhone
            , @Field("office_location") String officeLocation
            , @Field("job_title") String jobTitle
            , @Field("number") String number);
}
