/*
 * Fills the injected fields of a DepartmentContactFragment. The supertype injector handles those
 * declared on BaseAddressBookFragment, then the presenter field is taken from its Provider. create
 * is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DepartmentContactFragment_MembersInjector implements MembersInjector<DepartmentContactFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IDepartmentContactPresenter> departmentContactPresenterProvider;

    public DepartmentContactFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IDepartmentContactPresenter> departmentContactPresenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // later as a NullPointerException in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert departmentContactPresenterProvider != null;
        this.departmentContactPresenterProvider = departmentContactPresenterProvider;
    }

    @Override
    public void injectMembers(DepartmentContactFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass's presenter field.
        supertypeInjector.injectMembers(instance);
        // One Provider.get() call per injection; whether instances are shared depends on how the
        // provider is bound.
        instance.mDepartmentContactPresenter = departmentContactPresenterProvider.get();
    }

    public static MembersInjector<DepartmentContactFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IDepartmentContactPresenter> departmentContactPresenterProvider) {
        return new DepartmentContactFragment_MembersInjector(supertypeInjector, departmentContactPresenterProvider);
    }
}
