/*
 * Fills the injected members of DownloadUploadService for Dagger. It first runs the BaseService
 * injector, then assigns mPresenter from its provider. The create factory returns a new injector
 * built from the two dependencies.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadUploadService_MembersInjector implements MembersInjector<DownloadUploadService> {
    private final MembersInjector<BaseService> supertypeInjector;

    private final Provider<IKnowledgeSettingPresenter> mPresenterProvider;

    public DownloadUploadService_MembersInjector(MembersInjector<BaseService> supertypeInjector, Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
        // These asserts run only when assertions are enabled, so null dependencies can otherwise
        // reach injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(DownloadUploadService instance) {
        // A null instance fails right away with a message, instead of failing later inside the
        // supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are filled before this class's own field, so the superclass is set up
        // first.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every injection; whether it returns a new or a shared presenter
        // depends on its binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<DownloadUploadService> create(MembersInjector<BaseService> supertypeInjector, Provider<IKnowledgeSettingPresenter> mPresenterProvider) {
        return new DownloadUploadService_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
