/*
 * Collects a display name and a password and sends them to the presenter's register call. The
 * country code, account and verification code it received as arguments go along with them. The
 * presenter reports back through showNameRequired, showPasswordInvalid or gotoHomePage.
 * gotoHomePage posts ExitLoginPageEvent on the app's event bus, starts HomeActivity and finishes
 * the host.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterSetPasswordView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Last registration step: name and password; on success the new user lands on the home screen.
 */
@RequireBundler
public class RegisterSetPasswordFragment extends BaseFragmentV2 implements IRegisterSetPasswordView {

    @BindView(R.id.et_register_full_name)
    EditText mEtFullName;
    @BindView(R.id.et_register_password)
    EditText mEtPassword;
    @BindView(R.id.btn_register_finish)
    Button mBtnFinish;

    @Inject
    IRegisterSetPasswordPresenter mPresenter;

    @Arg
    String countryCode;
    @Arg
    String account;
    @Arg
    String identifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_set_password;
    }

    @Override
    protected void initInjector() {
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

    @Override
    protected void setView() {
        mBtnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, but the password is sent exactly as typed, so leading or
                // trailing spaces remain part of it.
                mPresenter.register(account, countryCode, identifyCode,
                        mEtFullName.getText().toString().trim(), mEtPassword.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showPasswordInvalid() {
        mEtPassword.setError(getString(R.string.error_invalid_password));
        // Moves focus to the field so its error is shown next to it.
        mEtPassword.requestFocus();
    }

    @Override
    public void showNameRequired() {
        mEtFullName.setError(getString(R.string.error_field_required));
        mEtFullName.requestFocus();
    }

    @Override
    public void gotoHomePage() {
        // Posted before HomeActivity starts and the host finishes, so subscribers receive it while
        // the login flow is still open.
        MDEventBus.getBus().post(new ExitLoginPageEvent());
        Bundler.newHomeActivity().start(getActivity());
        // getActivity() is used without a null check, so this must be called while the fragment is
        // attached.
        getActivity().finish();
    }
}
