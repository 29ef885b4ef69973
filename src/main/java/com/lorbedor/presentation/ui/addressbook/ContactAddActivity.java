/*
 * Hosts the add-contact screen in a common container layout and hands the content to an invite
 * fragment. The inviteType launch argument is read by Bundler, the presenter comes from the
 * address book Dagger component, and initData places a fragment built with that invite type into
 * the container.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Add a contact: the invite page (by account, link or QR code) for the given invite type.
 */
@RequireBundler
public class ContactAddActivity extends BaseActivityV2 {

    @Inject
    IContactAddPresenter mPresenter;

    @Arg
    int inviteType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        // Launch arguments are injected before the component injects the presenter.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_contact);
    }

    @Override
    protected void initData() {
        // replace removes whatever fragment already sits in common_container, so a repeated call
        // swaps in a fresh invite fragment instead of stacking another one on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container,
                        Bundler.inviteExtendFragment(null, ContactAddActivity.class, inviteType, 0).create())
                .commit();
    }
}
