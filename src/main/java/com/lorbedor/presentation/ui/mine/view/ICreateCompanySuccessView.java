package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shown after a company was created: invite colleagues or go on.
 */
public interface ICreateCompanySuccessView extends IBaseView {
    void showInviteSuccess();
}
