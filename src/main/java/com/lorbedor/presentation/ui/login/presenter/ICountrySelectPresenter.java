/*
 * Contract for a presenter that loads the country list and reloads it, each call taking an isEn
 * flag.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICountrySelectPresenter extends IPresenter {
    void loadCountries(boolean isEn);

    void refreshCountries(boolean isEn);
}
