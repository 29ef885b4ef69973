/*
 * Drives the join-company screen. It loads a verification image for the view, looks up a company
 * by the code the user typed, and checks the verification code before deciding whether the user
 * may go on. The lookup in queryCompanyName stores its result in mSetting, and nextStep reads that
 * field, so a lookup has to succeed before nextStep can do more than show the not-exist dialog.
 * Each stream is bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

public class JoinCompanyPresenter<T extends IJoinCompanyView> extends BasePresenter<T> implements IJoinCompanyPresenter {

    CompanyViewData mCompanyViewData;
    OauthViewData mOauthViewData;

    /**
     * Setting from the latest successful company lookup. It is null before any lookup and after a
     * failed one, and nextStep treats null as "company not found".
     */
    private CompanySetting mSetting;

    public JoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mOauthViewData = oauthViewData;
    }


    /**
     * The verify-code source emits an image URL that the view loads directly; no presenter state
     * is touched.
     */
    @Override
    public void getVerifyCodeImage() {
        mOauthViewData.verifyCode()
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        mView.loadVerifyCodeImage(url);
                    }
                });
    }

    /**
     * Uses only the async schedulers rather than RxUtil.common, so this subscriber's own onError
     * is what reports a failed lookup to the view.
     */
    @Override
    public void queryCompanyName(final String companyCode){
        L.d("queryCompanyName -> " + companyCode);
        mCompanyViewData.getCompanyByCode(companyCode)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CompanySetting>(){
                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup shows no company name and clears any setting an
                        // earlier successful lookup stored.
                        mSetting = null;
                        mView.showCompany(null);
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        // The name is shown before the setting is cached; a later lookup for
                        // another code replaces both.
                        mView.showCompany(companySetting.companyName);
                        mSetting = companySetting;
                    }
                });
    }

    /**
     * The gate relies on mSetting alone: without a cached setting carrying a non-empty companyId,
     * no verify-code request is made.
     */
    @Override
    public void nextStep(String companyCode,String verifyCode) {
        if(mSetting == null || TextUtils.isEmpty(mSetting.companyId)){
            mView.showCompanyNotExistDialog();
        } else{
            mCompanyViewData.checkVerifyCode(companyCode, verifyCode)
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .compose(RxUtil.<Boolean>common(mView))
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean aVoid) {
                            // Reaching onNext is enough to go on. The allowProjectcodeJoin flag of
                            // the cached setting then chooses between handing the setting to the
                            // view and showing the not-allowed dialog.
                            if(mSetting.setting.allowProjectcodeJoin){
                                mView.nextStep(mSetting);
                            } else{
                                mView.showNotAllowJoinDialog();
                            }
                        }
                    });
        }
    }
}
