/*
 * Presenter contract: set a type code and handle an add-file action.
 */
package com.lorbedor.presentation.ui.other.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IBimTechnologyPresenter extends IPresenter {
    void setType(int type);

    void addFileClick(String data, int type);
}
