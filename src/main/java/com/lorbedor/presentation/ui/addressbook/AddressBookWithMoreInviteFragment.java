package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The address book in pick mode 2 for the select types that add members (invites, schedule,
 * project and shared-folder members). Picks go to the hosting AddressBookSelectActivity, which
 * tags the result with mClass and mSourceId. Inviting into a company (type 11) hides that company.
 */
@RequireBundler
public class AddressBookWithMoreInviteFragment extends BaseAddressBookFragment {
    @Arg
    Class mClass;
    @Arg
    int mSelectType;
    @Arg
    String mSourceId;
    @Arg
    String mSourceName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book_with_more_invite;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        if (getChildFragmentManager().findFragmentById(R.id.fl_address_book) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_address_book, Bundler.addressBookFragment(2).mSelectType(mSelectType)
                            .mCurrentCompanyId(mSelectType == 11 ? mSourceId : null).create())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }
}
