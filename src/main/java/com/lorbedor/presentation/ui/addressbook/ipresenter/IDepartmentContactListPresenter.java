/*
 * Presenter contract that adds one request for a department's contacts, keyed by department code
 * and company id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactListPresenter extends IPresenter{
    void getDepartContacts(String departCode, String companyId);
}
