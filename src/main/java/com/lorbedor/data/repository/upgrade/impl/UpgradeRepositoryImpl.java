/*
 * Asks the server for upgrade info by passing channel, version code and app key straight to the
 * upgrade service from the API proxy. It holds a GlobalEntity but reads no token from it.
 */
package com.lorbedor.data.repository.upgrade.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.upgrade.IUpgradeService;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Version checks on the server.
 */
public class UpgradeRepositoryImpl implements IUpgradeRepository {

    private final ApiServiceProxy mApiServiceProxy;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public UpgradeRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Looked up from the proxy each time, not cached.
     */
    private IUpgradeService getUpgradeService() {
        return mApiServiceProxy.getProxy(IUpgradeService.class);
    }

    @Override
    public Observable<UpgradeInfo> checkUpgrade(String channel, int versionCode, String appKey) {
        // Unlike the search and share repositories, this call sends no token, only the three
        // caller-supplied values.
        return getUpgradeService().checkUpgrade(channel, versionCode, appKey);
    }
}
