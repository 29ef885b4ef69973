/*
 * Contract for the lists of finished transfers. Both get methods return void, so their results are
 * not handed back to the caller; the update methods take download and upload lists separately.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Finished uploads and downloads of the transfer centre.
 */
public interface ILoadedPresenter extends IPresenter {

    void getDownloaded();

    void getUploaded();

    void updateDownloadedInfoList(List<DownloadInfo> downloadInfos);

    void updateUploadedInfoList(List<UploadInfo> uploadInfos);
}
