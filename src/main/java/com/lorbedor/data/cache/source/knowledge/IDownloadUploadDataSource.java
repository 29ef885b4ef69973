/*
 * The contract for the stored transfer lists: an Observable reader and writer for each list, plus
 * one synchronous writer for all four.
 */
package com.lorbedor.data.cache.source.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;

import java.util.List;

import rx.Observable;

/**
 * The knowledge files being and having been up- and downloaded, kept on the device.
 */
public interface IDownloadUploadDataSource {

    /**
     * Records still downloading; the implementation returns an empty list when none are stored.
     */
    Observable<List<DownloadInfo>> getDownloadInfoList();

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    /**
     * Records still uploading, read the same way as the download lists.
     */
    Observable<List<UploadInfo>> getUploadInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    /**
     * Stores the holder of the downloading list; the Observable emits the Boolean that comes from
     * saving it.
     */
    Observable<Boolean> updateDownloadInfoList(DownloadInfoFile file);

    Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile file);

    Observable<Boolean> updateUploadInfoList(UploadInfoFile file);

    Observable<Boolean> updateUploadedInfoList(UploadedInfoFile file);

    /**
     * Stores the lists that are not null.
     */
    void save(DownloadInfoFile downloading, UploadInfoFile uploading, UploadedInfoFile uploaded, DownloadedInfoFile downloaded);
}
