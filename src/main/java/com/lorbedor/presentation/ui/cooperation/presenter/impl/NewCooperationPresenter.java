package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;

import java.util.ArrayList;
import java.util.List;

public class NewCooperationPresenter<T extends INewCooperationView> extends BasePresenter<T> implements INewCooperationPresenter {
    private final ApplicationViewData mApplicationViewData;
    private final List<Card> mCards = new ArrayList<>();

    public NewCooperationPresenter(ApplicationViewData applicationViewData) {
        mApplicationViewData = applicationViewData;
    }

    @Override
    public void initCards() {
        mCards.clear();
        for (int i = 0; i < Card.DEFAULT_ORDER.length; i++) {
            Card card = Card.getCardByType(Card.DEFAULT_ORDER[i]);
            if (card != null) {
                card.mOrder = i;
                card.showDefaultDescription();
                mCards.add(card);
            }
        }
        mView.renderCards(mCards);
    }

    @Override
    public void updateUnRead(UnReadCount unReadCount) {
        if (unReadCount == null) {
            return;
        }
        for (Card card : mCards) {
            if (card.mType == Card.Type.TASK) {
                setCount(card, unReadCount.task);
            } else if (card.mType == Card.Type.HR) {
                setCount(card, unReadCount.approval);
            }
        }
        mView.renderCards(mCards);
    }

    @Override
    public void clearCard(int cardType) {
        for (Card card : mCards) {
            if (card.mType == cardType) {
                card.showDefaultDescription();
            }
        }
        mView.renderCards(mCards);
    }

    private void setCount(Card card, int count) {
        if (count > 0) {
            card.mNew = true;
            card.mDescription = String.valueOf(count);
        } else {
            card.showDefaultDescription();
        }
    }
}
