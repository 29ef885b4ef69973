package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.cooperation.model.Card;

import java.util.List;

/**
 * The cooperation tab: one card per module.
 */
public interface INewCooperationView extends IBaseView {
    void renderCards(List<Card> cards);
}
