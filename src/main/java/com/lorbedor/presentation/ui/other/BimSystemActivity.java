/*
 * Shows two tabs of BIM technology file lists in a ViewPager driven by a TabLayout. The first tab
 * is list type 1, titled "common", and the second is type 2, titled "all". The activity has no
 * presenter and uses the toolbar from its own layout. The @BindView fields are bound in onCreate
 * after the base onCreate returns, and the base class's hooks fill in the pager, toolbar and
 * status bar.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

@RequireBundler
public class BimSystemActivity extends BaseActivityV2 {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.tool_bar_container)
    RelativeLayout mToolBarContainer;
    /**
     * fragments and titles are parallel lists: titles[i] labels fragments[i] in the adapter, so
     * both must be filled in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private HomePagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bim_technology;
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
        // The number becomes the fragment's type argument. Type 2 reports file opens, and type 1
        // refreshes when such a report succeeds.
        fragments.add(Bundler.bimTechnologyListFragment(1).create());
        fragments.add(Bundler.bimTechnologyListFragment(2).create());
        titles.add(res().getString(R.string.common));
        titles.add(res().getString(R.string.all));
        mPagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set first.
        mTabLayout.setupWithViewPager(mViewPager);
        // After layout, pad the toolbar container on the right by its left offset
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Debug log only; it does not affect the padding.
                L.d("dev:" + mToolBarContainer.getLeft() + " " + mToolBarContainer.getPaddingLeft() + "" + "  width:" + mToolBarContainer.getWidth() + "  " + mToolBarContainer.getMeasuredWidth());
                mToolBarContainer.setPadding(0, 0, mToolBarContainer.getLeft(), 0);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initToolbar() {
        // Hands the layout's toolbar to the base class's mToolbar field before super.initToolbar
        // runs, so the base setup works on this toolbar.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // Colors the status bar with the same bim_technology_bg_pressed color resource used for
        // this screen.
        StatusBarUtils.setColor(this, res().getColor(R.color.bim_technology_bg_pressed));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTabLayout, mViewPager, mToolbarBase and mToolBarContainer through
        // BimSystemActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
