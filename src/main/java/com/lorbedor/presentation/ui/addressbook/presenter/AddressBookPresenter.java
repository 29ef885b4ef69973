/*
 * Loads the address-book screen in four variants: companies with common contacts, companies only,
 * companies with common contacts and groups, or groups only. Each public refresh method builds an
 * Observable of a Page that carries up to three lists, and leaves null any list that variant did
 * not request. All four then go through load, which attaches lifecycle binding, schedulers and a
 * loading indicator before handing the Page to the view's updatePage. The three view-data objects
 * are fixed at construction and shared by every refresh.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

public class AddressBookPresenter<T extends IAddressBookView> extends BasePresenter<T> implements IAddressBookPresenter {
    /**
     * These three data sources are the only ones the refresh methods draw from.
     */
    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private final GroupViewData mGroupViewData;

    public AddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mGroupViewData = groupViewData;
    }

    @Override
    public void refresh() {
        // zip waits until both sources have emitted and then pairs their items by position. With
        // single-list sources, one Page results. Groups are not requested here, so mGroups stays
        // null.
        load(Observable.zip(mCompanyViewData.getCompanies(), mContactViewData.getCommonContacts(),
                new Func2<List<Company>, List<Contact>, Page>() {
                    @Override
                    public Page call(List<Company> companies, List<Contact> contacts) {
                        return new Page(companies, contacts, null);
                    }
                }));
    }

    @Override
    public void refreshWithoutCommonContact() {
        // Only companies are fetched, so the Page carries null for both contacts and groups.
        load(mCompanyViewData.getCompanies().map(new rx.functions.Func1<List<Company>, Page>() {
            @Override
            public Page call(List<Company> companies) {
                return new Page(companies, null, null);
            }
        }));
    }

    @Override
    public void refreshWithCommonGroup() {
        // All three sources must each emit before a Page is built. If any one of them fails, the
        // whole zip errors and no partial Page reaches the view.
        load(Observable.zip(mCompanyViewData.getCompanies(), mContactViewData.getCommonContacts(), mGroupViewData.refreshAllGroup(null),
                new Func3<List<Company>, List<Contact>, List<Group>, Page>() {
                    @Override
                    public Page call(List<Company> companies, List<Contact> contacts, List<Group> groups) {
                        return new Page(companies, contacts, groups);
                    }
                }));
    }

    @Override
    public void refreshMyGroup() {
        // Groups only: the companies and contacts slots of the Page are null, and updatePage
        // receives them that way.
        load(mGroupViewData.refreshAllGroup(null).map(new rx.functions.Func1<List<Group>, Page>() {
            @Override
            public Page call(List<Group> groups) {
                return new Page(null, null, groups);
            }
        }));
    }

    /**
     * Shared by every refresh. The compose steps apply in the order written: destroy-event
     * binding, then thread scheduling, then the loading indicator driven through mView.
     */
    private void load(Observable<Page> observable) {
        observable.compose(this.<Page>bindToDestroyEvent())
                .compose(RxUtil.<Page>applyAsySchedulers())
                .compose(RxUtil.<Page>loadingView(mView))
                .subscribe(new SimpleSubscriber<Page>() {
                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading indicator explicitly before showing the error, so the
                        // indicator does not stay up after a failure.
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Page page) {
                        // Null lists are passed through unchanged, so the view must accept null
                        // for any part that the current refresh did not load.
                        mView.updatePage(page.mCompanies, page.mContacts, page.mGroups);
                    }
                });
    }

    /**
     * Immutable holder that lets each variant, with its one to three lists, share a single load
     * path. A null field means that list was not requested.
     */
    private static class Page {
        final List<Company> mCompanies;
        final List<Contact> mContacts;
        final List<Group> mGroups;

        Page(List<Company> companies, List<Contact> contacts, List<Group> groups) {
            mCompanies = companies;
            mContacts = contacts;
            mGroups = groups;
        }
    }
}
