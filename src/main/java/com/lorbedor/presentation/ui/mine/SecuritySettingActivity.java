/*
 * Account and security screen: shows the current user's phone and email, opens the password, phone
 * and email change screens, and prompts for email verification. initInjector injects the
 * presenter, reads Bundler extras and registers on the event bus. setView wires four click
 * streams, each ended by bindToDestroyEvent. initData hands off to the presenter, which calls back
 * renderView, renderData and renderSendResult. A UserProfileUpdateEvent re-reads the current user.
 * The visibility of each bind label doubles as state: VISIBLE means nothing is bound, and the
 * click handlers pass that flag to the change screens.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.ISecuritySettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 账号与安全设置界面
 */
@RequireBundler
public class SecuritySettingActivity extends BaseActivityV2 implements ISecuritySettingView {

    @BindView(R.id.tv_security_password)
    TextView mTvPassword;
    @BindView(R.id.tv_security_mobile_bind)
    TextView mTvMobileBind;
    @BindView(R.id.tv_security_mobile_label)
    TextView mTvSecurityMobileLabel;
    @BindView(R.id.tv_security_email_label)
    TextView mTvSecurityEmailLabel;
    @BindView(R.id.tv_security_mobile_content)
    TextView mTvMobileContent;
    @BindView(R.id.tv_security_email_content)
    TextView mTvEmailContent;
    @BindView(R.id.tv_security_email_bind)
    TextView mTvEmailBind;
    @BindView(R.id.rl_security_mobile_number)
    RelativeLayout mRlMobileNumber;
    @BindView(R.id.rl_security_email)
    RelativeLayout mRlEmail;
    @Inject
    ISecuritySettingPresenter mPresenter;
    @BindView(R.id.iv_email_verify_notify)
    View mIvEmailVerifyNotify;
    @BindView(R.id.ll_verify)
    LinearLayout mLlVerify;
    @BindView(R.id.tv_send_verify_msg)
    TextView mTvSendVerifyMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_setting;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.security_setting);

        RxViewUtil.clicks(mTvPassword)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.modifyPasswordActivity().start(SecuritySettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlMobileNumber)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes true when no phone is bound, which renderMobile signals by making
                        // mTvMobileBind visible.
                        Bundler.modifyMobileActivity(mTvMobileBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same flag as the mobile row, taken from mTvEmailBind's visibility set in
                        // renderEmail.
                        Bundler.modifyEmailActivity(mTvEmailBind.getVisibility() == View.VISIBLE).start(SecuritySettingActivity.this);
                    }
                });

        RxViewUtil.clicks(mTvSendVerifyMsg)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The presenter answers through renderSendResult.
                        mPresenter.sendEmailVerifyMsg();
                    }
                });

    }

    @Override
    public void renderSendResult(Boolean data) {
        // The label becomes "resend" whether or not the send succeeded, so the user can always
        // retry.
        showMsg(data ? R.string.send_success : R.string.send_fail);
        mTvSendVerifyMsg.setText(R.string.resend);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        // The phone and email come from the shared GlobalEntity's current user, not from the
        // presenter, so this also picks up changes made on other screens.
        GlobalEntity globalComponent = getApplicationComponent().globalEntity();
        renderMobile(globalComponent.getCurUser().mobilePhone);
        renderEmail(globalComponent.getCurUser().email);
    }

    @Override
    public void renderEmail(String email) {
        // TextUtils.isEmpty treats null and "" alike, so both show the empty tip and the bind
        // label.
        if (TextUtils.isEmpty(email)) {
            mTvEmailBind.setVisibility(View.VISIBLE);
            mTvEmailContent.setText(getString(R.string.email_empty_tips));
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout, and the click
            // handler still reads this state.
            mTvEmailBind.setVisibility(View.INVISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(email + "    " + getString(R.string.email_change_tips));
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(SecuritySettingActivity.this, R.color.blue_lorbedor_sky));
            ssb.setSpan(fcs, 0, email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvEmailContent.setText(ssb);
        }
    }

    @Override
    public void renderMobile(String mobilePhone) {
        // Mirrors renderEmail for the phone number: empty shows the tip and the bind label.
        // Otherwise the number is colored blue over 0 to its length, followed by four spaces and
        // the change tip.
        if (TextUtils.isEmpty(mobilePhone)) {
            mTvMobileBind.setVisibility(View.VISIBLE);
            mTvMobileContent.setText(getString(R.string.mobile_number_empty_tips));
        } else {
            mTvMobileBind.setVisibility(View.INVISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder(mobilePhone + "    " + getString(R.string.mobile_number_change_tips));
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(SecuritySettingActivity.this, R.color.blue_lorbedor_sky));
            ssb.setSpan(fcs, 0, mobilePhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMobileContent.setText(ssb);
        }
    }

    @Override
    public void renderData(EmailVerfyData emailVerfyData) {
        renderEmailVerifyView(emailVerfyData.isverify);

    }

    /**
     * When verified, both the notify marker and the verify row are GONE, so they take no space.
     * When unverified, both show and the send button is reachable.
     */
    private void renderEmailVerifyView(boolean isverify) {
        if (isverify) {
            mIvEmailVerifyNotify.setVisibility(View.GONE);
            mLlVerify.setVisibility(View.GONE);
        } else {
            mIvEmailVerifyNotify.setVisibility(View.VISIBLE);
            mLlVerify.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread, and renderView runs
     * there.
     */
    @Subscribe
    public void onUserProfileUpdate(UserProfileUpdateEvent event){
        L.d("SecuritySettingActivity -> onUserProfileUpdate");
        renderView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up each @BindView id in this activity's views and assigns the
        // fields once super.onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
