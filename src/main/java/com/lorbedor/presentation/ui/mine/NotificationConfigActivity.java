/*
 * Settings screen with two switches, for notification sound and shake. Each switch starts from its
 * stored preference and writes its new state back to the same key on every toggle. The screen uses
 * no presenter and no injection.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * 通知设置
 */
@RequireBundler
public class NotificationConfigActivity extends BaseActivityV2 {

    @BindView(R.id.sw_sound)
    SwitchButton mSwSound;
    @BindView(R.id.sw_shake)
    SwitchButton mSwShake;

    private boolean mIsSound;
    private boolean mIsShake;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_config;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_notification);
        // Default is true, so with nothing stored both switches start on.
        mIsSound = util().preferenceManager().get("notification_sound", true);
        mIsShake = util().preferenceManager().get("notification_shake", true);
        mSwSound.setChecked(mIsSound);
        mSwShake.setChecked(mIsShake);
        // The listeners are attached after setChecked, so showing the stored value does not
        // trigger a write back.
        mSwSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the toggle to the VdsAgent instrumentation hook before saving it.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                util().preferenceManager().put("notification_sound", isChecked);
            }
        });
        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                util().preferenceManager().put("notification_shake", isChecked);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, then ButterKnife.bind fills mSwSound and mSwShake from this
        // activity's views.
        ButterKnife.bind(this);
    }
}
