/*
 * Presenter contract with no methods beyond those of IPresenter.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupCreatePresenter extends IPresenter {
}
