/*
 * Shows a fixed layout under the subordinate task title; it reads no launch arguments, binds no
 * presenter and loads no data.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Shown instead of the subordinate tasks when the user follows no subordinate yet.
 */
@RequireBundler
public class EmptySubordinateTaskActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_subordinate_task;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject is called although the class declares no @Arg fields, so nothing is read
        // from the launch Intent.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is returned, because this screen has nothing to load.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.subordinate_task);
    }

    @Override
    protected void initData() {
    }
}
