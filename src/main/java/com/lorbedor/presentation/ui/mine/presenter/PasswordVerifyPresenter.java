/*
 * Checks the user's current password against the passport source and tells the view whether it
 * matched, passing the checked password on when it did.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PasswordVerifyPresenter<T extends IPasswordVerifyView> extends BasePresenter<T> implements IPasswordVerifyPresenter {

    PassportViewData mPassportViewData;

    public PasswordVerifyPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void checkPassword(final String password) {
        // Only the async schedulers are composed here, so any failure reaches this subscriber's
        // onError and is reported as a wrong password, whatever caused it.
        mPassportViewData.checkPassword(password)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showPasswordError();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The password is a final parameter so the inner subscriber can pass it on
                        // to the view after a successful check.
                        mView.verifySuccess(password);
                    }
                });
    }
}
