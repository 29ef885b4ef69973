/*
 * Hosts the post filter pages in one container. The main filter page goes in with replace, and
 * each sub page (type, time, group) is added on top with a back-stack entry named after its class.
 * Every page is handed this container as its view so it can call back to move between pages.
 * gotoPreviousPage pops the top entry and drops the cached reference for that page's class, so a
 * later visit creates that page anew.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v4.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class PostFilterContainerFragment extends BaseFragmentV2 implements IPostFilterContainerView {

    private PostFilterFragment mPostFilterFragment;
    private PostFilterTypeFragment mPostFilterTypeFragment;
    private PostFilterTimeFragment mPostFilterTimeFragment;
    private PostFilterGroupFragment mPostFilterGroupFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_container;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // The main page is created once per instance and reused, while initData replaces whatever
        // the container holds.
        if(mPostFilterFragment == null) {
            mPostFilterFragment = Bundler.postFilterFragment().create();
            mPostFilterFragment.setPostFilterContainerView(this);
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, mPostFilterFragment)
                .commit();
    }

    @Override
    public void gotoFilterTypePage(){
        // Unlike the time and group pages, the type page is created new on every visit.
        mPostFilterTypeFragment = Bundler.postFilterTypeFragment().create();
        mPostFilterTypeFragment.setPostFilterContainerView(this);
        gotoPage(mPostFilterTypeFragment);
    }

    @Override
    public void gotoFilterTimePage() {
        if(mPostFilterTimeFragment == null) {
            mPostFilterTimeFragment = Bundler.postFilterTimeFragment().create();
            mPostFilterTimeFragment.setPostFilterContainerView(this);
        }
        gotoPage(mPostFilterTimeFragment);
    }

    @Override
    public void gotoFilterProjectPage(PostProjectVM postProjectVM) {
        if(mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // The group page is reused, but its project and group list are reset on every call. The
        // cast requires getGroups to return an ArrayList.
        mPostFilterGroupFragment.setPostProjectVM(postProjectVM);
        ArrayList<PostGroupVM> postGroupVMs = (ArrayList<PostGroupVM>) postProjectVM.getGroups();
        mPostFilterGroupFragment.setPostGroupVMList(postGroupVMs);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public void gotoFilterPersonalPage(List<PostGroupVM> postGroupVMList){
        if(mPostFilterGroupFragment == null) {
            mPostFilterGroupFragment = Bundler.postFilterGroupFragment().create();
            mPostFilterGroupFragment.setPostFilterContainerView(this);
        }
        // Clears any project left over from an earlier gotoFilterProjectPage.
        mPostFilterGroupFragment.setPostProjectVM(null);
        mPostFilterGroupFragment.setPostGroupVMList(postGroupVMList);
        gotoPage(mPostFilterGroupFragment);
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when nothing is stacked so the caller can handle back itself. The name
        // check works because gotoPage labels entries with the class simple name. Example: with
        // only the time page stacked, the name is "PostFilterTimeFragment", so the time reference
        // is cleared, the entry popped and true returned.
        boolean canGotoPre = false;
        int count = getChildFragmentManager().getBackStackEntryCount();
        if(count > 0) {
            String name = getChildFragmentManager().getBackStackEntryAt(count - 1).getName();
            if(PostFilterTypeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTypeFragment = null;
            } else if(PostFilterTimeFragment.class.getSimpleName().equals(name)) {
                mPostFilterTimeFragment = null;
            } else if(PostFilterGroupFragment.class.getSimpleName().equals(name)) {
                mPostFilterGroupFragment = null;
            }
            getChildFragmentManager().popBackStack();
            canGotoPre = true;
        }
        return canGotoPre;
    }

    @Override
    public void gotoPage(Fragment fragment){
        // Using add rather than replace keeps the page underneath alive.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }
}
