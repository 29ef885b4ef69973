/*
 * Fills a ContactAddActivity's injected members. The BaseActivityV2 superclass members go through
 * the supertype injector, then the activity's presenter comes from the provider. create wraps the
 * constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContactAddActivity_MembersInjector implements MembersInjector<ContactAddActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IContactAddPresenter> presenterProvider;

    public ContactAddActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IContactAddPresenter> presenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null is stored and
        // fails at the first injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ContactAddActivity instance) {
        // A null instance fails here with a NullPointerException, before any member is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ContactAddActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IContactAddPresenter> presenterProvider) {
        return new ContactAddActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
