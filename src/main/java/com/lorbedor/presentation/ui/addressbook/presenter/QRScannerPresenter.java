/*
 * Looks up the invitation entity for a scanned QR code text and always reports back to the view
 * with that same text. A found entity goes to handleScanResult, and any failure goes there too
 * with a null entity, so null marks a failed lookup.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observer;

public class QRScannerPresenter<T extends IQRScannerView> extends BasePresenter<T>
        implements IQRScannerPresenter {

    private InvitationViewData mInvitationViewData;

    public QRScannerPresenter(
            InvitationViewData invitationViewData) {
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void getQrCodeEntity(final String value) {
        mInvitationViewData.getQrCodeEntity(value)
                           .compose(RxUtil.applyAsySchedulers())
                           .compose(RxUtil.loadingView(mView))
                           .subscribe(new Observer<InvitationQrcodeEntity>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   mView.handleScanResult(value, null);
                               }

                               @Override
                               public void onNext(InvitationQrcodeEntity entity) {
                                   mView.handleScanResult(value, entity);
                               }
                           });
    }
}
