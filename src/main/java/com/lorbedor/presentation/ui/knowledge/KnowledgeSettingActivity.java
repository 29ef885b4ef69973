package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class KnowledgeSettingActivity extends Activity {
}
