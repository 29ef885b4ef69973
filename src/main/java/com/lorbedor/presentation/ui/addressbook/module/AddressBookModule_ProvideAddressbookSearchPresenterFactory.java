/*
 * Builds an IAddressbookSearchPresenter for Dagger: each get call pulls one ContactViewData and
 * one SearchViewData from the injected providers and passes both to
 * AddressBookModule.provideAddressbookSearchPresenter, rejecting a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressbookSearchPresenterFactory implements Factory<IAddressbookSearchPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<SearchViewData> searchViewDataProvider;

    /**
     * Both providers and the module must be non-null; the asserts check this only when assertions
     * are enabled, otherwise a null surfaces as a NullPointerException on the first get.
     */
    public AddressBookModule_ProvideAddressbookSearchPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<SearchViewData> searchViewDataProvider) {
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert searchViewDataProvider != null;
        this.searchViewDataProvider = searchViewDataProvider;
    }

    @Override
    public IAddressbookSearchPresenter get() {
        // Java evaluates arguments left to right, so the contact data is fetched before the search
        // data on every call.
        IAddressbookSearchPresenter provided = module.provideAddressbookSearchPresenter(contactViewDataProvider.get(), searchViewDataProvider.get());
        // Turning a null result into an exception keeps the binding's non-null contract even if
        // the module method returns null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IAddressbookSearchPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<SearchViewData> searchViewDataProvider) {
        return new AddressBookModule_ProvideAddressbookSearchPresenterFactory(module, contactViewDataProvider, searchViewDataProvider);
    }
}
