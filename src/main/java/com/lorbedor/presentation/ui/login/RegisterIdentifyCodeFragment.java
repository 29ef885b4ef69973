/*
 * Shows the account a verification code was sent to, lets the user type and submit that code, and
 * offers a resend by message or voice after a 60-second wait. The host activity sets the mode:
 * when it implements IModifyMobileView, submit and resend go to the modify-number presenter calls
 * and the voice button is hidden; otherwise they go to the registration calls. The presenter calls
 * back startCountDown, gotoSetPasswordPage or showModifySuccess, and the last two pass their
 * result up to the host through its interface.
 */
package com.lorbedor.presentation.ui.login;

import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterIdentifyCodeView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Enter the code sent to the account. In a change-mobile host the code confirms the new number;
 * otherwise it leads to the password step of registration.
 */
@RequireBundler
public class RegisterIdentifyCodeFragment extends BaseFragmentV2 implements IRegisterIdentifyCodeView, View.OnClickListener {
    /**
     * Length of the resend lockout. The timer ticks once a second within this window.
     */
    private static final long RESEND_WAIT_MILLIS = 60 * 1000L;

    @BindView(R.id.tv_identify_code_account)
    TextView mTvAccount;
    @BindView(R.id.et_identify_code)
    EditText mEtIdentifyCode;
    @BindView(R.id.btn_identify_code_next)
    Button mBtnNext;
    @BindView(R.id.btn_identify_code_resend)
    Button mBtnResend;
    @BindView(R.id.btn_identify_code_voice)
    Button mBtnVoice;

    @Inject
    IRegisterIdentifyCodePresenter mPresenter;

    @Arg
    String account;
    @Arg
    String countryCode;

    /**
     * At most one timer is kept. startCountDown cancels the old timer before creating a new one.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_identify_code;
    }

    @Override
    protected void initInjector() {
        // Copies the arguments into account and countryCode; the Dagger component then sets
        // mPresenter.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Checked again on every call, so the mode follows the activity the fragment is attached to. A
     * null getActivity() gives false, which means registration mode.
     */
    private boolean isForModify() {
        return getActivity() instanceof IModifyMobileView;
    }

    @Override
    protected void setView() {
        mTvAccount.setText(account);
        // Voice resend is offered only in registration mode and only for an account the presenter
        // does not treat as an email.
        mBtnVoice.setVisibility(isForModify() || mPresenter.isEmailAccount(account, countryCode) ? View.GONE : View.VISIBLE);
        // Next starts disabled, and the watcher below enables it once the field holds at least one
        // character. Spaces count here, but onClick trims them before sending.
        mBtnNext.setEnabled(false);
        mEtIdentifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnNext.setEnabled(s.length() > 0);
            }
        });
        mBtnNext.setOnClickListener(this);
        mBtnResend.setOnClickListener(this);
        mBtnVoice.setOnClickListener(this);
    }

    /**
     * Starts the lockout at once, so neither resend button works during the first 60 seconds.
     */
    @Override
    protected void initData() {
        // The first code was sent by the previous step.
        startCountDown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_identify_code_next:
                // Trimmed, so spaces around a pasted code are not sent.
                String code = mEtIdentifyCode.getText().toString().trim();
                if (isForModify()) {
                    mPresenter.doModify(account, countryCode, code);
                } else {
                    mPresenter.verifyIdentifyCode(account, countryCode, code);
                }
                break;
            case R.id.btn_identify_code_resend:
                if (isForModify()) {
                    mPresenter.sendModifyCode(account, countryCode);
                } else {
                    mPresenter.sendRegisterCode(account, countryCode);
                }
                break;
            case R.id.btn_identify_code_voice:
                // There is no mode check here because setView hides this button in modify mode.
                mPresenter.sendVoiceIdentifyCode(account, countryCode);
                break;
        }
    }

    @Override
    public void startCountDown() {
        // Both resend buttons stay disabled until onFinish, so no second request can be made
        // during the wait.
        mBtnResend.setEnabled(false);
        mBtnVoice.setEnabled(false);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Each tick shows the whole seconds left. For example, 42500 ms remaining shows 42,
        // because the long division drops the fraction.
        mCountDownTimer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBtnResend.setText(getString(R.string.register_resend_count_down, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mBtnResend.setText(R.string.register_resend);
                mBtnResend.setEnabled(true);
                mBtnVoice.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void gotoSetPasswordPage(String identifyCode) {
        FragmentActivity parent = getActivity();
        // Does nothing when the host is not an IRegisterRouteView.
        if (parent instanceof IRegisterRouteView) {
            ((IRegisterRouteView) parent).gotoSetPasswordPage(countryCode, account, identifyCode);
        }
    }

    @Override
    public void showModifySuccess(String newAccount) {
        FragmentActivity parent = getActivity();
        // Does nothing when the host is not an IModifyMobileView.
        if (parent instanceof IModifyMobileView) {
            ((IModifyMobileView) parent).modifySuccess(newAccount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops a running timer from calling setText on the resend button after
        // the view is torn down. Clearing the field lets the next startCountDown begin fresh.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
