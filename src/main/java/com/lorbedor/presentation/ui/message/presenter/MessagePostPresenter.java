package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessagePostPresenter<T extends IMessagePostView> extends MessageBasePresenter<T> implements IMessagePostPresenter {
    private int mLoadType;
    public MessagePostPresenter(MessageViewData messageViewData,
                                IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb);
        resetLoadType();
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxPostMessage(mLoadType, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessagePost>>common(mView))
                .compose(this.<List<MessagePost>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessagePost>>() {
                    @Override
                    public void call(List<MessagePost> messagePosts) {
                        mHasMoreData = messagePosts.size() >= 20;
                        if (pageIndex == 1 && messagePosts.size() > 0) {
                            MessagePost messagePost = messagePosts.get(0);
                            clearUnReadCount(messagePost);
                        }
                    }
                })
                .subscribe(new Subscriber<List<MessagePost>>() {
                    @Override
                    public void onCompleted() {
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessagePost> messagePosts) {
                        if (1 == pageIndex) {
                            mView.renderData(messagePosts);
                        } else {
                            mView.addData(messagePosts);
                        }
                    }
                });
    }

    @Override
    public void setLoadType(int loadType) {
        mLoadType = loadType;
    }

    @Override
    public void resetLoadType() {
        mLoadType = 2;
    }
}
