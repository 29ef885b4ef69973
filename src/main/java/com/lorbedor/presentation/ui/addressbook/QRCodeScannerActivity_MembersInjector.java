/*
 * Supplies a QRCodeScannerActivity with its dependencies. Inherited BaseActivityV2 fields are
 * delegated to the supertype injector, then an IQRScannerPresenter from presenterProvider is
 * stored in mPresenter. Both collaborators are held in final fields and reused on every
 * injectMembers call.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QRCodeScannerActivity_MembersInjector implements MembersInjector<QRCodeScannerActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IQRScannerPresenter> presenterProvider;

    public QRCodeScannerActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IQRScannerPresenter> presenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(QRCodeScannerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the Provider again, so injecting the same activity twice may replace its
        // presenter with another instance.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<QRCodeScannerActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IQRScannerPresenter> presenterProvider) {
        return new QRCodeScannerActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
