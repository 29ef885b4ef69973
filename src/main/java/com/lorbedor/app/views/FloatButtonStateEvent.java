package com.lorbedor.app.views;

/**
 * Posted to show or hide the floating action button.
 */
public class FloatButtonStateEvent {
    public final boolean isShow;

    public FloatButtonStateEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
