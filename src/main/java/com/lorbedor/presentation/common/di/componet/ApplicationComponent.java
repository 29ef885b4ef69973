/*
 * Declares the app-wide singleton graph built from six modules, which also exposes everything
 * UtilComponent lists.
 */
package com.lorbedor.presentation.common.di.componet;

import android.content.Context;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application graph: data, network and the app-wide managers, alive as long as the app.
 */
@Singleton
@Component(modules = {ApplicationModule.class, RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, UtilModule.class})
public interface ApplicationComponent extends UtilComponent {

    // Member injection for BaseActivityV2; DaggerApplicationComponent implements it.
    void inject(BaseActivityV2 activity);

    // The Context from ApplicationModule, one instance for the life of the graph.
    Context context();
}
