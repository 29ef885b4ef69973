package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessageSchedulePresenter<T extends IMessageScheduleView> extends MessageBasePresenter<T> implements
        IMessageSchedulePresenter {
    private int mLoadType;

    public MessageSchedulePresenter(MessageViewData messageViewData,
                                    IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb);
        resetLoadType();
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxScheduleMessage(pageIndex, 20, mLoadType,
                mIsFavorite, true)
                .compose(RxUtil.<List<MessageSchedule>>common(mView))
                .compose(this.<List<MessageSchedule>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageSchedule>>() {
                    @Override
                    public void call(List<MessageSchedule> messageSystems) {
                        mHasMoreData = messageSystems.size() >= 20;
                        if (pageIndex == 1 && messageSystems.size() > 0) {
                            MessageSchedule messageBase = messageSystems.get(0);
                            clearUnReadCount(messageBase);
                        }
                    }
                })
                .subscribe(new Subscriber<List<MessageSchedule>>() {
                    @Override
                    public void onCompleted() {
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageSchedule> messageSystems) {
                        if (1 == pageIndex) {
                            mView.renderData(messageSystems);
                        } else {
                            mView.addData(messageSystems);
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
        mLoadType = 17;
    }
}
