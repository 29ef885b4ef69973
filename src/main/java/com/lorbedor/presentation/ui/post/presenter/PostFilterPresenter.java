/*
 * Loads the selectable post range for the filter page. getSelectableRange asks PostViewData for a
 * PostSelectableRangeVM, applies RxUtil.common and bindToDestroyEvent, and passes each emitted
 * value to IPostFilterView.showSelectableRange.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class PostFilterPresenter extends BasePresenter<IPostFilterView> implements IPostFilterPresenter {
    private final PostViewData mPostViewData;

    public PostFilterPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        // SelectPostRangePresenter makes the same request but hands the result to renderRange
        // instead; only onNext is handled here.
        mPostViewData.getSelectableRange()
                .compose(RxUtil.<PostSelectableRangeVM>common(mView))
                .compose(this.<PostSelectableRangeVM>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM range) {
                        mView.showSelectableRange(range);
                    }
                });
    }
}
