package com.lorbedor.domain.viewdata.preview;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

/**
 * Local records of previewed and downloaded files.
 */
public class PreviewViewData extends BaseViewData {

    private final IPreviewDataSource mPreviewDataSource;

    public PreviewViewData(IPreviewDataSource previewDataSource) {
        mPreviewDataSource = previewDataSource;
    }

    /**
     * Where the file with this hash (or address) was downloaded to; null when it never was.
     */
    public Observable<DownloadRecord> getDownloadRecord(String hash) {
        return mPreviewDataSource.getDownloadRecord(hash);
    }

    public Observable<Boolean> saveDownloadRecord(String hash, String filePath) {
        return mPreviewDataSource.saveDownloadRecord(hash, filePath);
    }
}
