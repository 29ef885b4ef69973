/*
 * Finishes registration: it checks name and password, registers the account, then signs in with
 * the same credentials. When a third-party login started the flow, it also binds that id to the
 * new account before going home. The pending third-party result arrives from the event bus, which
 * this presenter joins in create and leaves in destroy. Because the subscription is sticky, a
 * result posted earlier by the login page is delivered as soon as the presenter registers.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.dalteza.utils.StringUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class RegisterSetPasswordPresenter extends BasePresenter<IRegisterSetPasswordView> implements IRegisterSetPasswordPresenter {
    private final RegisterViewData mRegisterViewData;
    private final CurUserViewData mCurUserViewData;
    private final OauthViewData mOauthViewData;

    /**
     * A pending third-party login (WeChat or Xiaomi) that led to this registration.
     */
    private ThirdAuthEntity mThirdAuthEntity;

    public RegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        mRegisterViewData = registerViewData;
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void create() {
        super.create();
        MDEventBus.getBus().register(this);
    }

    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Each delivery replaces the stored entity, and the sticky copy stays on the bus until a
     * successful registration removes it.
     */
    @Subscribe(sticky = true)
    public void onSubscribeThirdAuthEntity(ThirdAuthEntity thirdAuthEntity) {
        mThirdAuthEntity = thirdAuthEntity;
    }

    @Override
    public void register(String account, String countryCode, String identifyCode, String fullName, final String password) {
        // The identify code is not checked here; it goes to registerAccount together with the
        // other fields.
        if (TextUtils.isEmpty(fullName)) {
            mView.showNameRequired();
            return;
        }
        if (!StringUtil.isPasswordValid(password)) {
            mView.showPasswordInvalid();
            return;
        }
        final String fullAccount = RegisterAccountPresenter.fullAccount(account, countryCode);
        mRegisterViewData.registerAccount(fullAccount, identifyCode, fullName, password)
                .flatMap(new Func1<Boolean, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(Boolean registered) {
                        // The Boolean from registration is not inspected; any emitted value leads
                        // to a login with the same account and password.
                        return mCurUserViewData.login(fullAccount, password, util().preferenceManager());
                    }
                })
                .flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(CurUser curUser) {
                        // A WeChat or Xiaomi sign-in that led here is bound to the new account.
                        ThirdAuthEntity third = mThirdAuthEntity;
                        if (third == null) {
                            return Observable.just(curUser);
                        }
                        // A non-null unionid selects the WeChat bind; otherwise the Xiaomi bind
                        // runs, using openid.
                        Observable<Void> bind = third.unionid != null ? mOauthViewData.bindWeixin(third.state, third.unionid)
                                : mOauthViewData.bindXiaomi(third.state, third.openid);
                        // toList turns the Void stream into exactly one list once it completes,
                        // even with no items, so the map can pass the signed-in user on. Without
                        // it the chain would emit no CurUser and onNext would never fire.
                        return bind.toList().map(new Func1<Object, CurUser>() {
                            @Override
                            public CurUser call(Object bound) {
                                return curUser;
                            }
                        });
                    }
                })
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(RxUtil.<CurUser>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        if (mThirdAuthEntity != null) {
                            // Removing the sticky event stops a later registration from binding
                            // the same id again.
                            MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
                            mThirdAuthEntity = null;
                        }
                        // This is the same key the login presenter uses, so the login form
                        // prefills this account.
                        util().preferenceManager().put("last_login_account", fullAccount);
                        mView.gotoHomePage();
                    }
                });
    }
}
