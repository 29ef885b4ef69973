package com.lorbedor.presentation.ui.post;

import android.support.v4.app.Fragment;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

@RequireBundler
public class PostFilterGroupFragment extends Fragment {
    private IPostFilterContainerView mPostFilterContainerView;
    private PostProjectVM mPostProjectVM;
    private List<PostGroupVM> mPostGroupVMList;

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    public void setPostProjectVM(PostProjectVM postProjectVM) {
        mPostProjectVM = postProjectVM;
    }

    public void setPostGroupVMList(List<PostGroupVM> postGroupVMList) {
        mPostGroupVMList = postGroupVMList;
    }
}
