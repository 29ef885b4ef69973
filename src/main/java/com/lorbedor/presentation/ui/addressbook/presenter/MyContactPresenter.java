/*
 * Loads the user's contacts through ContactViewData and hands them, sorted, to an IMyContactView.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

public class MyContactPresenter<T extends IMyContactView> extends BasePresenter<T> implements IMyContactPresenter {
    private final ContactViewData mContactViewData;

    public MyContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void loadContacts() {
        // Each call starts a new refreshMyContacts stream. It is composed with bindToDestroyEvent,
        // then RxUtil.applyAsySchedulers, then RxUtil.common with the view, in that order, and
        // only then subscribed.
        mContactViewData.refreshMyContacts()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>common(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Collections.sort reorders the emitted list in place by Contact's natural
                        // ordering, so renderContacts gets it already ordered. Contact has to be
                        // Comparable for this call to compile.
                        Collections.sort(contacts);
                        mView.renderContacts(contacts);
                    }
                });
    }
}
