/*
 * Implements the user operations by calling network services obtained from ApiServiceProxy, and
 * keeps session state in the shared GlobalEntity. Login stores the returned AuthEntity there, and
 * later calls read the token back through mGlobalEntity. getMyInfo prefers the user already held
 * in GlobalEntity and goes to the network only when none is cached.
 */
package com.lorbedor.data.repository.user.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.user.IUserRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepositoryImpl implements IUserRepository {

    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;

    @Inject
    public UserRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> login(String account, String password) {
        // Sends the app key and secret from IAppParam, the literal "password", and the
        // credentials; the side effect below runs only when a subscriber receives a result.
        return mApiServiceProxy.getProxy(ILoginService.class)
                .login(mAppParam.getAppKey(), mAppParam.getAppSecret(), "password", account, password)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        // Keeps the session in GlobalEntity, where the other methods look up the
                        // token.
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    @Override
    public Observable<Boolean> logout() {
        // With an empty or null token there is no server session to end, so the method emits true
        // without any request.
        if (!TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return mApiServiceProxy.getNoProxy(ILoginService.class).logout(mGlobalEntity.getToken()).map(new Func1<Void, Boolean>() {
                @Override
                public Boolean call(Void aVoid) {
                    // The logout response carries no value, so each emission is mapped to true.
                    return true;
                }
            });
        }
        return Observable.just(true);
    }

    @Override
    public Observable<CurUser> getMyInfo() {
        // First a cached non-null user is returned as is. Failing that, a stored AuthEntity plus a
        // non-empty token triggers a fetch. Otherwise the stream fails with
        // ParameterErrorException.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        } else if (mGlobalEntity.getAuthEntity() != null && !TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return updateCurUserInfo();
        } else {
            return Observable.error(new ParameterErrorException());
        }
    }

    @Override
    public Observable<CurUser> updateCurUserInfo() {
        return mApiServiceProxy.getProxy(IPassportService.class).getPassportDetail(mGlobalEntity.getToken())
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(CurUser curUser) {
                        // Persists the fetched user before making it current, so a later getMyInfo
                        // returns it without a request.
                        curUser.save();
                        mGlobalEntity.setUser(curUser);
                    }
                });
    }

    @Override
    public Observable<OnboardStatus> getOnBoardStatus() {
        return mApiServiceProxy.getProxy(IUserService.class).getOnboardingStatus(mGlobalEntity.getToken());
    }
}
