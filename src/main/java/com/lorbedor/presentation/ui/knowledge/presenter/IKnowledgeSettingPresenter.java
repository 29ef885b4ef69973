package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

/**
 * Stored transfer lists of the knowledge centre: in progress and finished uploads and downloads.
 */
public interface IKnowledgeSettingPresenter extends IPresenter {

    void save(List<DownloadInfo> downloading, List<UploadInfo> uploading, List<UploadInfo> uploaded, List<DownloadInfo> downloaded);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void updateDownloadingInfoList(List<DownloadInfo> downloadInfos);

    Observable<List<UploadInfo>> getUploadingInfoList();

    void updateUploadingInfoList(List<UploadInfo> uploadInfos);

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();
}
