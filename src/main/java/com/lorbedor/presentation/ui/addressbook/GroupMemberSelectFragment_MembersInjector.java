/*
 * Fills in a GroupMemberSelectFragment's injected members. The BaseAddressBookFragment injector
 * handles the inherited fields, then mPresenter is taken from the presenter provider. create only
 * wraps the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupMemberSelectFragment_MembersInjector implements MembersInjector<GroupMemberSelectFragment> {
    private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
    private final Provider<IGroupMemberSelectPresenter> presenterProvider;

    public GroupMemberSelectFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> presenterProvider) {
        // The asserts check the arguments only when assertions are enabled. With them off, a null
        // is stored and fails at the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupMemberSelectFragment instance) {
        // Rejecting null here keeps the failure at the caller instead of inside the supertype
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<GroupMemberSelectFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> presenterProvider) {
        return new GroupMemberSelectFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
