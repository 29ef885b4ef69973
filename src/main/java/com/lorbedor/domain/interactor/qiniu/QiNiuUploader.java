/*
 * Uploads a local file to Qiniu storage as an Rx chain of three steps. First it obtains upload
 * settings (server, token, key prefix) for the upload type, reusing a cached entry dated today or
 * else fetching, stamping and caching a fresh list from the repository. Next it compresses
 * eligible images with Luban, replacing the file path in the upload info. Finally it names the
 * remote file and hands everything to QiNiuOnSubscribe, which performs the upload and reports
 * progress. The caller's QiNiuUploadInfo is changed along the way and ends up with the compressed
 * path and the server.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

import me.shaohui.advancedluban.Luban;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class QiNiuUploader implements IQiNiuUploader {
    private static final String USER_AVATAR_PRE = "UserAvatar/";
    private static final String GROUP_AVATAR_PRE = "GroupAvatar/GroupAvatarImage_";
    private static final int IMAGE_COMPRESS_MAX_SIZE = 500;
    private static final int IMAGE_COMPRESS_MAX_WIDTH = 1920;
    private static final int IMAGE_COMPRESS_MAX_HEIGHT = 1920;
    private IQiNiuRepository mQiNiuRepository;
    private IQiNiuDataSource mQiNiuDataSource;

    public QiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        mQiNiuRepository = qiNiuRepository;
        mQiNiuDataSource = qiNiuDataSource;
    }

    /**
     * Builds a random name that keeps the source's extension: a path ending in photo.jpg gives a
     * random UUID followed by .jpg, and a path without any dot gives just the UUID, so every
     * upload gets a new remote name.
     */
    private static String generateUploadName(String srcPath) {
        if (srcPath.lastIndexOf(".") != -1){
            return UUID.randomUUID() + srcPath.substring(srcPath.lastIndexOf("."), srcPath.length());
        } else{
            return UUID.randomUUID().toString();
        }
    }

    @Override
    public Observable<QiNiuUploadResult> upload(Application app, QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal cancellationSignal) {
        // map the upload type to the server's info type and server type
        int uploadType, serverType;
        // Mapping traced as (info type, server type): 0, 2 and 7 give (1, 1); 3 gives (4, 1); 4
        // gives (1, 2); 5 gives (2, 2); 6 gives (3, 2); any other type, 1 included, gives (2, 1).
        switch (qiNiuUploadInfo.uploadType){
            case 0:
            case 2:
            case 7:
                uploadType = 1;
                serverType = 1;
                break;
            case 3:
                uploadType = 4;
                serverType = 1;
                break;
            case 4:
                uploadType = 1;
                serverType = 2;
                break;
            case 5:
                uploadType = 2;
                serverType = 2;
                break;
            case 6:
                uploadType =3;
                serverType = 2;
                break;
            default:
                serverType = 1;
                uploadType = 2;
        }
        final int serverTypeValue = serverType;
        final int typeValue = uploadType;
        return mQiNiuDataSource.getQiNiuInfo(serverType, uploadType)
                .flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
                    @Override
                    public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfo) {
                        // A cached entry is reused only when DateUtil.isToday accepts its date;
                        // otherwise all entries for the server type are fetched again.
                        if (qiNiuInfo != null && DateUtil.isToday(qiNiuInfo.mDate)) {
                            return Observable.just(qiNiuInfo);
                        } else {
                            return mQiNiuRepository.getQiNiuInfo(serverTypeValue).flatMap(new Func1<List<QiNiuInfo>, Observable<QiNiuInfo>>() {
                                @Override
                                public Observable<QiNiuInfo> call(List<QiNiuInfo> qiNiuInfoList) {
                                    // Every fetched entry gets the same current date and the
                                    // requested server type before saving, so later lookups by
                                    // server type find them and the date check above can judge
                                    // them.
                                    Date date = Calendar.getInstance().getTime();
                                    for (int i = 0; i<qiNiuInfoList.size(); i++){
                                        QiNiuInfo qiNiuInfo = qiNiuInfoList.get(i);
                                        qiNiuInfo.mDate = date;
                                        qiNiuInfo.serverType = serverTypeValue;
                                    }
                                    // The whole list is cached although only one entry is used
                                    // here, so other info types for this server type can skip the
                                    // network while their date passes the check.
                                    mQiNiuDataSource.saveQiNiuInfoList(qiNiuInfoList);
                                    for (int i = 0; i<qiNiuInfoList.size(); i++){
                                        QiNiuInfo qiNiuInfo = qiNiuInfoList.get(i);
                                        // The first entry whose type matches the mapped info type
                                        // is used; if none matches, the chain fails even though
                                        // the list was already cached.
                                        if ( qiNiuInfo.type == typeValue ) {
                                            return Observable.just(qiNiuInfo);
                                        }
                                    }
                                    return Observable.error(new Throwable("get qiniu upload info failed"));
                                }
                            });
                        }
                    }
                }).flatMap(new Func1<QiNiuInfo, Observable<QiNiuInfo>>() {
                    @Override
                    public Observable<QiNiuInfo> call(QiNiuInfo qiNiuInfoGet) {
                        // Only types 0, 2, 4 and 7 are compressed, and only when the caller did
                        // not ask for the original file and the extension is not gif in any letter
                        // case; all other cases pass the settings through unchanged.
                        switch (qiNiuUploadInfo.uploadType) {
                            case 0:
                            case 2:
                            case 4:
                            case 7:
                                QiNiuInfo qiNiuInfo = qiNiuInfoGet;
                                if (qiNiuUploadInfo.isOriginFile) {
                                    return Observable.just(qiNiuInfo);
                                } else if (FileUtil.getFileExt(qiNiuUploadInfo.filePath).toLowerCase().equals("gif")){
                                    return Observable.just(qiNiuInfo);
                                }
                                return Luban.get(app)
                                        .load(new File(qiNiuUploadInfo.filePath))
                                        .putGear(Luban.CUSTOM_GEAR)
                                        .setMaxSize(IMAGE_COMPRESS_MAX_SIZE)
                                        .setMaxWidth(IMAGE_COMPRESS_MAX_WIDTH)
                                        .setMaxHeight(IMAGE_COMPRESS_MAX_HEIGHT)
                                        .asObservable().map(new Func1<File, QiNiuInfo>() {
                                            @Override
                                            public QiNiuInfo call(File file) {
                                                // The upload step reads filePath afterwards, so
                                                // replacing it here makes the compressed file the
                                                // one that is uploaded.
                                                qiNiuUploadInfo.filePath = file.getAbsolutePath();
                                                return qiNiuInfo;
                                            }
                                        });
                            default:
                                return Observable.just(qiNiuInfoGet);
                        }
                    }
                }).flatMap(new Func1<QiNiuInfo, Observable<QiNiuUploadResult>>() {
                    @Override
                    public Observable<QiNiuUploadResult> call(QiNiuInfo qiNiuInfo) {
                        String localFilePath = qiNiuUploadInfo.filePath, scrFileName;
                        // Types 2 and 7 use fixed prefixes; all others use the key from the
                        // fetched settings as the prefix of the remote name.
                        switch (qiNiuUploadInfo.uploadType){
                            case 2:
                                scrFileName = GROUP_AVATAR_PRE + generateUploadName(localFilePath);
                                break;
                            case 7:
                                scrFileName = USER_AVATAR_PRE + generateUploadName(localFilePath);
                                break;
                            default:
                                scrFileName = qiNiuInfo.key + generateUploadName(localFilePath);
                                break;
                        }
                        // Stored so the caller can build the file URL through getUrl once the
                        // upload fills in the key.
                        qiNiuUploadInfo.server = qiNiuInfo.server;
                        // onBackpressureLatest keeps only the newest emission when the subscriber
                        // is slow, which loses nothing because each emission is the same mutable
                        // result object.
                        return Observable.create(new QiNiuOnSubscribe(new UploadManagerBuilder(app, localFilePath, qiNiuInfo.token, scrFileName, cancellationSignal), qiNiuUploadInfo)).onBackpressureLatest();
                    }
                });
    }

}
