package com.lorbedor.presentation.ui.post;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * The post module: a feed of posts. Type 0 (the module entry) shows all posts; other types are
 * passed on to the feed with mSourceId (group, user or tag).
 */
@RequireBundler
public class PostActivity extends BaseActivityV2 {

    @Arg
    @Required(false)
    int mPostTye;

    @Arg
    @Required(false)
    String mSourceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.post);
    }

    @Override
    protected void initData() {
        int type = mPostTye == 0 ? 1 : mPostTye;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.postListFragment(type, mSourceId).create())
                .commitAllowingStateLoss();
    }
}
