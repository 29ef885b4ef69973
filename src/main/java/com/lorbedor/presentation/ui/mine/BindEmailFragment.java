/*
 * Collects a new email address for rebinding the account and hands it to the presenter. The
 * confirm button is enabled only while the field has text, and a tap sends the text to
 * sendModifyCode. The presenter answers through one of the two view callbacks: gotoNextStep
 * forwards the same address to the hosting activity's captcha page, and showEmailFormatError marks
 * the field.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;
import com.lorbedor.presentation.ui.mine.view.IBindEmailView;
import com.lorbedor.presentation.ui.mine.view.IModifyEmailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class BindEmailFragment extends BaseFragmentV2 implements IBindEmailView {

    @BindView(R.id.et_email)
    MaterialEditText mEtEmail;
    @BindView(R.id.btn_confirm)
    Button           mBtnConfirm;

    @Inject
    IBindEmailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_email;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, and bindPresenter returns that field, so injection must
        // happen before the presenter is bound.
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(BindEmailFragment.this);
        Bundler.inject(BindEmailFragment.this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The stream emits whether the field is non-empty and drives the button's enabled state;
        // bindToDestroyEvent ends the subscription when the fragment is destroyed.
        RxViewUtil.multiInputNotEmpty(mEtEmail).compose(bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mBtnConfirm.setEnabled(aBoolean);
                    }
                });
        RxViewUtil.clicks(mBtnConfirm).compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The address is sent as typed, without trimming; any format problem comes
                        // back through showEmailFormatError.
                        mPresenter.sendModifyCode(mEtEmail.getText().toString());
                    }
                });
        RxViewUtil.buttonAutoClick(mEtEmail, mBtnConfirm);
        RxViewUtil.autoClearError(mEtEmail);
        KeyBoardUtils.showKeyboard(mEtEmail);
    }

    @Override
    public void gotoNextStep() {
        FragmentActivity parent = getActivity();
        // If the host activity does not implement IModifyEmailView, this callback does nothing.
        if (parent instanceof IModifyEmailView) {
            ((IModifyEmailView) parent).gotoCaptchaVerifyPage(mEtEmail.getText().toString());
        }
    }

    @Override
    public void showEmailFormatError() {
        mEtEmail.setError(util().res().getString(R.string.error_for_email));
    }
}
