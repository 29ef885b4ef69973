/*
 * Backs the code-entry page for both registration and changing the account. It resends text or
 * voice codes and starts the view's countdown when a send succeeds. In the change flow it submits
 * the new account and writes it into the stored user. During registration the code is not checked
 * here; it is passed on to the set-password page. All requests go through fullAccount, so the
 * account matches the form used in the previous step.
 */
package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.dalteza.utils.StringUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observable;

public class RegisterIdentifyCodePresenter extends BasePresenter<IRegisterIdentifyCodeView> implements IRegisterIdentifyCodePresenter {
    private final RegisterViewData mRegisterViewData;
    private final PassportViewData mPassportViewData;

    public RegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        mRegisterViewData = registerViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public boolean isEmailAccount(String account, String countryCode) {
        // countryCode is ignored; only the account text decides.
        return StringUtil.isEmail(account);
    }

    @Override
    public void verifyIdentifyCode(String phoneNumber, String countryCode, String certNumber) {
        // The code is checked by the server together with the password in the last step.
        if (TextUtils.isEmpty(certNumber)) {
            // An empty code is dropped without any message to the user.
            return;
        }
        mView.gotoSetPasswordPage(certNumber);
    }

    @Override
    public void sendRegisterCode(String account, String countryCode) {
        sendCode(mRegisterViewData.sendRegisterCode(RegisterAccountPresenter.fullAccount(account, countryCode), false,
                IRegisterRepository.RegisterType.MESSAGE));
    }

    @Override
    public void sendModifyCode(String account, String countryCode) {
        mPassportViewData.sendCaptcha(RegisterAccountPresenter.fullAccount(account, countryCode))
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        // The countdown waits for completion because the captcha stream carries no
                        // item.
                        mView.startCountDown();
                    }
                });
    }

    @Override
    public void sendVoiceIdentifyCode(String account, String countryCode) {
        sendCode(mRegisterViewData.sendRegisterCode(RegisterAccountPresenter.fullAccount(account, countryCode), false,
                IRegisterRepository.RegisterType.VOICE));
    }

    /**
     * Shared by text and voice resend, which differ only in the RegisterType they pass.
     */
    private void sendCode(Observable<Boolean> observable) {
        observable.compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // The countdown starts only on a true reply; a false or null reply leaves
                        // the resend buttons usable at once.
                        if (sent != null && sent) {
                            mView.startCountDown();
                        }
                    }
                });
    }

    @Override
    public void doModify(final String account, String countryCode, String password) {
        // The full form, such as "+15551234", is what the server receives and what gets stored.
        final String fullAccount = RegisterAccountPresenter.fullAccount(account, countryCode);
        mPassportViewData.modifyAccount(fullAccount, password)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        // The kept user takes the new account, so the screens that show it read it.
                        CurUser curUser = getCurUser();
                        // fullAccount leaves an email unchanged, so this test sorts it the same
                        // way as the raw input; a phone number is stored with any "+code" prefix.
                        if (StringUtil.isEmail(fullAccount)) {
                            curUser.email = fullAccount;
                        } else {
                            curUser.mobilePhone = fullAccount;
                        }
                        // Saved before the success message, so screens that read the stored user
                        // see the new value.
                        curUser.save();
                        mView.showModifySuccess(fullAccount);
                    }
                });
    }
}
