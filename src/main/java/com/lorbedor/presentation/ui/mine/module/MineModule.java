/*
 * Wires the presenters of the "mine" screens into Dagger. Each provider method receives view-data
 * or patch objects that Dagger resolves from other bindings and returns a new presenter typed by
 * its interface, so screens injected from this module depend only on interfaces such as
 * IBindEmailPresenter. Every provider carries the @PerActivity annotation alongside @Provides. The
 * providers are instance methods, so a caller needs the module object itself, as the
 * edit-company-card factory shows through its stored module field.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.BindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.CreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.EditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.JoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.NewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.OwnPushTestPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.PrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.PushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.SystemSettingPresenter;

import dagger.Provides;

/**
 * Holds no fields, and no provider reads or writes state, so one module instance can serve every
 * binding it declares.
 */
@dagger.Module
public class MineModule {

    /**
     * Explicit public no-argument constructor, so a component or factory can create the module
     * without inputs; nothing is configured here.
     */
    public MineModule() {
    }

    /**
     * The diamond lets Java infer the presenter's view type parameter from its declared bound,
     * because the interface return type carries no type argument; the same inference applies to
     * every provider below.
     */
    @PerActivity
    @Provides
    IPersonalProfilePresenter providePersonalProfilePresenter(PassportViewData passportViewData) {
        return new PersonalProfilePresenter<>(passportViewData);
    }

    /**
     * ContactPatch is requested here and by the pending-list provider; here it is paired with
     * ChatViewData rather than a company source.
     */
    @PerActivity
    @Provides
    ISystemSettingPresenter provideSystemSettingPresenter(ContactPatch contactPatch, ChatViewData chatViewData) {
        return new SystemSettingPresenter<>(contactPatch, chatViewData);
    }

    @PerActivity
    @Provides
    IPasswordVerifyPresenter providePasswordVerifyPresenter(PassportViewData passportViewData) {
        return new PasswordVerifyPresenter<>(passportViewData);
    }

    @PerActivity
    @Provides
    INewPasswordPresenter provideNewPasswordPresenter(PassportViewData passportViewData) {
        return new NewPasswordPresenter<>(passportViewData);
    }

    @PerActivity
    @Provides
    IBindEmailPresenter provideBindEmailPresenter(PassportViewData passportViewData) {
        return new BindEmailPresenter<>(passportViewData);
    }

    @PerActivity
    @Provides
    ICompanyNetworkPresenter provideCompanyNetworkPresenter(CompanyViewData companyViewData) {
        return new CompanyNetworkPresenter<>(companyViewData);
    }

    /**
     * The join-company presenter needs OauthViewData as well as company data, and this is the only
     * provider in the module that requests OauthViewData.
     */
    @PerActivity
    @Provides
    IJoinCompanyPresenter provideJoinCompanyPresenter(CompanyViewData companyViewData, OauthViewData oauthViewData) {
        return new JoinCompanyPresenter<>(companyViewData, oauthViewData);
    }

    /**
     * Takes three data sources; MineModule_ProvideEditCompanyCardPresenterFactory pulls each from
     * its own Provider on every get() and passes them in this order, so changing this parameter
     * list means that factory's fields, constructor and call must change in step.
     */
    @PerActivity
    @Provides
    IEditCompanyCardPresenter provideEditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData, ContactViewData contactViewData) {
        return new EditCompanyCardPresenter<>(companyViewData, passportViewData, contactViewData);
    }

    @PerActivity
    @Provides
    ICompanyInvitationPresenter provideCompanyInvitationPresenter(CompanyViewData companyViewData) {
        return new CompanyInvitationPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    ICreateCompanyPresenter provideCreateCompanyPresenter(CompanyViewData companyViewData) {
        return new CreateCompanyPresenter<>(companyViewData);
    }

    /**
     * Combines company data with InvitationViewData, which no other provider here requests.
     */
    @PerActivity
    @Provides
    ICreateCompanySuccessPresenter provideCreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        return new CreateCompanySuccessPresenter<>(companyViewData, invitationViewData);
    }

    /**
     * Needs both PassportViewData and CurUserViewData, and CurUserViewData appears in no other
     * provider here.
     */
    @PerActivity
    @Provides
    IPrivacySettingPresenter providePrivacySettingPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        return new PrivacySettingPresenter<>(passportViewData, curUserViewData);
    }

    /**
     * One of two providers with three dependencies, joining company and contact data with the
     * ContactPatch also used by the system-settings presenter.
     */
    @PerActivity
    @Provides
    ICompanyCheckPendingListPresenter provideCompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        return new CompanyCheckPendingListPresenter<>(companyViewData, contactViewData, contactPatch);
    }

    @PerActivity
    @Provides
    ISelectDepartmentPresenter provideSelectDepartmentPresenter(CompanyViewData companyViewData) {
        return new SelectDepartmentPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    ISelectJobsPresenter provideSelectJobsPresenter(CompanyViewData companyViewData) {
        return new SelectJobsPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    ISecuritySettingPresenter provideSecuritySettingPresenter(PassportViewData passportViewData) {
        return new SecuritySettingPresenter<>(passportViewData);
    }

    /**
     * This provider and the push-test provider below depend on ChatViewData alone, the same source
     * the system-settings presenter combines with ContactPatch.
     */
    @PerActivity
    @Provides
    IPushSettingsPresenter providePushSettingsPresenter(ChatViewData chatViewData) {
        return new PushSettingsPresenter<>(chatViewData);
    }

    @PerActivity
    @Provides
    IOwnPushTestPresenter provideOwnPushTestPresenter(ChatViewData chatViewData) {
        return new OwnPushTestPresenter<>(chatViewData);
    }
}
