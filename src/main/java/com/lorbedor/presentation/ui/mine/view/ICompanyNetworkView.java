/*
 * View that renders a list of Company entries and switches an empty-state view on or off.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface ICompanyNetworkView extends IBaseView {
    void showEmptyView();

    void hideEmptyView();

    void renderCompanyList(List<Company> companyList);
}
