/*
 * Shows the created company's name and offers two actions. Invite opens an address-book picker
 * tagged with this class and the company id. Enter finishes the screen, opening the new home
 * screen first when mIsNew is set. Results return over MDEventBus: a matching contact-selection
 * event makes the presenter invite the chosen contacts, and a matching successful finish event
 * runs the same enter path. Launch arguments must be in place before setView reads mCompany, and
 * the bus subscription taken in initInjector is released in onDestroy.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The company was created: invite colleagues from the address book, or go on (to the home screen
 * for a first company).
 */
@RequireBundler
public class CreateCompanySuccessActivity extends BaseActivityV2 implements ICreateCompanySuccessView {
    /**
     * AddressBookSelectActivity type that picks colleagues to invite into a company.
     */
    private static final int SELECT_TYPE_INVITE = 11;

    /**
     * The view fields are filled by the ViewBinder from the layout given in getLayoutId.
     */
    @BindView(R.id.tv_create_success_company)
    TextView mTvCompany;
    @BindView(R.id.btn_create_success_invite)
    Button mBtnInvite;
    @BindView(R.id.btn_create_success_enter)
    Button mBtnEnter;

    @Inject
    ICreateCompanySuccessPresenter mPresenter;

    /**
     * Filled from the launch extras by Bundler.inject; it stays null when the Intent had no
     * company, and every use below checks for that.
     */
    @Arg
    Company mCompany;
    /**
     * True routes enter() through the new home screen before finishing; it defaults to false when
     * the extra is absent.
     */
    @Arg
    boolean mIsNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_company_success;
    }

    @Override
    protected void initInjector() {
        // Runs first, so that the launch arguments are set before later setup reads them.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registers for the @Subscribe handlers below; this must be paired with the unregister in
        // onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_company_success);
        // A missing company shows an empty label instead of failing on companyName.
        mTvCompany.setText(mCompany == null ? "" : mCompany.companyName);
        mBtnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a company there is no id to tag the selection with, so the click does
                // nothing.
                if (mCompany != null) {
                    // The class and company id passed here are what the result handlers below
                    // compare, so that events meant for other screens are ignored.
                    Bundler.addressBookSelectActivity(SELECT_TYPE_INVITE, CreateCompanySuccessActivity.class, mCompany.companyId)
                            .mSourceName(mCompany.companyName)
                            .start(CreateCompanySuccessActivity.this);
                }
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Finishes the screen in both cases; for a new company the home screen is started first, so it
     * opens as this one closes.
     */
    private void enter() {
        if (mIsNew) {
            Bundler.newHomeActivity().start(this);
        }
        finish();
    }

    @Override
    public void showInviteSuccess() {
        showMsg(R.string.invite_ok);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Acts only on events that event.check accepts for this class and company id; the selected
        // contacts go to the presenter for inviting.
        if (mCompany != null && event.check(CreateCompanySuccessActivity.class, mCompany.companyId)) {
            mPresenter.inviteColleague(mCompany.companyId, event.mSelectedContactList);
        }
    }

    @Subscribe
    public void onAddressBookSelectFinishEvent(InviteWorkmateFinishEvent event) {
        // The companyId null check comes before equals so that a company without an id cannot
        // throw. Class, id and the success flag must all match before the screen moves on.
        if (mCompany != null && event.mClass == CreateCompanySuccessActivity.class
                && mCompany.companyId != null && mCompany.companyId.equals(event.mSourceId) && event.mSelectSuccess) {
            enter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus so that the finished activity no longer receives events.
        MDEventBus.getBus().unregister(this);
    }
}
