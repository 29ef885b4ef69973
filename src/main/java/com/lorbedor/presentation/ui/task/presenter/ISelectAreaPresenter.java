package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads provinces, then the areas under a chosen one.
 */
public interface ISelectAreaPresenter extends IPresenter {

    void loadProvice();

    void loadAreaById(String provinceId);
}
