/*
 * Supplies the home presenter to the home component, building a HomePresenter from the chat,
 * current-user, company and invitation view data that the graph already provides.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.HomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    @PerActivity
    @Provides
    IHomePresenter provideHomePresenter(ChatViewData chatViewData, CurUserViewData curLoginViewData,
                                        CompanyViewData companyViewData, InvitationViewData invitationViewData){
        return new HomePresenter<>(chatViewData,
                 curLoginViewData, companyViewData, invitationViewData);
    }

}
