/*
 * Fills the injected fields of a NewProjectFilterFragment in two steps: first the BaseFragmentV2
 * injector fills the inherited members, then the presenter field is set from its Provider.
 * create() is the factory that wires both dependencies together.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewProjectFilterFragment_MembersInjector implements MembersInjector<NewProjectFilterFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IProjectFilterPresenter> mPresenterProvider;

    public NewProjectFilterFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(NewProjectFilterFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before the fragment's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<NewProjectFilterFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IProjectFilterPresenter> mPresenterProvider) {
        return new NewProjectFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
