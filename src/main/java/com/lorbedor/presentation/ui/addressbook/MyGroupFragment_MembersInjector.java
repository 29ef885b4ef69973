/*
 * Fills the injectable fields of a MyGroupFragment. Fields inherited from BaseAddressBookFragment
 * are filled first through the supertype injector, then mPresenter is taken from a presenter
 * Provider. create is a static factory that wraps the constructor, and the asserts reject null
 * collaborators only when Java assertions are enabled.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyGroupFragment_MembersInjector implements MembersInjector<MyGroupFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IMyGroupPresenter> presenterProvider;

    public MyGroupFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IMyGroupPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyGroupFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls get() on each injection; whether that yields a new presenter or a shared one
        // depends on the Provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MyGroupFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IMyGroupPresenter> presenterProvider) {
        return new MyGroupFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
