package com.lorbedor.data.cache.source.user;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

/**
 * The signed-in user and token kept on the device.
 */
public interface IUserDataSource {

    /**
     * Stores the token of the user who just logged in, replacing any other.
     */
    Observable<Boolean> saveAuthEntity(AuthEntity authEntity);

    /**
     * Makes the token and user the current ones of this process and stores the user.
     */
    Observable<Boolean> updateCache(AuthEntity authEntity, CurUser curUser);

    /**
     * The stored current user, or null when nobody is logged in.
     */
    Observable<CurUser> getCurUser();

    Observable<Boolean> isUserLogin();

    Observable<Boolean> saveUser(CurUser curUser);

    /**
     * Forgets the stored token; the in-memory one stays until GlobalEntity.reset.
     */
    Observable<Boolean> logout();
}
