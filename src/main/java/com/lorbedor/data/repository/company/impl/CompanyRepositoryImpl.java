/*
 * Implements the company repository by forwarding each method to an ICompanyService proxy obtained
 * from ApiServiceProxy. Every call except the attendance-config upload is given the session token
 * read from the shared GlobalEntity. Most methods return the service Observable unchanged. Only
 * the company list is post-processed: it is sorted and then handed to IMDGlobalManager before
 * subscribers receive it. The three collaborators come through the constructor and are final. The
 * token is read when each method builds its Observable, so a token change only affects later
 * calls.
 */
package com.lorbedor.data.repository.company.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.company.ICompanyService;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyRepositoryImpl implements ICompanyRepository {
    /**
     * Source of the session token sent with the requests.
     */
    private final GlobalEntity mGlobalEntity;
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Receives each sorted company list emitted by getCompanyList.
     */
    private final IMDGlobalManager mGlobalManager;

    public CompanyRepositoryImpl(
            ApiServiceProxy apiServiceProxy,
            GlobalEntity globalEntity,
            IMDGlobalManager globalManager
    ){
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mGlobalManager = globalManager;
    }

    /**
     * Sorts the fetched list in place by Company's own compareTo, then passes that same list to
     * companyListUpdate as a side effect of each emission. Collections.sort is stable, so
     * companies that compare equal keep the server's order. Because map runs before doOnNext, the
     * manager never sees the unsorted order.
     */
    @Override
    public Observable<List<Company>> getCompanyList(){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectList(mGlobalEntity.getToken(),-1,20)
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> list) {
                        Collections.sort(list,new Comparator<Company>() {
                            @Override
                            public int compare(Company o1, Company o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        return list;
                    }
                })
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> list) {
                        mGlobalManager.companyListUpdate(list);
                    }
                });
    }

    /**
     * Like the other department and work-site lookups here, this passes the fixed values -1 and 20
     * after the company id rather than caller-chosen paging. Only getCompanyJobs lets the caller
     * set the page and page size.
     */
    @Override
    public Observable<List<String>> getDepartmentList(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectDepartments(mGlobalEntity.getToken(), companyId,-1,20);
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectDepartmentsWithId(mGlobalEntity.getToken(), companyId,-1,20);
    }

    @Override
    public Observable<List<String>> getWorkLocationList(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectWorkSite(mGlobalEntity.getToken(), companyId,-1,20);
    }

    @Override
    public Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectWorkSiteWithId(mGlobalEntity.getToken(), companyId,-1,20);
    }

    @Override
    public Observable<CompanySetting> getCompanyByCode(String companyCode){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectByProjectCode(mGlobalEntity.getToken(), companyCode);
    }

    /**
     * Calls the same endpoint as checkVerifyCode but with the boolean false and the full profile.
     * checkVerifyCode sends true and nulls for all six profile fields.
     */
    @Override
    public Observable<Boolean> joinCompanyByCode(String companyCode, String verifyCode, String accountName, String workSiteId, String departmentId,
                                                 String jobName, String contactNumber, String contactPhone){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectCode(mGlobalEntity.getToken(),companyCode,verifyCode
                        ,false,accountName,workSiteId,departmentId,jobName,contactNumber,contactPhone
                );
    }

    @Override
    public Observable<Boolean> checkVerifyCode(String companyCode, String verifyCode){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectCode(mGlobalEntity.getToken(),companyCode,verifyCode
                        ,true,null,null,null,null,null,null
                );
    }

    @Override
    public Observable<CompanySetting> getCompanyById(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getProjectByProjectId(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<Void> refuseCompanyInvitation(String companyId){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .refuseProjectInvitation(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<Boolean> joinCompanyById(String companyId, String name, String workSiteId, String departmentId, String jobName, String contactNumber, String contactPhone){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .joinProjectByProjectId(mGlobalEntity.getToken(), companyId, name, workSiteId, departmentId, jobName, contactNumber, contactPhone);
    }

    @Override
    public Observable<CompanyCreate> getCreateCompanyUrl(){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getCreateProjectUrl(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Company> createCompany(String companyName, String industry, String people){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .createProject(mGlobalEntity.getToken(), companyName, industry, people);
    }

    @Override
    public Observable<Void> preengageConsultant(String projectId, boolean isSave){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .addLead(mGlobalEntity.getToken(), projectId, isSave);
    }

    /**
     * Unlike every other call in this class, no session token is sent; only the unique id and the
     * wifi string go to the service.
     */
    @Override
    public Observable<Void> uploadAttanceConfig(String uniqueId, String wifi){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .uploadAttanceConfig(uniqueId, wifi);
    }

    /**
     * The caller's page and pageSize go through unchanged, with no defaulting or range check here.
     */
    @Override
    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String projectId, int page, int pageSize){
        return mApiServiceProxy.getProxy(ICompanyService.class)
                .getCompanyJobs(mGlobalEntity.getToken(), projectId, page, pageSize);
    }
}
