/*
 * Hosts a project screen with its own toolbar and status-bar colour. The activity injects its
 * presenter and launch arguments, then asks the presenter for companies when it initialises its
 * data. The loadCompanies view callback places one of two fragments into the container frame. It
 * shows the home fragment when at least one company came back, and the company-project fragment
 * otherwise.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectDrivePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectDriveView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ProjectDriveActivity extends BaseActivityV2 implements IProjectDriveView {

    @Inject
    IProjectDrivePresenter mPresenter;

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;

    /**
     * Only loadCompanies writes this flag, and it only ever sets it to false.
     */
    private boolean hasCompany = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_drive;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Component field injection runs first, then Bundler reads launch arguments into the
        // activity.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initToolbar() {
        // Pointing the base toolbar field at this layout's bound toolbar before super.initToolbar
        // makes the base setup act on that view.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }
    @Override
    protected void initData() {
        // The container stays empty until the presenter's result reaches loadCompanies.
        mPresenter.getCompanies();
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, res().getColor(R.color.project_drive_bg_pressed));
    }

    @Override
    public void loadCompanies(List<Company> companies) {
        // Example: a null list or size 0 leads to the company-project fragment, while one or more
        // companies keeps the flag true and leads to the home fragment.
        if (companies == null || companies.size() == 0) {
            hasCompany = false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (hasCompany) {
            // replace removes whatever fragment the container holds, so a repeated callback leaves
            // one fragment rather than a stack.
            transaction.replace(R.id.container, Bundler.projectHomeFragment(true).create()).commit();
        } else {
            transaction.replace(R.id.container, Bundler.projectOfCompanyFragment(true)
                    .isFromMain(true).create()).commit();
        }
    }

}
