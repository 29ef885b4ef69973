/*
 * List item holding a CountryCode plus a mutable firstLetter string, which stays null until
 * setFirstLetter is called.
 */
package com.lorbedor.domain.viewdata.login.vm;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class CountryCodeVM extends BaseListItem<CountryCode> {

    private String firstLetter;
    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
    public String getFirstLetter(){
        return firstLetter;
    }
}
