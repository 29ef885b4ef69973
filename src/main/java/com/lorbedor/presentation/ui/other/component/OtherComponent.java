/*
 * Declares the injection component for the company list, API setting, photo, web view and BIM
 * technology list screens. It takes shared repositories and data sources from ApplicationComponent
 * and builds presenters and view data through OtherModule and ViewDataModule, and the PerActivity
 * scope ties scoped objects to one built component.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.module.OtherModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = { OtherModule.class, ViewDataModule.class })

public interface OtherComponent {

    // Each inject call fills the injectable fields of the given screen, so a screen must be
    // injected before it uses its presenter.
    void inject(CompanyListActivity companyListActivity);
    void inject(CompanyListFragment companyListFragment);
    void inject(ApiSettingActivity apiSettingActivity);
    void inject(TakePhotoActivity takePhotoActivity);
    void inject(WebViewActivity webViewActivity);
    void inject(BimTechnologyListFragment activity);
}
