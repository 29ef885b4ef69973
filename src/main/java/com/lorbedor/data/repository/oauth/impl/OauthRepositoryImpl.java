/*
 * Implements the sign-in repository on top of the OAuth2 service taken from the API proxy. Calls
 * made for a signed-in user pass the session token from the global entity. The two provider logins
 * send no token and instead, like the binds, add the app key and secret from the app parameters.
 * verifyCode alone makes no request; it builds an address from the configured host.
 */
package com.lorbedor.data.repository.oauth.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.oauth.IOauth2Service;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import rx.Observable;

public class OauthRepositoryImpl implements IOauthRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;
    IAppUrl mAppUrl;

    public OauthRepositoryImpl(ApiServiceProxy mProxy, GlobalEntity mGlobalEntity, IAppParam mAppParam, IAppUrl mAppUrl) {
        this.mProxy = mProxy;
        this.mGlobalEntity = mGlobalEntity;
        this.mAppParam = mAppParam;
        this.mAppUrl = mAppUrl;
    }

    /**
     * Reads the token afresh on each call, so the binds and appAuthorize use whatever token is
     * current when they are invoked.
     */
    public String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Void> bindWeixin(String userId, String unionid) {
        return getOauth2Service().weixinBind(getToken(), userId, unionid, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        // No token is sent here; the provider's openid, unionid and profile fields plus the app
        // key and secret are the only inputs.
        return getOauth2Service().weixinLogin(wxLoginInfo.openid, wxLoginInfo.unionid, wxLoginInfo.nickname, wxLoginInfo.sex,
                wxLoginInfo.headimgurl, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<Void> bindXiaomi(String userId, String openId) {

        return getOauth2Service().xiaomiBind(getToken(), userId, openId, mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    @Override
    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        return getOauth2Service().xiaomiLogin(xiaomiLoginInfo.openId, xiaomiLoginInfo.nickname, xiaomiLoginInfo.headimgurl,
                mAppParam.getAppKey(), mAppParam.getAppSecret());
    }

    private IOauth2Service getOauth2Service() {
        return mProxy.getProxy(IOauth2Service.class);
    }


    @Override
    public Observable<Void> device(String deviceId, String osType, String appVersion, String language,
                                   int notifyType, int source) {
        // The third service argument is passed as null and notifyType moves ahead of osType, so
        // this order follows the service signature, not this method's parameters.
        return getOauth2Service().device(mGlobalEntity.getToken(), deviceId, null,
                notifyType, osType, appVersion, language, source);
    }


    @Override
    public Observable<String> verifyCode() {
        String hostAddress = mAppUrl.getHttpHostAddress();
        // Adds a trailing slash only when it is missing, so host H and host H/ both give
        // H/oauth2/verifycode?access_token=T for token T.
        if (!hostAddress.endsWith("/")) {
            hostAddress = hostAddress + "/";
        }
        // Observable.just takes the finished string now, so the token is the one current at this
        // call, not at subscription.
        return Observable.just(hostAddress + "oauth2/verifycode?access_token=" + mGlobalEntity.getToken());
    }

    @Override
    public Observable<AppAuthEntity> appAuthorize(String appKey, String appSecret, String redirectUri, String companyId) {
        return getOauth2Service().appAuthorize(getToken(), appKey, appSecret, redirectUri, companyId);
    }
}
