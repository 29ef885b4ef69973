/*
 * Shows a list of groups on a filter page and reports the one tapped. The list and the container
 * view arrive through setters, not arguments, and must be set before onCreateView. A tap posts a
 * FilterChangeEvent, which PostFilterFragment.updateFilterChange receives, and then asks the
 * container to go back a page.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.adapter.PostFilterGroupAdapter;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

/**
 * The post filter's group page: a project's groups, or my personal groups when no project is
 * set; the tapped group goes back to the first page.
 */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so it is cast and returned as the whole
        // view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_post_filter_group, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new PostFilterGroupAdapter(mPostGroupVMList, new PostFilterGroupAdapter.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(PostGroupVM postGroupVM) {
                // The PostFilterFragment handlers use the default thread mode, so that fragment
                // updates during post(), before gotoPreviousPage runs.
                MDEventBus.getBus().post(new FilterChangeEvent(postGroupVM));
                mPostFilterContainerView.gotoPreviousPage();
            }
        }));
        return list;
    }
}
