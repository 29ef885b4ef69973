/*
 * Launch screen that asks for storage read and write permission and, once both are granted, lets
 * the welcome presenter choose between home and login. A refusal shows a dialog that either opens
 * the system settings or closes this screen. Returning to the activity runs the permission check
 * again, so grants made in settings are picked up. Both navigation callbacks finish this activity
 * after starting the next screen. A push payload in the launch intent is passed on to home.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.component.LoginComponent;
import com.lorbedor.presentation.ui.login.module.LoginModule;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Func1;

public class WelcomeActivity extends BaseActivityV2 implements IWelcomeView {

    @Inject
    IWelcomePresenter mWelcomePresenter;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // 当前Task中已有Activity，直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInjector() {
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .loginModule(new LoginModule())
                .build();
        loginComponent.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mWelcomePresenter;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
        // all emits one value, true only if every requested permission is granted. Granting read
        // but denying write gives false, and the dialog is shown.
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                }).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean permission) {
                if (permission) {
                    // The presenter's navigation runs only after both permissions are in place.
                    mWelcomePresenter.initData();
                } else {
                    showNoPermissionDialog();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back, for example from the settings screen opened by the dialog, asks again, so
        // the current grant state decides the next step.
        initData();
    }

    private void showNoPermissionDialog() {
        new DialogBuilder(this)
                .title(R.string.request_permission)
                .content(R.string.need_file_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            // The dialog is dismissed only when launching the settings intent did
                            // not throw.
                            startActivity(DeviceUtil.getPermissionIntent(WelcomeActivity.this));
                            dialog.dismiss();
                        } catch (Exception e) {
                            // If no settings screen can be opened, the user is told so and this
                            // screen closes instead of waiting.
                            L.e(e);
                            util().toastor().showToast(R.string.open_setting_fail);
                            finish();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining leaves no way forward, so the screen closes.
                        WelcomeActivity.this.finish();
                    }
                }).show();
    }


    @Override
    public void gotoHomePage() {
        // A push entity stored in the launch intent under "push_entity" is forwarded to the home
        // screen; without it, home starts plain.
        if (getIntent().hasExtra("push_entity")) {
            PushEntity pushEntity = getIntent().getParcelableExtra("push_entity");
            Bundler.newHomeActivity()
                    .mPushEntity(pushEntity)
                    .start(this);
        } else {
            Bundler.newHomeActivity()
                    .start(this);
        }
        finish();
    }

    @Override
    public void gotoLoginPage() {
        Bundler.loginActivity()
                .start(this);
        finish();
    }

}
