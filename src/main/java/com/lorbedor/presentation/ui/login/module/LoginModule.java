/*
 * Supplies the login-area presenters: each method builds one concrete presenter from view-data
 * objects that the component graph resolves, and the component hands it out behind its interface.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.RouterPresenterImpl;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.presenter.LoginPresenter;
import com.lorbedor.presentation.ui.login.presenter.WelcomePresenter;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    @PerActivity
    @Provides
    ILoginPresenter provideLoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData ) {
        return new LoginPresenter(curUserViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    IWelcomePresenter provideWelcomePresenter(CurUserViewData curUserViewData ) {
        return new WelcomePresenter(curUserViewData);
    }

    /**
     * Only the router presenter needs KnowledgeViewData, and none of these three needs
     * OauthViewData except LoginPresenter.
     */
    @PerActivity
    @Provides
    IRouterPresenter provideRouterPresenter(KnowledgeViewData knowledgeViewData) {
        return new RouterPresenterImpl(knowledgeViewData);
    }
}
