/*
 * Uploads a Wi-Fi value as attendance configuration through CompanyViewData and tells an
 * ISendWifiView when the upload has finished.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendWifiPresenter<T extends ISendWifiView> extends BasePresenter<T> implements ISendWifiPresenter {
    private final CompanyViewData mCompanyViewData;

    public SendWifiPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void uploadWifi(String wifi, String uniqueId) {
        // The Wi-Fi value is the second argument, after uniqueId. RxUtil.commonWithDialog is
        // composed with the view, and this subscriber does not override onError.
        mCompanyViewData.uploadAttanceConfig(uniqueId, wifi)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        // The Void stream carries no item worth reading, so success is reported in
                        // onCompleted, which RxJava never calls after onError.
                        mView.showUploadSuccess();
                    }
                });
    }
}
