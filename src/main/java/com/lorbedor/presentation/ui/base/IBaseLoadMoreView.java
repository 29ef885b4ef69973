package com.lorbedor.presentation.ui.base;

/**
 * A view that shows a paged list and can reload it from the first page.
 */
public interface IBaseLoadMoreView extends IBaseView {

    void refresh();
}
