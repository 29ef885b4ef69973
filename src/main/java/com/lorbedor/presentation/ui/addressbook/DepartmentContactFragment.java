/*
 * Shows one company department's contacts as a list with pinned initials that the user selects
 * from, with an optional select-all. initInjector builds the Dagger component, fills the @Arg
 * fields from the fragment arguments and registers on the event bus. initData and pull-to-refresh
 * both ask the presenter for the department's contacts, and the presenter answers through
 * updateDepartmentContact, which refills the shared mContactList in place so the adapter built in
 * setView keeps seeing it. Selection changes arrive as SelectContactEvent and re-check the list,
 * and the options menu is rebuilt after each load so select-all matches the list.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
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

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class DepartmentContactFragment extends BaseAddressBookFragment implements IDepartmentContactView {

    @BindView(R.id.rv_department_contact)
    RecyclerView mRvDepartmentContact;
    @BindView(R.id.rfl_department_contact)
    RefreshLayout mRflDepartmentContact;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;

    @Inject
    IDepartmentContactPresenter mDepartmentContactPresenter;

    //company id
    @Arg
    String mCompanyId;
    //部门名称
    @Arg
    String mDepartmentName;
    //选中模式
    @Arg
    int mSelectMode;

    /**
     * The adapter is given this exact instance, so the list is only ever cleared and refilled,
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;
    /**
     * True while the select-all item reads as cancel; it is recomputed each time the menu is built
     * and flipped on each select-all tap.
     */
    private boolean isAllSelect;

    Unbinder unbinder;

    public DepartmentContactFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_contact;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mDepartmentContactPresenter, Bundler.inject fills mCompanyId,
        // mDepartmentName and mSelectMode from the arguments, and bus registration enables
        // updateContactList; the matching unregister is in onDestroy.
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mDepartmentContactPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mRvDepartmentContact.setLayoutManager(new LinearLayoutManager(mActivity));
        // Headers pinned at the top of the list are drawn from each item's R.id.tv_initial view.
        mRvDepartmentContact.addItemDecoration(new SmallPinnedHeaderItemDecoration
                .Builder(R.id.tv_initial, 0).create());
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mRvDepartmentContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's toString is passed as a tag naming this list to selectContact, and
                // only the tapped row is rebound rather than the whole list.
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            }
        });

        mFastScroller.setRecyclerView(mRvDepartmentContact);
        // While the fast scroller is dragged, the refresh layout is disabled so that a downward
        // drag on the scroller cannot start a reload; it is enabled again when scrolling stops.
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflDepartmentContact.setEnabled(!isScrolling);
            }
        });

        mRflDepartmentContact.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartmentName);
            }
        });
    }

    @Override
    protected void initData() {
        mDepartmentContactPresenter.getDepartmentContact(mCompanyId, mDepartmentName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem allSelectItem = menu.findItem(R.id.action_select_all);
        // select-all is only offered in multi-select mode (2) with a non-empty list
        if (mSelectMode != 2 || mContactList.size() == 0) {
            allSelectItem.setVisible(false);
        } else {
            allSelectItem.setVisible(true);
            // If every selectable contact is already selected the item reads cancel, otherwise
            // check all.
            isAllSelect = checkIsAllSelect();
            allSelectItem.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // The flag is flipped first so selectAllContact gets the new target state: tapping
                // check all passes true, tapping cancel passes false.
                isAllSelect = !isAllSelect;
                selectAllContact(mContactList, isAllSelect);
                break;
        }
        boolean result = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    @Override
    public boolean checkIsAllSelect() {
        // Shielded contacts are skipped, so a list whose only unselected entries are shielded
        // still counts as all selected; for example [selected, shielded and unselected] gives
        // true. An empty list also gives true.
        boolean allSelect = true;
        for (Contact contact : mContactList) {
            if (!contact.isSelected && !contact.isShield) {
                allSelect = false;
                break;
            }
        }
        return allSelect;
    }

    @Override
    public void updateDepartmentContact(List<Contact> companyContacts) {
        // Copies into the existing list instead of replacing it, because the adapter holds this
        // instance.
        mContactList.clear();
        mContactList.addAll(companyContacts);
        checkContactList(mContactList);
        mContactAdapter.notifyDataSetChanged();
        // Rebuilds the menu so onCreateOptionsMenu re-evaluates select-all against the new list
        // size and selections.
        getActivity().invalidateOptionsMenu();
        mRflDepartmentContact.postRefreshing(false);
        if (companyContacts.size() == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // checkContactList runs on every selection event, but the full adapter rebind is skipped
        // when event.check accepts this adapter's tag, the same tag the click handler passes.
        checkContactList(mContactList);
        if (!event.check(mContactAdapter.toString()))
            mContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector; a registered subscriber would otherwise keep
        // receiving events after the fragment is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root; unbinder releases them in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // setRefreshing is posted to the layout's message queue rather than called directly, so it
        // runs on the UI thread after pending layout work; hideLoadingDialog does the same with
        // false.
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
