package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * Indexed list of countries with their dialling codes.
 */
public interface ICountrySelectView extends IBaseView {
    void showData(List<IListItem> listItems);

    void refreshView();
}
