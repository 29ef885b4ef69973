/*
 * Hosts MyContactFragment in a single container and opens it with select mode 0. bindPresenter
 * returns null, so the activity itself binds no presenter. initData replaces whatever sits in the
 * container with a newly built fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The user's friends on a screen of their own.
 */
@RequireBundler
public class MyContactActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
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
        setTitle(R.string.contact);
    }

    @Override
    protected void initData() {
        // replace removes any fragment already in common_container, and commit schedules the
        // transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.myContactFragment(0).create())
                .commit();
    }
}
