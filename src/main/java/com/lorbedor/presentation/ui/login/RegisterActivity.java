/*
 * Runs the registration flow as three pages in one container: account entry, identify code, then
 * set password. Each goto method sets the title, creates the page fragment with Bundler and
 * replaces the container contents. The pages advance the flow through the IRegisterRouteView
 * callbacks. The fragment fields record the current step, and onBackPressed uses them to ask for
 * confirmation before leaving the identify code page.
 */
package com.lorbedor.presentation.ui.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class RegisterActivity extends BaseActivityV2 implements IRegisterRouteView {
    /**
     * A non-null field marks the page currently shown, because each goto method clears the
     * reference to the page it replaces.
     */
    private RegisterAccountFragment mRegisterAccountFragment;
    private RegisterIdentifyCodeFragment mRegisterIdentifyCodeFragment;
    private RegisterSetPasswordFragment mRegisterSetPasswordFragment;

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
        // The activity has no presenter of its own; the page fragments each bind one.
        return null;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // The flow always starts at account entry.
        gotoInputAccountPage();
    }

    @Override
    public void gotoInputAccountPage() {
        setTitle(getString(R.string.register_ming_dao));
        mRegisterAccountFragment = Bundler.registerAccountFragment().create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterAccountFragment)
                .commit();
    }

    @Override
    public void gotoIdentifyCodePage(String countryCode, String account) {
        setTitle(getString(R.string.register_identify_code_title));
        mRegisterIdentifyCodeFragment = Bundler.registerIdentifyCodeFragment(account)
                .countryCode(countryCode).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterIdentifyCodeFragment)
                .commit();
        // Leaving account entry drops that reference, so only the current page's field stays set.
        mRegisterAccountFragment = null;
    }

    @Override
    public void gotoSetPasswordPage(String countryCode, String account, String identifyCode) {
        setTitle(getString(R.string.register_set_password_title));
        mRegisterSetPasswordFragment = Bundler.registerSetPasswordFragment(countryCode, account, identifyCode).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mRegisterSetPasswordFragment)
                .commit();
        // Clearing this reference means back on the password page skips the confirmation dialog.
        mRegisterIdentifyCodeFragment = null;
    }

    private void showVoiceIdentifyConfirmDialog() {
        new DialogBuilder(this)
                .content(getString(R.string.register_identify_code_voice_confirm))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only a confirmed dialog falls through to the default back handling.
                        onSuperBackPressed();
                    }
                }).build().show();
    }

    private void onSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only the identify code page guards back with a confirmation dialog.
        if (mRegisterIdentifyCodeFragment != null) {
            showVoiceIdentifyConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

}
