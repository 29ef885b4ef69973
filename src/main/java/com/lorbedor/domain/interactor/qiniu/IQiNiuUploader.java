package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads a local file to QiNiu cloud storage. Emits the progress and, last, the finished result;
 * a failed upload ends with a QiNiuException.
 */
public interface IQiNiuUploader {

    Observable<QiNiuUploadResult> upload(Application app, QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal cancellationSignal);
}
