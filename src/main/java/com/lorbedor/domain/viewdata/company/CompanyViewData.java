package com.lorbedor.domain.viewdata.company;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Companies the user belongs to: read from the local store, refreshed from the server, plus the
 * joining and lookup calls of the company screens.
 */
public class CompanyViewData extends BaseViewData<Company> {

    private final ICompanyRepository mCompanyRepository;
    private final ICompanyDataSource mCompanyDataSource;

    public CompanyViewData(ICompanyRepository companyRepository, ICompanyDataSource companyDataSource) {
        mCompanyRepository = companyRepository;
        mCompanyDataSource = companyDataSource;
    }

    /**
     * The stored companies; when none are stored they are fetched and saved first. The friend
     * pseudo-company is never part of the result.
     */
    public Observable<List<Company>> getCompanies() {
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<List<Company>>>() {
                    @Override
                    public Observable<List<Company>> call(List<Company> companies) {
                        List<Company> stored = withoutFriendCompany(companies);
                        if (stored.isEmpty()) {
                            return refreshCompanies();
                        }
                        return Observable.just(stored);
                    }
                });
    }

    /**
     * The companies with the friend pseudo-company, named mineCompanyName, at the top.
     */
    public Observable<List<Company>> getCompaniesWithMine(final String mineCompanyName) {
        return getCompanies().map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companies) {
                List<Company> result = new ArrayList<>();
                result.add(new Company(mineCompanyName));
                result.addAll(companies);
                return result;
            }
        });
    }

    /**
     * Fetches the company list from the server, sorts it and replaces the stored list.
     */
    public Observable<List<Company>> refreshCompanies() {
        return mCompanyRepository.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<List<Company>>>() {
                    @Override
                    public Observable<List<Company>> call(List<Company> companies) {
                        final List<Company> sorted = withoutFriendCompany(companies);
                        Collections.sort(sorted);
                        return mCompanyDataSource.updateCompanyList(sorted)
                                .map(new Func1<Object, List<Company>>() {
                                    @Override
                                    public List<Company> call(Object o) {
                                        return sorted;
                                    }
                                });
                    }
                });
    }

    public Observable<List<String>> refreshDepartmentList(String companyId) {
        return mCompanyRepository.getDepartmentList(companyId);
    }

    public Observable<List<CompanyWorkSite>> getWorkLocationsWithId(String companyId) {
        return mCompanyRepository.getWorkLocationListWithId(companyId);
    }

    public Observable<CompanySetting> getCompanyByCode(String companyCode) {
        return mCompanyRepository.getCompanyByCode(companyCode);
    }

    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mCompanyRepository.getCompanyById(companyId);
    }

    public Observable<Boolean> checkVerifyCode(String companyCode, String verifyCode) {
        return mCompanyRepository.checkVerifyCode(companyCode, verifyCode);
    }

    /**
     * Sends a join request with the user's card in that company: the name shown there, work site,
     * job, job number, work phone and department.
     */
    public Observable<Boolean> joinCompanyByCode(String companyCode, String verifyCode, String name, String workSiteId,
                                                 String job, String jobNumber, String workPhone, String departmentId) {
        return mCompanyRepository.joinCompanyByCode(companyCode, verifyCode, name, workSiteId, departmentId, job, jobNumber, workPhone);
    }

    public Observable<Boolean> joinCompanyById(String companyId, String name, String workSiteId, String job,
                                               String jobNumber, String workPhone, String departmentId) {
        return mCompanyRepository.joinCompanyById(companyId, name, workSiteId, departmentId, job, jobNumber, workPhone);
    }

    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return mCompanyRepository.refuseCompanyInvitation(companyId);
    }

    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int page, int pageSize) {
        return mCompanyRepository.getCompanyJobs(companyId, page, pageSize);
    }

    /**
     * Creates a company with the user as its creator; the second and third values are the user's
     * job and contact email there.
     */
    public Observable<Company> createCompany(String companyName, String job, String email) {
        return mCompanyRepository.createCompany(companyName, job, email);
    }

    /**
     * Uploads an attendance place (address or wifi) for the set-up identified by uniqueId.
     */
    public Observable<Void> uploadAttanceConfig(String uniqueId, String place) {
        return mCompanyRepository.uploadAttanceConfig(uniqueId, place);
    }

    private static List<Company> withoutFriendCompany(List<Company> companies) {
        List<Company> result = new ArrayList<>();
        if (companies != null) {
            for (Company company : companies) {
                if (company != null && !company.isMyFriendCompany()) {
                    result.add(company);
                }
            }
        }
        return result;
    }
}
