/*
 * Dagger members injector for ChatSelectActivity. injectMembers runs the BaseActivityV2 injector
 * first, then sets mPresenter from the presenter provider, calling get on every injection. A null
 * instance is refused with NullPointerException, and create is a static factory for the same
 * object.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatSelectActivity_MembersInjector implements MembersInjector<ChatSelectActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IChatSelectPresenter> presenterProvider;

    public ChatSelectActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IChatSelectPresenter> presenterProvider) {
        // Checked only with assertions enabled; without them a null provider goes unnoticed until
        // injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatSelectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Assigned after the base-class injection, so mPresenter is set once BaseActivityV2's
        // members are in place.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<ChatSelectActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IChatSelectPresenter> presenterProvider) {
        return new ChatSelectActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
