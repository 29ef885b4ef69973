/*
 * initInjector reads the bundle arguments, then injects the Dagger presenter, then registers on
 * the event bus; setView wires the adapter and pull-to-refresh. load() asks the presenter for
 * mCompanyId's groups and is triggered by initData, the first visible hint, a refresh swipe or a
 * group creation event. mGroupList is the one list shared with GroupAdapter, so renderGroups
 * clears and refills it in place. In select mode the hosting listener is consulted through
 * checkGroupList after each load and on selection events.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The groups of one company. With isSelect a tap picks the group, otherwise it opens it.
 */
@RequireBundler
public class CompanyGroupFragment extends BaseAddressBookFragment implements ICompanyGroupView {

    @BindView(R.id.srl_company_group)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_company_group)
    RecyclerView mRvCompanyGroup;

    @Inject
    ICompanyGroupPresenter mPresenter;

    @Arg
    String mCompanyId;
    @Arg
    boolean isSelect;

    private final List<Group> mGroupList = new ArrayList<>();
    private GroupAdapter mGroupAdapter;
    private boolean mIsLazyLoad = true;
    private boolean mIsLoaded;

    /**
     * With lazy load on (the default) the groups load the first time the page is shown.
     */
    public void setLazyLoad(boolean isLazyLoad) {
        mIsLazyLoad = isLazyLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_group;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRvCompanyGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, isSelect);
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                if (isSelect) {
                    // The adapter's toString is passed as the event key, and updateGroupList
                    // compares incoming events against the same string; only the tapped row is
                    // then redrawn.
                    selectGroup(group, mGroupAdapter.toString());
                    mGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }
            }
        });
        mRvCompanyGroup.setAdapter(mGroupAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
    }

    @Override
    protected void initData() {
        // With lazy load on and the page hidden, nothing loads here; setUserVisibleHint does the
        // first load once the page is shown.
        if (!mIsLazyLoad || getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before injection, so a null presenter defers to initData. mIsLoaded
        // keeps later visibility changes from reloading, so returning to the page a second time
        // does nothing.
        if (isVisibleToUser && !mIsLoaded && mPresenter != null) {
            load();
        }
    }

    private void load() {
        // Set before the request, so a visible hint that arrives while the request runs does not
        // start a second one.
        mIsLoaded = true;
        mPresenter.loadGroups(mCompanyId);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void renderGroups(List<Group> groups) {
        // A null result leaves the list empty, and the adapter shows no rows.
        mGroupList.clear();
        if (groups != null) {
            mGroupList.addAll(groups);
        }
        // In select mode the host gets the new list to check before the rows are drawn.
        if (isSelect) {
            checkGroupList(mGroupList);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        // Only events whose check against this adapter's key returns false lead to a re-check and
        // a full redraw.
        if (!event.check(mGroupAdapter.toString())) {
            checkGroupList(mGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onGroupCreateResult(CreateGroupResultEvent event) {
        // Any group creation result reloads, whether or not the page is visible.
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
