/*
 * Works entirely through the event bus. Tapping the company row opens the company list tagged with
 * this class, and a matching CompanySelectEvent stores and shows the company. Tapping the
 * colleague row opens the address book picker only once a company is set, and ColleagueReceiver
 * accepts the matching ContactSelectResultEvent. The activity and its receiver are registered in
 * initInjector and unregistered in onDestroy, and the result this screen posts also reaches its
 * own onSelectFinish, which closes it.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import org.greenrobot.eventbus.Subscribe;
import rx.functions.Action1;

/**
 * Chooses a company and then a colleague in it; the pair goes back to pFromClass in an
 * EventTaskSelectWorkingWithMe.
 */
@RequireBundler
public class SelectWorkingMemberActivity extends BaseActivityV2 {

    /**
     * Set from the launch extras by Bundler.inject, then copied unchanged into the result event.
     */
    @Arg
    Class pFromClass;

    /**
     * Null until a CompanySelectEvent for this class arrives; while it is null, both the colleague
     * row and ColleagueReceiver do nothing.
     */
    private Company mCompany;
    private TextView mTvCompany;
    /**
     * A separate subscriber object, created with the activity so that it already exists when
     * initInjector registers it.
     */
    private final ColleagueReceiver mColleagueReceiver = new ColleagueReceiver(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_working_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies pFromClass from the launch Intent onto this activity.
        Bundler.inject(this);
        // Each register here is paired with an unregister in onDestroy; without that pairing the
        // bus keeps delivering to, and holding, a destroyed activity.
        MDEventBus.getBus().register(this);
        MDEventBus.getBus().register(mColleagueReceiver);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_working_member);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        RxViewUtil.clicks(findViewById(R.id.rl_company)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tags the request with this class; onSelectCompanyEvent accepts only events whose
                // mFromClass equals this class.
                Bundler.companyListActivity(SelectWorkingMemberActivity.class, "").start(SelectWorkingMemberActivity.this);
            }
        });
        RxViewUtil.clicks(findViewById(R.id.rl_colleague)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker needs a company id, so without a company the user only gets a
                // message.
                if (mCompany == null) {
                    showMsg(R.string.select_company_first);
                } else {
                    // ColleagueReceiver later matches the result against this class and this same
                    // companyId.
                    Bundler.addressBookSelectActivity(1, SelectWorkingMemberActivity.class, mCompany.companyId)
                            .start(SelectWorkingMemberActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(mColleagueReceiver);
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    private void onColleagueSelected(Contact contact) {
        // Posting this also reaches onSelectFinish on this activity, which finishes the screen.
        MDEventBus.getBus().post(new EventTaskSelectWorkingWithMe(pFromClass, mCompany, contact, false));
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // Ignores results meant for other screens and results with a null company, so a new choice
        // replaces the old one only when it is valid.
        if (SelectWorkingMemberActivity.class.equals(event.mFromClass) && event.mCompany != null) {
            mCompany = event.mCompany;
            mTvCompany.setText(mCompany.companyName);
        }
    }

    @Subscribe
    public void onSelectFinish(EventTaskSelectWorkingWithMe event) {
        // Finishes on any EventTaskSelectWorkingWithMe on the bus, including the one posted by
        // onColleagueSelected.
        finish();
    }

    /**
     * Takes the colleague picked in the contact picker for this screen.
     */
    public static class ColleagueReceiver {

        private final SelectWorkingMemberActivity mActivity;

        ColleagueReceiver(SelectWorkingMemberActivity activity) {
            mActivity = activity;
        }

        @Subscribe
        public void onContactSelected(ContactSelectResultEvent event) {
            // The company null check must come first because check reads companyId; a result for
            // another screen or another company is ignored.
            if (mActivity.mCompany != null && event.check(SelectWorkingMemberActivity.class, mActivity.mCompany.companyId)) {
                Contact contact = event.getSingleSelectedContact();
                // When getSingleSelectedContact returns null, nothing is posted and the screen
                // stays open.
                if (contact != null) {
                    mActivity.onColleagueSelected(contact);
                }
            }
        }
    }
}
