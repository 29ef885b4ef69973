/*
 * Fetches the debug info once through ChatViewData, showing the loading dialog and dropping the
 * request when the presenter is destroyed, then hands the result to the view.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class DebugInfoPresenter extends BasePresenter<IDebugInfoView> implements IDebugInfoPresenter {
    private final ChatViewData mChatViewData;

    public DebugInfoPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }

    @Override
    public void initData() {
        mChatViewData.getDebuginfo()
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .compose(RxUtil.<DebugInfoData>applyAsySchedulers())
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<DebugInfoData>() {
                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        // A null result is ignored, so the view is never asked to render it.
                        if (debugInfoData != null) {
                            mView.renderNetDebugInfo(debugInfoData);
                        }
                    }
                });
    }
}
