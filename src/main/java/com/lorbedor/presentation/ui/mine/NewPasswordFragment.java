/*
 * Second step of the password change: collects the new password twice and hands both, with the old
 * password received as an argument, to the injected presenter. The presenter answers through the
 * INewPasswordView callbacks. On success the host activity is closed, and on a format or mismatch
 * error the offending field is marked and focused.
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
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * The new password, typed twice; the old one was verified in the previous step.
 */
@RequireBundler
public class NewPasswordFragment extends BaseFragmentV2 implements INewPasswordView {

    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.btn_new_password_finish)
    Button mBtnFinish;

    @Inject
    INewPasswordPresenter mPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject; it stays null when the arguments carry
     * no old password.
     */
    @Arg
    String mOldPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_password;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject first reads the arguments into mOldPassword; Dagger then sets mPresenter
        // from a MineComponent built on the application component.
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
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are passed untrimmed; checking the format and that they match is left
                // to the presenter.
                mPresenter.modifyPassword(mOldPassword, mEtNewPassword.getText().toString(),
                        mEtConfirmPassword.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showModifySuccess() {
        showMsg(R.string.modify_password_success);
        // Finishes the whole host activity, not just this fragment, which ends the password flow.
        getActivity().finish();
    }

    @Override
    public void showPasswordConfirmError() {
        mEtConfirmPassword.setError(getString(R.string.error_password_not_same));
        mEtConfirmPassword.requestFocus();
    }

    @Override
    public void showPasswordFormatError() {
        mEtNewPassword.setError(getString(R.string.error_invalid_password));
        mEtNewPassword.requestFocus();
    }
}
