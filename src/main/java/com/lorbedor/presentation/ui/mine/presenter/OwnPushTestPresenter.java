/*
 * Presenter that holds a ChatViewData but declares no methods of its own. All its behaviour comes
 * from BasePresenter, and the view may be any IBaseView.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

public class OwnPushTestPresenter<T extends IBaseView> extends BasePresenter<T> implements IOwnPushTestPresenter {
    private final ChatViewData mChatViewData;

    public OwnPushTestPresenter(ChatViewData chatViewData) {
        mChatViewData = chatViewData;
    }
}
