/*
 * Declares the six post screens this component can inject and what it draws on to do so.
 * @PerActivity ties the scoped presenters to one built component, so a screen that builds its own
 * component gets its own presenters. PostModule and ViewDataModule supply the presenters and view
 * data, and the ApplicationComponent dependency must expose every repository and data source they
 * use.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.module.PostModule;

import dagger.Component;

/**
 * Injects the post screens. Repositories come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PostModule.class, ViewDataModule.class})
public interface PostComponent {

    // The overload is picked by the argument's static type, so a subclass passed in has only the
    // fields declared for that overload's type filled.
    void inject(NewSendPostActivity activity);

    void inject(PostDetailActivity activity);

    void inject(PostListFragment fragment);

    void inject(PostFilterFragment fragment);

    void inject(SelectPostRangeActivity activity);

    void inject(SelectPostTagActivity activity);
}
