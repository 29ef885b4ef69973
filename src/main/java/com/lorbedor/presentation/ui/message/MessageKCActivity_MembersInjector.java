/*
 * Fills the injected fields of a MessageKCActivity for Dagger. injectMembers runs the
 * BaseActivityV2 injector for the inherited fields first, then sets mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageKCActivity_MembersInjector implements MembersInjector<MessageKCActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessageKCPresenter> presenterProvider;

    public MessageKCActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageKCPresenter> presenterProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null argument fails
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageKCActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get is called again for each injected activity, so sharing of the presenter depends on
        // how the provider is scoped.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessageKCActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageKCPresenter> presenterProvider) {
        return new MessageKCActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
