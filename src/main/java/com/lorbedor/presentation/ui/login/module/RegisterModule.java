/*
 * Declares how the four registration-flow presenters are built from view data objects; each method
 * calls the matching presenter constructor with its arguments in the same order. Every method is
 * marked @PerActivity, and the register component wraps each one in a scoped provider, so one
 * component instance builds each presenter once.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.CountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;

import dagger.Provides;

/**
 * Presenters of the registration steps and the country picker.
 */
@dagger.Module
public class RegisterModule {
    /**
     * The account and identify code presenters take identical inputs but are still distinct
     * objects, one per method.
     */
    @PerActivity
    @Provides
    IRegisterAccountPresenter provideRegisterAccountPresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        return new RegisterAccountPresenter(registerViewData, passportViewData);
    }

    @PerActivity
    @Provides
    IRegisterIdentifyCodePresenter provideRegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        return new RegisterIdentifyCodePresenter(registerViewData, passportViewData);
    }

    /**
     * The only presenter that needs three view data objects, including the current user and oauth
     * ones.
     */
    @PerActivity
    @Provides
    IRegisterSetPasswordPresenter provideRegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData,
                                                                      OauthViewData oauthViewData) {
        return new RegisterSetPasswordPresenter(registerViewData, curUserViewData, oauthViewData);
    }

    /**
     * Needs only the register view data, which the component shares with the other three
     * presenters.
     */
    @PerActivity
    @Provides
    ICountrySelectPresenter provideCountrySelectPresenter(RegisterViewData registerViewData) {
        return new CountrySelectPresenter(registerViewData);
    }
}
