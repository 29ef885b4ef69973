/*
 * Fills in a GroupMemberActivity's injected members. The BaseActivityV2 injector runs first for
 * the inherited fields, then mPresenter is set from the presenter provider. create is a static
 * shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupMemberActivity_MembersInjector implements MembersInjector<GroupMemberActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IGroupMemberPresenter> presenterProvider;

    public GroupMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupMemberPresenter> presenterProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored and fails later, when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupMemberActivity instance) {
        // A null instance fails here, at the caller, rather than inside the supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<GroupMemberActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupMemberPresenter> presenterProvider) {
        return new GroupMemberActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
