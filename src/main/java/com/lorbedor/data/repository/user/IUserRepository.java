/*
 * Declares the user account operations as RxJava 1 Observables: password login, logout, reading or
 * refreshing the current user, and fetching onboarding status.
 */
package com.lorbedor.data.repository.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.user.OnboardStatus;

import rx.Observable;

public interface IUserRepository {
    Observable<AuthEntity> login(String account, String password);

    Observable<Boolean> logout();

    Observable<CurUser> getMyInfo();

    Observable<CurUser> updateCurUserInfo();

    Observable<OnboardStatus> getOnBoardStatus();
}
