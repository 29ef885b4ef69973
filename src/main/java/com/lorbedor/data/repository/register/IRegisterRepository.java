/*
 * Declares the registration steps as Observables: loading dialing country codes, sending a
 * verification code by the chosen channel, and creating the account.
 */
package com.lorbedor.data.repository.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.Observable;

public interface IRegisterRepository {
    //获取国际电话区号
    Observable<List<CountryCode>> getCountryCode();

    Observable<Boolean> sendRegisterCode(String account, Boolean isFirst, @RegisterType int type);

    Observable<Boolean> registerAccount(String account, String code, String fullName, String password);

    /**
     * SOURCE retention drops this annotation after compilation, so it only documents the allowed
     * int values (MESSAGE 0, VOICE 1) and checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RegisterType {
        int MESSAGE = 0;
        int VOICE = 1;
    }
}
