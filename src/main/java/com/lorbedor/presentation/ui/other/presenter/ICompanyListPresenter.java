package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the user's companies, with a personal entry named mineCompanyName on top.
 */
public interface ICompanyListPresenter extends IPresenter {

    void loadCompanies(String mineCompanyName);
}
