/*
 * Collects a user's card details for one company and hands them to the injected presenter, or lets
 * an admin agree to or refuse an applicant when mApprovalUser is passed. initInjector fills the
 * @Arg fields from the launch extras, injects the presenter and joins the event bus; setView and
 * initData depend on those values being set. initData asks the presenter to load the company by
 * code or by id. The presenter answers through the view callbacks, which update the shown fields
 * and the shared companyId, companySetting and companyCard. Each success callback posts a bus
 * event or shows a message, then closes the page.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The user's card in a company. Type 0 joins by company code, 1 joins by company id, 2 edits the
 * card of a company already joined.
 */
@RequireBundler
public class EditCompanyCardActivity extends BaseActivityV2 implements IEditCompanyCardView {
    /**
     * Values of the type argument. initData and submit send any value other than 0 and 1 down the
     * edit branch.
     */
    private static final int TYPE_JOIN_BY_CODE = 0;
    private static final int TYPE_JOIN_BY_ID = 1;
    private static final int TYPE_EDIT = 2;

    @BindView(R.id.tv_card_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.et_card_name)
    EditText mEtName;
    @BindView(R.id.et_card_department)
    EditText mEtDepartment;
    @BindView(R.id.et_card_job)
    EditText mEtJob;
    @BindView(R.id.et_card_job_number)
    EditText mEtJobNumber;
    @BindView(R.id.et_card_work_site)
    EditText mEtWorkSite;
    @BindView(R.id.et_card_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_card_submit)
    Button mBtnSubmit;
    @BindView(R.id.btn_card_refuse)
    Button mBtnRefuse;

    /**
     * Set by the Dagger component in initInjector; it must not be used before that call.
     */
    @Inject
    IEditCompanyCardPresenter mPresenter;

    /**
     * Chooses the title, which fields can be edited, what initData loads and what submit sends.
     */
    @Arg
    int type;
    /**
     * Read only in the join-by-code mode, both to load data and to join.
     */
    @Arg
    @Required(false)
    String companyCode;
    /**
     * Sent only with a join by code.
     */
    @Arg
    @Required(false)
    String verifyCode;
    /**
     * May be empty at launch in the join-by-code mode; onRequestSettingSuccess fills it from the
     * loaded setting, and the job lookup and approval calls need it.
     */
    @Arg
    @Required(false)
    String companyId;
    /**
     * Given only when editing; refreshView replaces it with each card the presenter delivers.
     */
    @Arg
    @Required(false)
    Company.CompanyCard companyCard;
    /**
     * Replaced by onRequestSettingSuccess once the presenter has loaded the setting.
     */
    @Arg
    @Required(false)
    CompanySetting companySetting;
    /**
     * When non-null, the page answers this applicant's request: setView fills the fields from it,
     * and submit agrees instead of joining or editing.
     */
    @Arg
    @Required(false)
    GetApprovalUser mApprovalUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_card;
    }

    @Override
    protected void initInjector() {
        // Runs first, so type and the other arguments are set before the presenter is injected and
        // the views are built.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Needed for the @Subscribe methods below; onDestroy unregisters, so the page is not kept
        // on the bus after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(type == TYPE_EDIT ? R.string.edit_company_card : R.string.join_company);
        // Pre-fills the current user's name. Approval mode overwrites it below with the
        // applicant's name.
        mEtName.setText(mPresenter.getCurUser().fullName);
        // Hidden when editing, which is why checkContentNotEmpty skips the name check in that
        // mode.
        mEtName.setVisibility(type == TYPE_EDIT ? View.GONE : View.VISIBLE);
        // The card's update takes no department, so it is shown but not edited there.
        mEtDepartment.setEnabled(type != TYPE_EDIT);
        // A long press asks the presenter for the company's jobs, but only once a company id is
        // known. Returning true consumes the press.
        mEtJob.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(companyId)) {
                    mPresenter.getCompanyJobs(companyId);
                }
                return true;
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Approval mode: the submit button is relabelled to agree, and a refuse button is shown.
        if (mApprovalUser != null) {
            // an admin answers this applicant's request: the card shows what was sent
            mEtName.setText(mApprovalUser.fullName);
            mEtDepartment.setText(mApprovalUser.department);
            mEtJob.setText(mApprovalUser.job);
            mEtJobNumber.setText(mApprovalUser.jobNumber);
            mEtWorkSite.setText(mApprovalUser.workSite);
            mEtPhone.setText(mApprovalUser.contactPhone);
            mBtnSubmit.setText(R.string.agree);
            mBtnRefuse.setVisibility(View.VISIBLE);
            mBtnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result returns through refuseSuccess.
                    mPresenter.refuseApprovalUser(companyId, mApprovalUser.accountId);
                }
            });
        }
    }

    @Override
    protected void initData() {
        switch (type) {
            case TYPE_JOIN_BY_CODE:
                mPresenter.initDataByCode(companyCode, companySetting);
                break;
            case TYPE_JOIN_BY_ID:
                mPresenter.initDataById(companyId, companySetting);
                break;
            default:
                // Edit mode also passes the existing card so the presenter can start from it.
                mPresenter.initDataById(companyId, companySetting, companyCard);
                break;
        }
    }

    /**
     * Trims the field, so "  Ann " is sent as "Ann", and an all-space field counts as empty.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Validates first, and then chooses only one request: approval takes precedence over the type,
     * then the type's join or update.
     */
    private void submit() {
        if (!checkContentNotEmpty()) {
            return;
        }
        if (mApprovalUser != null) {
            mPresenter.agreeApprovalUser(companyId, mApprovalUser.accountId, text(mEtDepartment), text(mEtWorkSite),
                    text(mEtJob), text(mEtJobNumber), text(mEtPhone));
            return;
        }
        switch (type) {
            case TYPE_JOIN_BY_CODE:
                mPresenter.joinCompanyByCode(companyCode, verifyCode, text(mEtName), text(mEtWorkSite), text(mEtJob),
                        text(mEtJobNumber), text(mEtPhone), text(mEtDepartment));
                break;
            case TYPE_JOIN_BY_ID:
                mPresenter.joinCompanyById(companyId, text(mEtName), text(mEtWorkSite), text(mEtJob),
                        text(mEtJobNumber), text(mEtPhone), text(mEtDepartment));
                break;
            default:
                // The update sends the company name as it is shown, and it sends no name or
                // department.
                mPresenter.updateCompanyCard(companyId, mTvCompanyName.getText().toString(), text(mEtJob),
                        text(mEtJobNumber), text(mEtWorkSite), text(mEtPhone));
                break;
        }
    }

    @Override
    public void refreshView(Company.CompanyCard card) {
        // A null card leaves the fields and the stored card unchanged.
        if (card == null) {
            return;
        }
        companyCard = card;
        // Keeps the name already shown, for example the one from the setting, when the card has no
        // name.
        if (!TextUtils.isEmpty(card.companyName)) {
            mTvCompanyName.setText(card.companyName);
        }
        mEtDepartment.setText(card.department);
        mEtJob.setText(card.job);
        mEtJobNumber.setText(card.jobNumber);
        mEtWorkSite.setText(card.workSite);
        mEtPhone.setText(card.contactPhone);
    }

    @Override
    public boolean checkContentNotEmpty() {
        // The name is the only required field, and only outside edit mode. A name of "   " fails
        // because text() trims it.
        if (type != TYPE_EDIT && TextUtils.isEmpty(text(mEtName))) {
            mEtName.setError(getString(R.string.error_field_required));
            mEtName.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void showConfirmCancelJoinDialog() {
        showConfirmCancelDialog(R.string.confirm_cancel_join_company);
    }

    @Override
    public void showConfirmCancelModifyDialog() {
        showConfirmCancelDialog(R.string.confirm_cancel_modify_company_card);
    }

    /**
     * Confirm closes the page; cancel leaves it open with the entered values.
     */
    private void showConfirmCancelDialog(@StringRes int content) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly. It always goes through a confirm dialog, with
        // wording that depends on the mode.
        if (type == TYPE_EDIT) {
            showConfirmCancelModifyDialog();
        } else {
            showConfirmCancelJoinDialog();
        }
    }

    @Override
    public void refuseSuccess(Boolean isSuccess) {
        // A null or false result does nothing, so the page stays open.
        if (isSuccess != null && isSuccess) {
            // Posts false together with the company id so listeners can tell a refusal for this
            // company.
            MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(false, companyId));
            finish();
        }
    }

    @Override
    public void onUpdateCompanyCardSuccess() {
        MDEventBus.getBus().post(new CompanyCardUpdateEvent());
        finish();
    }

    @Override
    public void showNeedAuditMessage(@StringRes int resId) {
        // The join is pending approval, so the page closes after the message without posting a
        // join event.
        showMsg(resId);
        finish();
    }

    @Override
    public void showJoinSuccessMessage() {
        showMsg(R.string.join_company_success);
        // Lets other screens know that a company has been joined.
        MDEventBus.getBus().post(new CompanyCreateEvent());
        finish();
    }

    @Override
    public void onRequestSettingSuccess(@NonNull CompanySetting setting) {
        companySetting = setting;
        // Keeps an id given at launch and otherwise takes the one from the setting. For example, a
        // join by code starts with no id, and after this the job lookup and approval calls have
        // one.
        if (TextUtils.isEmpty(companyId)) {
            companyId = setting.companyId;
        }
        mTvCompanyName.setText(setting.companyName);
    }

    @Override
    public void showWorkLocationPickDialog(List<CompanyWorkSite> workSiteList) {
        mEtWorkSite.requestFocus();
    }

    @Override
    public void showSelectJobDialog(final ArrayList<CompanyJob> companyJobs) {
        // A null or empty list shows no dialog.
        if (companyJobs == null || companyJobs.isEmpty()) {
            return;
        }
        // Builds the names in list order, so each item's position matches its job.
        List<String> names = new ArrayList<>();
        for (CompanyJob job : companyJobs) {
            names.add(job.job_name);
        }
        new MaterialDialog.Builder(this)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        mEtJob.setText(text);
                    }
                })
                .show();
    }

    @Override
    public void onDataError(Throwable ex) {
        showError(ex);
    }

    /**
     * Both bus events only move focus to the matching field; their payload is not read.
     */
    @Subscribe
    public void onDepartSelected(SelectDepartmentEvent event) {
        mEtDepartment.requestFocus();
    }

    @Subscribe
    public void onJobSelected(SelectJobEvent event) {
        mEtJob.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
