/*
 * Validates a new password locally before asking the passport source to change it. The format
 * check comes first, then the match with the confirmation, and only then the remote call, whose
 * emission makes the view show success.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

public class NewPasswordPresenter<T extends INewPasswordView> extends BasePresenter<T> implements INewPasswordPresenter {

    PassportViewData mPassportViewData;

    public NewPasswordPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    /**
     * The order of checks decides which error the user sees. For example, new "abc" and confirm
     * "abd" gives the format error whenever isPasswordValid("abc") is false, even though they also
     * differ. The old password is not checked here and goes straight to the remote call.
     */
    @Override
    public void modifyPassword(String oldPassword, String newPassword, final String confirmPassword) {
        if (StringUtil.isPasswordValid(newPassword)) {
            if (newPassword.equals(confirmPassword)) {
                mPassportViewData.modifyPassword(oldPassword, newPassword, confirmPassword)
                        .compose(this.<Void>bindToDestroyEvent())
                        .compose(RxUtil.<Void>common(mView))
                        .subscribe(new SimpleSubscriber<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                mView.showModifySuccess();
                            }
                        });
            } else {
                mView.showPasswordConfirmError();
            }
        } else {
            mView.showPasswordFormatError();
        }
    }
}
