package com.lorbedor.presentation.util.toast;

/**
 * Shows short messages; nothing is shown while showing is switched off.
 */
public interface IToastor {
    boolean isShow();

    void setIsShow(boolean isShow);

    /**
     * Reuses one toast, so a new message replaces the one on screen.
     */
    void showSingletonToast(int resId);

    void showSingletonToast(String content);

    void showToast(int resId);

    void showToast(String content);

    void showLongToast(int resId);

    void showLongToast(String content);
}
