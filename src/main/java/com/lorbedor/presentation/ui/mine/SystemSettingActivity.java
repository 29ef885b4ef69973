/*
 * Settings screen that forwards each tap either to its presenter or to another screen, and redraws
 * itself from presenter callbacks. Setup injects the Bundler arguments and the Dagger presenter,
 * then registers with the event bus; onDestroy unregisters. initData asks the presenter to load
 * settings, cache size and device push info. The presenter answers through the ISystemSettingView
 * methods, which set the cache size and push info texts, show the upgrade dialog or restart the
 * app. A push registration success event triggers another push info request.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * System settings: language, cache, app upgrade, address book reset, push and notification
 * settings and debug details.
 */
@RequireBundler
public class SystemSettingActivity extends BaseActivityV2 implements ISystemSettingView, View.OnClickListener {
    /**
     * Codes that the two language rows pass to the presenter's changeLanguage.
     */
    private static final int LANGUAGE_CHINESE = 1;
    private static final int LANGUAGE_ENGLISH = 3;

    @BindView(R.id.tv_setting_language_zh)
    TextView mTvLanguageZh;
    @BindView(R.id.tv_setting_language_en)
    TextView mTvLanguageEn;
    @BindView(R.id.tv_setting_clear_cache)
    TextView mTvClearCache;
    @BindView(R.id.tv_setting_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_setting_check_update)
    TextView mTvCheckUpdate;
    @BindView(R.id.tv_setting_reset_address_book)
    TextView mTvResetAddressBook;
    @BindView(R.id.tv_setting_notification)
    TextView mTvNotification;
    @BindView(R.id.tv_setting_push)
    TextView mTvPush;
    @BindView(R.id.tv_setting_debug_info)
    TextView mTvDebugInfo;
    @BindView(R.id.tv_setting_push_info)
    TextView mTvPushInfo;

    @Inject
    ISystemSettingPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs before the Dagger step. A new DaggerMineComponent is built on each
        // call, so the scoped presenter it supplies belongs to this activity instance rather than
        // being shared with other instances.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This registration is matched by the unregister in onDestroy; without it
        // onEventAliasSuccess never runs.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.system_setting);
        // Only these eight views get click handling. The cache size and push info texts are
        // display only, and onClick has no case for them.
        for (View view : new View[]{mTvLanguageZh, mTvLanguageEn, mTvClearCache, mTvCheckUpdate, mTvResetAddressBook,
                mTvNotification, mTvPush, mTvDebugInfo}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // Three independent requests, each answered through a separate view callback, so the texts
        // can fill in any order.
        mPresenter.loadSetting();
        mPresenter.calcCacheSize();
        mPresenter.getDevicePushInfo();
    }

    @Override
    public void onClick(View v) {
        // The language, cache, update and address book rows go to the presenter; the notification,
        // push and debug rows open other screens through Bundler.
        switch (v.getId()) {
            case R.id.tv_setting_language_zh:
                mPresenter.changeLanguage(LANGUAGE_CHINESE);
                break;
            case R.id.tv_setting_language_en:
                mPresenter.changeLanguage(LANGUAGE_ENGLISH);
                break;
            case R.id.tv_setting_clear_cache:
                mPresenter.clearCache();
                break;
            case R.id.tv_setting_check_update:
                mPresenter.checkUpdate();
                break;
            case R.id.tv_setting_reset_address_book:
                mPresenter.resetAddressBook();
                break;
            case R.id.tv_setting_notification:
                Bundler.notificationConfigActivity().start(this);
                break;
            case R.id.tv_setting_push:
                Bundler.pushSettingsActivity().start(this);
                break;
            case R.id.tv_setting_debug_info:
                Bundler.debugInfoActivity().start(this);
                break;
        }
    }

    @Override
    public void refreshSetting(Object setting) {
        // The setting argument is not read; any setting refresh just recalculates the cache size.
        mPresenter.calcCacheSize();
    }

    @Override
    public void renderCacheSize(String cacheSize) {
        mTvCacheSize.setText(cacheSize);
    }

    @Override
    public void finishClearCache() {
        showMsg(R.string.clear_cache_success);
        // Recalculating after the success message makes the displayed size reflect the cleared
        // cache.
        mPresenter.calcCacheSize();
    }

    @Override
    public void restartApp() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the current task, so WelcomeActivity starts
        // as the only activity; finish then ends this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUpgradeDialog(VersionInfo versionInfo) {
        util().upgradeManager().showUpgradeDialog(this, versionInfo);
    }

    @Override
    public void rendetPushInfo(DebugInfoData debugInfoData) {
        // If either the data or its device is null, the previous push info text stays in place.
        if (debugInfoData != null && debugInfoData.device != null) {
            mTvPushInfo.setText(debugInfoData.device.device);
        }
    }

    /**
     * Runs when an EventPushRegisterSuccess is posted, so the push info is refreshed once
     * registration completes.
     */
    @Subscribe
    public void onEventAliasSuccess(EventPushRegisterSuccess event) {
        mPresenter.getDevicePushInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
