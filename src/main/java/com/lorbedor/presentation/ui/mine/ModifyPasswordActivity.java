/*
 * Runs the two-step password change inside one shared container. initData puts the verify fragment
 * in first. When that fragment reports the checked password through OnPasswordVerifiedListener,
 * the activity swaps in the new-password fragment and hands it that password. No presenter is
 * bound here, so the work is done by the two fragments.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Change the password: verify the current one, then set the new one.
 */
@RequireBundler
public class ModifyPasswordActivity extends BaseActivityV2 implements PasswordVerifyFragment.OnPasswordVerifiedListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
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
        setTitle(R.string.modify_password);
    }

    @Override
    protected void initData() {
        // commit() is asynchronous, so the verify fragment is attached after initData returns
        // rather than during it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.passwordVerifyFragment(true).create())
                .commit();
    }

    @Override
    public void onPasswordVerified(String password, boolean isForPassword) {
        // replace removes the verify step from the container, and because nothing is added to the
        // back stack, Back leaves the activity instead of returning to that step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.newPasswordFragment(password).create())
                .commit();
    }
}
