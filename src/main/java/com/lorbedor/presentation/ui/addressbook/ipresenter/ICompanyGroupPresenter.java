/*
 * Presenter contract that loads the groups of the company with the given id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyGroupPresenter extends IPresenter {
    void loadGroups(String companyId);
}
