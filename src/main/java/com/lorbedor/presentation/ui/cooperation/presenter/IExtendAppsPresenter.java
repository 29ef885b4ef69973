/*
 * The presenter contract for the extended-apps screen; it adds nothing to IPresenter.
 */
package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IExtendAppsPresenter extends IPresenter {
}
