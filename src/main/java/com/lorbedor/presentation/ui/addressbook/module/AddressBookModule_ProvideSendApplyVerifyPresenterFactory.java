/*
 * Supplies an ISendApplyVerifyPresenter by calling
 * AddressBookModule.provideSendApplyVerifyPresenter with a ContactViewData and a PassportViewData.
 * Both come fresh from their providers on every get. The constructor, or the create shortcut,
 * fixes the module and both providers. After that, get can be called repeatedly, and no instance
 * is cached.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideSendApplyVerifyPresenterFactory implements Factory<ISendApplyVerifyPresenter> {
    private final AddressBookModule module;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<PassportViewData> passportViewDataProvider;

    public AddressBookModule_ProvideSendApplyVerifyPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {
        // These checks work only with assertions enabled. Otherwise any null among the three
        // arguments is kept and fails inside get.
        assert module != null;
        this.module = module;
        assert contactViewDataProvider != null;
        this.contactViewDataProvider = contactViewDataProvider;
        assert passportViewDataProvider != null;
        this.passportViewDataProvider = passportViewDataProvider;
    }

    @Override
    public ISendApplyVerifyPresenter get() {
        // The contact provider is called before the passport provider, because Java evaluates
        // arguments left to right. This matches the parameter order of the module method.
        ISendApplyVerifyPresenter provided = module.provideSendApplyVerifyPresenter(contactViewDataProvider.get(), passportViewDataProvider.get());
        // Because the provider method is not nullable, a null presenter is refused here rather
        // than passed to the injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISendApplyVerifyPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {
        return new AddressBookModule_ProvideSendApplyVerifyPresenterFactory(module, contactViewDataProvider, passportViewDataProvider);
    }
}
