/*
 * Keeps the account's applications in the local database through DbHelper. A read returns the
 * stored rows, and a save replaces the whole set.
 */
package com.lorbedor.data.cache.source.app;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.app.AccountAppsEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ApplicationDataSourceImpl implements IApplicationDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public ApplicationDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<AccountAppsEntity>> getAccountApps() {
        return mDbHelper.select(AccountAppsEntity.class);
    }

    @Override
    public boolean saveAccountApps(List<AccountAppsEntity> apps) {
        // Clears all rows first so that apps dropped from the list disappear; this delete stays
        // even if save returns false.
        mDbHelper.delete(AccountAppsEntity.class);
        return mDbHelper.save(AccountAppsEntity.class, apps);
    }
}
