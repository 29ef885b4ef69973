/*
 * Declares account operations for the passport data layer: password and account changes, captcha
 * sending, profile and company-card edits, unread counts, scale and setting updates, and project
 * email checks, each returned as an RxJava Observable.
 */
package com.lorbedor.data.repository.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public interface IPassportRepository {
    /**
     * SOURCE retention drops this annotation at compile time, so it only marks int parameters and
     * holds the constants 1, 2 and 3. Java itself still accepts any int, such as 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PassportScale {
        int Personal = 1;
        int Department = 2;
        int Company = 3;
    }

    /**
     * Holds the setting codes 9 and 10 used with updatePassportSetting; as with PassportScale,
     * nothing stops other values from being passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SettingType {
        int PrivateMobile = 9;
        int PrivateEmail = 10;
    }

    Observable<Void> checkPassword(String password);

    Observable<Void> modifyPassword(String oldPassword, String password, String confirm);

    Observable<Void> modifyAccount(String account, String captcha);

    Observable<Void> sendCaptcha(String account);

    Observable<Void> updatePersonalProfile(String avatar, String name, String company, String profession, String Birthday, int gender);

    Observable<Company.CompanyCard> getCompanyCard(String passportId);

    Observable<Void> updateCompanyCard(String passportId, String company, String department, String jobTitle, String number, String officeLocation, String officePhone);

    Observable<UnReadCount> getUnReadCount();

    Observable<Void> selectPassportScale(@PassportScale int passportScale);

    Observable<Void> updatePassportSetting(@SettingType int type, boolean value);

    Observable<EmailVerfyData> getProjectEmailIsVerify();

    Observable<Boolean> sendProjectBindEmail();
}
