/*
 * Produces an IGroupMemberPresenter by combining group, group-member and invitation view data.
 * Every get call asks each of the three providers for one value, in that order, hands them to
 * AddressBookModule.provideGroupMemberPresenter and returns the result. A null from the module is
 * turned into a NullPointerException, and no presenter is kept between calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberPresenterFactory implements Factory<IGroupMemberPresenter> {
    private final AddressBookModule module;
    private final Provider<GroupViewData> groupViewDataProvider;
    private final Provider<GroupMemberViewData> groupMemberViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * All four arguments must be non-null; assertion checks catch a violation only with assertions
     * enabled, otherwise it appears on the first get.
     */
    public AddressBookModule_ProvideGroupMemberPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<GroupMemberViewData> groupMemberViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
        assert groupMemberViewDataProvider != null;
        this.groupMemberViewDataProvider = groupMemberViewDataProvider;
        assert invitationViewDataProvider != null;
        this.invitationViewDataProvider = invitationViewDataProvider;
    }

    @Override
    public IGroupMemberPresenter get() {
        // Three provider lookups happen per call: group data, then member data, then invitation
        // data, matching the module method's parameter order.
        IGroupMemberPresenter provided = module.provideGroupMemberPresenter(groupViewDataProvider.get(), groupMemberViewDataProvider.get(), invitationViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Same argument list and order as the constructor.
     */
    public static Factory<IGroupMemberPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<GroupMemberViewData> groupMemberViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
        return new AddressBookModule_ProvideGroupMemberPresenterFactory(module, groupViewDataProvider, groupMemberViewDataProvider, invitationViewDataProvider);
    }
}
