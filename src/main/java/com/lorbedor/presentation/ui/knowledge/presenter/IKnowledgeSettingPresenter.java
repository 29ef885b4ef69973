package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

/**
 * Stored transfer lists of the knowledge centre (in progress and finished uploads and downloads),
 * and the storage checks and node creation of uploads.
 */
public interface IKnowledgeSettingPresenter extends IPresenter {

    void save(List<DownloadInfo> downloading, List<UploadInfo> uploading, List<UploadInfo> uploaded, List<DownloadInfo> downloaded);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void updateDownloadingInfoList(List<DownloadInfo> downloadInfos);

    Observable<List<UploadInfo>> getUploadingInfoList();

    void updateUploadingInfoList(List<UploadInfo> uploadInfos);

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    /**
     * The knowledge storage used and allowed, read on the caller's thread.
     */
    Observable<KcAccountUsage> getAccountUsageOfSubscriber();

    /**
     * Adds an uploaded file (nodePath) as a node; the result arrives on the caller's thread.
     */
    Observable<Node> addNode(String name, String parentId, String rootId, String nodePath, long size, int type);
}
