package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * Companies offered by the folder picker; the personal space comes first with an empty id.
 */
public interface ISelectFolderPresenter extends IPresenter {

    void getCompaniesFromDb();

    List<Company> getLocalCompaniesData();
}
