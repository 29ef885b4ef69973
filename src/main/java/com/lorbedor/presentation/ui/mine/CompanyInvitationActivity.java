/*
 * Shows one company invitation: initData asks the presenter to load the company for pCompanyId,
 * and renderCompany keeps the result and shows its name. Accepting opens the company card with the
 * id and the loaded settings and closes this screen; refusing asks the presenter, which closes it
 * through onRefuseSuccess.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

/**
 * An invitation to join a company: accepting opens the company card to fill in.
 */
@RequireBundler
public class CompanyInvitationActivity extends BaseActivityV2 implements ICompanyInvitationView {
    private static final int CARD_TYPE_JOIN_BY_ID = 1;

    @BindView(R.id.tv_invitation_company)
    TextView mTvCompany;
    @BindView(R.id.btn_invitation_accept)
    Button mBtnAccept;
    @BindView(R.id.btn_invitation_refuse)
    Button mBtnRefuse;

    @Inject
    ICompanyInvitationPresenter mPresenter;

    /**
     * Filled from the launch extras by Bundler.inject in initInjector.
     */
    @Arg
    String pCompanyId;

    /**
     * Null until renderCompany runs, and null again if the presenter passes null.
     */
    private CompanySetting mCompanySetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_invitation;
    }

    @Override
    protected void initInjector() {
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
        setTitle(R.string.company_invitation);
        mBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCompanySetting is passed as it stands, so a tap before the company has loaded
                // sends null settings.
                Bundler.editCompanyCardActivity(CARD_TYPE_JOIN_BY_ID)
                        .companyId(pCompanyId)
                        .companySetting(mCompanySetting)
                        .start(CompanyInvitationActivity.this);
                // Finishing right after starting the card removes the invitation from the back
                // stack.
                finish();
            }
        });
        mBtnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen stays open until the presenter reports success via onRefuseSuccess.
                mPresenter.refuseInvitation(pCompanyId);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadCompany(pCompanyId);
    }

    @Override
    public void renderCompany(CompanySetting companySetting) {
        mCompanySetting = companySetting;
        // A null setting clears the name instead of failing.
        mTvCompany.setText(companySetting == null ? "" : companySetting.companyName);
    }

    @Override
    public void onRefuseSuccess() {
        finish();
    }
}
