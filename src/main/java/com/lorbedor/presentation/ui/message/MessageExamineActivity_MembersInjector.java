/*
 * Fills the injected fields of a MessageExamineActivity for Dagger. injectMembers first runs the
 * BaseActivityV2 injector for the inherited fields, then sets mPresenter from the provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageExamineActivity_MembersInjector implements MembersInjector<MessageExamineActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessageExaminePresenter> presenterProvider;

    public MessageExamineActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageExaminePresenter> presenterProvider) {
        // The asserts run only when Java assertions are enabled; otherwise a null argument fails
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageExamineActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get is called again on each injection, so whether activities share a presenter depends
        // on how the provider is scoped.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessageExamineActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageExaminePresenter> presenterProvider) {
        return new MessageExamineActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
