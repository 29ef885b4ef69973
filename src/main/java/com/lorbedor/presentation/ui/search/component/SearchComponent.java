/*
 * Dagger component for the search screen, built from SearchModule and ViewDataModule with shared
 * dependencies taken from ApplicationComponent. Its @PerActivity bindings live as long as the
 * component instance.
 */
package com.lorbedor.presentation.ui.search.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.module.SearchModule;

import dagger.Component;

/**
 * Injects the global search screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        SearchModule.class,
        ViewDataModule.class
})
public interface SearchComponent {
    void inject(SearchActivity searchActivity);
}
