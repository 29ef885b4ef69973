/*
 * Two callbacks deliver finished transfers as whole lists: downloads as DownloadInfo and uploads
 * as UploadInfo.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * A list of finished uploads or downloads.
 */
public interface ILoadedView extends IBaseView {

    void loadDownloadedData(List<DownloadInfo> downloadInfos);

    void loadUploadedData(List<UploadInfo> uploadInfos);
}
