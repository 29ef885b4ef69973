package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.model.local.app.AccountAppsEntity;

import java.util.List;

import rx.Observable;

/**
 * The applications of the user's account kept on the device.
 */
public interface IApplicationDataSource {

    Observable<List<AccountAppsEntity>> getAccountApps();

    boolean saveAccountApps(List<AccountAppsEntity> apps);
}
