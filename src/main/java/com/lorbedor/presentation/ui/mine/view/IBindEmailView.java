/*
 * View callbacks for an email step: advance, or report a malformed address.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IBindEmailView extends IBaseView {
    void gotoNextStep();

    void showEmailFormatError();
}
