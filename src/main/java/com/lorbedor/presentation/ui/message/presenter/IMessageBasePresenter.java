package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMessageBasePresenter extends IPresenter {
    void setFavorite(boolean isFavorite);

    void initPage();

    void getMoreData();

    void toggleStar(MessageBase messageBase);

    void clearUnReadCount(MessageBase messageBase);
}
