/*
 * Injects dependencies into a PersonalProfileActivity. It first runs the BaseActivityV2 injector
 * on the instance and then sets mPresenter from the presenter Provider. create() is the factory
 * that pairs the two injectors.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonalProfileActivity_MembersInjector implements MembersInjector<PersonalProfileActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IPersonalProfilePresenter> presenterProvider;

    public PersonalProfileActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPersonalProfilePresenter> presenterProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null argument is
        // stored and fails later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PersonalProfileActivity instance) {
        // A null instance is rejected explicitly, before any injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before the subclass field, so BaseActivityV2's members
        // are already set when mPresenter is assigned.
        supertypeInjector.injectMembers(instance);
        // get() is called once per injection. Whether it returns a shared or a new presenter
        // depends on how the Provider is bound.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<PersonalProfileActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPersonalProfilePresenter> presenterProvider) {
        return new PersonalProfileActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
