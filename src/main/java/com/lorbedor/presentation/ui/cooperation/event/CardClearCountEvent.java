/*
 * A bus event naming the card type whose unread mark should be cleared.
 */
package com.lorbedor.presentation.ui.cooperation.event;

public class CardClearCountEvent {
    public int mCardType;

    public CardClearCountEvent(int cardType) {
        mCardType = cardType;
    }
}
