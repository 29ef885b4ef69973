/*
 * Supplies the authorization presenter, built from the company and oauth view data of the same
 * graph; PerActivity gives one presenter per component instance.
 */
package com.lorbedor.sso.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import dagger.Provides;

@dagger.Module
public class SSOModule {

    @PerActivity
    @Provides
    ISSOAccountPresenter provideSSOAccountPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        return new SSOAccountPresenter(companyViewData, oauthViewData);
    }
}
