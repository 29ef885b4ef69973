/*
 * Runs the first step of registration, or the new-account step when an account is being changed.
 * It builds the full account string, asks the server to send a code, and moves to the code page on
 * success. The static fullAccount helper is shared with the later registration presenters, so each
 * step sends the account in the same form.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.dalteza.utils.StringUtil;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class RegisterAccountPresenter extends BasePresenter<IRegisterAccountView> implements IRegisterAccountPresenter {
    private final RegisterViewData mRegisterViewData;
    private final PassportViewData mPassportViewData;

    public RegisterAccountPresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mRegisterViewData = registerViewData;
        mPassportViewData = passportViewData;
    }

    /**
     * Phone numbers outside China carry their country code; emails are sent as typed.
     */
    static String fullAccount(String account, String countryCode) {
        // For example, "5551234" with code "1" becomes "+15551234". With "86", an empty or null
        // code, or an email, the account is returned unchanged.
        if (StringUtil.isEmail(account) || countryCode == null || countryCode.length() == 0 || "86".equals(countryCode)) {
            return account;
        }
        return "+" + countryCode + account;
    }

    @Override
    public void sendRegisterCode(final String account, String countryCode) {
        // The literal true is passed here, while the code page's resend passes false to the same
        // call.
        mRegisterViewData.sendRegisterCode(fullAccount(account, countryCode), true, IRegisterRepository.RegisterType.MESSAGE)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes re-enable the button, so a failed send can be retried.
                        mView.setBtnEnabled(true);
                        mView.showGetOftenAction(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean sent) {
                        mView.setBtnEnabled(true);
                        // A false or null reply is treated as the account already existing; the
                        // event carries the account as typed, without the country prefix.
                        if (sent != null && sent) {
                            mView.gotoVerifyCodePage();
                        } else {
                            mView.showAccountExistError();
                            MDEventBus.getBus().post(new RegisterAccountExistEvent(account));
                        }
                    }
                });
    }

    @Override
    public void sendModifyCode(String account, String countryCode) {
        mPassportViewData.sendCaptcha(fullAccount(account, countryCode))
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.setBtnEnabled(true);
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        // sendCaptcha emits no item, so moving to the code page waits for
                        // completion rather than for onNext.
                        mView.setBtnEnabled(true);
                        mView.gotoVerifyCodePage();
                    }
                });
    }
}
