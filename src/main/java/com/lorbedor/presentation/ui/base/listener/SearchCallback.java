package com.lorbedor.presentation.ui.base.listener;

/**
 * An ISearchCallback that ignores every call; override the ones needed.
 */
public class SearchCallback implements ISearchCallback {

    @Override
    public void onShowSearch() {
    }

    @Override
    public void onSearchTextChanged(String value) {
    }

    @Override
    public void onSearchTextSubmit(String value) {
    }

    @Override
    public void onSearchClear() {
    }

    @Override
    public void onSearchClose() {
    }
}
