package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageTaskPresenter extends IMessageBasePresenter {
    /**
     * Filters the list by message kind; the list reloads from the first page.
     */
    void setLoadType(int loadType);

    void resetLoadType();
}
