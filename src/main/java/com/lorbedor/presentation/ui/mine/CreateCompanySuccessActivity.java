package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import com.lorbedor.data.model.local.Company;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class CreateCompanySuccessActivity extends Activity {
    @Arg
    Company mCompany;
    @Arg
    boolean mIsNew;
}
