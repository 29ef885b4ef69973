package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessageKCPresenter<T extends IMessageKCView> extends MessageBasePresenter<T> implements IMessageKCPresenter {
    private KnowledgeViewData mKnowledgeViewData;
    public MessageKCPresenter(MessageViewData messageViewData,
                                   IChatDataSource chatDataSourceDb, KnowledgeViewData knowledgeViewData) {
        super(messageViewData, chatDataSourceDb);
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxSystemMessage(14, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageSystem>>common(mView))
                .compose(this.<List<MessageSystem>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageSystem>>() {
                    @Override
                    public void call(List<MessageSystem> messageSystems) {
                        mHasMoreData = messageSystems.size() >= 20;
                        if (pageIndex == 1 && messageSystems.size() > 0) {
                            MessageSystem messageBase = messageSystems.get(0);
                            clearUnReadCount(messageBase);
                        }
                    }
                })
                .subscribe(new Subscriber<List<MessageSystem>>() {
                    @Override
                    public void onCompleted() {
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageSystem> messageSystems) {
                        if (1 == pageIndex) {
                            mView.renderData(messageSystems);
                        } else {
                            mView.addData(messageSystems);
                        }
                    }
                });
    }

    @Override
    public void getShareFolderDetail(String rootId) {
        mKnowledgeViewData.getRootDetail(rootId)
            .compose(RxUtil.<RootDetail>commonWithDialog(mView))
            .subscribe(new SimpleSubscriber<RootDetail>(){
                @Override
                public void onNext(RootDetail rootDetail) {
                    mView.gotoShareFolder(rootDetail);
                }
            });
    }
}
