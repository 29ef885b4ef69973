package com.lorbedor.data.cache.source.company;

import com.lorbedor.data.model.local.Company;

import java.util.List;

import rx.Observable;

/**
 * The current user's companies kept on the device. A company's timestamp is the version of its
 * stored colleague list.
 */
public interface ICompanyDataSource {

    Observable<List<Company>> getCompanyList();

    /**
     * Replaces the stored companies with these, keeping the colleague versions already stored.
     */
    Observable<Boolean> updateCompanyList(List<Company> companies);

    /**
     * The stored company, or null.
     */
    Observable<Company> getCompany(String companyId);

    /**
     * The stored "my friends" pseudo-company, or null.
     */
    Observable<Company> getMyFriendCompany();

    /**
     * Sets every stored colleague version to "0", so the next update fetches all colleagues.
     */
    Observable<Boolean> updateVersionToZero();
}
