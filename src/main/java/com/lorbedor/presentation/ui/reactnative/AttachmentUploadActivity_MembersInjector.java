/*
 * Fills AttachmentUploadActivity's injected members for Dagger. injectMembers first lets the
 * supertype injector fill the BaseActivityV2 members, then sets mPresenter from its provider;
 * create builds such an injector.
 */
package com.lorbedor.presentation.ui.reactnative;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentUploadActivity_MembersInjector implements MembersInjector<AttachmentUploadActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IAttachmentUploadPresenter> mPresenterProvider;

    public AttachmentUploadActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAttachmentUploadPresenter> mPresenterProvider) {
        // These asserts are checked only when Java assertions are enabled, so null arguments may
        // otherwise pass.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(AttachmentUploadActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go in before mPresenter. The presenter is whatever the provider returns on
        // this call.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<AttachmentUploadActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAttachmentUploadPresenter> mPresenterProvider) {
        return new AttachmentUploadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
