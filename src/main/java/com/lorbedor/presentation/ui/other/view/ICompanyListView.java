package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * A list of companies to pick one from.
 */
public interface ICompanyListView extends IBaseView {

    void renderCompanies(List<Company> companies);
}
