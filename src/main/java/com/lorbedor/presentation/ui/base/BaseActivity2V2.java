package com.lorbedor.presentation.ui.base;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Base screen that sets its own content view and has no presenter or toolbar.
 */
@RequireBundler
public abstract class BaseActivity2V2 extends BaseActivityV2 {

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setStatusBar() {
    }
}
