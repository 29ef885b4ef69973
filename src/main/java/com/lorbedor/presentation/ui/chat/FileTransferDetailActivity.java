package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class FileTransferDetailActivity extends Activity {
}
