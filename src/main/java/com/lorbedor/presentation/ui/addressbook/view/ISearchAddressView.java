/*
 * View contract that only turns a no-data state on and off.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Searches places by keyword.
 */
public interface ISearchAddressView extends IBaseView {
    void showNodata();

    void hideNodata();
}
