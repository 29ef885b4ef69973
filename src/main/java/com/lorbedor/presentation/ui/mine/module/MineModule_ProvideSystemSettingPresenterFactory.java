/*
 * Supplies ISystemSettingPresenter instances by calling MineModule.provideSystemSettingPresenter
 * with a ContactPatch and a ChatViewData from their providers. Both are requested again on every
 * get(), and no presenter is cached here. A null from the module becomes a NullPointerException,
 * so dagger never receives null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideSystemSettingPresenterFactory implements Factory<ISystemSettingPresenter> {
    private final MineModule module;
    private final Provider<ContactPatch> contactPatchProvider;
    private final Provider<ChatViewData> chatViewDataProvider;

    public MineModule_ProvideSystemSettingPresenterFactory(MineModule module, Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider) {
        // These asserts take effect only under -ea. Otherwise a null provider fails later in
        // get().
        assert module != null;
        this.module = module;
        assert contactPatchProvider != null;
        this.contactPatchProvider = contactPatchProvider;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public ISystemSettingPresenter get() {
        // The ContactPatch provider is read before the ChatViewData provider, in parameter order.
        ISystemSettingPresenter provided = module.provideSystemSettingPresenter(contactPatchProvider.get(), chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<ISystemSettingPresenter> create(MineModule module, Provider<ContactPatch> contactPatchProvider, Provider<ChatViewData> chatViewDataProvider) {
        return new MineModule_ProvideSystemSettingPresenterFactory(module, contactPatchProvider, chatViewDataProvider);
    }
}
