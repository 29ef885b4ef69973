/*
 * Fills the injected fields of a MyContactFragment. The supertype injector first handles what
 * BaseAddressBookFragment declares, and then mPresenter is taken from its provider. The
 * constructor asserts that both collaborators are non-null, but these checks run only when Java
 * assertions are enabled.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyContactFragment_MembersInjector implements MembersInjector<MyContactFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IMyContactPresenter> presenterProvider;

    public MyContactFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IMyContactPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyContactFragment instance) {
        // A null fragment is rejected with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, then the subclass's own presenter field.
        supertypeInjector.injectMembers(instance);
        // Asks the provider once per injection; the provider's scope decides whether the presenter
        // is new or shared.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MyContactFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IMyContactPresenter> presenterProvider) {
        return new MyContactFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
