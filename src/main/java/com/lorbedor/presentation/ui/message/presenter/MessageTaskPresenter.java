package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessageTaskPresenter<T extends IMessageTaskView> extends MessageBasePresenter<T> implements IMessageTaskPresenter {
    private int mLoadType;

    public MessageTaskPresenter(MessageViewData messageViewData,
                                IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb);
        resetLoadType();
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxTaskMessage(mLoadType, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageTask>>common(mView))
                .compose(this.<List<MessageTask>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageTask>>() {
                    @Override
                    public void call(List<MessageTask> messageTasks) {
                        mHasMoreData = messageTasks.size() >= 20;
                        if (pageIndex == 1 && messageTasks.size() > 0) {
                            MessageTask messageTask = messageTasks.get(0);
                            clearUnReadCount(messageTask);
                            Bundler.unReadCountIntentService().start(getAppComponent().context());
                        }
                    }
                })
                .subscribe(new Subscriber<List<MessageTask>>() {
                    @Override
                    public void onCompleted() {
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageTask> messageTasks) {
                        if (1 == pageIndex) {
                            mView.renderData(messageTasks);
                        } else {
                            mView.addData(messageTasks);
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
        mLoadType = 6;
    }
}
