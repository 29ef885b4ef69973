/*
 * Checks an email address and, only when it passes, asks passport data to send a captcha to it,
 * moving the view to its next step once the request emits.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class BindEmailPresenter<T extends IBindEmailView> extends BasePresenter<T> implements IBindEmailPresenter {

    PassportViewData mPassportViewData;

    public BindEmailPresenter(PassportViewData passportViewData) {
        mPassportViewData = passportViewData;
    }

    @Override
    public void sendModifyCode(String email) {
        // An address that fails StringUtil.isEmail never reaches sendCaptcha; the view only shows
        // the format error.
        if (!StringUtil.isEmail(email)) {
            mView.showEmailFormatError();
        } else {
            mPassportViewData.sendCaptcha(email)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            // Runs only when sendCaptcha emits; on an error this override is not
                            // called, so the view stays on the current step.
                            mView.gotoNextStep();
                        }
                    });
        }
    }
}
