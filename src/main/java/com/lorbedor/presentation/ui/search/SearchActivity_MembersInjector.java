/*
 * Injects a SearchActivity by first running the BaseActivityV2 injector on it and then setting its
 * mPresenter from presenterProvider. create is the factory that builds one from those two
 * dependencies.
 */
package com.lorbedor.presentation.ui.search;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISearchPresenter> presenterProvider;

    public SearchActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISearchPresenter> presenterProvider) {
        // Java asserts run only when assertions are enabled. With them off, a null dependency is
        // stored here and fails later, on first use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members go in first, so they are set before the screen's own presenter.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<SearchActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISearchPresenter> presenterProvider) {
        return new SearchActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
