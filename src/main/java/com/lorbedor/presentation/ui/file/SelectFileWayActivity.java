package com.lorbedor.presentation.ui.file;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Picks a local document for a post; the same picker as FileSelectActivity.
 */
@RequireBundler
public class SelectFileWayActivity extends FileSelectActivity {
}
