/*
 * Fills ChatActivity's injected fields: injectMembers first runs the injector for BaseActivity3V2
 * on the same instance, then sets mPresenter from its provider, which it asks again on every call.
 * create only wraps the constructor.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final MembersInjector<BaseActivity3V2> supertypeInjector;
    private final Provider<IChatPresenter> presenterProvider;

    public ChatActivity_MembersInjector(MembersInjector<BaseActivity3V2> supertypeInjector, Provider<IChatPresenter> presenterProvider) {
        // The asserts check the arguments only when Java assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        // A null target fails at once with a NullPointerException, before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected first, so mPresenter is the last field set.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ChatActivity> create(MembersInjector<BaseActivity3V2> supertypeInjector, Provider<IChatPresenter> presenterProvider) {
        return new ChatActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
