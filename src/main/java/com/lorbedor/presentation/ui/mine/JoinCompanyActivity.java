/*
 * Screen where the user enters a company code and a verification code shown as an image, then
 * moves on to editing the company card. Streams set up in setView call the presenter. The
 * presenter reports back through the IJoinCompanyView methods here: a new image URL, a company
 * name for the helper text, one of two failure dialogs, or nextStep with a CompanySetting. All
 * subscriptions are bound to the destroy event, so none outlives the activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.IJoinCompanyView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class JoinCompanyActivity extends BaseActivityV2 implements IJoinCompanyView {

    @BindView(R.id.et_company_code)
    MaterialEditText mEtCompanyCode;
    @BindView(R.id.et_verify_code)
    MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img)
    ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another)
    TextView mTvAnother;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Inject
    IJoinCompanyPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    protected void initInjector() {
        // Bundler arguments are injected first, then Dagger sets mPresenter, which bindPresenter
        // and every listener below depend on.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.join_company_network);
        // Next is enabled or disabled by each Boolean emitted for the two input fields.
        RxViewUtil.multiInputNotEmpty(mEtCompanyCode, mEtVerifyCode)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        mBtnNext.setEnabled(enable);
                    }
                });

        // Tapping the "another" text requests a new verification image from the presenter.
        RxViewUtil.clicks(mTvAnother)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getVerifyCodeImage();
                    }
                });

        // The company name is looked up only after typing pauses for one second. For example,
        // typing "a", "ab" and "abc" within that second produces one query, for "abc". Debounce
        // emits on a background scheduler, so observeOn moves the result back to the main thread
        // before the helper text is changed.
        RxTextView.textChanges(mEtCompanyCode)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CharSequence>bindToDestroyEvent())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // An empty field clears the old company hint instead of running a query
                        // with an empty code.
                        if (charSequence.length() > 0) {
                            mPresenter.queryCompanyName(charSequence.toString());
                        } else {
                            mEtCompanyCode.setHelperText(null);
                        }
                    }
                });

        RxViewUtil.clicks(mBtnNext)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the text of both fields exactly as entered, untrimmed.
                        mPresenter.nextStep(
                                mEtCompanyCode.getText().toString(),
                                mEtVerifyCode.getText().toString()
                        );
                    }
                });

    }

    @Override
    protected void initData() {
        // Requests the first verification image once the screen's data setup runs.
        mPresenter.getVerifyCodeImage();
    }

    @Override
    public void loadVerifyCodeImage(String url) {
        L.d("加载验证码图片");
        ImageLoader.displayImageWithoutCache(this, url, mIvVerifyCodeImg);
    }

    @Override
    public void showCompany(String company) {
        // An empty or null name clears the hint; any other name is inserted into the
        // join_company_description string.
        if (TextUtils.isEmpty(company)) {
            mEtCompanyCode.setHelperText(null);
        } else {
            mEtCompanyCode.setHelperText(getString(R.string.join_company_description, company));
        }
    }

    @Override
    public void showCompanyNotExistDialog() {
        // Only the positive button is shown, and pressing it closes this screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_network_not_exist)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void nextStep(CompanySetting companySetting) {
        // Opens the card editor with 0 as its first argument, plus the entered code, the
        // verification code and the setting. This screen is finished after the start call.
        Bundler.editCompanyCardActivity(0)
                .companyCode(mEtCompanyCode.getText().toString())
                .verifyCode(mEtVerifyCode.getText().toString())
                .companySetting(companySetting)
                .start(this);

        finishView();
    }

    @Override
    public void showNotAllowJoinDialog() {
        // Same single-button dialog as for a missing company, but with the not-allowed message.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .title(R.string.join_failed)
                .content(R.string.company_not_allow_join_by_code)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }
}
