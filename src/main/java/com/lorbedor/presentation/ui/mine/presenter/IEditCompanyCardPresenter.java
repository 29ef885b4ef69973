/*
 * Presenter contract for the company-card form: work-site and job lookups, joining by code or by
 * id, card updates, initial loading, and approving or refusing join requests.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditCompanyCardPresenter extends IPresenter {

    void getWorkLocations(String companyId);

    void joinCompanyByCode(String companyCode, String verifyCode, String companyName,
                           String workLocation, String job, String jobNumber, String workPhone, String department);

    void joinCompanyById(String companyId, String companyName, String workLocation, String job, String jobNumber, String workPhone, String department);

    void updateCompanyCard(String companyId, String companyName, String job,
                           String jobNumber, String workLocation, String workPhone);

    void initDataById(String companyId, CompanySetting companySetting);

    /**
     * This overload also loads the card, preferring the passed one when it is non-null, while the
     * two-argument form loads only the setting.
     */
    void initDataById(String companyId, CompanySetting companySetting, Company.CompanyCard companyCard);

    void initDataByCode(String companyCode, CompanySetting companySetting);

    void getCompanyJobs(String companyId);

    void agreeApprovalUser(final String project_id, final String account_id, String department_id, String work_site_id, String job_id, String job_number, String phone);

    void refuseApprovalUser(final String project_id, final String account_id);
}
