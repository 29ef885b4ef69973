package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Keeps a ContactViewData given at construction and declares no methods beyond BasePresenter. The
 * view type is generic over IBaseView.
 */
public class ContactMoreInfoPresenter<T extends IBaseView> extends BasePresenter<T> implements IContactMoreInfoPresenter {
    private final ContactViewData mContactViewData;

    public ContactMoreInfoPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
