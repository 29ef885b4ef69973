/*
 * Keeps the signed-in user and token in two places: the process-wide GlobalEntity, which the
 * readers consult, and the local database, which the writers update. Every method wraps its work
 * in Observable.fromCallable, so it runs only on subscription. An exception, such as one caused by
 * a null argument, reaches the subscriber as an error.
 */
package com.lorbedor.data.cache.source.user;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class UserDataSourceImpl implements IUserDataSource {

    private final DbHelper mDbHelper;
    private final GlobalEntity mGlobalEntity;

    @Inject
    public UserDataSourceImpl(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<Boolean> saveAuthEntity(final AuthEntity authEntity) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This delete runs before the save, so the token written below is not among the
                // rows it removes.
                mDbHelper.deleteUserStateless(AuthEntity.class);
                mGlobalEntity.setAuthEntity(authEntity);
                return mDbHelper.save(AuthEntity.class, authEntity);
            }
        });
    }

    @Override
    public Observable<Boolean> updateCache(final AuthEntity authEntity, final CurUser curUser) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                mGlobalEntity.setAuthEntity(authEntity);
                mGlobalEntity.setUser(curUser);
                return curUser.save();
            }
        });
    }

    @Override
    public Observable<CurUser> getCurUser() {
        return Observable.fromCallable(new Callable<CurUser>() {
            @Override
            public CurUser call() {
                CurUser curUser = mGlobalEntity.getCurUser();
                // An empty user object means nobody is logged in; in that case RxJava 1 emits null
                // rather than completing with no item.
                return curUser.isNull() ? null : curUser;
            }
        });
    }

    @Override
    public Observable<Boolean> isUserLogin() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Being logged in needs both a non-empty in-memory token and a non-empty user;
                // either one alone gives false.
                return !TextUtils.isEmpty(mGlobalEntity.getToken()) && !mGlobalEntity.getCurUser().isNull();
            }
        });
    }

    @Override
    public Observable<Boolean> saveUser(final CurUser curUser) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                mGlobalEntity.setUser(curUser);
                return curUser.save();
            }
        });
    }

    @Override
    public Observable<Boolean> logout() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the stored token is deleted; logout itself leaves GlobalEntity's token and
                // user untouched.
                return mDbHelper.deleteUserStateless(AuthEntity.class);
            }
        });
    }
}
