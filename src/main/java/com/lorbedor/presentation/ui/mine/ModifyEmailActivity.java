/*
 * Runs the bind-or-change email flow in one fragment container: first the email fragment, then a
 * captcha fragment for the chosen account. It has no presenter of its own, and the fragments drive
 * the flow through the view methods this activity implements. It also implements
 * IModifyMobileView, so the captcha fragment's two-argument call reaches it. On success it posts a
 * profile-update event, shows a message and closes.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Bind or change the account's email: the new one, then the captcha sent to it.
 */
@RequireBundler
public class ModifyEmailActivity extends BaseActivityV2 implements IModifyEmailView, IModifyMobileView {

    /**
     * Changes only the title.
     */
    @Arg
    boolean isForBind;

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
        // Returns no presenter; the fragments do the requests.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(isForBind ? R.string.bind_email : R.string.modify_email);
    }

    @Override
    protected void initData() {
        // replace keeps one fragment in the container. Because it is not added to the back stack,
        // back does not return to an earlier step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.bindEmailFragment().create())
                .commit();
    }

    @Override
    public void gotoCaptchaVerifyPage(String email) {
        // An email has no country code, so null is passed to the shared two-argument form.
        gotoCaptchaVerifyPage(null, email);
    }

    @Override
    public void gotoCaptchaVerifyPage(String countryCode, String account) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.registerIdentifyCodeFragment(account).countryCode(countryCode).create())
                .commit();
    }

    @Override
    public void modifySuccess(String account) {
        // Posted before closing, so other screens can reload the profile.
        MDEventBus.getBus().post(new UserProfileUpdateEvent());
        showMsg(R.string.modify_success);
        finish();
    }
}
