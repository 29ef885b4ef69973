/*
 * Dagger module that binds each address-book presenter interface to a concrete presenter built
 * from view-data objects. Dagger resolves those view-data objects from the component's other
 * sources, such as ViewDataModule or ApplicationComponent. Every provider is @PerActivity, so
 * within one AddressBookComponent each interface resolves to a single instance shared by all
 * screens injected by that component. The module holds no state; Dagger passes every parameter in.
 * Dagger keys bindings by return type, not by method name, so two providers returning the same
 * interface would make the component fail to compile.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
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
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.NewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.QRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.UsingLinksPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressBookModule {
    /**
     * Constructors written with <> are generic, and Java infers their type argument from the
     * declared interface return type.
     */
    @Provides
    @PerActivity
    IAddressBookPresenter provideAddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData) {
        return new AddressBookPresenter<>(companyViewData, contactViewData, groupViewData);
    }

    /**
     * The presenter receives ContactViewData and InvitationViewData in that order, and the
     * arguments must follow the constructor's parameter order. Dagger only matches the method's
     * parameters by type.
     */
    @Provides
    @PerActivity
    ICompanyPresenter provideCompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new CompanyPresenter<>(contactViewData, invitationViewData);
    }

    @Provides
    @PerActivity
    IMyContactPresenter provideMyContactPresenter(ContactViewData contactViewData) {
        return new MyContactPresenter<>(contactViewData);
    }

    @Provides
    @PerActivity
    IMyGroupPresenter provideMyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new MyGroupPresenter<>(groupViewData, companyViewData);
    }

    @Provides
    @PerActivity
    INewContactPresenter provideNewContactPresenter(ContactViewData contactViewData) {
        return new NewContactPresenter<>(contactViewData);
    }

    @Provides
    @PerActivity
    IContactDetailPresenter provideContactDetailPresenter(ContactViewData contactViewData) {
        return new ContactDetailPresenter<>(contactViewData);
    }

    @Provides
    @PerActivity
    IContactMoreInfoPresenter provideContactMoreInfoPresenter(ContactViewData contactViewData) {
        return new ContactMoreInfoPresenter<>(contactViewData);
    }

    @Provides
    @PerActivity
    IInviteExtendPresenter provideInviteExtendPresenter(InvitationViewData invitationViewData) {
        return new InviteExtendPresenter<>(invitationViewData);
    }

    /**
     * ContactPatch comes from the domain interactor package rather than a view-data type, so the
     * component must also be able to provide it.
     */
    @Provides
    @PerActivity
    IInviteContactsPresenter provideInviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        return new InviteContactsPresenter(invitationViewData, contactPatch);
    }

    @Provides
    @PerActivity
    IContactSearchPresenter provideContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new ContactSearchPresenter(contactViewData, invitationViewData);
    }

    /**
     * Takes no dependencies, yet it is still scoped, so repeated injections in one component get
     * the same instance.
     */
    @Provides
    @PerActivity
    IContactAddPresenter provideContactAddPresenter() {
        return new ContactAddPresenter();
    }

    @Provides
    @PerActivity
    IQRScannerPresenter provideQRScannerPresenter(InvitationViewData invitationViewData) {
        return new QRScannerPresenter<>(invitationViewData);
    }

    /**
     * Also dependency-free and scoped, like the contact-add provider.
     */
    @Provides
    @PerActivity
    IInviteOtherPresenter provideInviteOtherPresenter() {
        return new InviteOtherPresenter<>();
    }

    /**
     * The parameter name differs from the other providers, but Dagger matches by type, so it
     * receives the same InvitationViewData binding.
     */
    @Provides
    @PerActivity
    IUsingLinksPresenter provideUsingLinksPresenter(InvitationViewData viewData) {
        return new UsingLinksPresenter(viewData);
    }

    @Provides
    @PerActivity
    IInviteRecordsPresenter provideInviteRecordsPresenter(InvitationViewData viewData) {
        return new InviteRecordsPresenter(viewData);
    }

    @Provides
    @PerActivity
    IGroupDetailPresenter provideGroupDetailPresenter(GroupViewData groupViewData) {
        return new GroupDetailPresenter<>(groupViewData);
    }

    @Provides
    @PerActivity
    IGroupMemberSelectPresenter provideGroupMemberSelectPresenter(GroupViewData groupViewData) {
        return new GroupMemberSelectPresenter<>(groupViewData);
    }

    @Provides
    @PerActivity
    IGroupCreatePresenter provideGroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new GroupCreatePresenter<>(groupViewData, companyViewData);
    }

    @Provides
    @PerActivity
    IChooseCompanyPresenter provideChooseCompanyPresenter(CompanyViewData companyViewData) {
        return new ChooseCompanyPresenter<>(companyViewData);
    }

    /**
     * This provider has the most inputs in the module; each of the four view-data types must be
     * bound somewhere reachable from the component.
     */
    @Provides
    @PerActivity
    ICompanyColleaguePresenter provideCompanyColleaguePresenter(ContactViewData contactViewData, GroupViewData groupViewData, CompanyViewData companyViewData, RoleViewData roleViewData) {
        return new CompanyColleaguePresenter<>(contactViewData, groupViewData, companyViewData, roleViewData);
    }

    /**
     * The "provider" prefix in the name does not affect binding, which depends only on the
     * ICompanyGroupPresenter return type. The name only shapes the name of the factory class
     * Dagger generates.
     */
    @Provides
    @PerActivity
    ICompanyGroupPresenter providerCompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        return new CompanyGroupPresenter<>(groupViewData, contactViewData);
    }

    /**
     * Combines group, chat and invitation view data, so this presenter depends on a chat binding
     * as well.
     */
    @Provides
    @PerActivity
    IGroupSettingPresenter provideGroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData, InvitationViewData invitationViewData) {
        return new GroupSettingPresenter<>(groupViewData, chatViewData, invitationViewData);
    }

    @Provides
    @PerActivity
    IDepartmentContactPresenter provideDepartmentContactPresenter(ContactViewData contactViewData) {
        return new DepartmentContactPresenter(contactViewData);
    }

    @Provides
    @PerActivity
    ISendApplyVerifyPresenter provideSendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        return new SendApplyVerifyPresenter(contactViewData, passportViewData);
    }

    /**
     * GroupMemberViewData is a distinct type from GroupViewData, and each needs its own binding.
     */
    @Provides
    @PerActivity
    IGroupMemberPresenter provideGroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        return new GroupMemberPresenter<>(groupViewData, groupMemberViewData, invitationViewData);
    }

    @Provides
    @PerActivity
    IMyContactFilterPresenter provideMyContactFilterPresenter(CompanyViewData companyViewData) {
        return new MyContactFilterPresenter(companyViewData);
    }

    @Provides
    @PerActivity
    IAddressbookSearchPresenter provideAddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData) {
        return new AddressbookSearchPresenter(contactViewData, searchViewData);
    }

    @Provides
    @PerActivity
    IAddressBookSelectPresenter provideAddressBookSelectPresenter(ContactViewData contactViewData) {
        return new AddressBookSelectPresenter<>(contactViewData);
    }

    /**
     * The Wi-Fi and address senders are both built from CompanyViewData alone. Within one
     * component, the two providers return different presenter instances.
     */
    @Provides
    @PerActivity
    ISendWifiPresenter provideSendWifiPresenter(CompanyViewData companyViewData) {
        return new SendWifiPresenter<>(companyViewData);
    }

    @Provides
    @PerActivity
    ISendAddressPresenter provideSendAddressPresenter(CompanyViewData companyViewData) {
        return new SendAddressPresenter<>(companyViewData);
    }

    /**
     * Binds the list variant of the department contacts presenter, separate from the provider for
     * IDepartmentContactPresenter above.
     */
    @Provides
    @PerActivity
    IDepartmentContactListPresenter provideDepartmentContactListPresenter(ContactViewData contactViewData) {
        return new DepartmentContactListPresenter<>(contactViewData);
    }
}
