/*
 * Shows the contacts found for the search text typed in the host activity, and lets a tap select
 * one. Text from the activity's SearchCallback goes through search(), which asks the presenter for
 * results. The presenter answers through renderContacts, which refills mContactList and redraws
 * the adapter. Selection changes arrive as SelectContactEvent on the event bus, which the fragment
 * joins in initInjector and leaves in onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Contacts matching the host's search box; a tap picks the contact.
 */
@RequireBundler
public class AddressBookSearchFragment extends BaseAddressBookFragment implements IAddressbookSearchView {

    @BindView(R.id.srl_address_book_search)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_address_book_search)
    RecyclerView mRvSearch;

    @Inject
    IAddressbookSearchPresenter mPresenter;

    @Arg
    int mSelectType;

    /**
     * Backing list shared with mContactAdapter; it is cleared and refilled in place, so the
     * adapter keeps pointing at the same list.
     */
    private final List<Contact> mContactList = new ArrayList<>();
    private ContactAdapter mContactAdapter;
    /**
     * Latest search text. It is kept so renderContacts can drop results that arrive after the
     * search was cleared.
     */
    private String mKeywords;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book_search;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject copies the fragment's arguments onto its @Arg fields, then Dagger sets
        // mPresenter. The bus registration here is matched by the unregister in onDestroyView.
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
        // Pull-to-refresh is disabled, so the list changes only through search results and
        // selection events.
        mRefreshLayout.setEnabled(false);
        mRvSearch.setLayoutManager(new LinearLayoutManager(mActivity));
        mContactAdapter = new ContactAdapter(mActivity, mContactList, false);
        mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // The adapter's toString is passed along as a tag. updateContactList ignores
                // SelectContactEvents whose check on that tag is true, and the tapped item is
                // redrawn directly on the next line.
                selectContact(contact, mContactAdapter.toString());
                mContactAdapter.notifyItemChanged(position);
            }
        });
        mRvSearch.setAdapter(mContactAdapter);
        // Search input is wired only when the host activity implements IBaseView; otherwise
        // nothing ever fills the list.
        if (mActivity instanceof IBaseView) {
            ((IBaseView) mActivity).addSearchCallback(new SearchCallback() {
                @Override
                public void onSearchTextChanged(String value) {
                    search(value);
                }

                @Override
                public void onSearchTextSubmit(String value) {
                    search(value);
                }

                @Override
                public void onSearchClear() {
                    search(null);
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    private void search(String keywords) {
        mKeywords = keywords;
        // Empty or null text skips the presenter and shows an empty list at once.
        if (TextUtils.isEmpty(keywords)) {
            renderContacts(null);
        } else {
            mPresenter.searchContact(keywords);
        }
    }

    @Override
    public void renderContacts(List<Contact> contacts) {
        mContactList.clear();
        // Results are kept only while mKeywords is non-empty. For example, a reply for "an" that
        // arrives after the box was cleared leaves the list empty.
        if (contacts != null && !TextUtils.isEmpty(mKeywords)) {
            mContactList.addAll(contacts);
        }
        checkContactList(mContactList);
        mContactAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // Only events whose check on this adapter's tag is false trigger a full refresh of the
        // list.
        if (!event.check(mContactAdapter.toString())) {
            checkContactList(mContactList);
            mContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }
}
