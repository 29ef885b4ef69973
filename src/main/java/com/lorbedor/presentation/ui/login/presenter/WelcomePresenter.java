/*
 * Picks the first screen by asking whether a user is already logged in, and goes home only on a
 * true answer.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WelcomePresenter extends BasePresenter<IWelcomeView> implements IWelcomePresenter {
    private CurUserViewData mCurUserViewData;

    public WelcomePresenter(CurUserViewData curUserViewData) {
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void initData() {
        mCurUserViewData.isCurUserLogin()
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the check falls back to the login page.
                        mView.gotoLoginPage();
                    }

                    @Override
                    public void onNext(Boolean isLogin) {
                        // A null reply counts as not logged in.
                        if (isLogin != null && isLogin) {
                            mView.gotoHomePage();
                        } else {
                            mView.gotoLoginPage();
                        }
                    }
                });
    }
}
