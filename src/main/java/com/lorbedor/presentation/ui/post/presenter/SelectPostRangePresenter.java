/*
 * Loads the selectable post range for the range picker. getSelectableRange requests a
 * PostSelectableRangeVM from PostViewData, applies RxUtil.common and bindToDestroyEvent, and
 * passes each emitted value to ISelectPostRangeView.renderRange.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SelectPostRangePresenter extends BasePresenter<ISelectPostRangeView> implements ISelectPostRangePresenter {
    private final PostViewData mPostViewData;

    public SelectPostRangePresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        // mView is read when the value arrives, not when the request starts, so the view attached
        // at that moment is the one updated.
        mPostViewData.getSelectableRange()
                .compose(RxUtil.<PostSelectableRangeVM>common(mView))
                .compose(this.<PostSelectableRangeVM>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM range) {
                        mView.renderRange(range);
                    }
                });
    }
}
