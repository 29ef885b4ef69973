/*
 * Shows the user's contacts in a RecyclerView under pull-to-refresh and asks the presenter to load
 * them on first data load, on refresh, on filter and search events, and on resume when the list is
 * not empty. Bundler fills mSelectMode from the arguments and Dagger supplies the presenter. The
 * fragment registers on the event bus in initInjector and unregisters in onDestroyView. The
 * presenter answers through showLoading, hideLoading and renderContacts, which refills the single
 * list the adapter was given.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The user's friends, by initial letter. In select mode a tap picks the contact, otherwise it
 * opens the contact's card.
 */
@RequireBundler
public class MyContactFragment extends BaseAddressBookFragment implements IMyContactView {

    @BindView(R.id.srl_my_contact)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_my_contact)
    RecyclerView mRvMyContact;

    @Inject
    IMyContactPresenter mPresenter;

    /**
     * Filled from the m_select_mode argument by Bundler.inject, and stays 0 when that argument is
     * absent.
     */
    @Arg
    int mSelectMode;

    /**
     * The list handed to the adapter. renderContacts changes it in place rather than replacing it,
     * so the adapter keeps showing this same list.
     */
    private final List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_contact;
    }

    @Override
    protected void initInjector() {
        // Arguments are read first, then Dagger sets mPresenter from the address book component
        // built on the app component.
        Bundler.inject(this);
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // From here on, the @Subscribe methods below receive events until onDestroyView
        // unregisters the fragment.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRvMyContact.setLayoutManager(new LinearLayoutManager(mActivity));
        mContactAdapter = new ContactAdapter(mActivity, mContactList, true);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // In select mode a tap records the choice and redraws only that row; otherwise it
                // starts the contact detail screen with the contact's id.
                if (isSelect(mSelectMode)) {
                    // The adapter's toString serves as this list's tag; updateContactList checks
                    // incoming events against the same tag.
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        });
        mRvMyContact.setAdapter(mContactAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadContacts();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadContacts();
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
    public void renderContacts(List<Contact> contacts) {
        // The list is cleared before the null check, so a null result shows an empty list.
        mContactList.clear();
        if (contacts != null) {
            mContactList.addAll(contacts);
        }
        // Only in select mode are the freshly loaded contacts marked against the current
        // selection.
        if (isSelect(mSelectMode)) {
            checkContactList(mContactList);
        }
        mContactAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // Does nothing when the event checks true against this adapter's tag; any other event
        // re-marks the whole list and redraws it.
        if (!event.check(mContactAdapter.toString())) {
            checkContactList(mContactList);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void filterContactList(ContactFilterEvent event) {
        // The event's content is not read here; the presenter simply loads the contacts again and
        // renders them.
        mPresenter.loadContacts();
    }

    @Override
    @Subscribe
    public void onSearchContact(SearchContactEvent event) {
        mPresenter.loadContacts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from a contact's card, where the friend may have been deleted: the server's friends again
        if (!mContactList.isEmpty()) {
            mPresenter.loadContacts();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
