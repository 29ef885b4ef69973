/*
 * Fills a WebViewActivity's injectable members. It first runs the BaseActivityV2 injector on the
 * instance, then assigns presenter from presenterProvider. create is the static way to build it
 * from those two dependencies. A null instance is rejected with a NullPointerException before
 * anything is set.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IWebViewPresenter> presenterProvider;

    public WebViewActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWebViewPresenter> presenterProvider) {
        // These asserts run only when JVM assertions are enabled. Without them, a null dependency
        // shows up later, when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<WebViewActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IWebViewPresenter> presenterProvider) {
        return new WebViewActivity_MembersInjector(supertypeInjector, presenterProvider);
    }
}
