/*
 * Load-more list view that also receives the result of reporting a file click.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IBimTechnologyView extends IBaseLoadMoreView {
    void addFileClickResult(Boolean aBoolean);
}
