/*
 * Presenter contract that adds one request method taking a department code and a company id to the
 * base IPresenter.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactPresenter extends IPresenter {
    void getDepartmentContact(String departmentCode, String companyId);
}
