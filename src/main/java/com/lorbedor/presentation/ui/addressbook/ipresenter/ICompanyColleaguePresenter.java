/*
 * Presenter for a company's colleague views, where every call takes the company id and loads
 * colleagues, departments, subordinates, groups, department names or roles separately.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyColleaguePresenter extends IPresenter {
    void initAllColleague(String companyId);

    void refreshAllColleague(String companyId);

    void refreshDepartment(String companyId);

    void refreshSubordinate(String companyId);

    void refreshGroup(String companyId);

    void refreshDepartmentName(String companyId);

    void refreshAllRole(String companyId);
}
