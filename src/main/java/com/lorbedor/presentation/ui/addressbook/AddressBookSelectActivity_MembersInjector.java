/*
 * Fills the injected fields of AddressBookSelectActivity. injectMembers first hands the instance
 * to the BaseActivityV2 injector so the inherited fields are set, then stores a presenter from the
 * provider in mPresenter. A null instance is rejected with a NullPointerException before anything
 * is touched.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressBookSelectActivity_MembersInjector implements MembersInjector<AddressBookSelectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IAddressBookSelectPresenter> presenterProvider;

    public AddressBookSelectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAddressBookSelectPresenter> presenterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddressBookSelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<AddressBookSelectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAddressBookSelectPresenter> presenterProvider) {
        return new AddressBookSelectActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
