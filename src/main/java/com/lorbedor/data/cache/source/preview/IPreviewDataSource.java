package com.lorbedor.data.cache.source.preview;

import com.lorbedor.data.model.local.preview.DownloadRecord;

import rx.Observable;

/**
 * Where previewed files were downloaded to.
 */
public interface IPreviewDataSource {

    /**
     * The record of the file with this hash or address, or null.
     */
    Observable<DownloadRecord> getDownloadRecord(String hash);

    Observable<Boolean> saveDownloadRecord(String hash, String filePath);
}
