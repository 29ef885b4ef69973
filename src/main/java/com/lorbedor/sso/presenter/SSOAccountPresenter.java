/*
 * Drives the authorization screen. init stores the requesting app's key, secret and redirect
 * address, then either sends the user to sign in or shows their avatar, name and refreshed
 * companies. getToken later sends the stored app details with the chosen company and reports
 * success or failure to the view. The presenter listens on the event bus between create and
 * destroy, and a sign-in that was not cancelled runs init again with the stored values.
 */
package com.lorbedor.sso.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.sso.view.ISSOAccountView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows who is signed in and their companies; on the user's choice asks the server for a token
 * of the requesting app. A sign-in made for this purpose (LoginAuthEvent) reloads the screen.
 */
public class SSOAccountPresenter<T extends ISSOAccountView> extends BasePresenter<T> implements ISSOAccountPresenter {

    private final CompanyViewData mCompanyViewData;
    private final OauthViewData mOauthViewData;
    /**
     * These are kept between calls because getToken and the sign-in event reuse what init
     * received, so init must run before getToken.
     */
    private String mAppKey;
    private String mAppSecret;
    private String mRedirectUri;

    public SSOAccountPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void create() {
        super.create();
        // This registration pairs with the unregister in destroy; without it the sign-in event
        // would never reach this presenter.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        super.destroy();
    }

    @Override
    public void init(String appKey, String appSecret, String redirectUri) {
        mAppKey = appKey;
        mAppSecret = appSecret;
        mRedirectUri = redirectUri;
        CurUser user = getCurUser();
        // Without a signed-in user nothing is shown or loaded, and the stored app values wait for
        // the sign-in event.
        if (user.isNull()) {
            mView.launchLoginPage();
            return;
        }
        mView.showUserAvatar(user.avatar);
        mView.showUserName(user.fullName);
        // bindToDestroyEvent ties the request to the presenter's lifetime. Only onNext is
        // overridden, so a failed refresh shows no companies here.
        mCompanyViewData.refreshCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showCompanies(companies);
                    }
                });
    }

    @Override
    public void getToken(String companyId) {
        mOauthViewData.appAuthorize(mAppKey, mAppSecret, mRedirectUri, companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AppAuthEntity>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                    @Override
                    public void onNext(AppAuthEntity appAuthEntity) {
                        mView.showAuthorizeSuccess(appAuthEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, and then the view is told that
                        // authorization failed.
                        super.onError(e);
                        mView.showAuthorizeFail();
                    }
                });
    }

    @Subscribe
    public void suscribeLoginSuccessEvent(LoginAuthEvent event) {
        // A cancelled sign-in leaves the screen as it is. Otherwise init runs again with the same
        // app values, now for the user who has just signed in.
        if (!event.isCanceled) {
            init(mAppKey, mAppSecret, mRedirectUri);
        }
    }
}
