/*
 * Lets subclasses reach the application's dependency graph through getApplication(). This requires
 * the app's Application object to be a LorbedorApp.
 */
package com.lorbedor.presentation.service.common;

import android.app.Service;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * Base of the app's services: gives them the application graph.
 */
public abstract class BaseService extends Service {

    public ApplicationComponent getApplicationComponent() {
        return ((LorbedorApp) getApplication()).getApplicationComponent();
    }

    /**
     * Returns the same ApplicationComponent typed as UtilComponent, which needs
     * ApplicationComponent to extend UtilComponent.
     */
    public UtilComponent util() {
        return getApplicationComponent();
    }
}
