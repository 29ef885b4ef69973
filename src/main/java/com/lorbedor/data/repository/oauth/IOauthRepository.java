/*
 * Declares the sign-in side of the data layer: registering the device, binding or signing in
 * through two third-party providers, getting the verification-code address and authorizing another
 * app, with each result delivered through an RxJava Observable.
 */
package com.lorbedor.data.repository.oauth;

import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;

import rx.Observable;

public interface IOauthRepository {

    Observable<Void> device(String deviceId, String osType, String appVersion, String language,
                            int notifyType, int source);

    /**
     * A bind links an existing user id to a provider account, while a login sends provider profile
     * data and returns a ThirdAuthEntity.
     */
    Observable<Void> bindWeixin(String userId, String unionid);
    Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo);

    Observable<Void> bindXiaomi(String userId, String openId);
    Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo);

    Observable<String> verifyCode();

    /**
     * Authorizes another app (single sign-on) for the current user in the given company.
     */
    Observable<AppAuthEntity> appAuthorize(String appKey, String appSecret, String redirectUri, String companyId);
}
