/*
 * Dagger member injector for AssociatedControlsActivity: injectMembers first runs the injector for
 * the generic BaseLoadMoreActivity supertype, then sets mPresenter from its provider. The
 * presenter must be in place before initInjector calls setSource on it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.model.RelevanceControlVM;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssociatedControlsActivity_MembersInjector implements MembersInjector<AssociatedControlsActivity> {
    /**
     * Typed with RelevanceControlVM because the supertype is BaseLoadMoreActivity parameterised by
     * that view model.
     */
    private final MembersInjector<BaseLoadMoreActivity<RelevanceControlVM>> supertypeInjector;
    private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

    public AssociatedControlsActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<RelevanceControlVM>> supertypeInjector, Provider<IAssociatedControlsPresenter> mPresenterProvider) {
        // Enforced only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(AssociatedControlsActivity instance) {
        // A null activity is rejected up front instead of failing inside the supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled before this class's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<AssociatedControlsActivity> create(MembersInjector<BaseLoadMoreActivity<RelevanceControlVM>> supertypeInjector, Provider<IAssociatedControlsPresenter> mPresenterProvider) {
        return new AssociatedControlsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
