/*
 * Injects a DepartmentContactListActivity: the BaseActivityV2 injector fills the base-class
 * members, then mPresenter is taken from the presenter Provider. create wraps the constructor as a
 * static factory.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepartmentContactListActivity_MembersInjector implements MembersInjector<DepartmentContactListActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IDepartmentContactListPresenter> presenterProvider;

    public DepartmentContactListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDepartmentContactListPresenter> presenterProvider) {
        // Assertions run only if enabled; with them off, a null argument fails later in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DepartmentContactListActivity instance) {
        // A null instance is refused with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members first, then the activity's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<DepartmentContactListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IDepartmentContactListPresenter> presenterProvider) {
        return new DepartmentContactListActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
