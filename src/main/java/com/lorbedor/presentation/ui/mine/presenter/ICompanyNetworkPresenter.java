package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyNetworkPresenter extends IPresenter {
    /**
     * Loads the user's companies from the server.
     */
    void loadCompanyList();
}
