/*
 * Injects a GroupDetailActivity: the BaseActivityV2 injector fills base-class members, then
 * mPresenter is set from the presenter Provider. create is the static factory.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IGroupDetailPresenter> presenterProvider;

    public GroupDetailActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupDetailPresenter> presenterProvider) {
        // Checked only with assertions enabled; otherwise a null argument fails later in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GroupDetailActivity instance) {
        // Refuses a null instance before any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the activity's presenter.
        supertypeInjector.injectMembers(instance);
        // Each injection calls get() once; whether the instance is shared depends on the
        // provider's binding.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<GroupDetailActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IGroupDetailPresenter> presenterProvider) {
        return new GroupDetailActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
