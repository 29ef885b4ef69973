/*
 * Injects SendApplyVerifyActivity: first the members of BaseActivityV2 via supertypeInjector, then
 * mSendApplyVerifyPresenter from its Provider. Unlike the other activity injectors in this
 * package, it targets a field named mSendApplyVerifyPresenter rather than mPresenter, so the
 * activity's field must carry that name. The constructor's asserts run only when assertions are
 * enabled.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendApplyVerifyActivity_MembersInjector implements MembersInjector<SendApplyVerifyActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ISendApplyVerifyPresenter> sendApplyVerifyPresenterProvider;

    public SendApplyVerifyActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendApplyVerifyPresenter> sendApplyVerifyPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert sendApplyVerifyPresenterProvider != null;
        this.sendApplyVerifyPresenterProvider = sendApplyVerifyPresenterProvider;
    }

    @Override
    public void injectMembers(SendApplyVerifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Assigned after the supertype pass, so the base-class injection is complete before the
        // presenter is set.
        instance.mSendApplyVerifyPresenter = sendApplyVerifyPresenterProvider.get();
    }

    public static MembersInjector<SendApplyVerifyActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendApplyVerifyPresenter> sendApplyVerifyPresenterProvider) {
        return new SendApplyVerifyActivity_MembersInjector(supertypeInjector, sendApplyVerifyPresenterProvider);
    }
}
