/*
 * Backs the company invitation screen. loadCompany fetches a CompanySetting by id and renders it.
 * refuseInvitation declines the invitation and informs the view once it succeeds. Both chains
 * compose their steps in the same order: bind to the destroy event, switch to RxUtil's async
 * schedulers, then wrap with commonWithDialog so a dialog accompanies the request.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CompanyInvitationPresenter<T extends ICompanyInvitationView> extends BasePresenter<T> implements ICompanyInvitationPresenter {
    private final CompanyViewData mCompanyViewData;

    public CompanyInvitationPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompany(String companyId) {
        mCompanyViewData.getCompanyById(companyId)
                .compose(this.<CompanySetting>bindToDestroyEvent())
                .compose(RxUtil.<CompanySetting>applyAsySchedulers())
                .compose(RxUtil.<CompanySetting>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        // The view receives the setting as emitted, with no null check.
                        mView.renderCompany(companySetting);
                    }
                });
    }

    @Override
    public void refuseInvitation(String companyId) {
        // The Void stream carries no data. Success is therefore signalled in onCompleted rather
        // than onNext. If the stream errors, onCompleted never runs, so onRefuseSuccess is not
        // called.
        mCompanyViewData.refuseCompanyInvitation(companyId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    // Left empty because a Void item holds nothing to use.
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        mView.onRefuseSuccess();
                    }
                });
    }
}
