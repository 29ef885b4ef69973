/*
 * Dagger injector for BimTechnologyListFragment. It delegates the fields of BaseLoadMoreFragment
 * to the supertype injector, then sets mPresenter from the IBimTechnologyPresenter provider, in
 * that order.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BimTechnologyListFragment_MembersInjector implements MembersInjector<BimTechnologyListFragment> {
    private final MembersInjector<BaseLoadMoreFragment> supertypeInjector;

    private final Provider<IBimTechnologyPresenter> mPresenterProvider;

    public BimTechnologyListFragment_MembersInjector(MembersInjector<BaseLoadMoreFragment> supertypeInjector, Provider<IBimTechnologyPresenter> mPresenterProvider) {
        // The asserts check the arguments only when the JVM runs with assertions enabled;
        // otherwise a null passes through and fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BimTechnologyListFragment instance) {
        // A null instance fails with a NullPointerException before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again, so every fragment instance gets whatever the provider
        // hands out at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<BimTechnologyListFragment> create(MembersInjector<BaseLoadMoreFragment> supertypeInjector, Provider<IBimTechnologyPresenter> mPresenterProvider) {
        return new BimTechnologyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
