/*
 * Fetches push debug details through ChatViewData and hands them to the view's
 * updateDebugInfoData. The request is bound to the presenter's destroy event and composed with the
 * RxUtil scheduler and dialog steps.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PushSettingsPresenter<T extends IPushSettingsView> extends BasePresenter<T> implements IPushSettingsPresenter {
    private final ChatViewData mChatViewData;

    public PushSettingsPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void getDebugTokenInfo() {
        mChatViewData.getDebuginfo()
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .compose(RxUtil.<DebugInfoData>applyAsySchedulers())
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<DebugInfoData>() {
                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        // Each emitted DebugInfoData goes straight to the view. Errors get no
                        // handling here, as only onNext is overridden.
                        mView.updateDebugInfoData(debugInfoData);
                    }
                });
    }
}
