/*
 * Completes dependency injection for SendAddressActivity in two steps. The BaseActivityV2 members
 * are filled through supertypeInjector, then mPresenter is set from an ISendAddressPresenter
 * Provider. A null instance is rejected with NullPointerException before either step runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendAddressActivity_MembersInjector implements MembersInjector<SendAddressActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISendAddressPresenter> presenterProvider;

    public SendAddressActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendAddressPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SendAddressActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // mPresenter is written directly, so the field must stay non-private and in this package
        // for this assignment to compile.
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor; it returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<SendAddressActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendAddressPresenter> presenterProvider) {
        return new SendAddressActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
