/*
 * Wraps one file upload as an Observable that emits the same UploadInfo each time its progress
 * changes. On subscribe it first asks the presenter for account usage and checks that the
 * remaining quota exceeds the file length. It then uploads the file through the upload manager
 * and, once the upload completes, registers the uploaded file as a node through the presenter. All
 * three steps write into the shared UploadInfo, and each inner subscription is added to the outer
 * subscriber, so unsubscribing from it stops whichever step is running.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UploadOnSubscribe implements Observable.OnSubscribe<UploadInfo> {
    /**
     * Shared state: usable, progress and node are written here for the consumer to read, while
     * loadStatus is read here to detect cancellation.
     */
    private UploadInfo mUploadInfo;
    private UtilComponent mUtilComponent;
    IKnowledgeSettingPresenter mPresenter;

    public UploadOnSubscribe(UploadInfo uploadInfo, UtilComponent utilComponent, IKnowledgeSettingPresenter presenter) {
        this.mUploadInfo = uploadInfo;
        mUtilComponent = utilComponent;
        mPresenter = presenter;
    }

    @Override
    public void call(final Subscriber<? super UploadInfo> subscriber) {
        // The quota query runs first; if it fails, or yields null, the stream ends with a
        // CustomException and no upload starts.
        subscriber.add(mPresenter.getAccountUsageOfSubscriber()
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(new CustomException("查询剩余流量失败"));
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage == null) {
                            subscriber.onError(new CustomException("查询剩余流量失败"));
                            return;
                        }
                        //更新可用流量
                        mUploadInfo.usable = kcAccountUsage.limit - kcAccountUsage.usage;
                        // The comparison is strict: with usable 600, a file length of 600 is
                        // refused and takes the not-enough-traffic error below, while 599 is
                        // uploaded.
                        if (mUploadInfo.usable > mUploadInfo.fileLength) {
                            // A serverType of 2 maps to 1 and any other value maps to 0.
                            final QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(mUploadInfo.filePath, mUploadInfo.serverType == 2 ? 1 : 0, true);
                            subscriber.add(mUtilComponent.qiNiuUploadManage()
                                    .upload(qiNiuUploadInfo, new UpCancellationSignal() {
                                        @Override
                                        public boolean isCancelled() {
                                            return mUploadInfo.loadStatus == 4;
                                        }
                                    }).throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                                    .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                                    .subscribe(new Subscriber<QiNiuUploadResult>() {
                                        @Override
                                        public void onCompleted() {
                                            L.d("upload completeeee: ");
                                            // The node path joins the upload info's server and key
                                            // with the platform file separator; for example,
                                            // server "s" and key "k" give "s/k" on Android.
                                            String path = qiNiuUploadInfo.server + File.separator + qiNiuUploadInfo.key;
                                            // The node is added only after the upload completes,
                                            // with the file length and type 2. The outer stream
                                            // completes from this call's onNext, not from the
                                            // upload itself.
                                            subscriber.add(mPresenter.addNode(mUploadInfo.name, mUploadInfo.parentId, mUploadInfo.rootId, path, mUploadInfo.fileLength, 2)
                                                    .subscribe(new Subscriber<Node>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            L.d("add-node completeeee: " + mUploadInfo.node.node_name);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            subscriber.onError(e);
                                                            L.d("onError-in add node " + e.getMessage());
                                                        }

                                                        @Override
                                                        public void onNext(Node node) {
                                                            // The node is stored before completing so that the
                                                            // consumer can read the created node from
                                                            // UploadInfo.
                                                            mUploadInfo.node = node;
                                                            subscriber.onCompleted();
                                                        }
                                                    }));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A cancellation error is only logged, so the outer
                                            // subscriber receives neither onError nor onCompleted.
                                            if (e.getMessage() != null && e.getMessage().contains("cancelled by user")) {
                                                L.d("onError-in cancelled by user");
                                            } else {
                                                subscriber.onError(e);
                                                L.d("onError-in qiNiu upload " + e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                                            // Progress is clamped to 1.0; for example, a percent
                                            // of 1.02 is stored as 1.0.
                                            if (qiNiuUploadResult.percent > 1.0) {
                                                mUploadInfo.progress = 1.0;
                                            } else {
                                                mUploadInfo.progress = qiNiuUploadResult.percent;
                                            }
                                            // No progress is emitted once loadStatus is 4, the
                                            // same status the cancellation signal checks.
                                            if (mUploadInfo.loadStatus != 4) {
                                                subscriber.onNext(mUploadInfo);
                                            }
                                        }
                                    }));
                        } else {
                            subscriber.onError(new CustomException(mUtilComponent.res().getString(R.string.file_center_traffic_not_enough)));
                        }
                    }
                }));
    }


}
