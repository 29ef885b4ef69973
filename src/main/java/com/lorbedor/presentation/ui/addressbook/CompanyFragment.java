/*
 * Fragment shell carrying a Company and a select mode as arguments, which CompanyFragmentBundler's
 * Parser.into fills in.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import com.lorbedor.data.model.local.Company;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class CompanyFragment extends Fragment {
    @Arg
    Company mCompany;
    @Arg
    int mSelectMode;
}
