/*
 * Fills the injected fields of an InviteExtendFragment. The supertype injector first fills what
 * BaseFragmentV2 declares, and then the presenter is taken from its provider. The constructor
 * asserts that both collaborators are non-null, but these checks run only when Java assertions are
 * enabled.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteExtendFragment_MembersInjector implements MembersInjector<InviteExtendFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IInviteExtendPresenter> presenterProvider;

    public InviteExtendFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IInviteExtendPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(InviteExtendFragment instance) {
        // A null fragment is refused with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, before the subclass field is set.
        supertypeInjector.injectMembers(instance);
        // The provider is asked once per injection; whether it hands out a new or a shared
        // presenter depends on its scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<InviteExtendFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IInviteExtendPresenter> presenterProvider) {
        return new InviteExtendFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
