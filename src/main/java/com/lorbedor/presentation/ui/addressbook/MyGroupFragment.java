/*
 * Shows the user's groups in a RecyclerView under pull-to-refresh and asks the presenter to load
 * them on first data load, on refresh, and when group-created or group-edited events arrive.
 * Bundler fills mSelectMode from the arguments and Dagger supplies the presenter. The fragment
 * registers on the event bus in initInjector and unregisters in onDestroyView. The presenter
 * replies through showLoading, hideLoading and renderGroups, which refills the list the adapter
 * shares.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The user's groups. In select mode a tap picks the group, otherwise it opens the group.
 */
@RequireBundler
public class MyGroupFragment extends BaseAddressBookFragment implements IMyGroupView {

    @BindView(R.id.srl_my_group)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_my_group)
    RecyclerView mRvMyGroup;

    @Inject
    IMyGroupPresenter mPresenter;

    /**
     * Set from the fragment arguments by Bundler.inject, and stays 0 when that argument is absent.
     */
    @Arg
    int mSelectMode;

    /**
     * The list passed to the adapter. renderGroups changes it in place, so the adapter's reference
     * still points at the current data.
     */
    private final List<Group> mGroupList = new ArrayList<>();
    private GroupAdapter mGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_group;
    }

    @Override
    protected void initInjector() {
        // Reads the arguments before Dagger sets mPresenter through the address book component.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Enables the @Subscribe methods below until onDestroyView unregisters the fragment.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRvMyGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is told whether the fragment is in select mode, using the value mSelectMode
        // holds at this point.
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, isSelect(mSelectMode));
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override
            public void onGroupItemClick(int position, Group group) {
                // In select mode a tap records the group and redraws only its row; otherwise it
                // opens the group detail screen with the group's id.
                if (isSelect(mSelectMode)) {
                    // The adapter's toString is used as this list's tag; updateGroupList compares
                    // events against the same tag.
                    selectGroup(group, mGroupAdapter.toString());
                    mGroupAdapter.notifyItemChanged(position);
                } else {
                    Bundler.groupDetailActivity(group.groupId).start(mActivity);
                }
            }
        });
        mRvMyGroup.setAdapter(mGroupAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadGroups();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadGroups();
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
        // Clearing before the null check makes a null result show an empty list.
        mGroupList.clear();
        if (groups != null) {
            mGroupList.addAll(groups);
        }
        // Only in select mode are the reloaded groups marked against the current selection.
        if (isSelect(mSelectMode)) {
            checkGroupList(mGroupList);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        // Ignores an event that checks true against this adapter's tag; any other event re-marks
        // every group and redraws the list.
        if (!event.check(mGroupAdapter.toString())) {
            checkGroupList(mGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onGroupCreateResult(CreateGroupResultEvent event) {
        // Reloads the groups without reading the event's content.
        mPresenter.loadGroups();
    }

    @Override
    @Subscribe
    public void onGroupRenamed(EditGroupEvent event) {
        mPresenter.loadGroups();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
