/*
 * Persists four lists of transfer records (downloading, downloaded, uploading and uploaded), each
 * held inside one model object of its own table. The getters read that table and unwrap the list
 * of its first row. The single-list writers store a whole holder object and run deferred through
 * store, while save writes any of the four at once on the caller's thread.
 */
package com.lorbedor.data.cache.source.knowledge;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DownloadUploadDataSourceImpl implements IDownloadUploadDataSource {

    private final DbHelper mDbHelper;

    @Inject
    public DownloadUploadDataSourceImpl(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        return mDbHelper.select(DownloadInfoFile.class).map(new Func1<List<DownloadInfoFile>, List<DownloadInfo>>() {
            @Override
            public List<DownloadInfo> call(List<DownloadInfoFile> files) {
                // Only the first row's list is returned. An empty table gives a new empty list
                // rather than null.
                return files.isEmpty() ? new ArrayList<DownloadInfo>() : files.get(0).getInfoList();
            }
        });
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mDbHelper.select(DownloadedInfoFile.class).map(new Func1<List<DownloadedInfoFile>, List<DownloadInfo>>() {
            @Override
            public List<DownloadInfo> call(List<DownloadedInfoFile> files) {
                return files.isEmpty() ? new ArrayList<DownloadInfo>() : files.get(0).getInfoList();
            }
        });
    }

    @Override
    public Observable<List<UploadInfo>> getUploadInfoList() {
        return mDbHelper.select(UploadInfoFile.class).map(new Func1<List<UploadInfoFile>, List<UploadInfo>>() {
            @Override
            public List<UploadInfo> call(List<UploadInfoFile> files) {
                return files.isEmpty() ? new ArrayList<UploadInfo>() : files.get(0).getInfoList();
            }
        });
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mDbHelper.select(UploadedInfoFile.class).map(new Func1<List<UploadedInfoFile>, List<UploadInfo>>() {
            @Override
            public List<UploadInfo> call(List<UploadedInfoFile> files) {
                return files.isEmpty() ? new ArrayList<UploadInfo>() : files.get(0).getInfoList();
            }
        });
    }

    /**
     * Wraps the save of one holder object so it runs when subscribed; the four update methods
     * below share it. The Boolean emitted is whatever DbHelper.save returns.
     */
    private <T extends BaseModel> Observable<Boolean> store(final T file) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mDbHelper.save(file);
            }
        });
    }

    @Override
    public Observable<Boolean> updateDownloadInfoList(DownloadInfoFile file) {
        return store(file);
    }

    @Override
    public Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile file) {
        return store(file);
    }

    @Override
    public Observable<Boolean> updateUploadInfoList(UploadInfoFile file) {
        return store(file);
    }

    @Override
    public Observable<Boolean> updateUploadedInfoList(UploadedInfoFile file) {
        return store(file);
    }

    @Override
    public void save(DownloadInfoFile downloading, UploadInfoFile uploading, UploadedInfoFile uploaded, DownloadedInfoFile downloaded) {
        // Null arguments are skipped, so a caller can write only the lists it changed. With all
        // four null, an empty list goes to DbHelper.
        List<BaseModel> files = new ArrayList<>();
        if (downloading != null) {
            files.add(downloading);
        }
        if (uploading != null) {
            files.add(uploading);
        }
        if (uploaded != null) {
            files.add(uploaded);
        }
        if (downloaded != null) {
            files.add(downloaded);
        }
        // The cast picks the DbHelper.save overload that takes a list plus one model, passing null
        // as that model. Its Boolean result is dropped.
        mDbHelper.save(files, (BaseModel) null);
    }
}
