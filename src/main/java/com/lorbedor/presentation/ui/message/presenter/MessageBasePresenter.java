package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public abstract class MessageBasePresenter<T extends IMessageBaseView>
        extends BasePresenter<T> implements IMessageBasePresenter {

    protected int pageIndex = 1;
    protected boolean mIsFavorite;
    protected boolean mHasMoreData;
    protected final MessageViewData mMessageViewData;
    protected final IChatDataSource mChatDataSourceDb;

    public MessageBasePresenter(MessageViewData messageViewData,
                                IChatDataSource chatDataSourceDb) {
        mMessageViewData = messageViewData;
        mChatDataSourceDb = chatDataSourceDb;
    }

    @Override
    public final void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }

    @Override
    public final void initPage() {
        pageIndex = 1;
        mHasMoreData = true;
    }

    @Override
    public final void getMoreData() {
        if ((pageIndex == 1 || !mView.isRefreshing())
                && mHasMoreData) {
            loadData();
        }
    }

    @Override
    public final void toggleStar(final MessageBase messageBase) {
        mMessageViewData.updateInboxMessageFavorite(messageBase, !messageBase.isFavorite)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public final void clearUnReadCount(MessageBase messageBase) {
        util().socketManager().clearNotification(messageBase.getSessionId());
    }

    protected abstract void loadData();
}
