/*
 * Form for creating a company from a name, a job, and an email; the email field is shown only when
 * the current user has no stored email. Next checks that name and job are non-blank and that the
 * email is non-blank and passes checkEmail, then asks the presenter to create the company. On
 * success, createCompanySuccess posts CompanyCreateEvent (which makes CompanyNetworkActivity
 * reload), opens the success screen, and closes this one. mIsNew is passed in and kept across
 * state saves, and it switches on a first-run mode: no Up arrow, a skip menu that goes home, and a
 * back key that is ignored.
 */
package com.lorbedor.presentation.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class CreateCompanyActivity extends BaseActivityV2 implements ICreateCompanyView {

    @BindView(R.id.et_company_name)
    MaterialEditText mEtCompanyName;
    @BindView(R.id.et_company_job)
    MaterialEditText mEtCompanyJob;
    @BindView(R.id.et_email)
    MaterialEditText mEtEmail;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    @Arg
    @State
    boolean mIsNew;

    @Inject ICreateCompanyPresenter mPresenter;

    /**
     * The email that is actually submitted: either the user's stored email from initData or the
     * trimmed field text set by the watcher.
     */
    private String mEmailBox;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company;
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_company_network);
        KeyBoardUtils.showKeyboard(mEtCompanyName);

        // Only name and job gate the button; the email is checked on click instead.
        RxViewUtil.multiInputNotEmpty(mEtCompanyName, mEtCompanyJob).compose(bindToDestroyEvent()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mBtnNext.setEnabled(aBoolean);
            }
        });
        // The && short-circuits, so only the first failing field gets an error; for example, a
        // blank name leaves the job and email unchecked.
        RxViewUtil.clicks(mBtnNext).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkNotEmpty(mEtCompanyName)
                        && checkNotEmpty(mEtCompanyJob)
                        && checkStringEmpty(mEmailBox)) {
                    String companyName = mEtCompanyName.getText().toString().trim();
                    String companyJob = mEtCompanyJob.getText().toString().trim();
                    mPresenter.createCompany(companyName, companyJob, mEmailBox);
                }
            }
        });
        RxViewUtil.buttonAutoClick(mEtCompanyJob, mBtnNext);
        RxViewUtil.autoClearError(mEtCompanyName);
        RxViewUtil.autoClearError(mEtCompanyJob);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsNew);
        }

        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mEmailBox = s.toString().trim();
            }
        });
    }

    /**
     * Marks the field with an error and returns false when its text is blank by
     * StringUtil.isBlank; otherwise it returns true and leaves the field as it is.
     */
    private boolean checkNotEmpty(MaterialEditText et) {
        boolean success = true;
        if (StringUtil.isBlank(et.getText().toString())) {
            et.setError(getString(R.string.content_cant_be_empty));
            success = false;
        }
        return success;
    }

    private boolean checkStringEmpty(String string) {
        boolean success = true;
        if (StringUtil.isBlank(string)) {
            success = false;
            // The error is only shown while the email field is enabled, that is, when the user had
            // no stored email and the field is visible.
            if (mEtEmail.isEnabled()) {
                mEtEmail.setError(getString(R.string.content_cant_be_empty));
            }
        } else {
            if (!checkEmail(string)) {
                success = false;
                if (mEtEmail.isEnabled()) {
                    mEtEmail.setError(getString(R.string.invite_by_email_error_text));
                }
            }
        }
        return success;
    }

    @Override
    protected void initData() {
        // A stored email is used as is and the field is hidden; when there is none, mEmailBox
        // stays empty until the user types.
        mEmailBox = mPresenter.getCurUser().email;
        refreshUi();
    }

    private void refreshUi() {
        if (TextUtils.isEmpty(mEmailBox)) {
            mEtEmail.setEnabled(true);
            mEtEmail.setVisibility(View.VISIBLE);
        } else {
            mEtEmail.setEnabled(false);
            mEtEmail.setVisibility(View.GONE);
        }
    }

    @Override
    public void createCompanySuccess(Company companyData) {
        MDEventBus.getBus().post(new CompanyCreateEvent());
        // mIsNew is passed on so the success screen knows whether this is the first-run flow.
        Bundler.createCompanySuccessActivity(companyData, mIsNew).start(this);
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mIsNew) {
            getMenuInflater().inflate(R.menu.menu_jump_over, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_jump_over) {
            // Skipping goes straight to the home screen and closes this form without creating
            // anything.
            Bundler.newHomeActivity().start(this);
            finishView();
        }
        boolean onOptionsItemSelected1 = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(onOptionsItemSelected1));
        return onOptionsItemSelected1;
    }

    @Override
    public void onBackPressed() {
        // When mIsNew is true, back is swallowed; the only ways out are skipping or creating a
        // company.
        if (!mIsNew) {
            super.onBackPressed();
        }
    }

    // 验证邮箱地址是否正确
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            String check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            // Any exception, such as a null input reaching the matcher, is reported as an invalid
            // email.
            flag = false;
        }
        return flag;
    }
}
