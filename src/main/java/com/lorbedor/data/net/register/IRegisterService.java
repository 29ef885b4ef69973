/*
 * Declares Retrofit bindings for sign-up, returned as RxJava 1 Observables. None of its three
 * methods takes an access token.
 */
package com.lorbedor.data.net.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IRegisterService {

    /**
     * Has no parameters at all, so the request is just the path. The body is decoded into a list
     * of CountryCode.
     */
    @GET("v1/register/get_country_code")
    Observable<List<CountryCode>> getCountryCode();

    /**
     * The four String fields bind by position. A null one is left out of the form, and the result
     * is decoded as a Boolean.
     */
    @FormUrlEncoded
    @POST("v1/register/register_account")
    Observable<Boolean> registerAccount(@Field("account") String account
            , @Field("code") String code
            , @Field("full_name") String fullName
            , @Field("password") String password);

    /**
     * is_first is a boxed Boolean, so null omits it, while the int type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/register/send_register_code")
    Observable<Boolean> sendRegisterCode(@Field("account") String account
            , @Field("is_first") Boolean isFirst
            , @Field("type") int type);
}
