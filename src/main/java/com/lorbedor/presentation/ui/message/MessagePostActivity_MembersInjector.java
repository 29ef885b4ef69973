/*
 * Fills the injectable fields of a MessagePostActivity. The base-activity injector runs first, and
 * then the presenter field gets a value from the presenter provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagePostActivity_MembersInjector implements MembersInjector<MessagePostActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessagePostPresenter> presenterProvider;

    public MessagePostActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessagePostPresenter> presenterProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null argument
        // is stored and only fails later, when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessagePostActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is called again on every injection, so whether activities share one
        // presenter depends on that provider's scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessagePostActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessagePostPresenter> presenterProvider) {
        return new MessagePostActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
