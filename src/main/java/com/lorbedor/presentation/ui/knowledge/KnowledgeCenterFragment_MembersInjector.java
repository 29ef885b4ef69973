/*
 * Fills the injectable fields of a KnowledgeCenterFragment. The BaseFragmentV2 fields are filled
 * first through the supertype injector, then mPresenter from its provider. Instances come from
 * create(), and each injectMembers call asks the provider again, so whether fragments share one
 * presenter depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class KnowledgeCenterFragment_MembersInjector implements MembersInjector<KnowledgeCenterFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IKcActivityPresenter> mPresenterProvider;

    public KnowledgeCenterFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IKcActivityPresenter> mPresenterProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument surfaces
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(KnowledgeCenterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are filled before the subclass field, so the base part is complete
        // before mPresenter is set.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<KnowledgeCenterFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IKcActivityPresenter> mPresenterProvider) {
        return new KnowledgeCenterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
