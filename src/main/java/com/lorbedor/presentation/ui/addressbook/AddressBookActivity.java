/*
 * Reads mPageType and mCompany from the launch Intent and hosts one address book fragment in the
 * common container. Page type 3 with a company shows that company's colleague list, with the
 * company name as the title. Any other combination, including type 3 without a company, shows the
 * user's groups.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

/**
 * One address book page on its own screen: page type 2 shows the user's groups, 3 the colleagues
 * of mCompany.
 */
@RequireBundler
public class AddressBookActivity extends BaseActivityV2 {

    @Arg
    int mPageType;
    @Arg
    @Required(false)
    Company mCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch Intent. mCompany is optional and stays null when
        // it is absent.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because the screen binds no presenter of its own.
        return null;
    }

    @Override
    protected void setView() {
        if (mPageType == 3 && mCompany != null) {
            setTitle(mCompany.companyName);
        } else {
            setTitle(R.string.my_group);
        }
    }

    @Override
    protected void initData() {
        BaseAddressBookFragment fragment;
        if (mPageType == 3 && mCompany != null) {
            fragment = Bundler.companyColleagueFragment(mCompany.companyId, 0).create();
        } else {
            fragment = Bundler.myGroupFragment(0).create();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, fragment)
                .commit();
    }
}
