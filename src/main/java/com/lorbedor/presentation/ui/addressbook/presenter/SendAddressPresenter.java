/*
 * Uploads an address as attendance configuration through CompanyViewData and tells an
 * ISendAddressView the outcome, chosen by which terminal event the stream ends with.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendAddressPresenter<T extends ISendAddressView> extends BasePresenter<T> implements ISendAddressPresenter {
    private final CompanyViewData mCompanyViewData;

    public SendAddressPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void uploadAddress(String address, String uniqueId) {
        // The call takes uniqueId first and the address second, the reverse of this method's own
        // parameters. No RxUtil view transformer is composed here, so errors are handled only in
        // onError below.
        mCompanyViewData.uploadAttanceConfig(uniqueId, address)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream without onCompleted, so the view gets either
                        // the failure or the success, never both. The message may be null when the
                        // Throwable carries none.
                        mView.ShowFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        mView.showSuccess();
                    }
                });
    }
}
