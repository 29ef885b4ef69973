/*
 * Declares the asynchronous company operations. They cover listing companies and fetching a
 * company's departments and work sites, either as plain strings or as objects that carry ids. They
 * also cover looking a company up by code or id, joining or refusing one, creating one, and
 * reading its jobs page by page. Each result arrives through an RxJava Observable.
 */
package com.lorbedor.data.repository.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ICompanyRepository {
    Observable<List<Company>> getCompanyList();

    Observable<List<String>> getDepartmentList(String companyId);

    Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId);

    Observable<List<String>> getWorkLocationList(String companyId);

    Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId);

    Observable<CompanySetting> getCompanyByCode(String companyCode);

    Observable<Boolean> joinCompanyByCode(String companyCode, String verifyCode,String accountName, String workSiteId, String departmentId,
                                          String jobName, String contactNumber, String contactPhone);

    /**
     * In the implementation this reaches the same service call as joinCompanyByCode, but with its
     * boolean flag set to true instead of false and every profile field null.
     */
    Observable<Boolean> checkVerifyCode(String companyCode, String verifyCode);

    Observable<CompanySetting> getCompanyById(String companyId);

    Observable<Void> refuseCompanyInvitation(String companyId);

    Observable<Boolean> joinCompanyById(String companyId, String name, String workSiteId, String departmentId, String jobName, String contactNumber, String contactPhone);

    Observable<CompanyCreate> getCreateCompanyUrl();

    Observable<Company> createCompany(String companyName, String industry, String people);

    Observable<Void> preengageConsultant(String projectId, boolean isSave);

    Observable<Void> uploadAttanceConfig(String uniqueId, String wifi);

    Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int page, int pageSize);
}
