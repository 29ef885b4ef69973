/*
 * Assembles the dependency graph for the address book screens and hands it out through inject()
 * calls. initialize() first wraps the ApplicationComponent's data sources, repositories and
 * download interactor as providers. It then builds view-data providers on top of them, presenter
 * providers on those, and finally one members injector per screen type. Each inject() delegates to
 * its stored injector, which fills the screen's presenter field where the injector is not a no-op.
 * The Builder supplies two modules and the ApplicationComponent; only the ApplicationComponent has
 * no default.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressbookSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideChooseCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyColleaguePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactAddPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactMoreInfoPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactListPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupCreatePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupSettingPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteContactsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteExtendPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteOtherPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteRecordsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactFilterPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideNewContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideQRScannerPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendAddressPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendApplyVerifyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendWifiPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideUsingLinksPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderCompanyGroupPresenterFactory;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAddressBookComponent implements AddressBookComponent {
    /**
     * Providers for the services the ApplicationComponent exposes. Each is an anonymous Factory
     * built in initialize() that asks the ApplicationComponent again on every get() and turns a
     * null answer into a NullPointerException.
     */
    private Provider<ICompanyDataSource> companyDataSourceProvider;
    private Provider<ICompanyRepository> companyRepositoryProvider;
    private Provider<IContactDataSource> contactDataSourceProvider;
    private Provider<IContactRepository> contactRepositoryProvider;
    private Provider<IChatDataSource> chatDataSourceProvider;
    private Provider<IGroupRepository> groupRepositoryProvider;
    private Provider<IInvitationRepository> invitationRepositoryProvider;
    private Provider<IPassportRepository> passportRepositoryProvider;
    private Provider<IChatRepository> chatRepositoryProvider;
    private Provider<IDownloadInteractor> downloadInteractorProvider;
    private Provider<ISearchRepository> searchRepositoryProvider;
    /**
     * View-data providers built on the fields above. The company, passport, search and chat ones
     * are wrapped in ScopedProvider and yield one instance per component; contact, group, group
     * member, invitation and role come straight from their factories with no cache at this level.
     */
    private Provider<CompanyViewData> provideCompanyRViewDataProvider;
    private Provider<ContactViewData> contactViewDataProvider;
    private Provider<GroupViewData> groupViewDataProvider;
    private Provider<GroupMemberViewData> groupMemberViewDataProvider;
    private Provider<InvitationViewData> invitationViewDataProvider;
    private Provider<PassportViewData> providePassportViewDataProvider;
    private Provider<RoleViewData> roleViewDataProvider;
    private Provider<SearchViewData> provideSearchViewDataProvider;
    private Provider<ChatViewData> provideChatViewDataProvider;
    /**
     * Unscoped here; it combines the contact and company sources and repositories.
     */
    private Provider<ContactPatch> contactPatchProvider;
    /**
     * Presenter providers. initialize() wraps every one in ScopedProvider, so each presenter type
     * is built at most once per component instance and then handed out again.
     */
    private Provider<IAddressBookPresenter> provideAddressBookPresenterProvider;
    private Provider<ICompanyPresenter> provideCompanyPresenterProvider;
    private Provider<IMyContactPresenter> provideMyContactPresenterProvider;
    private Provider<IMyGroupPresenter> provideMyGroupPresenterProvider;
    private Provider<INewContactPresenter> provideNewContactPresenterProvider;
    private Provider<IContactDetailPresenter> provideContactDetailPresenterProvider;
    private Provider<IContactMoreInfoPresenter> provideContactMoreInfoPresenterProvider;
    private Provider<IInviteExtendPresenter> provideInviteExtendPresenterProvider;
    private Provider<IInviteContactsPresenter> provideInviteContactsPresenterProvider;
    private Provider<IContactSearchPresenter> provideContactSearchPresenterProvider;
    private Provider<IContactAddPresenter> provideContactAddPresenterProvider;
    private Provider<IQRScannerPresenter> provideQRScannerPresenterProvider;
    private Provider<IInviteOtherPresenter> provideInviteOtherPresenterProvider;
    private Provider<IUsingLinksPresenter> provideUsingLinksPresenterProvider;
    private Provider<IInviteRecordsPresenter> provideInviteRecordsPresenterProvider;
    private Provider<IGroupDetailPresenter> provideGroupDetailPresenterProvider;
    private Provider<IGroupMemberSelectPresenter> provideGroupMemberSelectPresenterProvider;
    private Provider<IGroupCreatePresenter> provideGroupCreatePresenterProvider;
    private Provider<IChooseCompanyPresenter> provideChooseCompanyPresenterProvider;
    private Provider<ICompanyColleaguePresenter> provideCompanyColleaguePresenterProvider;
    private Provider<ICompanyGroupPresenter> providerCompanyGroupPresenterProvider;
    private Provider<IGroupSettingPresenter> provideGroupSettingPresenterProvider;
    private Provider<IDepartmentContactPresenter> provideDepartmentContactPresenterProvider;
    private Provider<ISendApplyVerifyPresenter> provideSendApplyVerifyPresenterProvider;
    private Provider<IGroupMemberPresenter> provideGroupMemberPresenterProvider;
    private Provider<IMyContactFilterPresenter> provideMyContactFilterPresenterProvider;
    private Provider<IAddressbookSearchPresenter> provideAddressbookSearchPresenterProvider;
    private Provider<IAddressBookSelectPresenter> provideAddressBookSelectPresenterProvider;
    private Provider<ISendWifiPresenter> provideSendWifiPresenterProvider;
    private Provider<ISendAddressPresenter> provideSendAddressPresenterProvider;
    private Provider<IDepartmentContactListPresenter> provideDepartmentContactListPresenterProvider;
    /**
     * One members injector per inject() overload. Injectors built from a screen's own
     * MembersInjector class set its presenter; the rest are MembersInjectors.noOp() and leave the
     * target as it was.
     */
    private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;
    private MembersInjector<CompanyFragment> companyFragmentMembersInjector;
    private MembersInjector<MyContactFragment> myContactFragmentMembersInjector;
    private MembersInjector<MyGroupFragment> myGroupFragmentMembersInjector;
    private MembersInjector<NewContactActivity> newContactActivityMembersInjector;
    private MembersInjector<ContactDetailActivity> contactDetailActivityMembersInjector;
    private MembersInjector<ContactMoreInfoActivity> contactMoreInfoActivityMembersInjector;
    private MembersInjector<InviteExtendFragment> inviteExtendFragmentMembersInjector;
    private MembersInjector<InviteContactsFragment> inviteContactsFragmentMembersInjector;
    private MembersInjector<ContactSearchFragment> contactSearchFragmentMembersInjector;
    private MembersInjector<ContactAddActivity> contactAddActivityMembersInjector;
    private MembersInjector<QRScanActivity> qRScanActivityMembersInjector;
    private MembersInjector<QRCodeScannerActivity> qRCodeScannerActivityMembersInjector;
    private MembersInjector<InviteOtherActivity> inviteOtherActivityMembersInjector;
    private MembersInjector<InviteRecordsActivity> inviteRecordsActivityMembersInjector;
    private MembersInjector<UsingLinksActivity> usingLinksActivityMembersInjector;
    private MembersInjector<GroupDetailActivity> groupDetailActivityMembersInjector;
    private MembersInjector<GroupMemberSelectFragment> groupMemberSelectFragmentMembersInjector;
    private MembersInjector<GroupCreateActivity> groupCreateActivityMembersInjector;
    private MembersInjector<ChooseCompanyActivity> chooseCompanyActivityMembersInjector;
    private MembersInjector<CompanyColleagueFragment> companyColleagueFragmentMembersInjector;
    private MembersInjector<CompanyGroupFragment> companyGroupFragmentMembersInjector;
    private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;
    private MembersInjector<DepartmentContactFragment> departmentContactFragmentMembersInjector;
    private MembersInjector<SendApplyVerifyActivity> sendApplyVerifyActivityMembersInjector;
    private MembersInjector<GroupMemberActivity> groupMemberActivityMembersInjector;
    private MembersInjector<MyContactFilterFragment> myContactFilterFragmentMembersInjector;
    private MembersInjector<AddressBookSearchFragment> addressBookSearchFragmentMembersInjector;
    private MembersInjector<AddressBookSelectActivity> addressBookSelectActivityMembersInjector;
    private MembersInjector<SendWifiActivity> sendWifiActivityMembersInjector;
    private MembersInjector<DepartmentContactListActivity> departmentContactListActivityMembersInjector;
    private MembersInjector<SearAddressActivity> searAddressActivityMembersInjector;
    private MembersInjector<SendAddressActivity> sendAddressActivityMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already filled in default
     * modules and checked the ApplicationComponent.
     */
    private DaggerAddressBookComponent(Builder builder) {
        // Checked only when Java assertions are enabled; build(), the only caller, always passes
        // itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        // The ApplicationComponent must be set on the returned Builder before build(); otherwise
        // build() throws IllegalStateException.
        return new Builder();
    }

    /**
     * Fills every provider and injector field in dependency order: ApplicationComponent wrappers,
     * then view data, then presenters, then injectors. Each create() call keeps the provider
     * objects it is given at that moment, so a field must be assigned before any later line passes
     * it on; swapping two dependent lines would hand a null provider to a factory.
     */
    private void initialize(final Builder builder) {
        // Nothing is cached at this level: every get() calls the ApplicationComponent again, so
        // any reuse of the returned object is decided there.
        this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
            // Read when initialize() runs, after build() has checked that the ApplicationComponent
            // is non-null.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ICompanyDataSource get() {
                // A null answer fails here with a NullPointerException instead of being passed
                // into a view-data factory.
                ICompanyDataSource provided = applicationComponent.companyDataSource();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Company repository; the company view data and ContactPatch both take it, alongside the
        // company data source.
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
        // Contact data source, read by ContactViewData and ContactPatch.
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
        // Contact repository, used by ContactViewData, RoleViewData and ContactPatch.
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
        // Chat data source, read by both ContactViewData and the chat view data.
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
        // Group repository, shared by GroupViewData, GroupMemberViewData and the chat view data.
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
        // Invitation repository, the only input of InvitationViewData.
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
        // Passport repository behind the scoped passport view data.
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
        // Chat repository, used only by the chat view data.
        this.chatRepositoryProvider = new Factory<IChatRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatRepository get() {
                IChatRepository provided = applicationComponent.chatRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Download interactor, handed only to the chat view data.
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
        // Search repository behind the scoped search view data; it is the last
        // ApplicationComponent wrapper, so every view-data line below finds its inputs assigned.
        this.searchRepositoryProvider = new Factory<ISearchRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ISearchRepository get() {
                ISearchRepository provided = applicationComponent.searchRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // ScopedProvider creates the company view data on its first get() and returns that same
        // instance afterwards, so the address book, my group, group create, choose company,
        // colleague, contact filter, send-wifi and send-address presenters all share one instance.
        this.provideCompanyRViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, this.companyDataSourceProvider, this.companyRepositoryProvider));
        // Not wrapped in ScopedProvider, so this component keeps no instance of its own; whether
        // presenters share one ContactViewData is up to the factory. The noOp members injector
        // means nothing is injected into ContactViewData after construction.
        this.contactViewDataProvider = ContactViewData_Factory.create(MembersInjectors.<ContactViewData>noOp(), this.contactDataSourceProvider, this.companyDataSourceProvider, this.contactRepositoryProvider, this.chatDataSourceProvider);
        // Group view data reads only the group repository and is unscoped at this level, like the
        // contact view data.
        this.groupViewDataProvider = GroupViewData_Factory.create(MembersInjectors.<GroupViewData>noOp(), this.groupRepositoryProvider);
        // Also built only from the group repository; only the group member presenter receives it.
        this.groupMemberViewDataProvider = GroupMemberViewData_Factory.create(MembersInjectors.<GroupMemberViewData>noOp(), this.groupRepositoryProvider);
        // Invitation view data goes to nine presenters: company, invite extend, invite contacts,
        // contact search, QR scanner, using links, invite records, group setting and group member.
        this.invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.<InvitationViewData>noOp(), this.invitationRepositoryProvider);
        // Scoped, so one passport view data serves the whole component; only the send-apply-verify
        // presenter uses it.
        this.providePassportViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePassportViewDataFactory.create(builder.viewDataModule, this.passportRepositoryProvider));
        // Role view data from the contact repository; only the company colleague presenter takes
        // it.
        this.roleViewDataProvider = RoleViewData_Factory.create(MembersInjectors.<RoleViewData>noOp(), this.contactRepositoryProvider);
        // Scoped search view data, used only by the address book search presenter.
        this.provideSearchViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideSearchViewDataFactory.create(builder.viewDataModule, this.searchRepositoryProvider));
        // Scoped chat view data built from four inputs; only the group setting presenter receives
        // it.
        this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, this.chatRepositoryProvider, this.groupRepositoryProvider, this.chatDataSourceProvider, this.downloadInteractorProvider));
        // ContactPatch is passed only to the invite contacts presenter.
        this.contactPatchProvider = ContactPatch_Factory.create(this.contactDataSourceProvider, this.companyDataSourceProvider, this.contactRepositoryProvider, this.companyRepositoryProvider);
        // From here on, every presenter is scoped: all screens injected by the same component
        // receive the same presenter object, together with any state it holds. This one, with
        // company, contact and group view data, is read by AddressBookFragment's injector.
        this.provideAddressBookPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideAddressBookPresenterFactory.create(builder.addressBookModule, this.provideCompanyRViewDataProvider, this.contactViewDataProvider, this.groupViewDataProvider));
        // Takes contact and invitation view data.
        this.provideCompanyPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideCompanyPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider, this.invitationViewDataProvider));
        // Read by MyContactFragment's injector; its only input is contact view data.
        this.provideMyContactPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideMyContactPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // Read by MyGroupFragment's injector; it combines group and company view data.
        this.provideMyGroupPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideMyGroupPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider, this.provideCompanyRViewDataProvider));
        // Read by NewContactActivity's injector, built from contact view data.
        this.provideNewContactPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideNewContactPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // Read by ContactDetailActivity's injector, built from contact view data.
        this.provideContactDetailPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideContactDetailPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        this.provideContactMoreInfoPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideContactMoreInfoPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // Read by InviteExtendFragment's injector, built from invitation view data alone.
        this.provideInviteExtendPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideInviteExtendPresenterFactory.create(builder.addressBookModule, this.invitationViewDataProvider));
        // Invite contacts is the only presenter that also receives ContactPatch.
        this.provideInviteContactsPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideInviteContactsPresenterFactory.create(builder.addressBookModule, this.invitationViewDataProvider, this.contactPatchProvider));
        this.provideContactSearchPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideContactSearchPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider, this.invitationViewDataProvider));
        // Built from the module alone, with no view data; ContactAddActivity's injector reads it.
        this.provideContactAddPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideContactAddPresenterFactory.create(builder.addressBookModule));
        // Read by QRCodeScannerActivity's injector, not by QRScanActivity's, which is a no-op.
        this.provideQRScannerPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideQRScannerPresenterFactory.create(builder.addressBookModule, this.invitationViewDataProvider));
        // Like the contact-add presenter, built from the module with no other input.
        this.provideInviteOtherPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideInviteOtherPresenterFactory.create(builder.addressBookModule));
        this.provideUsingLinksPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideUsingLinksPresenterFactory.create(builder.addressBookModule, this.invitationViewDataProvider));
        this.provideInviteRecordsPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideInviteRecordsPresenterFactory.create(builder.addressBookModule, this.invitationViewDataProvider));
        // Read by GroupDetailActivity's injector, with group view data as its only input.
        this.provideGroupDetailPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideGroupDetailPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider));
        // Read by GroupMemberSelectFragment's injector, built from group view data.
        this.provideGroupMemberSelectPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideGroupMemberSelectPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider));
        // Group create needs company view data as well as group view data.
        this.provideGroupCreatePresenterProvider = ScopedProvider.create(AddressBookModule_ProvideGroupCreatePresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider, this.provideCompanyRViewDataProvider));
        this.provideChooseCompanyPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideChooseCompanyPresenterFactory.create(builder.addressBookModule, this.provideCompanyRViewDataProvider));
        // The colleague presenter has the widest input here: contact, group, company and role view
        // data. CompanyColleagueFragment's injector reads it.
        this.provideCompanyColleaguePresenterProvider = ScopedProvider.create(AddressBookModule_ProvideCompanyColleaguePresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider, this.groupViewDataProvider, this.provideCompanyRViewDataProvider, this.roleViewDataProvider));
        // Field and factory use the providerCompanyGroup... spelling; CompanyGroupFragment's
        // injector reads it, with group and contact view data as inputs.
        this.providerCompanyGroupPresenterProvider = ScopedProvider.create(AddressBookModule_ProviderCompanyGroupPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider, this.contactViewDataProvider));
        // Group setting combines group, chat and invitation view data.
        this.provideGroupSettingPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideGroupSettingPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider, this.provideChatViewDataProvider, this.invitationViewDataProvider));
        // Read by DepartmentContactFragment's injector, built from contact view data.
        this.provideDepartmentContactPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideDepartmentContactPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // Read by SendApplyVerifyActivity's injector; it pairs contact view data with the scoped
        // passport view data.
        this.provideSendApplyVerifyPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideSendApplyVerifyPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider, this.providePassportViewDataProvider));
        // Read by GroupMemberActivity's injector; it is the only user of GroupMemberViewData.
        this.provideGroupMemberPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideGroupMemberPresenterFactory.create(builder.addressBookModule, this.groupViewDataProvider, this.groupMemberViewDataProvider, this.invitationViewDataProvider));
        this.provideMyContactFilterPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideMyContactFilterPresenterFactory.create(builder.addressBookModule, this.provideCompanyRViewDataProvider));
        // Read by AddressBookSearchFragment's injector; it pairs contact view data with the scoped
        // search view data.
        this.provideAddressbookSearchPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideAddressbookSearchPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider, this.provideSearchViewDataProvider));
        // Read by AddressBookSelectActivity's injector, built from contact view data.
        this.provideAddressBookSelectPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideAddressBookSelectPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // The presenter that SendWifiActivity_MembersInjector receives, built from company view
        // data only.
        this.provideSendWifiPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideSendWifiPresenterFactory.create(builder.addressBookModule, this.provideCompanyRViewDataProvider));
        // Same single input as the send-wifi presenter; SendAddressActivity's injector reads it.
        this.provideSendAddressPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideSendAddressPresenterFactory.create(builder.addressBookModule, this.provideCompanyRViewDataProvider));
        // The last presenter; from here on, the injector lines may read any presenter provider.
        this.provideDepartmentContactListPresenterProvider = ScopedProvider.create(AddressBookModule_ProvideDepartmentContactListPresenterFactory.create(builder.addressBookModule, this.contactViewDataProvider));
        // In every screen injector, the supertype part is a no-op, so only the screen's own
        // presenter field is set; base-class members get nothing from this component.
        this.addressBookFragmentMembersInjector = AddressBookFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideAddressBookPresenterProvider);
        // No-op injector: inject(CompanyFragment) leaves the fragment unchanged.
        this.companyFragmentMembersInjector = MembersInjectors.noOp();
        this.myContactFragmentMembersInjector = MyContactFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideMyContactPresenterProvider);
        this.myGroupFragmentMembersInjector = MyGroupFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideMyGroupPresenterProvider);
        // Activities use a no-op BaseActivityV2 injector as their supertype part.
        this.newContactActivityMembersInjector = NewContactActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideNewContactPresenterProvider);
        this.contactDetailActivityMembersInjector = ContactDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideContactDetailPresenterProvider);
        // No-op, so ContactMoreInfoActivity receives nothing from this component.
        this.contactMoreInfoActivityMembersInjector = MembersInjectors.noOp();
        // InviteExtendFragment's supertype part is BaseFragmentV2, unlike the other fragments
        // here, which use BaseAddressBookFragment.
        this.inviteExtendFragmentMembersInjector = InviteExtendFragment_MembersInjector.create(MembersInjectors.<BaseFragmentV2>noOp(), this.provideInviteExtendPresenterProvider);
        this.inviteContactsFragmentMembersInjector = MembersInjectors.noOp();
        this.contactSearchFragmentMembersInjector = MembersInjectors.noOp();
        this.contactAddActivityMembersInjector = ContactAddActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideContactAddPresenterProvider);
        // QRScanActivity gets a no-op injector, while QRCodeScannerActivity on the next line
        // receives the QR scanner presenter.
        this.qRScanActivityMembersInjector = MembersInjectors.noOp();
        this.qRCodeScannerActivityMembersInjector = QRCodeScannerActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideQRScannerPresenterProvider);
        this.inviteOtherActivityMembersInjector = MembersInjectors.noOp();
        this.inviteRecordsActivityMembersInjector = MembersInjectors.noOp();
        // No-op; UsingLinksActivity's mSourceId comes from its launch Intent through
        // UsingLinksActivityBundler instead.
        this.usingLinksActivityMembersInjector = MembersInjectors.noOp();
        this.groupDetailActivityMembersInjector = GroupDetailActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideGroupDetailPresenterProvider);
        this.groupMemberSelectFragmentMembersInjector = GroupMemberSelectFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideGroupMemberSelectPresenterProvider);
        this.groupCreateActivityMembersInjector = MembersInjectors.noOp();
        this.chooseCompanyActivityMembersInjector = MembersInjectors.noOp();
        this.companyColleagueFragmentMembersInjector = CompanyColleagueFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideCompanyColleaguePresenterProvider);
        this.companyGroupFragmentMembersInjector = CompanyGroupFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.providerCompanyGroupPresenterProvider);
        this.groupSettingActivityMembersInjector = MembersInjectors.noOp();
        this.departmentContactFragmentMembersInjector = DepartmentContactFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideDepartmentContactPresenterProvider);
        this.sendApplyVerifyActivityMembersInjector = SendApplyVerifyActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideSendApplyVerifyPresenterProvider);
        // Wires the group member presenter, which combines three view data providers, into
        // GroupMemberActivity.
        this.groupMemberActivityMembersInjector = GroupMemberActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideGroupMemberPresenterProvider);
        this.myContactFilterFragmentMembersInjector = MembersInjectors.noOp();
        this.addressBookSearchFragmentMembersInjector = AddressBookSearchFragment_MembersInjector.create(MembersInjectors.<BaseAddressBookFragment>noOp(), this.provideAddressbookSearchPresenterProvider);
        this.addressBookSelectActivityMembersInjector = AddressBookSelectActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideAddressBookSelectPresenterProvider);
        // Same shape as the other activity injectors: a no-op for BaseActivityV2, then the scoped
        // send-wifi presenter.
        this.sendWifiActivityMembersInjector = SendWifiActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideSendWifiPresenterProvider);
        this.departmentContactListActivityMembersInjector = DepartmentContactListActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideDepartmentContactListPresenterProvider);
        // No-op injector for SearAddressActivity.
        this.searAddressActivityMembersInjector = MembersInjectors.noOp();
        // Last assignment: the constructor returns only after every field is set, so no inject()
        // call can meet a null injector.
        this.sendAddressActivityMembersInjector = SendAddressActivity_MembersInjector.create(MembersInjectors.<BaseActivityV2>noOp(), this.provideSendAddressPresenterProvider);
    }

    /**
     * Each inject overload only runs its stored injector; for screens with a presenter, that call
     * is what fills the field.
     */
    @Override
    public void inject(AddressBookFragment addressBookFragment) {
        addressBookFragmentMembersInjector.injectMembers(addressBookFragment);
    }

    /**
     * For this and the other no-op screens, the call returns without touching the target.
     */
    @Override
    public void inject(CompanyFragment companyFragment) {
        companyFragmentMembersInjector.injectMembers(companyFragment);
    }

    @Override
    public void inject(MyContactFragment myContactFragment) {
        myContactFragmentMembersInjector.injectMembers(myContactFragment);
    }

    @Override
    public void inject(MyGroupFragment myGroupFragment) {
        myGroupFragmentMembersInjector.injectMembers(myGroupFragment);
    }

    @Override
    public void inject(NewContactActivity newContactActivity) {
        newContactActivityMembersInjector.injectMembers(newContactActivity);
    }

    @Override
    public void inject(ContactDetailActivity contactDetailActivity) {
        contactDetailActivityMembersInjector.injectMembers(contactDetailActivity);
    }

    @Override
    public void inject(ContactMoreInfoActivity contactMoreInfoActivity) {
        contactMoreInfoActivityMembersInjector.injectMembers(contactMoreInfoActivity);
    }

    @Override
    public void inject(InviteExtendFragment inviteExtendFragment) {
        inviteExtendFragmentMembersInjector.injectMembers(inviteExtendFragment);
    }

    @Override
    public void inject(InviteContactsFragment inviteContactsFragment) {
        inviteContactsFragmentMembersInjector.injectMembers(inviteContactsFragment);
    }

    @Override
    public void inject(ContactSearchFragment contactSearchFragment) {
        contactSearchFragmentMembersInjector.injectMembers(contactSearchFragment);
    }

    @Override
    public void inject(ContactAddActivity contactAddActivity) {
        contactAddActivityMembersInjector.injectMembers(contactAddActivity);
    }

    /**
     * No-op: nothing in QRScanActivity is set by this call.
     */
    @Override
    public void inject(QRScanActivity qRScanActivity) {
        qRScanActivityMembersInjector.injectMembers(qRScanActivity);
    }

    /**
     * Fills QRCodeScannerActivity with the scoped QR scanner presenter.
     */
    @Override
    public void inject(QRCodeScannerActivity qRCodeScannerActivity) {
        qRCodeScannerActivityMembersInjector.injectMembers(qRCodeScannerActivity);
    }

    @Override
    public void inject(InviteOtherActivity inviteOtherActivity) {
        inviteOtherActivityMembersInjector.injectMembers(inviteOtherActivity);
    }

    @Override
    public void inject(InviteRecordsActivity inviteRecordsActivity) {
        inviteRecordsActivityMembersInjector.injectMembers(inviteRecordsActivity);
    }

    /**
     * No-op: nothing in UsingLinksActivity is set here.
     */
    @Override
    public void inject(UsingLinksActivity usingLinksActivity) {
        usingLinksActivityMembersInjector.injectMembers(usingLinksActivity);
    }

    @Override
    public void inject(GroupDetailActivity groupDetailActivity) {
        groupDetailActivityMembersInjector.injectMembers(groupDetailActivity);
    }

    @Override
    public void inject(GroupMemberSelectFragment groupMemberSelectFragment) {
        groupMemberSelectFragmentMembersInjector.injectMembers(groupMemberSelectFragment);
    }

    @Override
    public void inject(GroupCreateActivity groupCreateActivity) {
        groupCreateActivityMembersInjector.injectMembers(groupCreateActivity);
    }

    @Override
    public void inject(ChooseCompanyActivity chooseCompanyActivity) {
        chooseCompanyActivityMembersInjector.injectMembers(chooseCompanyActivity);
    }

    @Override
    public void inject(CompanyColleagueFragment companyColleagueFragment) {
        companyColleagueFragmentMembersInjector.injectMembers(companyColleagueFragment);
    }

    @Override
    public void inject(CompanyGroupFragment companyGroupFragment) {
        companyGroupFragmentMembersInjector.injectMembers(companyGroupFragment);
    }

    @Override
    public void inject(GroupSettingActivity groupSettingActivity) {
        groupSettingActivityMembersInjector.injectMembers(groupSettingActivity);
    }

    @Override
    public void inject(DepartmentContactFragment departmentContactFragment) {
        departmentContactFragmentMembersInjector.injectMembers(departmentContactFragment);
    }

    @Override
    public void inject(SendApplyVerifyActivity sendApplyVerifyActivity) {
        sendApplyVerifyActivityMembersInjector.injectMembers(sendApplyVerifyActivity);
    }

    @Override
    public void inject(GroupMemberActivity groupMemberActivity) {
        groupMemberActivityMembersInjector.injectMembers(groupMemberActivity);
    }

    @Override
    public void inject(MyContactFilterFragment myContactFilterFragment) {
        myContactFilterFragmentMembersInjector.injectMembers(myContactFilterFragment);
    }

    @Override
    public void inject(AddressBookSearchFragment addressBookSearchFragment) {
        addressBookSearchFragmentMembersInjector.injectMembers(addressBookSearchFragment);
    }

    @Override
    public void inject(AddressBookSelectActivity addressBookSelectActivity) {
        addressBookSelectActivityMembersInjector.injectMembers(addressBookSelectActivity);
    }

    /**
     * Runs SendWifiActivity_MembersInjector, which calls get() on the scoped send-wifi provider.
     * Repeated injections, even into different activity instances, therefore receive the same
     * presenter while this component lives.
     */
    @Override
    public void inject(SendWifiActivity sendWifiActivity) {
        sendWifiActivityMembersInjector.injectMembers(sendWifiActivity);
    }

    @Override
    public void inject(DepartmentContactListActivity departmentContactListActivity) {
        departmentContactListActivityMembersInjector.injectMembers(departmentContactListActivity);
    }

    /**
     * No-op injector: SearAddressActivity gets nothing from this component.
     */
    @Override
    public void inject(SearAddressActivity searAddressActivity) {
        searAddressActivityMembersInjector.injectMembers(searAddressActivity);
    }

    /**
     * Fills SendAddressActivity with the scoped send-address presenter, which shares the company
     * view data instance with the send-wifi presenter.
     */
    @Override
    public void inject(SendAddressActivity sendAddressActivity) {
        sendAddressActivityMembersInjector.injectMembers(sendAddressActivity);
    }

    /**
     * Setters reject null at once, so a null field can only come from a setter never being called,
     * which build() then handles.
     */
    public static final class Builder {
        private AddressBookModule addressBookModule;
        private ViewDataModule viewDataModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Each call returns a new component with its own ScopedProviders, so two builds never
         * share scoped view data or presenters.
         */
        public AddressBookComponent build() {
            if (addressBookModule == null) {
                // Missing modules get a default made with the no-argument constructor.
                this.addressBookModule = new AddressBookModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                // The ApplicationComponent has no default: without it, build() fails here rather
                // than later inside a provider's get().
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerAddressBookComponent(this);
        }

        public Builder addressBookModule(AddressBookModule addressBookModule) {
            // Null is rejected with an exception naming the argument; skipping the call instead
            // lets build() create a default module.
            if (addressBookModule == null) {
                throw new NullPointerException("addressBookModule");
            }
            this.addressBookModule = addressBookModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            // Same rule as addressBookModule: null throws, while an omitted call falls back to a
            // new ViewDataModule.
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Null is rejected here; never calling this setter makes build() throw
            // IllegalStateException instead.
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
