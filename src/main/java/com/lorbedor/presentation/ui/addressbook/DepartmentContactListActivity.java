/*
 * Activity listing one department's contacts for a project, with pinned initial headers, a fast
 * scroller and pull-to-refresh. initInjector fills the mDepartment and mProjectId arguments and
 * injects the presenter. initData and each refresh call the presenter with those arguments, and
 * results come back through renderData, which refills the list the adapter holds. Tapping a
 * contact opens its detail screen.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 部门联系人列表
 */

@RequireBundler
public class DepartmentContactListActivity extends BaseActivityV2 implements IDepartmentContactListView {

    @Inject
    IDepartmentContactListPresenter mPresenter;

    @BindView(R.id.rfl_department_contact)
    RefreshLayout mRflDepartmentContact;
    @BindView(R.id.rv_department_contact)
    RecyclerView mRvDepartmentContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    @Arg
    String mDepartment;

    /**
     * Shared by reference with mContactAdapter, so it is refilled in place rather than replaced.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;

    @Arg
    String mProjectId;

    public DepartmentContactListActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_contact_list;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject runs before Dagger injection, so the @Arg fields are already set from the
        // launching intent when the presenter is assigned.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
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
        // The department name is also used as the screen title.
        setTitle(mDepartment);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(this));
        // Headers pinned at the top are drawn from each item's R.id.tv_initial view.
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration
                .Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(this, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The contact is looked up in mContactList by position, and its contactId goes to
                // the detail activity's generated builder, which starts that activity from this
                // one.
                Bundler.contactDetailActivity(mContactList.get(position).contactId)
                        .start(DepartmentContactListActivity.this);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        // Refresh is disabled while the fast scroller is dragged so that the drag cannot trigger a
        // reload, and it is enabled again when scrolling stops.
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });

        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same call as initData, so each refresh reloads with the project and department
                // the activity was launched with.
                mPresenter.getDepartContacts(mProjectId, mDepartment);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getDepartContacts(mProjectId, mDepartment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void renderData(ContactStamp contactStamp) {
        // A null stamp, a null contact list and an empty list all show the empty layout;
        // mContactList is not cleared in that case, so earlier rows stay in the adapter, hidden
        // along with the RecyclerView. Otherwise the list is replaced and the visibility of the
        // two views is swapped back.
        if (contactStamp == null || contactStamp.contacts == null || contactStamp.contacts.size() == 0) {
            mRvDepartmentContact.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvDepartmentContact.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mContactList.clear();
            mContactList.addAll(contactStamp.contacts);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Posted to the layout's message queue so that setRefreshing runs on the UI thread after
        // pending layout work; hideLoadingDialog mirrors this with false.
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        mRflDepartmentContact.post(new Runnable() {
            @Override
            public void run() {
                mRflDepartmentContact.setRefreshing(false);
            }
        });
    }
}
