/*
 * Shows the knowledge centre screen by placing KnowledgeCenterFragment into the fl_container of a
 * shared list layout. It reads no launch extras and binds no presenter of its own.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The knowledge centre: hosts KnowledgeCenterFragment.
 */
@RequireBundler
public class KnowledgeActivity extends BaseActivityV2 {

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
        // No presenter here; the fragment placed in initData returns its own.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.knowledge_center);
    }

    @Override
    protected void initData() {
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // accepting that it may be lost if the activity is restored from that state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.knowledgeCenterFragment().create())
                .commitAllowingStateLoss();
    }
}
