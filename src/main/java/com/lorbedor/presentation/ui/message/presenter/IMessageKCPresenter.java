package com.lorbedor.presentation.ui.message.presenter;

public interface IMessageKCPresenter extends IMessageBasePresenter {
    /**
     * Opens the shared folder a knowledge-centre message points to.
     */
    void getShareFolderDetail(String rootId);
}
