/*
 * Remembers, for each file hash, the local path where a previewed file was saved, stored as
 * DownloadRecord rows in the local database.
 */
package com.lorbedor.data.cache.source.preview;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.local.preview.DownloadRecord_Table;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class PreviewDataSourceImpl implements IPreviewDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public PreviewDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<DownloadRecord> getDownloadRecord(String hash) {
        return mDbHelper.selectSingle(DownloadRecord.class, DownloadRecord_Table.mHash.eq(hash));
    }

    @Override
    public Observable<Boolean> saveDownloadRecord(final String hash, final String filePath) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Runs only on subscription. Each call builds a new record from the hash and path,
                // and the lookup above matches on its mHash column.
                return mDbHelper.save(DownloadRecord.class, new DownloadRecord(hash, filePath));
            }
        });
    }
}
