/*
 * Injects a MessageScheduleActivity. The BaseActivityV2 injector fills the inherited fields first,
 * and then mPresenter is assigned from the schedule presenter provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageScheduleActivity_MembersInjector implements MembersInjector<MessageScheduleActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IMessageSchedulePresenter> presenterProvider;

    public MessageScheduleActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageSchedulePresenter> presenterProvider) {
        // These asserts are evaluated only when Java assertions are enabled. With them off, a null
        // provider is accepted here and fails during injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MessageScheduleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider anew, so whether two activities share a presenter is decided
        // by the provider's scope, not here.
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<MessageScheduleActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IMessageSchedulePresenter> presenterProvider) {
        return new MessageScheduleActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
