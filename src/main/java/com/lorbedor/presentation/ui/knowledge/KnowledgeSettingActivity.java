/*
 * Shows one switch that reads and writes the boolean preference "knowledge_center_only_wifi",
 * which counts as false when unset. The switch is set from the stored value before its listener is
 * attached. Each toggle after that stores the new value at once, with no confirm step.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Knowledge centre settings: transfer files only on Wi-Fi (the "knowledge_center_only_wifi"
 * preference that DownloadUploadService and the upload queue read).
 */
@RequireBundler
public class KnowledgeSettingActivity extends BaseActivityV2 {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_setting;
    }

    @Override
    protected void initInjector() {
        // Reads the launch extras into fields; this activity declares none, so nothing is set.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter; the preference is read and written directly.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.setting);
        Switch onlyWifi = (Switch) findViewById(R.id.sw_only_wifi);
        // Setting the checked state before the listener exists keeps this initial value from being
        // written straight back.
        onlyWifi.setChecked(util().preferenceManager().get("knowledge_center_only_wifi", false));
        onlyWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("knowledge_center_only_wifi", isChecked);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
