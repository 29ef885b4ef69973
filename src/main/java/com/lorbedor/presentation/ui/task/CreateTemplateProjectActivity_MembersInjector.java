/*
 * Lets Dagger fill the injectable fields of a CreateTemplateProjectActivity. injectMembers first
 * runs the injector given for BaseActivityV2, so the fields of the base class are set, and then
 * stores a presenter taken from the provider in mPresenter. create is a static factory that only
 * calls the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateTemplateProjectActivity_MembersInjector implements MembersInjector<CreateTemplateProjectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICreateTemplateProjectPresenter> mPresenterProvider;

    public CreateTemplateProjectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CreateTemplateProjectActivity instance) {
        // A null activity fails at once with a NullPointerException, before either injector step
        // has run.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are set first, so by the time mPresenter is assigned the whole
        // superclass part is injected.
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injection, so whether two activities share one
        // presenter depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<CreateTemplateProjectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateTemplateProjectPresenter> mPresenterProvider) {
        return new CreateTemplateProjectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
