/*
 * Dagger module that builds the presenters for the post screens, each behind its interface. Every
 * provider receives the view-data objects it needs from the object graph and passes them to the
 * presenter's constructor; the address presenter takes none. All providers carry @PerActivity, so
 * within one activity-scoped component each presenter is created once and the same instance is
 * handed to every injection point.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.AllPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostDetailPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostFilterPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostListPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.presenter.SendPostPresenter;

import dagger.Provides;

@dagger.Module
public class PostModule {

    @PerActivity
    @Provides
    IPostListPresenter providePostListPresenter(PostViewData postViewData) {
        // Each call creates a new presenter; reuse within an activity comes from the scope, not
        // from this method.
        return new PostListPresenter(postViewData);
    }

    @PerActivity
    @Provides
    IPostFilterPresenter providePostFilterPresenter(PostViewData postViewData) {
        return new PostFilterPresenter(postViewData);
    }

    @PerActivity
    @Provides
    ISendPostPresenter provideSendPostPresenter(PostViewData postViewData,TaskViewData taskViewData) {
        return new SendPostPresenter(postViewData,taskViewData);
    }

    @PerActivity
    @Provides
    ISelectPostRangePresenter provideSelectPostRangePresenter(PostViewData postViewData) {
        return new SelectPostRangePresenter(postViewData);
    }

    @PerActivity
    @Provides
    ISelectPostTagPresenter provideSelectPostTagPresenter(PostViewData postViewData) {
        return new SelectPostTagPresenter(postViewData);
    }

    /**
     * 提供纪要详情presenter对象
     */
    @PerActivity
    @Provides
    IPostDetailPresenter providePostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        return new PostDetailPresenter(postViewData, contactViewData);
    }

    @PerActivity
    @Provides
    IAllPostPresenter provideAllPostPresenter(CompanyViewData companyViewData) {
        // This is the only presenter built from company view data and no post view data; its type
        // argument is inferred from the argument and the return type.
        return new AllPostPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    ISelectPostAddressPresenter provideSelectPostAddressPresenter() {
        // Takes no dependencies, so the presenter is built without any view data.
        return new SelectPostAddressPresenter();
    }
}
