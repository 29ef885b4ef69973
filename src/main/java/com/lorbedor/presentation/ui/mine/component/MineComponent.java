/*
 * Declares a Dagger component, scoped per activity, that fills the injected members of fifteen
 * settings and company screens, twelve activities and three fragments. Its bindings come from
 * MineModule and ViewDataModule, and whatever those do not bind is looked up in
 * ApplicationComponent, so an ApplicationComponent instance has to be handed to the builder before
 * this component can be built. Each inject method takes one screen instance and, when called, sets
 * that instance's injected fields from this graph.
 */
package com.lorbedor.presentation.ui.mine.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.module.MineModule;

import dagger.Component;

/**
 * Per-screen graph of the personal and company settings screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MineModule.class, ViewDataModule.class})
public interface MineComponent {
    // Injection has to happen before the screen touches any injected member; a PerActivity binding
    // is shared only among objects injected through the same component instance, so a screen built
    // with a second component gets separate instances.
    void inject(PushSettingsActivity pushSettingsActivity);

    void inject(SecuritySettingActivity securitySettingActivity);

    void inject(CreateCompanyActivity createCompanyActivity);

    void inject(CompanyNetworkActivity companyNetworkActivity);

    void inject(JoinCompanyActivity joinCompanyActivity);

    // Fragments go through the same interface as activities, so one component instance can inject
    // a host activity and its fragments and give them the same PerActivity bindings.
    void inject(BindEmailFragment bindEmailFragment);

    void inject(PasswordVerifyFragment passwordVerifyFragment);

    void inject(NewPasswordFragment newPasswordFragment);

    void inject(PersonalProfileActivity personalProfileActivity);

    void inject(SystemSettingActivity systemSettingActivity);

    void inject(PrivacySettingActivity privacySettingActivity);

    void inject(EditCompanyCardActivity editCompanyCardActivity);

    void inject(CreateCompanySuccessActivity createCompanySuccessActivity);

    void inject(CompanyInvitationActivity companyInvitationActivity);

    void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity);
}
