/*
 * Supplies the home-screen presenter through Dagger's Factory interface. Each get() call pulls one
 * value from each of the four view-data providers and passes them to the module's
 * provideHomePresenter. The module's result is returned only if it is not null. The factory keeps
 * no presenter, so every get() asks the module again, and the static create method only wraps the
 * constructor.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<IHomePresenter> {
    private final HomeModule module;
    private final Provider<ChatViewData> chatViewDataProvider;
    private final Provider<CurUserViewData> curLoginViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    public HomeModule_ProvideHomePresenterFactory(HomeModule module, Provider<ChatViewData> chatViewDataProvider, Provider<CurUserViewData> curLoginViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // argument is stored and fails later, on the first get().
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
        assert curLoginViewDataProvider != null;
        this.curLoginViewDataProvider = curLoginViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public IHomePresenter get() {
        // Arguments are resolved in the order chat, current user, company, invitation, and each
        // provider is asked exactly once per call.
        IHomePresenter provided = module.provideHomePresenter(chatViewDataProvider.get(), curLoginViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
        // A null from the module becomes a NullPointerException here instead of being handed to
        // the caller, because the provider method is not marked nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IHomePresenter> create(HomeModule module, Provider<ChatViewData> chatViewDataProvider, Provider<CurUserViewData> curLoginViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new HomeModule_ProvideHomePresenterFactory(module, chatViewDataProvider, curLoginViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
    }
}
