package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.dalteza.utils.StringUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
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

    /**
     * A pending third-party login (WeChat or Xiaomi) that led to this registration.
     */
    private ThirdAuthEntity mThirdAuthEntity;

    public RegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData) {
        mRegisterViewData = registerViewData;
        mCurUserViewData = curUserViewData;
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

    @Subscribe(sticky = true)
    public void onSubscribeThirdAuthEntity(ThirdAuthEntity thirdAuthEntity) {
        mThirdAuthEntity = thirdAuthEntity;
    }

    @Override
    public void register(String account, String countryCode, String identifyCode, String fullName, final String password) {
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
                        return mCurUserViewData.login(fullAccount, password, util().preferenceManager());
                    }
                })
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .compose(RxUtil.<CurUser>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        if (mThirdAuthEntity != null) {
                            MDEventBus.getBus().removeStickyEvent(mThirdAuthEntity);
                            mThirdAuthEntity = null;
                        }
                        util().preferenceManager().put("last_login_account", fullAccount);
                        mView.gotoHomePage();
                    }
                });
    }
}
