/*
 * Reads and stores upload tokens in the local database; a single token is looked up by server type
 * and upload type together.
 */
package com.lorbedor.data.cache.source.qiniu;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.local.QiNiuInfo_Table;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class QiNiuDataSourceImpl implements IQiNiuDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public QiNiuDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<QiNiuInfo> getQiNiuInfo(int serverType, int uploadType) {
        return mDbHelper.selectSingle(QiNiuInfo.class, QiNiuInfo_Table.serverType.eq(serverType),
                QiNiuInfo_Table.type.eq(uploadType));
    }

    @Override
    public boolean saveQiNiuInfoList(List<QiNiuInfo> list) {
        // Runs at once on the caller's thread, unlike the Observable reader, and returns
        // DbHelper.save's result.
        return mDbHelper.save(QiNiuInfo.class, list);
    }
}
