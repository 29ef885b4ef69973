/*
 * Supplies an IGroupSettingPresenter built from group, chat and invitation view data. On each get
 * the three providers are asked for one value apiece, left to right, and the values go to
 * AddressBookModule.provideGroupSettingPresenter. The presenter is returned directly, or a
 * NullPointerException is thrown if the module gave null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Its fields are final and set once, so one factory can answer any number of get calls.
 */
public final class AddressBookModule_ProvideGroupSettingPresenterFactory implements Factory<IGroupSettingPresenter> {
    private final AddressBookModule module;
    private final Provider<GroupViewData> groupViewDataProvider;
    private final Provider<ChatViewData> chatViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * Asserts reject null arguments only when assertions are enabled at runtime.
     */
    public AddressBookModule_ProvideGroupSettingPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public IGroupSettingPresenter get() {
        // If any provider throws, later providers are not consulted and the module method is not
        // called.
        IGroupSettingPresenter provided = module.provideGroupSettingPresenter(groupViewDataProvider.get(), chatViewDataProvider.get(), invitationViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IGroupSettingPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new AddressBookModule_ProvideGroupSettingPresenterFactory(module, groupViewDataProvider, chatViewDataProvider, invitationViewDataProvider);
    }
}
