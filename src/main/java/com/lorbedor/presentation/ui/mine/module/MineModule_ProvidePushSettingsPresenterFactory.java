/*
 * Builds IPushSettingsPresenter instances by passing a ChatViewData from its provider to
 * MineModule.providePushSettingsPresenter on each get(). Nothing is cached, and a null from the
 * module throws.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvidePushSettingsPresenterFactory implements Factory<IPushSettingsPresenter> {
    private final MineModule module;
    private final Provider<ChatViewData> chatViewDataProvider;

    public MineModule_ProvidePushSettingsPresenterFactory(MineModule module, Provider<ChatViewData> chatViewDataProvider) {
        // These asserts are evaluated only under -ea. Otherwise a null is stored and fails inside
        // get().
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public IPushSettingsPresenter get() {
        // A new ChatViewData lookup happens per call.
        IPushSettingsPresenter provided = module.providePushSettingsPresenter(chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that matches the constructor.
     */
    public static Factory<IPushSettingsPresenter> create(MineModule module, Provider<ChatViewData> chatViewDataProvider) {
        return new MineModule_ProvidePushSettingsPresenterFactory(module, chatViewDataProvider);
    }
}
