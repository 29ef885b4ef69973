package com.lorbedor.data.net.share;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of the ambassador (referral) programme.
 */
public interface IShareService {

    @GET("v1/share/get_ambassador_spread_url")
    Observable<String> getAmbassadorSpreadUrl(@Query("access_token") String accessToken);
}
