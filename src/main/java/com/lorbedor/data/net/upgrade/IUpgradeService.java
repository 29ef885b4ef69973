/*
 * Retrofit declaration of one GET request that sends channel, version code and app key as query
 * parameters and emits an UpgradeInfo.
 */
package com.lorbedor.data.net.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Server calls of this area.
 */
public interface IUpgradeService {

    @GET("v1/app/check_upgrade")
    Observable<UpgradeInfo> checkUpgrade(@Query("channel") String channel
            , @Query("version_code") int versionCode
            , @Query("app_key") String appKey);
}
