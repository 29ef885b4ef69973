/*
 * Injects CompanyCheckPendingListActivity: after rejecting a null instance, it runs the
 * BaseActivityV2 injector and then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompanyCheckPendingListActivity_MembersInjector implements MembersInjector<CompanyCheckPendingListActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ICompanyCheckPendingListPresenter> presenterProvider;

    public CompanyCheckPendingListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyCheckPendingListPresenter> presenterProvider) {
        // Checked by assert only, which runs just with assertions enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CompanyCheckPendingListActivity instance) {
        // A null activity throws before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then the presenter, fetched from the provider
        // anew on each call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MembersInjector<CompanyCheckPendingListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICompanyCheckPendingListPresenter> presenterProvider) {
        return new CompanyCheckPendingListActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
