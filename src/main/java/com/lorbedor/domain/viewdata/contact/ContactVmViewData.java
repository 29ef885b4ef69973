/*
 * Stores the contact data source, company data source and contact repository given at
 * construction; unlike ContactViewData it takes no chat data source and offers no calls of its
 * own.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

/**
 * Contact data for screens that show contacts as view models; holds the contact sources.
 */
public class ContactVmViewData extends BaseViewData<Contact> {

    private final IContactDataSource mContactDataSource;
    private final ICompanyDataSource mCompanyDataSource;
    private final IContactRepository mContactRepository;

    public ContactVmViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource,
                             IContactRepository contactRepository) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
    }
}
