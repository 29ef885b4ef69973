/*
 * Passes third-party account operations to the OAuth repository and returns its Observables
 * unchanged. These cover binding an account to WeChat or Xiaomi, signing in with each provider's
 * login info, authorizing an app for a company, and requesting a verify code.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class OauthViewData extends BaseViewData {

    private IOauthRepository mOauthRepository;

    public OauthViewData(IOauthRepository repository){
        mOauthRepository = repository;
    }

    /**
     * Binding takes account and password, whereas loginWeixin takes only the provider's
     * WxLoginInfo; the Xiaomi pair follows the same split.
     */
    public Observable<Void> bindWeixin(String account, String pwd){
        return mOauthRepository.bindWeixin(account, pwd);
    }

    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo code){
        return mOauthRepository.loginWeixin(code);
    }

    public Observable<Void> bindXiaomi(String account, String pwd){
        return mOauthRepository.bindXiaomi(account, pwd);
    }

    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo){
        return mOauthRepository.loginXiaomi(xiaomiLoginInfo);
    }

    /**
     * Authorizes a third-party app (SSO) to act for the user in one company.
     */
    public Observable<AppAuthEntity> appAuthorize(String appKey, String appSecret, String redirectUri, String companyId) {
        return mOauthRepository.appAuthorize(appKey, appSecret, redirectUri, companyId);
    }

    public Observable<String> verifyCode(){
        return mOauthRepository.verifyCode();
    }
}
