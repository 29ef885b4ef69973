package com.lorbedor.presentation.ui.base.listener;

/**
 * Told about the search box of a screen.
 */
public interface ISearchCallback {

    void onShowSearch();

    void onSearchTextChanged(String value);

    void onSearchTextSubmit(String value);

    void onSearchClear();

    void onSearchClose();
}
