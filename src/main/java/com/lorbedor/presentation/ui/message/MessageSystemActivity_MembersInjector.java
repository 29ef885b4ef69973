/*
 * Populates a MessageSystemActivity. The BaseActivityV2 injector handles the inherited fields
 * first, then mPresenter receives an instance from the system presenter provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageSystemActivity_MembersInjector implements MembersInjector<MessageSystemActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessageSystemPresenter> presenterProvider;

    public MessageSystemActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageSystemPresenter> presenterProvider) {
        // These checks take effect only when Java assertions are enabled. Otherwise a null
        // provider is stored and surfaces later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageSystemActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is consulted on every injection, so whether presenters are shared across
        // activities depends on its scope.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessageSystemActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageSystemPresenter> presenterProvider) {
        return new MessageSystemActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
