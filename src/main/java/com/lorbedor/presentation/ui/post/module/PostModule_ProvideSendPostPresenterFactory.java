/*
 * Dagger factory that supplies ISendPostPresenter by asking two providers for post and task view
 * data and passing them to PostModule.provideSendPostPresenter. create() and the constructor store
 * the module and providers; get() runs the module method on every call and rejects a null result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostModule_ProvideSendPostPresenterFactory implements Factory<ISendPostPresenter> {
    private final PostModule module;
    private final Provider<PostViewData> postViewDataProvider;
    private final Provider<TaskViewData> taskViewDataProvider;

    public PostModule_ProvideSendPostPresenterFactory(PostModule module, Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        // These asserts run only when the JVM enables assertions; otherwise null arguments are
        // stored unchecked.
        assert module != null;
        this.module = module;
        assert postViewDataProvider != null;
        this.postViewDataProvider = postViewDataProvider;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ISendPostPresenter get() {
        ISendPostPresenter provided = module.provideSendPostPresenter(postViewDataProvider.get(), taskViewDataProvider.get());
        // A null from the module throws NullPointerException here instead of being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISendPostPresenter> create(PostModule module, Provider<PostViewData> postViewDataProvider, Provider<TaskViewData> taskViewDataProvider) {
        return new PostModule_ProvideSendPostPresenterFactory(module, postViewDataProvider, taskViewDataProvider);
    }
}
