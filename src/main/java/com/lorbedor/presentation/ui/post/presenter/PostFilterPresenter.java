package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

public class PostFilterPresenter extends BasePresenter<IBaseView> implements IPostFilterPresenter {
    private final PostViewData mPostViewData;

    public PostFilterPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }
}
