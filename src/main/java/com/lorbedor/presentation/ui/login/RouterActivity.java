/*
 * Transparent entry screen that hands the launch intent's data URI to the injected router
 * presenter, then carries out whichever screen the presenter picks: login, home or a file preview.
 * initInjector must run before initData, because initData calls the presenter field that Dagger
 * fills. Every activity started from here opens with no transition animation, so the hop through
 * this screen is not visible.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class RouterActivity extends BaseActivityV2 implements IRouterView {

    /**
     * Filled by the login Dagger component in initInjector and null until then.
     */
    @Inject
    IRouterPresenter mRouterPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    @Override
    protected void initInjector() {
        DaggerLoginComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRouterPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // getData may return null; the presenter decides the next screen from this URI alone.
        mRouterPresenter.load(getIntent().getData());
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Zero for both the enter and exit animation removes the transition from every start made
        // through this activity.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void gotoLoginPage(String account, String encryptPassword) {
        Bundler.loginActivity()
                .account(account)
                .encryptPassword(encryptPassword)
                .start(this);
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(this);
    }

    @Override
    public void gotoPreviewPage(Node node) {
        // A null node or a node that is not a file opens nothing here; the presenter still
        // finishes this activity afterwards.
        if (node == null || !node.isFile()) return;
        if (node.isPicture()) {
            PreviewUtil.previewNormalImage(this, node);
        } else {
            PreviewUtil.previewFile(this, node);
        }

    }
}
