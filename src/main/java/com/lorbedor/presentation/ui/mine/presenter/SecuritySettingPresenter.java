/*
 * Backs the security settings screen. It loads whether the project email is verified, keeps that
 * flag on the stored current user and renders it. It can also ask for a binding email to be sent
 * and pass the Boolean result to the view. Both streams use RxUtil.commonWithDialog with a plain
 * Subscriber whose onError and onCompleted do nothing.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SecuritySettingPresenter<T extends ISecuritySettingView> extends BasePresenter<T> implements ISecuritySettingPresenter {

    private final PassportViewData mPassportViewData;

    public SecuritySettingPresenter(PassportViewData passportViewData) {
        this.mPassportViewData = passportViewData;
    }

    @Override
    public void initData() {
        // The view is built first, so the screen is shown before the verification state arrives.
        mView.renderView();
        mPassportViewData.getProjectEmailIsVerify()
                .compose(RxUtil.<EmailVerfyData>commonWithDialog(mView))
                .compose(this.<EmailVerfyData>bindToDestroyEvent())
                .subscribe(new Subscriber<EmailVerfyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(EmailVerfyData data) {
                        // The server's verification flag is written to the current user and saved,
                        // so later reads of the current user see this value; the view then renders
                        // the full data object.
                        getCurUser().isVerify = data.isverify;
                        getCurUser().save();
                        mView.renderData(data);
                    }
                });

    }


    /**
     * The Boolean from the send request is handed to the view unchanged, and the view decides how
     * to present true or false.
     */
    @Override
    public void sendEmailVerifyMsg() {
        mPassportViewData.sendProjectBindEmail()
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean tag) {
                        mView.renderSendResult(tag);
                    }
                });
    }

}
