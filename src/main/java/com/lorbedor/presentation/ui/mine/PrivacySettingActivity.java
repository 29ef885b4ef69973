/*
 * Shows two switches that let the user hide their mobile number and email, and sends each change
 * to an injected presenter. initInjector fills Bundler arguments and then the Dagger-provided
 * mPresenter. initData asks the presenter to load the current settings, which arrive back through
 * renderSetting. A single listener maps a toggle to a setting type and passes the new value to
 * updateSetting.
 */
package com.lorbedor.presentation.ui.mine;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;
import com.lorbedor.presentation.ui.mine.view.IPrivacySettingView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * Privacy: hide the mobile number and the email from colleagues.
 */
@RequireBundler
public class PrivacySettingActivity extends BaseActivityV2 implements IPrivacySettingView {

    /**
     * Set by PrivacySettingActivity$$ViewBinder from R.id.sw_private_mobile, and reset to null on
     * unbind.
     */
    @BindView(R.id.sw_private_mobile)
    Switch mSwPrivateMobile;
    @BindView(R.id.sw_private_email)
    Switch mSwPrivateEmail;

    /**
     * Filled by PrivacySettingActivity_MembersInjector during initInjector, and null before that.
     */
    @Inject
    IPrivacySettingPresenter mPresenter;

    /**
     * One listener serves both switches. The button is compared by identity, and any button other
     * than mSwPrivateMobile is treated as the email setting.
     */
    private final CompoundButton.OnCheckedChangeListener mListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int type = buttonView == mSwPrivateMobile ? IPassportRepository.SettingType.PrivateMobile
                    : IPassportRepository.SettingType.PrivateEmail;
            mPresenter.updateSetting(type, isChecked);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs first, but PrivacySettingActivity declares no @Arg fields, so it
        // copies no extras. The Dagger component then sets mPresenter.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns whatever initInjector stored, so this is null if it is called before injection.
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.privacy_setting);
    }

    @Override
    protected void initData() {
        // Only requests the load; the switch states are set later, when the presenter calls
        // renderSetting.
        mPresenter.loadSetting();
    }

    @Override
    public void renderSetting(boolean isPrivateMobile, boolean isPrivateEmail) {
        // Listeners are detached before setChecked so that these programmatic changes do not fire
        // updateSetting and send the just-loaded values straight back to the presenter.
        mSwPrivateMobile.setOnCheckedChangeListener(null);
        mSwPrivateEmail.setOnCheckedChangeListener(null);
        mSwPrivateMobile.setChecked(isPrivateMobile);
        mSwPrivateEmail.setChecked(isPrivateEmail);
        // Listeners are reattached only after both states are set, so that from here on only user
        // toggles reach the presenter.
        mSwPrivateMobile.setOnCheckedChangeListener(mListener);
        mSwPrivateEmail.setOnCheckedChangeListener(mListener);
    }
}
