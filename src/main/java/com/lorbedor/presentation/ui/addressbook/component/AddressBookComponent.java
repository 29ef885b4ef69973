/*
 * Dagger component for the address-book screens. For each listed activity or fragment, Dagger
 * generates an inject method that fills that object's @Inject members from AddressBookModule,
 * ViewDataModule and whatever ApplicationComponent exposes. Callers build the component with an
 * ApplicationComponent instance, then call inject on a screen before it reads any injected field.
 * Dagger picks the inject overload by the argument's static type, so a subclass passed as one of
 * these types only gets the members of that type.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {AddressBookModule.class, ViewDataModule.class})
public interface AddressBookComponent {
    // Each screen that needs injection needs its own overload here. A screen without one has no
    // members-injection method on this component.
    void inject(AddressBookFragment addressBookFragment);

    void inject(CompanyFragment companyFragment);

    void inject(MyContactFragment myContactFragment);

    void inject(MyGroupFragment myGroupFragment);

    void inject(NewContactActivity newContactActivity);

    void inject(ContactDetailActivity contactDetailActivity);

    void inject(ContactMoreInfoActivity contactMoreInfoActivity);

    void inject(InviteExtendFragment inviteExtendFragment);

    void inject(InviteContactsFragment inviteContactsFragment);

    void inject(ContactSearchFragment contactSearchFragment);

    void inject(ContactAddActivity contactAddActivity);

    // QRScanActivity and QRCodeScannerActivity are separate types, so each needs its own overload
    // even though both may ask for the same presenter binding.
    void inject(QRScanActivity qrScanActivity);

    void inject(QRCodeScannerActivity qrCodeScannerActivity);

    void inject(InviteOtherActivity inviteOtherActivity);

    void inject(InviteRecordsActivity inviteRecordsActivity);

    void inject(UsingLinksActivity usingLinksActivity);

    void inject(GroupDetailActivity groupDetailActivity);

    void inject(GroupMemberSelectFragment groupMemberSelectFragment);

    void inject(GroupCreateActivity groupCreateActivity);

    void inject(ChooseCompanyActivity chooseCompanyActivity);

    void inject(CompanyColleagueFragment companyColleagueFragment);

    void inject(CompanyGroupFragment companyGroupFragment);

    void inject(GroupSettingActivity groupSettingActivity);

    void inject(DepartmentContactFragment departmentContactFragment);

    void inject(SendApplyVerifyActivity sendApplyVerifyActivity);

    void inject(GroupMemberActivity groupMemberActivity);

    void inject(MyContactFilterFragment myContactFilterFragment);

    void inject(AddressBookSearchFragment addressBookSearchFragment);

    void inject(AddressBookSelectActivity addressBookSelectActivity);

    void inject(SendWifiActivity sendWifiActivity);

    void inject(DepartmentContactListActivity departmentContactListActivity);

    void inject(SearAddressActivity searAddressActivity);

    // Like the other overloads, this returns nothing and fills the passed object's fields in
    // place.
    void inject(SendAddressActivity sendAddressActivity);
}
