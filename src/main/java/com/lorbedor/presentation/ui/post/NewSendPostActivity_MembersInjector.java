/*
 * Fills the injectable field of a NewSendPostActivity for Dagger: injectMembers runs the
 * BaseActivityV2 injector on the same instance first, so base-class fields are set before
 * mSendPostPresenter is taken from its provider. create is a static factory for the same injector.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewSendPostActivity_MembersInjector implements MembersInjector<NewSendPostActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<ISendPostPresenter> mSendPostPresenterProvider;

    public NewSendPostActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendPostPresenter> mSendPostPresenterProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null argument
        // surfaces later as a NullPointerException in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSendPostPresenterProvider != null;
        this.mSendPostPresenterProvider = mSendPostPresenterProvider;
    }

    @Override
    public void injectMembers(NewSendPostActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mSendPostPresenter = mSendPostPresenterProvider.get();
    }

    public static MembersInjector<NewSendPostActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ISendPostPresenter> mSendPostPresenterProvider) {
        return new NewSendPostActivity_MembersInjector(supertypeInjector, mSendPostPresenterProvider);
    }
}
