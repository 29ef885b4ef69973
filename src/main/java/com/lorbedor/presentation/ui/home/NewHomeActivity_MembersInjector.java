/*
 * Fills a NewHomeActivity's injected fields: the BaseActivityV2 injector sets the inherited ones
 * first, then the activity gets a presenter from the provider. create builds an injector from the
 * same two collaborators.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IHomePresenter> presenterProvider;

    public NewHomeActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IHomePresenter> presenterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null
        // collaborator fails only later, at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NewHomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Takes a presenter from the provider on each injection; whether it is a new instance
        // depends on the provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<NewHomeActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IHomePresenter> presenterProvider) {
        return new NewHomeActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
