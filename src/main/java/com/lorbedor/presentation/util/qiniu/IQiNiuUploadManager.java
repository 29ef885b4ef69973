package com.lorbedor.presentation.util.qiniu;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads files to QiNiu storage.
 */
public interface IQiNiuUploadManager {

    /**
     * Emits the upload's progress and result; the signal, when given, can cancel it.
     */
    Observable<QiNiuUploadResult> upload(QiNiuUploadInfo info, UpCancellationSignal cancellationSignal);
}
