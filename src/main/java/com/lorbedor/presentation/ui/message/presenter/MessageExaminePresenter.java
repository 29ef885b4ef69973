package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class MessageExaminePresenter<T extends IMessageExamineView> extends MessageBasePresenter<T> implements IMessageExaminePresenter {
    private int mLoadType;

    public MessageExaminePresenter(MessageViewData messageViewData, IChatDataSource chatDataSourceDb) {
        super(messageViewData, chatDataSourceDb);
        resetLoadType();
    }

    @Override
    public void resetLoadType() {
        mLoadType = 21;
    }

    @Override
    public void setLoadType(int loadType) {
        mLoadType = loadType;
    }

    @Override
    protected void loadData() {
        mMessageViewData.getInboxExamineMessage(mLoadType, mIsFavorite, pageIndex, 20)
                .compose(RxUtil.<List<MessageExamine>>common(mView))
                .compose(this.<List<MessageExamine>>bindToDestroyEvent())
                .doOnNext(new Action1<List<MessageExamine>>() {
                    @Override
                    public void call(List<MessageExamine> messageExamines) {
                        mHasMoreData = messageExamines.size() >= 20;
                        if (pageIndex == 1 && messageExamines.size() > 0) {
                            MessageExamine messageExamine = messageExamines.get(0);
                            clearUnReadCount(messageExamine);
                        }
                    }
                })
                .subscribe(new Subscriber<List<MessageExamine>>() {
                    @Override
                    public void onCompleted() {
                        pageIndex++;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MessageExamine> messageSystems) {
                        if (1 == pageIndex) {
                            mView.renderData(messageSystems);
                        } else {
                            mView.addData(messageSystems);
                        }
                    }
                });
    }
}
