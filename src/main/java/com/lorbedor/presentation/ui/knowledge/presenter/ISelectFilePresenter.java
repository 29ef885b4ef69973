package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Companies offered by the knowledge file picker; the personal space comes first with an empty id.
 */
public interface ISelectFilePresenter extends IPresenter {

    void getCompanies();
}
