package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageSystemView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessageSystemPresenter<T extends IMessageSystemView> extends MessageBasePresenter<T> implements IMessageSystemPresenter {
    public MessageSystemPresenter(MessageViewData messageViewData,
                                  IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb);
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxSystemMessage(1, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageSystem>>common(mView))
                .compose(this.<List<MessageSystem>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageSystem>>() {
                    @Override
                    public void call(List<MessageSystem> messageSystems) {
                        mHasMoreData = messageSystems.size() >= 20;
                        if (pageIndex == 1 && messageSystems.size() > 0) {
                            MessageSystem messageSystem = messageSystems.get(0);
                            clearUnReadCount(messageSystem);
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
}
