/*
 * Sets the presenter field of a SendWifiActivity: it first runs the injector for the
 * BaseActivityV2 part, then stores a presenter taken from the provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendWifiActivity_MembersInjector implements MembersInjector<SendWifiActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISendWifiPresenter> presenterProvider;

    public SendWifiActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendWifiPresenter> presenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument
        // surfaces later as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SendWifiActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called again on every injection; whether the activity gets a fresh or a shared
        // presenter depends on the provider passed in.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<SendWifiActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendWifiPresenter> presenterProvider) {
        return new SendWifiActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
