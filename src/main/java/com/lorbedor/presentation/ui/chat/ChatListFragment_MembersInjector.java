/*
 * Dagger members injector for ChatListFragment. injectMembers first runs the BaseFragmentV2
 * injector on the instance, then sets mPresenter from the provider, calling get on each injection.
 * A null instance throws NullPointerException.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IChatListPresenter> presenterProvider;

    public ChatListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IChatListPresenter> presenterProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise null
        // providers get through until injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before mPresenter, so the superclass's fields are
        // already set when the fragment's own field is assigned.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ChatListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IChatListPresenter> presenterProvider) {
        return new ChatListFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
