/*
 * Gets the user's invitation link from the share service, which is obtained from the API proxy,
 * and sends the token held in GlobalEntity.
 */
package com.lorbedor.data.repository.share.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.share.IShareService;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import javax.inject.Inject;

import rx.Observable;

public class AmbassadorRepositoryImpl implements IAmbassadorRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public AmbassadorRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<String> getAmbassadorSpreadUrl() {
        // Both the service proxy and the token are fetched on each call; this class keeps neither
        // of them.
        return mApiServiceProxy.getProxy(IShareService.class).getAmbassadorSpreadUrl(mGlobalEntity.getToken());
    }
}
