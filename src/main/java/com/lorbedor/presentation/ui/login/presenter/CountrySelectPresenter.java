/*
 * Loads the country code list for the registration country picker and shows it in the view. Both
 * methods take an isEn flag that is handed straight to RegisterViewData; load uses getCountryCode
 * while refresh uses refreshCountryCode. Each stream is bound to the presenter's destroy event,
 * passed through the shared RxUtil transformer for the view, and only onNext is handled, so errors
 * fall to SimpleSubscriber.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ICountrySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CountrySelectPresenter extends BasePresenter<ICountrySelectView> implements ICountrySelectPresenter {
    /**
     * Package-private and set once in the constructor; every call reads it.
     */
    RegisterViewData mRegisterViewData;
    public CountrySelectPresenter(RegisterViewData registerViewData) {
        mRegisterViewData = registerViewData;
    }

    @Override
    public void loadCountries(boolean isEn) {
        // Binding to the destroy event comes before the view transformer, so the subscription ends
        // with the presenter and stops further showData calls.
        mRegisterViewData.getCountryCode(isEn)
                .compose(this.<List<IListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IListItem>>common(mView))
                .subscribe(new SimpleSubscriber<List<IListItem>>() {
                    @Override
                    public void onNext(List<IListItem> countries) {
                        mView.showData(countries);
                    }
                });
    }

    @Override
    public void refreshCountries(boolean isEn) {
        // Same pipeline as loadCountries; only the data source method differs.
        mRegisterViewData.refreshCountryCode(isEn)
                .compose(this.<List<IListItem>>bindToDestroyEvent())
                .compose(RxUtil.<List<IListItem>>common(mView))
                .subscribe(new SimpleSubscriber<List<IListItem>>() {
                    @Override
                    public void onNext(List<IListItem> countries) {
                        mView.showData(countries);
                    }
                });
    }
}
