/*
 * Produces IOwnPushTestPresenter instances by passing a ChatViewData from its provider to
 * MineModule.provideOwnPushTestPresenter on each get(). No instance is kept, and a null from the
 * module is rejected with an exception.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.mine.presenter.IOwnPushTestPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MineModule_ProvideOwnPushTestPresenterFactory implements Factory<IOwnPushTestPresenter> {
    private final MineModule module;
    private final Provider<ChatViewData> chatViewDataProvider;

    public MineModule_ProvideOwnPushTestPresenterFactory(MineModule module, Provider<ChatViewData> chatViewDataProvider) {
        // These asserts are enforced only with -ea. Otherwise a null is stored and fails inside
        // get().
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public IOwnPushTestPresenter get() {
        // A fresh ChatViewData lookup happens on every call.
        IOwnPushTestPresenter provided = module.provideOwnPushTestPresenter(chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator that matches the constructor.
     */
    public static Factory<IOwnPushTestPresenter> create(MineModule module, Provider<ChatViewData> chatViewDataProvider) {
        return new MineModule_ProvideOwnPushTestPresenterFactory(module, chatViewDataProvider);
    }
}
