/*
 * An empty Activity whose launch intent ChooseCompanyActivityBundler builds and reads.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChooseCompanyActivity extends Activity {
}
