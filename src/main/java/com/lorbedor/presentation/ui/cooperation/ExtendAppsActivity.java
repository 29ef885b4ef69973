/*
 * A plain Activity marked with @RequireBundler whose mPresenter field is filled through Dagger
 * member injection.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;

import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class ExtendAppsActivity extends Activity {
    @Inject
    IExtendAppsPresenter mPresenter;
}
