/*
 * Contract for downloading a URL to a file path as a stream of Progress, and for cancelling by the
 * same pair.
 */
package com.lorbedor.data.repository.download;

import android.support.annotation.NonNull;

import rx.Observable;

/**
 * Downloads files to local storage.
 */
public interface IDownloadRepository {

    Observable<Progress> download(@NonNull String url, @NonNull String filePath, long fileSize, boolean overwriteFile);

    Observable<Boolean> cancelDownload(@NonNull String url, @NonNull String filePath);
}
