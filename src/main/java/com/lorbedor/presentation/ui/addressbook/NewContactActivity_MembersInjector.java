/*
 * Injects a NewContactActivity in two steps. The BaseActivityV2 injector fills the inherited
 * fields, then mPresenter receives an INewContactPresenter from its Provider. The constructor's
 * asserts guard against null collaborators only when assertions are turned on, and create() is the
 * factory entry point.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewContactActivity_MembersInjector implements MembersInjector<NewContactActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<INewContactPresenter> presenterProvider;

    public NewContactActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewContactPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewContactActivity instance) {
        // Checked explicitly so that a null instance fails with a clear message before any
        // injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, so the base activity's dependencies are in place
        // before the subclass presenter is assigned.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<NewContactActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<INewContactPresenter> presenterProvider) {
        return new NewContactActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
