/*
 * Loads companies through the injected ICompanyListPresenter and shows them in a company list
 * fragment built from the activity's two launch arguments. initInjector sets mPresenter through
 * Dagger and the @Arg fields from the launch extras through Bundler. initData depends on that
 * injection to start the load. The presenter answers through renderCompanies, which swaps the
 * fragment in fl_container.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks one company; the choice is posted as a CompanySelectEvent tagged with the asking screen.
 */
@RequireBundler
public class CompanyListActivity extends BaseActivityV2 implements ICompanyListView {

    /**
     * Set by Bundler.inject from the launch extras and passed on to the fragment unchanged, as is
     * mFromEntityId.
     */
    @Arg
    Class mFromClass;

    @Arg
    String mFromEntityId;

    @Inject
    ICompanyListPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_company);
    }

    @Override
    protected void initData() {
        mPresenter.loadCompanies(getString(R.string.personal_project_with_friend));
    }

    @Override
    public void renderCompanies(List<Company> companies) {
        // The companies are copied into a new ArrayList before being handed on.
        // commitAllowingStateLoss lets the replace run even after the activity's state was saved,
        // at the risk of the change being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.companyListFragment(mFromClass, mFromEntityId, new ArrayList<>(companies)).create())
                .commitAllowingStateLoss();
    }
}
