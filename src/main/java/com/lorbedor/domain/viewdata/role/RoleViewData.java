/*
 * Fetches a company's role contacts through the contact repository. getRoleContacts passes the
 * company id straight on and emits whatever list the repository emits.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Roles of a company, each shown as a contact entry.
 */
public class RoleViewData extends BaseViewData<Contact> {

    /**
     * Given once through injection and never replaced.
     */
    private final IContactRepository mContactRepository;

    @Inject
    public RoleViewData(IContactRepository contactRepository) {
        mContactRepository = contactRepository;
    }

    public Observable<List<Contact>> getRoleContacts(String companyId) {
        return mContactRepository.getRoleContacts(companyId);
    }
}
