package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Knowledge centre home: companies with their root folders, read back from the presenter.
 */
public interface IKcHomeView extends IBaseView {

    void loadCompanies();

    void refresh();

    void handleStarActionSuccess(int groupPosition, int childPosition, boolean star);
}
