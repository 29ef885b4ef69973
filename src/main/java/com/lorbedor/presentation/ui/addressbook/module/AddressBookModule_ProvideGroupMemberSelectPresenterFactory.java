/*
 * Creates an IGroupMemberSelectPresenter on each get by passing a GroupViewData from its provider
 * to AddressBookModule.provideGroupMemberSelectPresenter, and throws NullPointerException if the
 * module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberSelectPresenterFactory implements Factory<IGroupMemberSelectPresenter> {
    private final AddressBookModule module;
    /**
     * Not dereferenced until get, so the group data binding is resolved lazily.
     */
    private final Provider<GroupViewData> groupViewDataProvider;

    public AddressBookModule_ProvideGroupMemberSelectPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
    }

    @Override
    public IGroupMemberSelectPresenter get() {
        // Each call repeats both the provider lookup and the module call; the factory keeps no
        // presenter.
        IGroupMemberSelectPresenter provided = module.provideGroupMemberSelectPresenter(groupViewDataProvider.get());
        // Ensures callers of get never see null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<IGroupMemberSelectPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
        return new AddressBookModule_ProvideGroupMemberSelectPresenterFactory(module, groupViewDataProvider);
    }
}
