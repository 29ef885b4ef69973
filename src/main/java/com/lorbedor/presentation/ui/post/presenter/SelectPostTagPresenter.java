/*
 * Looks up tags matching a keyword. getCommonTag passes the keyword to PostViewData.getCommonTag
 * and hands each emitted List<PostTag> to ISelectPostTagView.renderTags.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectPostTagPresenter extends BasePresenter<ISelectPostTagView> implements ISelectPostTagPresenter {
    private final PostViewData mPostViewData;

    public SelectPostTagPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getCommonTag(String keyword) {
        // This request uses applyAsySchedulers rather than RxUtil.common and defines no onError,
        // so on failure renderTags is simply not called.
        mPostViewData.getCommonTag(keyword)
                .compose(RxUtil.<List<PostTag>>applyAsySchedulers())
                .compose(this.<List<PostTag>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<PostTag>>() {
                    @Override
                    public void onNext(List<PostTag> tags) {
                        mView.renderTags(tags);
                    }
                });
    }
}
