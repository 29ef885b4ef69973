/*
 * Injects a MessageTaskActivity. The BaseActivityV2 injector runs first for the inherited fields,
 * then mPresenter is filled from the task presenter provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageTaskActivity_MembersInjector implements MembersInjector<MessageTaskActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessageTaskPresenter> presenterProvider;

    public MessageTaskActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageTaskPresenter> presenterProvider) {
        // These asserts run only with Java assertions enabled. Without them, a null argument is
        // kept and fails later, in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageTaskActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on each injection, so its scope decides whether presenters
        // are shared.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessageTaskActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageTaskPresenter> presenterProvider) {
        return new MessageTaskActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
