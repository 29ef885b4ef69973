package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewCooperationPresenter extends IPresenter {
    /**
     * Shows the module cards in their default order with their empty-state texts.
     */
    void initCards();

    /**
     * Marks the cards that have unread items.
     */
    void updateUnRead(UnReadCount unReadCount);

    /**
     * Clears the unread mark of one card type.
     */
    void clearCard(int cardType);
}
