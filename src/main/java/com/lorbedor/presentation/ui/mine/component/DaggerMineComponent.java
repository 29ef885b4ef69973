/*
 * Wires the object graph for fifteen activities and fragments, turning an ApplicationComponent and
 * two modules into presenters and injecting them. Construction happens in one pass through
 * initialize. It builds thirteen pass-through providers over ApplicationComponent methods, then
 * eight intermediate providers on top of them, then one presenter provider per screen, then one
 * members injector per screen, and each step consumes fields set by the steps before it. Every
 * presenter provider and five of the intermediate ones are wrapped in ScopedProvider, so within
 * one component instance each is created once and shared. Callers get an instance only through
 * Builder and then call the inject overload for their screen.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideLoginViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideOauthViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment_MembersInjector;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.mine.module.MineModule;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideBindEmailPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyCheckPendingListPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyInvitationPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCompanyNetworkPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideCreateCompanySuccessPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideEditCompanyCardPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideJoinCompanyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideNewPasswordPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePasswordVerifyPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePersonalProfilePresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePrivacySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvidePushSettingsPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSecuritySettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.module.MineModule_ProvideSystemSettingPresenterFactory;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
    /**
     * Thirteen providers that forward to ApplicationComponent, one per method, without caching;
     * they are the leaves from which every other provider here is built.
     */
    private Provider<IChatRepository> chatRepositoryProvider;
    private Provider<IGroupRepository> groupRepositoryProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    private Provider<IDownloadInteractor> downloadInteractorProvider;
    private Provider<IPassportRepository> passportRepositoryProvider;
    private Provider<ICompanyDataSource> companyDataSourceProvider;
    private Provider<ICompanyRepository> companyRepositoryProvider;
    private Provider<IOauthRepository> oauthRepositoryProvider;
    private Provider<IContactDataSource> contactDataSourceProvider;
    private Provider<IContactRepository> contactRepositoryProvider;
    private Provider<IUserRepository> useRepositoryProvider;
    private Provider<IUserDataSource> userDataSourceProvider;
    private Provider<IInvitationRepository> invitationRepositoryProvider;
    /**
     * The middle layer: view data and ContactPatch, built from the leaf providers. Five are
     * wrapped in ScopedProvider; ContactPatch, ContactViewData and InvitationViewData are not, so
     * this component keeps no instance of those three.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;
    private Provider<PassportViewData> providePassportViewDataProvider;
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;
    private Provider<OauthViewData> provideOauthViewDataProvider;
    private Provider<ContactPatch> contactPatchProvider;
    private Provider<CurUserViewData> provideLoginViewDataProvider;
    private Provider<ContactViewData> contactViewDataProvider;
    private Provider<InvitationViewData> invitationViewDataProvider;
    /**
     * One presenter provider per screen, all wrapped in ScopedProvider, so every injection through
     * one component instance receives the same presenter for a given screen.
     */
    private Provider<IPushSettingsPresenter> providePushSettingsPresenterProvider;
    private Provider<ISecuritySettingPresenter> provideSecuritySettingPresenterProvider;
    private Provider<ICreateCompanyPresenter> provideCreateCompanyPresenterProvider;
    private Provider<ICompanyNetworkPresenter> provideCompanyNetworkPresenterProvider;
    private Provider<IJoinCompanyPresenter> provideJoinCompanyPresenterProvider;
    private Provider<IBindEmailPresenter> provideBindEmailPresenterProvider;
    private Provider<IPasswordVerifyPresenter> providePasswordVerifyPresenterProvider;
    private Provider<INewPasswordPresenter> provideNewPasswordPresenterProvider;
    private Provider<IPersonalProfilePresenter> providePersonalProfilePresenterProvider;
    private Provider<ISystemSettingPresenter> provideSystemSettingPresenterProvider;
    private Provider<IPrivacySettingPresenter> providePrivacySettingPresenterProvider;
    private Provider<IEditCompanyCardPresenter> provideEditCompanyCardPresenterProvider;
    private Provider<ICreateCompanySuccessPresenter> provideCreateCompanySuccessPresenterProvider;
    private Provider<ICompanyInvitationPresenter> provideCompanyInvitationPresenterProvider;
    private Provider<ICompanyCheckPendingListPresenter> provideCompanyCheckPendingListPresenterProvider;
    /**
     * One members injector per inject overload; each pairs a no-op supertype injector with that
     * screen's presenter provider.
     */
    private MembersInjector<PushSettingsActivity> pushSettingsActivityMembersInjector;
    private MembersInjector<SecuritySettingActivity> securitySettingActivityMembersInjector;
    private MembersInjector<CreateCompanyActivity> createCompanyActivityMembersInjector;
    private MembersInjector<CompanyNetworkActivity> companyNetworkActivityMembersInjector;
    private MembersInjector<JoinCompanyActivity> joinCompanyActivityMembersInjector;
    private MembersInjector<BindEmailFragment> bindEmailFragmentMembersInjector;
    private MembersInjector<PasswordVerifyFragment> passwordVerifyFragmentMembersInjector;
    private MembersInjector<NewPasswordFragment> newPasswordFragmentMembersInjector;
    private MembersInjector<PersonalProfileActivity> personalProfileActivityMembersInjector;
    private MembersInjector<SystemSettingActivity> systemSettingActivityMembersInjector;
    private MembersInjector<PrivacySettingActivity> privacySettingActivityMembersInjector;
    private MembersInjector<EditCompanyCardActivity> editCompanyCardActivityMembersInjector;
    private MembersInjector<CreateCompanySuccessActivity> createCompanySuccessActivityMembersInjector;
    private MembersInjector<CompanyInvitationActivity> companyInvitationActivityMembersInjector;
    private MembersInjector<CompanyCheckPendingListActivity> companyCheckPendingListActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that
     * applicationComponent is set.
     */
    private DaggerMineComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns an empty Builder; mineModule and viewDataModule may be left unset, but
     * applicationComponent may not.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters, because each provider is passed by value into later factories. A
     * field must be assigned before any line that reads it, or the later factory captures null.
     * For example, moving the contactPatchProvider line below the SystemSetting presenter line
     * would hand that presenter factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.chatRepositoryProvider = new Factory<IChatRepository>() {
            // Copies the application component when this factory is created, so later changes to
            // the Builder do not reach this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatRepository get() {
                // Asked anew on every get. This factory stores nothing, so any reuse of the
                // repository depends on ApplicationComponent.
                IChatRepository provided = applicationComponent.chatRepository();
                // The component method is not marked @Nullable, so a null result becomes this
                // exception at the point of use instead of being passed on into view data.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Feeds only the ChatViewData factory, alongside the chat repository, the chat data source
        // and the download interactor.
        this.groupRepositoryProvider = new Factory<IGroupRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupRepository get() {
                IGroupRepository provided = applicationComponent.groupRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Has two consumers, ChatViewData and ContactViewData, so one data source backs both.
        this.chatDataSourceProvider = new Factory<IChatDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatDataSource get() {
                IChatDataSource provided = applicationComponent.chatDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Reaches only the ChatViewData factory, as its fourth input.
        this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadInteractor get() {
                IDownloadInteractor provided = applicationComponent.downloadInteractor();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The sole input of PassportViewData.
        this.passportRepositoryProvider = new Factory<IPassportRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IPassportRepository get() {
                IPassportRepository provided = applicationComponent.passportRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Shared by CompanyViewData, ContactPatch and ContactViewData.
        this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyDataSource get() {
                ICompanyDataSource provided = applicationComponent.companyDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Used by CompanyViewData and by ContactPatch, where it is the last argument.
        this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyRepository get() {
                ICompanyRepository provided = applicationComponent.companyRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The sole input of OauthViewData, which only the JoinCompany presenter consumes.
        this.oauthRepositoryProvider = new Factory<IOauthRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IOauthRepository get() {
                IOauthRepository provided = applicationComponent.oauthRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Used by ContactPatch and ContactViewData, as the first argument of each.
        this.contactDataSourceProvider = new Factory<IContactDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IContactDataSource get() {
                IContactDataSource provided = applicationComponent.contactDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The third argument of both the ContactPatch and ContactViewData factories, after the
        // contact and company data sources.
        this.contactRepositoryProvider = new Factory<IContactRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IContactRepository get() {
                IContactRepository provided = applicationComponent.contactRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The first input of the CurUserViewData provider.
        this.useRepositoryProvider = new Factory<IUserRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IUserRepository get() {
                IUserRepository provided = applicationComponent.useRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Paired with the user repository above as the second input of CurUserViewData.
        this.userDataSourceProvider = new Factory<IUserDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IUserDataSource get() {
                IUserDataSource provided = applicationComponent.userDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The only input of InvitationViewData, which reaches only the CreateCompanySuccess
        // presenter.
        this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IInvitationRepository get() {
                IInvitationRepository provided = applicationComponent.invitationRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ChatViewData is scoped, so the PushSettings and SystemSetting presenters built by one
        // component share one instance. Example: the first get through either presenter creates
        // it, and the other presenter receives that same object, while a second component, such as
        // one built by another SystemSettingActivity, gets its own.
        this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, this.chatRepositoryProvider, this.groupRepositoryProvider, this.chatDataSourceProvider, this.downloadInteractorProvider));
        // One PassportViewData per component, shared by the seven presenters that take it:
        // SecuritySetting, BindEmail, PasswordVerify, NewPassword, PersonalProfile, PrivacySetting
        // and EditCompanyCard.
        this.providePassportViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, this.passportRepositoryProvider));
        // Seven presenters receive this one scoped instance: CreateCompany, CompanyNetwork,
        // JoinCompany, EditCompanyCard, CreateCompanySuccess, CompanyInvitation and
        // CompanyCheckPendingList.
        this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, this.companyDataSourceProvider, this.companyRepositoryProvider));
        this.provideOauthViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideOauthViewDataFactory.create(builder.viewDataModule, this.oauthRepositoryProvider));
        // Unscoped, and it needs all four contact and company sources, so it must come after those
        // leaf providers; the SystemSetting and CompanyCheckPendingList presenters take it.
        this.contactPatchProvider = ContactPatch_Factory.create(this.contactDataSourceProvider, this.companyDataSourceProvider, this.contactRepositoryProvider, this.companyRepositoryProvider);
        // A scoped CurUserViewData built from the user repository and the user data source; only
        // the PrivacySetting presenter consumes it.
        this.provideLoginViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideLoginViewDataFactory.create(builder.viewDataModule, this.useRepositoryProvider, this.userDataSourceProvider));
        // The no-op members injector means nothing beyond constructor arguments is injected into
        // ContactViewData. Those arguments are the contact and company data sources, the contact
        // repository and the chat data source.
        this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), this.contactDataSourceProvider, this.companyDataSourceProvider, this.contactRepositoryProvider, this.chatDataSourceProvider);
        // The same pattern with a single dependency, the invitation repository.
        this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.<InvitationViewData>noOp(), this.invitationRepositoryProvider);
        // Presenter providers start here. Each wraps a MineModule factory that receives
        // builder.mineModule and the view data it needs.
        this.providePushSettingsPresenterProvider = ScopedProvider.create(MineModule_ProvidePushSettingsPresenterFactory.create(builder.mineModule, this.provideChatViewDataProvider));
        this.provideSecuritySettingPresenterProvider = ScopedProvider.create(MineModule_ProvideSecuritySettingPresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider));
        this.provideCreateCompanyPresenterProvider = ScopedProvider.create(MineModule_ProvideCreateCompanyPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider));
        this.provideCompanyNetworkPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyNetworkPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider));
        // The only presenter that needs both company and oauth view data.
        this.provideJoinCompanyPresenterProvider = ScopedProvider.create(MineModule_ProvideJoinCompanyPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider, this.provideOauthViewDataProvider));
        this.provideBindEmailPresenterProvider = ScopedProvider.create(MineModule_ProvideBindEmailPresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider));
        this.providePasswordVerifyPresenterProvider = ScopedProvider.create(MineModule_ProvidePasswordVerifyPresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider));
        this.provideNewPasswordPresenterProvider = ScopedProvider.create(MineModule_ProvideNewPasswordPresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider));
        this.providePersonalProfilePresenterProvider = ScopedProvider.create(MineModule_ProvidePersonalProfilePresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider));
        // Built from ContactPatch and ChatViewData; the result reaches SystemSettingActivity
        // through systemSettingActivityMembersInjector.
        this.provideSystemSettingPresenterProvider = ScopedProvider.create(MineModule_ProvideSystemSettingPresenterFactory.create(builder.mineModule, this.contactPatchProvider, this.provideChatViewDataProvider));
        this.providePrivacySettingPresenterProvider = ScopedProvider.create(MineModule_ProvidePrivacySettingPresenterFactory.create(builder.mineModule, this.providePassportViewDataProvider, this.provideLoginViewDataProvider));
        // Takes three inputs, including the unscoped ContactViewData, so it must follow the
        // contactViewDataProvider assignment.
        this.provideEditCompanyCardPresenterProvider = ScopedProvider.create(MineModule_ProvideEditCompanyCardPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider, this.providePassportViewDataProvider, this.contactViewDataProvider));
        this.provideCreateCompanySuccessPresenterProvider = ScopedProvider.create(MineModule_ProvideCreateCompanySuccessPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider, this.invitationViewDataProvider));
        this.provideCompanyInvitationPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyInvitationPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider));
        // Members injectors follow their presenter providers. The supertype injector is a no-op,
        // so BaseActivityV2 receives nothing from this component.
        this.pushSettingsActivityMembersInjector = PushSettingsActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.providePushSettingsPresenterProvider);
        this.securitySettingActivityMembersInjector = SecuritySettingActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideSecuritySettingPresenterProvider);
        this.createCompanyActivityMembersInjector = CreateCompanyActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCreateCompanyPresenterProvider);
        this.companyNetworkActivityMembersInjector = CompanyNetworkActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCompanyNetworkPresenterProvider);
        this.joinCompanyActivityMembersInjector = JoinCompanyActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideJoinCompanyPresenterProvider);
        // The three fragment injectors use the BaseFragmentV2 no-op instead.
        this.bindEmailFragmentMembersInjector = BindEmailFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideBindEmailPresenterProvider);
        this.passwordVerifyFragmentMembersInjector = PasswordVerifyFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.providePasswordVerifyPresenterProvider);
        this.newPasswordFragmentMembersInjector = NewPasswordFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideNewPasswordPresenterProvider);
        this.personalProfileActivityMembersInjector = PersonalProfileActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.providePersonalProfilePresenterProvider);
        // Wraps the scoped SystemSetting presenter provider, so every SystemSettingActivity
        // injected through one component receives the same presenter.
        this.systemSettingActivityMembersInjector = SystemSettingActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideSystemSettingPresenterProvider);
        this.privacySettingActivityMembersInjector = PrivacySettingActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.providePrivacySettingPresenterProvider);
        this.editCompanyCardActivityMembersInjector = EditCompanyCardActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideEditCompanyCardPresenterProvider);
        this.createCompanySuccessActivityMembersInjector = CreateCompanySuccessActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCreateCompanySuccessPresenterProvider);
        this.companyInvitationActivityMembersInjector = CompanyInvitationActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCompanyInvitationPresenterProvider);
        // Assigned last, after contactViewDataProvider and contactPatchProvider, which it
        // consumes. Its injector on the next line must come after it, since that injector captures
        // this field's value and would otherwise get null.
        this.provideCompanyCheckPendingListPresenterProvider = ScopedProvider.create(MineModule_ProvideCompanyCheckPendingListPresenterFactory.create(builder.mineModule, this.provideCompanyRViewDataProvider, this.contactViewDataProvider, this.contactPatchProvider));
        this.companyCheckPendingListActivityMembersInjector = CompanyCheckPendingListActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideCompanyCheckPendingListPresenterProvider);
    }

    /**
     * Each inject overload forwards its screen to the matching members injector built in
     * initialize.
     */
    @Override
    public void inject(PushSettingsActivity pushSettingsActivity) {
        pushSettingsActivityMembersInjector.injectMembers(pushSettingsActivity);
    }

    @Override
    public void inject(SecuritySettingActivity securitySettingActivity) {
        securitySettingActivityMembersInjector.injectMembers(securitySettingActivity);
    }

    @Override
    public void inject(CreateCompanyActivity createCompanyActivity) {
        createCompanyActivityMembersInjector.injectMembers(createCompanyActivity);
    }

    @Override
    public void inject(CompanyNetworkActivity companyNetworkActivity) {
        companyNetworkActivityMembersInjector.injectMembers(companyNetworkActivity);
    }

    @Override
    public void inject(JoinCompanyActivity joinCompanyActivity) {
        joinCompanyActivityMembersInjector.injectMembers(joinCompanyActivity);
    }

    @Override
    public void inject(BindEmailFragment bindEmailFragment) {
        bindEmailFragmentMembersInjector.injectMembers(bindEmailFragment);
    }

    @Override
    public void inject(PasswordVerifyFragment passwordVerifyFragment) {
        passwordVerifyFragmentMembersInjector.injectMembers(passwordVerifyFragment);
    }

    @Override
    public void inject(NewPasswordFragment newPasswordFragment) {
        newPasswordFragmentMembersInjector.injectMembers(newPasswordFragment);
    }

    @Override
    public void inject(PersonalProfileActivity personalProfileActivity) {
        personalProfileActivityMembersInjector.injectMembers(personalProfileActivity);
    }

    /**
     * Called from SystemSettingActivity.initInjector on a freshly built component; a null activity
     * makes the members injector throw NullPointerException.
     */
    @Override
    public void inject(SystemSettingActivity systemSettingActivity) {
        systemSettingActivityMembersInjector.injectMembers(systemSettingActivity);
    }

    @Override
    public void inject(PrivacySettingActivity privacySettingActivity) {
        privacySettingActivityMembersInjector.injectMembers(privacySettingActivity);
    }

    @Override
    public void inject(EditCompanyCardActivity editCompanyCardActivity) {
        editCompanyCardActivityMembersInjector.injectMembers(editCompanyCardActivity);
    }

    @Override
    public void inject(CreateCompanySuccessActivity createCompanySuccessActivity) {
        createCompanySuccessActivityMembersInjector.injectMembers(createCompanySuccessActivity);
    }

    @Override
    public void inject(CompanyInvitationActivity companyInvitationActivity) {
        companyInvitationActivityMembersInjector.injectMembers(companyInvitationActivity);
    }

    @Override
    public void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
        companyCheckPendingListActivityMembersInjector.injectMembers(companyCheckPendingListActivity);
    }

    /**
     * Collects the two modules and the required ApplicationComponent; the setters reject null
     * immediately.
     */
    public static final class Builder {
        private MineModule mineModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Modules default to fresh instances when not supplied, while a missing
         * applicationComponent fails here rather than at the first get. For example,
         * builder().applicationComponent(app).build() succeeds with default modules, while
         * builder().build() throws IllegalStateException.
         */
        public MineComponent build() {
            if (mineModule == null) {
                this.mineModule = new MineModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerMineComponent(this);
        }

        /**
         * An explicit module replaces the default that build would otherwise create.
         */
        public Builder mineModule(MineModule mineModule) {
            if (mineModule == null) {
                throw new NullPointerException("mineModule");
            }
            this.mineModule = mineModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        /**
         * The one required input; build throws IllegalStateException if this was never called.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
