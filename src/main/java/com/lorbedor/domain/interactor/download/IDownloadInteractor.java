package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;

import rx.Observable;

/**
 * Downloads files. download emits the task model each time its progress changes; the last
 * emission carries the finished status.
 */
public interface IDownloadInteractor {

    Observable<DownloadTaskModel> download(DownloadTaskModel taskModel);

    /**
     * Stops the model's running download; emits true once it is no longer running.
     */
    Observable<Boolean> cancelDownload(DownloadTaskModel taskModel);
}
