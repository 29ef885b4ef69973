/*
 * Has Dagger fill a LinkFileActivity. injectMembers delegates the inherited BaseActivityV2 fields
 * to the supertype injector and then assigns mPresenter from the ISaveLinkPresenter provider.
 * create is a shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LinkFileActivity_MembersInjector implements MembersInjector<LinkFileActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISaveLinkPresenter> mPresenterProvider;

    public LinkFileActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISaveLinkPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(LinkFileActivity instance) {
        // Rejects a null target before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass fields are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        // The provider supplies the presenter anew on each call; sharing depends on its scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<LinkFileActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISaveLinkPresenter> mPresenterProvider) {
        return new LinkFileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
