/*
 * Passes transfer-list and storage requests from the settings view to KnowledgeViewData. The
 * getters and addNode return the data layer's Observables unchanged, so the caller subscribes and
 * chooses threads. The two update methods subscribe themselves after RxUtil.applyAsySchedulers and
 * return nothing.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class KnowledgeSettingPresenter<T extends IBaseView> extends BasePresenter<T> implements IKnowledgeSettingPresenter {
    private final KnowledgeViewData mKnowledgeViewData;

    public KnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void save(List<DownloadInfo> downloading, List<UploadInfo> uploading, List<UploadInfo> uploaded, List<DownloadInfo> downloaded) {
        // All four lists are passed together, in the order they arrive, so saving one list still
        // needs the other three.
        mKnowledgeViewData.save(downloading, uploading, uploaded, downloaded);
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadingInfoList() {
        // No scheduler is applied here, unlike in the update methods; the data layer or the caller
        // decides where the list is read.
        return mKnowledgeViewData.getDownloadInfoList();
    }

    @Override
    public void updateDownloadingInfoList(List<DownloadInfo> downloadInfos) {
        // The Boolean result goes to a SimpleSubscriber and is not passed on, so callers cannot
        // learn whether the update succeeded; this subscription is not bound to a destroy event as
        // NodeDetailPresenter's request is.
        mKnowledgeViewData.updateDownloadingInfoList(downloadInfos)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    @Override
    public Observable<List<UploadInfo>> getUploadingInfoList() {
        return mKnowledgeViewData.getUploadInfoList();
    }

    @Override
    public void updateUploadingInfoList(List<UploadInfo> uploadInfos) {
        mKnowledgeViewData.updateUploadingInfoList(uploadInfos)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    @Override
    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mKnowledgeViewData.getDownloadedInfoList();
    }

    @Override
    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mKnowledgeViewData.getUploadedInfoList();
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsageOfSubscriber() {
        // The interface method's name differs from the data layer's getAccountUsage; the
        // Observable is handed back without compose.
        return mKnowledgeViewData.getAccountUsage();
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String nodePath, long size, int type) {
        // The six arguments go through unchanged; because the presenter does not subscribe, the
        // caller must subscribe to receive the Node.
        return mKnowledgeViewData.addNode(name, parentId, rootId, nodePath, size, type);
    }
}
