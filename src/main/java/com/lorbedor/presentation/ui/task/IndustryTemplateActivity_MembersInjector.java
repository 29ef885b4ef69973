/*
 * Injects an IndustryTemplateActivity through Dagger. The BaseActivityV2 injector runs first for
 * the inherited fields, and then mPresenter gets a fresh value from the presenter provider. The
 * static create method builds the injector from the same two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IIndustryTemplatePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IndustryTemplateActivity_MembersInjector implements MembersInjector<IndustryTemplateActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IIndustryTemplatePresenter> mPresenterProvider;

    public IndustryTemplateActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IIndustryTemplatePresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(IndustryTemplateActivity instance) {
        // The null check runs before any injection, so a null target leaves nothing half-filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited fields are filled before the field of this class.
        supertypeInjector.injectMembers(instance);
        // Each injection calls get() again; the provider's scope decides whether the presenter is
        // new or shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<IndustryTemplateActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IIndustryTemplatePresenter> mPresenterProvider) {
        return new IndustryTemplateActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
