package com.lorbedor.presentation.ui.post;

import android.support.v4.app.Fragment;

import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class PostFilterTypeFragment extends Fragment {
    private IPostFilterContainerView mPostFilterContainerView;

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }
}
