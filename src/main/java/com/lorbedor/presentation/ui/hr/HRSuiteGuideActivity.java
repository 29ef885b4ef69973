/*
 * Shows the HR module's guide screen inside the shared module-activity layout, using HR colours,
 * header image and texts, with no tabs, drawer or presenter. Its create button opens company
 * creation. When a CompanyCreateEvent arrives on the event bus, it calls RNIntentUtil.jumpToRN and
 * closes. The bus subscription lasts from initInjector until onDestroy.
 */
package com.lorbedor.presentation.ui.hr;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.hr.component.DaggerHRSuiteComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.rn.RNIntentUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class HRSuiteGuideActivity extends BaseModuleActivity {


    @Override
    protected void onLoadContent() {

    }

    /**
     * Passes false as createCompanyActivity's only argument. The CompanyCreateEvent handled below
     * is what this screen waits for after that step.
     */
    @Override
    protected void onGuideCreate() {
        Bundler.createCompanyActivity(false).start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_hr_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_hr_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.free_create_company_network);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_knowledge;
    }

    @DrawableRes
    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_hr;
    }

    @ColorInt
    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_hr);
    }

    @ColorInt
    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_hr_pressed);
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public void initFAB() {

    }

    /**
     * Same preference key that HomePresenter sets to true once a company refresh returns at least
     * one company.
     */
    @Override
    public String getSPKey() {
        return "onboard_hr_created";
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.hr_);
    }

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    /**
     * Bundler.inject runs before the Dagger component is built. The event bus registration made
     * here is undone in onDestroy, so a destroyed activity no longer receives CompanyCreateEvent.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerHRSuiteComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Runs on each CompanyCreateEvent posted while registered. It hands off to jumpToRN and then
     * finishes this guide, so navigating back does not return to it.
     */
    @Subscribe
    public void onCompanyCreate(CompanyCreateEvent event) {
        RNIntentUtil.jumpToRN(this, util());
        finishView();
    }

}
