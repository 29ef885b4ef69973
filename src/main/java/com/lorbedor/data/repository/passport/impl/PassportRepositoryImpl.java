package com.lorbedor.data.repository.passport.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.dalteza.utils.DateUtil;

import javax.inject.Inject;

import rx.Observable;

public class PassportRepositoryImpl implements IPassportRepository {
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;


    /**
     * Built by the injection framework from the proxy and global entity.
     */
    @Inject
    public PassportRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<Void> checkPassword(String oldPassword) {
        // Reuses the password-update endpoint, passing null for the new and confirm values so that
        // only the old password is checked.
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportPwd(mGlobalEntity.getToken(), oldPassword, null, null);
    }

    @Override
    public Observable<Void> modifyPassword(String oldPassword, String password, String confirm) {
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportPwd(mGlobalEntity.getToken(), oldPassword, password, confirm);
    }

    @Override
    public Observable<Void> modifyAccount(String account, String captcha) {
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportAccount(mGlobalEntity.getToken(), account, captcha);
    }

    @Override
    public Observable<Void> sendCaptcha(String account) {
        return mApiServiceProxy.getProxy(IPassportService.class).sendVerifyCode(mGlobalEntity.getToken(), account);
    }

    @Override
    public Observable<Void> updatePersonalProfile(String avatar, String name, String company, String profession, String Birthday, int gender) {
        // Reorders the arguments to the service's order: name, gender, company, profession,
        // birthday, avatar. Every field except gender is a String, so a swap compiles and silently
        // stores the wrong field.
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportDetail(mGlobalEntity.getToken(), name, gender, company, profession, Birthday, avatar);
    }

    @Override
    public Observable<Company.CompanyCard> getCompanyCard(String passportId) {
        return mApiServiceProxy.getProxy(IPassportService.class).getUserCard(mGlobalEntity.getToken(), passportId);
    }

    @Override
    public Observable<Void> updateCompanyCard(String passportId, String company, String department, String jobTitle, String number, String officeLocation, String officePhone) {
        // The service expects officePhone and officeLocation before jobTitle and number. All of
        // these are Strings, so a misordering is not caught by the compiler.
        return mApiServiceProxy.getProxy(IPassportService.class).updateUserCard(mGlobalEntity.getToken(), passportId, company, department, officePhone, officeLocation, jobTitle, number);
    }

    @Override
    public Observable<UnReadCount> getUnReadCount() {
        // With no global entity or an empty token, this returns an error Observable whose
        // throwable is null, and no request is made. Subscribers receive onError with a null
        // argument.
        if (mGlobalEntity == null || TextUtils.isEmpty(mGlobalEntity.getToken())) return Observable.error(null);
        // The device's current time zone is sent along with the token.
        return mApiServiceProxy.getProxy(IPassportService.class).getUnReadCount(mGlobalEntity.getToken(), DateUtil.getCurTimeZone());
    }

    @Override
    public Observable<Void> selectPassportScale(int passportScale) {
        // passportScale is not range-checked here; any int reaches the server.
        return mApiServiceProxy.getProxy(IPassportService.class).addPassportScale(mGlobalEntity.getToken(), passportScale);
    }

    @Override
    public Observable<Void> updatePassportSetting(int type, boolean value) {
        return mApiServiceProxy.getProxy(IPassportService.class).updatePassportSetting(mGlobalEntity.getToken(), type, value);
    }

    @Override
    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return mApiServiceProxy.getProxy(IPassportService.class).getProjectEmailIsVerify(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail() {
        return mApiServiceProxy.getProxy(IPassportService.class).sendProjectBindEmail(mGlobalEntity.getToken());
    }
}
