/*
 * Mutable event wrapping one CountryCodeVM, which is null until setCountryCodeVM is called; the
 * getter returns that same stored reference.
 */
package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

public class SelectCountryEvent {
    private CountryCodeVM mCountryCodeVM;

    public CountryCodeVM getCountryCodeVM() {
        return mCountryCodeVM;
    }

    public void setCountryCodeVM(CountryCodeVM countryCodeVM) {
        mCountryCodeVM = countryCodeVM;
    }
}
