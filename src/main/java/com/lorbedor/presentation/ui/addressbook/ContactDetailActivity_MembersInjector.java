/*
 * Fills a ContactDetailActivity's injected members. The BaseActivityV2 superclass members go
 * through the supertype injector first, then the activity's presenter comes from the provider.
 * create wraps the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IContactDetailPresenter> presenterProvider;

    public ContactDetailActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IContactDetailPresenter> presenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null is stored and
        // fails at the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ContactDetailActivity instance) {
        // A null instance fails here with a NullPointerException, before any member is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ContactDetailActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IContactDetailPresenter> presenterProvider) {
        return new ContactDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
