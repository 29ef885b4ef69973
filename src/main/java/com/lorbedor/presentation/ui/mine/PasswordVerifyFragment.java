/*
 * First step of a security change: sends the typed password to the injected presenter and reacts
 * to its answer. A wrong password marks and focuses the input. A right one is passed, together
 * with the isForPassword argument, to the host activity, but only if that activity implements
 * OnPasswordVerifiedListener. The fragment itself never moves on to another step.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Asks for the current password before a security change; the host goes on once it is right.
 */
@RequireBundler
public class PasswordVerifyFragment extends BaseFragmentV2 implements IPasswordVerifyView {

    @BindView(R.id.et_verify_password)
    EditText mEtPassword;
    @BindView(R.id.btn_verify_password_next)
    Button mBtnNext;

    @Inject
    IPasswordVerifyPresenter mPresenter;

    /**
     * True when the password itself is being changed (the next step asks for the new one).
     */
    @Arg
    boolean isForPassword;

    /**
     * Host of the verify step: told the verified password.
     */
    public interface OnPasswordVerifiedListener {
        void onPasswordVerified(String password, boolean isForPassword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_verify;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject sets isForPassword from the arguments before Dagger supplies mPresenter.
        Bundler.inject(this);
        DaggerMineComponent.builder()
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
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, untrimmed and even when empty; the presenter decides
                // whether it matches.
                mPresenter.checkPassword(mEtPassword.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showPasswordError() {
        // The typed text stays in place, so the user can correct it in the focused field.
        mEtPassword.setError(getString(R.string.error_incorrect_password));
        mEtPassword.requestFocus();
    }

    @Override
    public void verifySuccess(String password) {
        // If the host does not implement the listener, a correct password has no visible effect.
        if (getActivity() instanceof OnPasswordVerifiedListener) {
            ((OnPasswordVerifiedListener) getActivity()).onPasswordVerified(password, isForPassword);
        }
    }
}
