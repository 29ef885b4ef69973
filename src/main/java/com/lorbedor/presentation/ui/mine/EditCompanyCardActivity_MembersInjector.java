/*
 * A Dagger members injector for EditCompanyCardActivity. It first runs the injector of the
 * BaseActivityV2 base class, then sets the activity's presenter field from a provider. create is a
 * static factory that passes both dependencies to the constructor.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditCompanyCardActivity_MembersInjector implements MembersInjector<EditCompanyCardActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IEditCompanyCardPresenter> presenterProvider;

    public EditCompanyCardActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditCompanyCardPresenter> presenterProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null value passes here
        // and fails on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditCompanyCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        // Asks the provider for each injection, so whether the instance is shared depends on how
        // the presenter is bound.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<EditCompanyCardActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IEditCompanyCardPresenter> presenterProvider) {
        return new EditCompanyCardActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
