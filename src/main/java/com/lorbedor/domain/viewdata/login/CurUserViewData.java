/*
 * Manages the signed-in user: signing in with a password or a prepared AuthEntity, reading the
 * current user, and signing out. Both login paths end in saveTokenAndGetUser. It stores the token
 * in preferences and fetches the user from the network. When a user arrives, it records that
 * user's id on the AuthEntity and writes entity and user to the local data source. Reads prefer
 * the local copy and fall back to the network; logout clears local state first and then tells the
 * server without waiting.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.dalteza.assist.L;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CurUserViewData extends BaseViewData<CurUser> {

    private IUserRepository mUserRepository;
    private IUserDataSource mUserDataSource;

    public CurUserViewData(IUserRepository userRepository, IUserDataSource userDataSource) {
        mUserRepository = userRepository;
        mUserDataSource = userDataSource;
    }

    /**
     * The repository yields an AuthEntity, which flatMap hands to saveTokenAndGetUser, so the
     * caller receives the CurUser, not the token.
     */
    public Observable<CurUser> login(String account, String password, final IPreferenceManager preferenceManager) {
        return mUserRepository.login(account, password)
                .flatMap(saveTokenAndGetUser(preferenceManager));
    }

    /**
     * Signs in with a token the server gave another way (WeChat or Xiaomi), already set as the
     * current AuthEntity.
     */
    public Observable<CurUser> login(AuthEntity entity, final IPreferenceManager preferenceManager) {
        return Observable.just(entity).flatMap(saveTokenAndGetUser(preferenceManager));
    }

    private Func1<AuthEntity, Observable<CurUser>> saveTokenAndGetUser(final IPreferenceManager preferenceManager) {
        return new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        // Written synchronously, before the user request below is built. The
                        // stored value is the access token with fixed text added before and after
                        // it, not the bare token.
                        preferenceManager.put("token", ("skdf" + entity.access_token + "mdana"));
                        // The saving inside doOnNext is started without being awaited. The
                        // returned observable emits the user before the save finishes, and save
                        // errors are not passed on.
                        // Asked anew: a user kept from before may be another account (switching account).
                        return mUserRepository.updateCurUserInfo().doOnNext(new Action1<CurUser>() {
                            @Override
                            public void call(final CurUser curUser) {
                                // A null user skips the save, so the AuthEntity keeps whatever
                                // curUserId it had; the value is still passed on to the caller.
                                if (curUser != null) {
                                    entity.curUserId = curUser.contactId;
                                    // flatMap orders the two writes: the cache update starts only
                                    // after saveAuthEntity emits, and it receives the entity with
                                    // curUserId already set.
                                    mUserDataSource.saveAuthEntity(entity)
                                            .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                @Override
                                                public Observable<Boolean> call(Boolean aBoolean) {
                                                    return mUserDataSource.updateCache(entity, curUser);
                                                }
                                            }).subscribe(new SimpleSubscriber<Boolean>());
                                }
                            }
                        });
                    }
                };
    }

    public Observable<CurUser> updateCurUserInfo() {
        return mUserRepository.updateCurUserInfo();
    }

    /**
     * A cached user is returned as it is. Only a null from the data source triggers the getMyInfo
     * network request.
     */
    public Observable<CurUser> getCurUser() {
        return mUserDataSource.getCurUser()
                .flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(CurUser curUser) {
                        if (curUser != null)
                            return Observable.just(curUser);
                        else
                            return mUserRepository.getMyInfo();
                    }
                });
    }

    /**
     * Local logout runs first. For each value it emits, true or false alike, the server logout is
     * started on a new thread and not awaited. The returned Observable therefore emits the local
     * result even if the network call fails, and that failure is only logged.
     */
    public Observable<Boolean> logout() {
        return mUserDataSource.logout()
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mUserRepository.logout()
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        L.e(e);
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        L.d("执行网络退出成功");
                                    }
                                });
                    }
                });
    }

    public Observable<Boolean> isCurUserLogin() {
        return mUserDataSource.isUserLogin();
    }

    /**
     * Goes to the user data source only, not to the repository.
     */
    public Observable<Boolean> updateLocalUser(CurUser curUser){
        return mUserDataSource.saveUser(curUser);
    }
}
