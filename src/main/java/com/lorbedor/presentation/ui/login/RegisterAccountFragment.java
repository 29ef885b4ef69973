/*
 * Collects a dialing code and phone number and asks the injected presenter to send either a
 * registration code or, when isForModify is true, a modify code. The country comes from a
 * SelectCountryEvent delivered over MDEventBus after the country picker activity returns, and
 * initData fills in a default first. The presenter reports back through the view methods:
 * gotoVerifyCodePage, showAccountExistError, setBtnEnabled and showGetOftenAction. Navigation goes
 * to whichever host interface the parent activity implements. The bus registration made in setView
 * is undone in onDestroyView.
 */
package com.lorbedor.presentation.ui.login;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerRegisterComponent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.module.RegisterModule;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;
import com.lorbedor.presentation.ui.login.view.IRegisterRouteView;
import com.lorbedor.presentation.ui.mine.view.IModifyMobileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 如果是用于Modify, 那么就是输入手机号码
 */
@RequireBundler
public class RegisterAccountFragment extends BaseFragmentV2 implements IRegisterAccountView {

    /**
     * Filled by the Dagger component built in initInjector, and the same instance is handed to the
     * base class through bindPresenter.
     */
    @Inject
    IRegisterAccountPresenter mRegisterAccountPresenter;

    /**
     * Optional argument; when the caller omits it the field keeps Java's default false, which
     * means the registration flow.
     */
    @Arg
    @Required(false)
    boolean isForModify;

    @BindView(R.id.rl_register_country)
    RelativeLayout mRlRegisterCountry;
    @BindView(R.id.tv_register_country)
    TextView mTvRegisterCountry;
    @BindView(R.id.tv_register_country_code)
    TextView mTvRegisterCountryCode;
    @BindView(R.id.et_register_phone_num)
    MaterialEditText mEtRegisterPhoneNum;
    @BindView(R.id.btn_register_next_step)
    Button mBtnRegisterNextStep;
    @BindView(R.id.tv_using_agreement)
    TextView mTvUsingAgreement;
    @BindView(R.id.ll_agreement_layout)
    View mAgreementLayout;

    @Override
    protected IPresenter bindPresenter() {
        return mRegisterAccountPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected void initInjector() {
        // Copies the fragment arguments into isForModify, which setView and the next-step click
        // handler read.
        Bundler.inject(this);
        DaggerRegisterComponent.builder()
                .applicationComponent(getAppComponent())
                .registerModule(new RegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        if (isForModify){
            // The usage agreement only applies to registration, so it is hidden when changing a
            // mobile number.
            mAgreementLayout.setVisibility(View.GONE);
        }
        RxViewUtil.multiInputNotEmpty(mEtRegisterPhoneNum).compose(bindToDestroyEvent()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Copies each emitted flag from the phone-field watcher onto the next-step button.
                mBtnRegisterNextStep.setEnabled(aBoolean);
            }
        });

        RxViewUtil.clicks(mRlRegisterCountry).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picked country comes back asynchronously as a SelectCountryEvent handled by
                // changeCountryCode, not as an activity result.
                Bundler.countrySelectActivity().start(getActivity());
            }
        });

        RxViewUtil.clicks(mBtnRegisterNextStep).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reads the code text that changeCountryCode last wrote, so it is the default code
                // until a country is picked.
                String countryCode = mTvRegisterCountryCode.getText().toString();
                String account = mEtRegisterPhoneNum.getText().toString();
                if(isForModify) {
                    mRegisterAccountPresenter.sendModifyCode(account, countryCode);
                    // Disables the button so a second tap cannot send another code while the
                    // request is pending; the presenter can turn it back on through setBtnEnabled.
                    mBtnRegisterNextStep.setEnabled(false);
                }
                else {
                    mRegisterAccountPresenter.sendRegisterCode(account, countryCode);
                    mBtnRegisterNextStep.setEnabled(false);
                }

                KeyBoardUtils.hideKeyboard(mEtRegisterPhoneNum);
            }
        });

        RxViewUtil.clicks(mTvUsingAgreement).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.webViewActivity(NetConstant.getUsingAgreementUrl(), getClass(), null).start(getActivity());
            }
        });
        mEtRegisterPhoneNum.setInnerRightIconClickListener(new MaterialEditText.InnerRightIconClickListener() {
            @Override
            public void click() {
                // The inner right icon acts as a clear button for the phone field.
                mEtRegisterPhoneNum.setText("");
            }
        });
        RxTextView.textChanges(mEtRegisterPhoneNum).compose(bindToDestroyEvent()).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // The clear icon shows only when the field has text and focus, for example after
                // typing "1"; emptying the field or losing focus passes -1, which removes the
                // icon.
                if (charSequence.length() > 0 && mEtRegisterPhoneNum.isFocused()) {
                    mEtRegisterPhoneNum.setInnerIconRight(R.drawable.btn_close_dark);
                }else{
                    mEtRegisterPhoneNum.setInnerIconRight(-1);
                }
            }
        });
        RxViewUtil.buttonAutoClick(mEtRegisterPhoneNum, mBtnRegisterNextStep);
        RxViewUtil.autoClearError(mEtRegisterPhoneNum);

        // Needed for changeCountryCode to receive SelectCountryEvent; every register here must be
        // matched by the unregister in onDestroyView.
        MDEventBus.getBus().register(this);
        KeyBoardUtils.showKeyboard(mEtRegisterPhoneNum);
    }

    @Override
    protected void initData() {
        // Passing null selects the default-country branch of changeCountryCode.
        changeCountryCode(null);
    }

    @Override
    public void showAccountExistError() {
        mEtRegisterPhoneNum.setError(getString(R.string.register_account_exists));
    }

    @Override
    public void gotoVerifyCodePage() {
        FragmentActivity parent = getActivity();
        // Hands the current code and number to the host; if the activity implements neither
        // interface, nothing happens.
        if(parent instanceof IRegisterRouteView) {
            ((IRegisterRouteView)parent).gotoIdentifyCodePage(mTvRegisterCountryCode.getText().toString(),
                    mEtRegisterPhoneNum.getText().toString());
        }
        else if(parent instanceof IModifyMobileView) {
            ((IModifyMobileView)parent).gotoCaptchaVerifyPage(mTvRegisterCountryCode.getText().toString(),
                    mEtRegisterPhoneNum.getText().toString());
        }
    }

    @Override
    public void setBtnEnabled(boolean isEnable){
        // Checks for null because the presenter may call this when no button is bound.
        if (null != mBtnRegisterNextStep) {
            mBtnRegisterNextStep.setEnabled(isEnable);
        }
    }

    @Override
    public void showGetOftenAction(String errorMessage) {
        // Shown when codes are requested too often; the positive button skips to the verify page
        // using the current inputs, and the negative button does nothing more.
        new DialogBuilder(getActivity())
                .title(errorMessage)
                .content(R.string.get_register_code_often)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        gotoVerifyCodePage();
                    }
                }).show();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    public void changeCountryCode(SelectCountryEvent event){
        // A null event comes only from initData; the bus delivers real selections.
        if(event != null) {
            // Chooses the English or Chinese country name based on the system language.
            if (LanguageUtil.isSystemEnglish()) {
                mTvRegisterCountry.setText(((CountryCode) event.getCountryCodeVM().getData()).en + " +");
            }else{
                mTvRegisterCountry.setText(((CountryCode) event.getCountryCodeVM().getData()).zh + " +");
            }
            // Concatenating with an empty string turns the code field into text whatever its type.
            mTvRegisterCountryCode.setText(""+((CountryCode) event.getCountryCodeVM().getData()).code);
        }else{
            mTvRegisterCountry.setText(String.format(getString(R.string.register_country_format), getString(R.string.register_country_china)));
            mTvRegisterCountryCode.setText(R.string.register_country_china_code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in setView so a destroyed view gets no more country events.
        MDEventBus.getBus().unregister(this);
    }
}
