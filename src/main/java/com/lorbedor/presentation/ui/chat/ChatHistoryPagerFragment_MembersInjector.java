/*
 * Sets ChatHistoryPagerFragment's injected presenter field for Dagger. It first runs the
 * BaseFragmentV2 injector on the same instance, then assigns mPresenter from the provider.
 * create() is the factory that pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatHistoryPagerFragment_MembersInjector implements MembersInjector<ChatHistoryPagerFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<IChatHistoryPagerPresenter> presenterProvider;

    public ChatHistoryPagerFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IChatHistoryPagerPresenter> presenterProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored as they are.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatHistoryPagerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each injection asks the provider again, so whether fragments share a presenter depends
        // on the provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ChatHistoryPagerFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IChatHistoryPagerPresenter> presenterProvider) {
        return new ChatHistoryPagerFragment_MembersInjector(supertypeInjector, presenterProvider);
    }
}
