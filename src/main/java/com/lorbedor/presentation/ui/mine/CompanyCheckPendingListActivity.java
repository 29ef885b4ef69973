/*
 * Lists the users waiting for approval on the project passed as mProjectId. The presenter loads
 * them into showApprovalUsers, which fills two parallel lists: mUsers for data and the adapter for
 * labels. Tapping a row opens the company card for that user; an agree or refuse event posted on
 * the event bus shows a message and reloads the list. The activity registers on the bus while
 * injecting and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The requests to join a company, for its admin: each opens the applicant's card to agree or refuse.
 */
@RequireBundler
public class CompanyCheckPendingListActivity extends BaseActivityV2 implements ICompanyCheckPendingListView {
    private static final int CARD_TYPE_JOIN_BY_ID = 1;

    /**
     * Read from the launch extras by Bundler.inject; stays null if the Intent lacks the key.
     */
    @Arg
    String mProjectId;

    @Inject
    ICompanyCheckPendingListPresenter mPresenter;

    /**
     * Kept index-aligned with the adapter's labels so a tapped list position maps straight to its
     * user.
     */
    private final List<GetApprovalUser> mUsers = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_check_pending_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so events arrive only between the two.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.approval);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.lv_check_pending);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mUsers; both lists were filled in the same order by
                // showApprovalUsers.
                Bundler.editCompanyCardActivity(CARD_TYPE_JOIN_BY_ID)
                        .companyId(mProjectId)
                        .mApprovalUser(mUsers.get(position))
                        .start(CompanyCheckPendingListActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getApprovalUsers(mProjectId);
    }

    @Override
    public void showApprovalUsers(List<GetApprovalUser> users) {
        // Clears both lists before adding, so a reload replaces rather than appends.
        mUsers.clear();
        mUsers.addAll(users);
        mAdapter.clear();
        for (GetApprovalUser user : users) {
            // A user with a job shows "fullName · job"; with job null only the full name appears.
            mAdapter.add(user.job == null ? user.fullName : user.fullName + " · " + user.job);
        }
    }

    @Subscribe
    public void onAgreeRefuseEvent(RefuseAgreeApprovalEvent event) {
        showMsg(event.mIsAgree ? R.string.agree_apply_success : R.string.refuse_apply_success);
        // Only an agreement updates the project's contacts, using the event's project id; both
        // outcomes reload the pending list.
        if (event.mIsAgree) {
            mPresenter.updateProjectContacts(event.mProjectId);
        }
        mPresenter.getApprovalUsers(mProjectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
