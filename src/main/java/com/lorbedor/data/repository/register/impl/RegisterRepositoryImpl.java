/*
 * Implements IRegisterRepository by forwarding each call, arguments unchanged, to the
 * IRegisterService proxy fetched from ApiServiceProxy at call time. None of the three calls sends
 * the GlobalEntity token, so they can run before any session exists. Each returns the service
 * Observable as is.
 */
package com.lorbedor.data.repository.register.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.register.IRegisterService;
import com.lorbedor.data.repository.register.IRegisterRepository;

import java.util.List;

import rx.Observable;

public class RegisterRepositoryImpl implements IRegisterRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public RegisterRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        this.mProxy = serviceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    private IRegisterService getRegisterService() {
        return mProxy.getProxy(IRegisterService.class);
    }

    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        return getRegisterService().getCountryCode();
    }

    @Override
    public Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, @RegisterType int type) {
        // isFirst is boxed and may be null. type is a plain int passed as given, and nothing here
        // limits it to the RegisterType values.
        return getRegisterService().sendRegisterCode(account, isFirst, type);
    }

    @Override
    public Observable<Boolean> registerAccount(String account, String code, String fullName, String password) {
        return getRegisterService().registerAccount(account, code, fullName, password);
    }
}
