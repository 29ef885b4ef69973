/*
 * Supplies an IInviteOtherPresenter by calling the no-argument
 * AddressBookModule.provideInviteOtherPresenter on each get and rejecting a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteOtherPresenterFactory implements Factory<IInviteOtherPresenter> {
    private final AddressBookModule module;

    /**
     * The module is the only dependency; nothing else is needed to build the presenter.
     */
    public AddressBookModule_ProvideInviteOtherPresenterFactory(AddressBookModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IInviteOtherPresenter get() {
        // Invoked on every get; no earlier presenter is reused.
        IInviteOtherPresenter provided = module.provideInviteOtherPresenter();
        // A null return is reported as a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IInviteOtherPresenter> create(AddressBookModule module) {
        return new AddressBookModule_ProvideInviteOtherPresenterFactory(module);
    }
}
