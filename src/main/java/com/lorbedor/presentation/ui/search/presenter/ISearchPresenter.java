/*
 * Declares the operations a search screen's presenter offers: setting the result type and company
 * filter, running and paging searches, rebuilding the filter list and syncing the address book.
 */
package com.lorbedor.presentation.ui.search.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISearchPresenter extends IPresenter {
    boolean hasRequestData();

    void setType(int type);

    void initFilter();

    void searchNetData();

    void searchLocalContact();

    void syncAddressBook();

    void searchContactAndNetData();

    void search(String keywords);

    void refreshDataByFilter();

    void getMoreData();

    String getKeywords();

    String getCompanyId();

    void setCompanyId(String companyId);
}
