package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Members of a group to pick from.
 */
@RequireBundler
public class GroupMemberSelectFragment extends BaseAddressBookFragment {

    @Inject
    IGroupMemberSelectPresenter mPresenter;

    @Arg
    String pGroupId;
    @Arg
    boolean pHasOperatePermission;
    @Arg
    int pSelectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_select;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void initData() {
    }
}
