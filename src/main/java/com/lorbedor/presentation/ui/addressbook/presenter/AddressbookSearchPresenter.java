/*
 * Runs contact searches for the search view and renders each result list. It keeps at most one
 * search subscription alive in mSearchSubscription, so each new keyword cancels the previous
 * search before starting its own. Errors are routed to the view through RxUtil.error, and the
 * subscription is also bound to the destroy event.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscription;

public class AddressbookSearchPresenter extends BasePresenter<IAddressbookSearchView> implements IAddressbookSearchPresenter {
    private final ContactViewData mContactViewData;
    private final SearchViewData mSearchViewData;
    /**
     * Holds the most recent search so it can be cancelled. It is null until the first search.
     */
    private Subscription mSearchSubscription;

    public AddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData) {
        mContactViewData = contactViewData;
        mSearchViewData = searchViewData;
    }

    @Override
    public void searchContact(String keywords) {
        // A newer keyword replaces the search still running for an older one.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        // The second argument to searchContact is null here. Example: if "ab" is typed while the
        // search for "a" is still running, the "a" subscription was already unsubscribed above, so
        // only the "ab" results reach renderContacts.
        mSearchSubscription = mContactViewData.searchContact(keywords, null)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Runs on whatever thread applyAsySchedulers delivers to, and each emitted
                        // list replaces what the view shows.
                        mView.renderContacts(contacts);
                    }
                });
    }
}
