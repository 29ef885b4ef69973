/*
 * Builds an IUsingLinksPresenter on each get by passing an InvitationViewData from its provider to
 * AddressBookModule.provideUsingLinksPresenter. No result is cached between calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideUsingLinksPresenterFactory implements Factory<IUsingLinksPresenter> {
    private final AddressBookModule module;
    private final Provider<InvitationViewData> viewDataProvider;

    public AddressBookModule_ProvideUsingLinksPresenterFactory(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
        // These asserts run only with assertions enabled. A null otherwise reaches get and throws
        // there.
        assert module != null;
        this.module = module;
        assert viewDataProvider != null;
        this.viewDataProvider = viewDataProvider;
    }

    @Override
    public IUsingLinksPresenter get() {
        IUsingLinksPresenter provided = module.provideUsingLinksPresenter(viewDataProvider.get());
        // The provider method is non-nullable, so a null presenter is rejected before reaching a
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IUsingLinksPresenter> create(AddressBookModule module, Provider<InvitationViewData> viewDataProvider) {
        return new AddressBookModule_ProvideUsingLinksPresenterFactory(module, viewDataProvider);
    }
}
