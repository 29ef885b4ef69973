/*
 * Shows the address book as a pull-to-refresh RecyclerView of companies, common contacts and
 * groups. It is used either for browsing or for picking contacts and groups, as chosen by the
 * mSelectMode argument. initInjector injects the presenter, fills the @Arg fields through Bundler
 * and registers this fragment on the event bus. setView builds the adapter over three lists owned
 * by this fragment, and initData calls refresh, which asks the presenter for the data set chosen
 * by mSelectType. The view callback updatePage refills those lists and notifies the adapter.
 * Selection events sent from elsewhere re-mark the lists through checkContactList and
 * checkGroupList.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.AddressBookAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.util.view.AnimUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class AddressBookFragment extends BaseAddressBookFragment implements IAddressBookView {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.rv_address_book)
    RecyclerView mRvAddressBook;
    @BindView(R.id.rfl_address_book)
    RefreshLayout mRflAddressBook;

    @Inject
    IAddressBookPresenter mAddressBookPresenter;

    private AddressBookAdapter mAddressBookAdapter;
    /**
     * These lists are made once and handed to the adapter in setView. updatePage clears and
     * refills them rather than assigning new lists.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mCommonContactList = new ArrayList<>();
    private List<Group> mCommonGroupList = new ArrayList<>();
    /**
     * A required argument. The click switches below handle the values 0 to 6, and isSelect decides
     * whether the screen is picking items or browsing.
     */
    @Arg
    @Required
    int mSelectMode;
    /**
     * Optional, and -1 when absent, which sends refresh to its default branch. The values 20 and
     * 11 also change what updatePage adds or removes.
     */
    @Arg
    @Required(false)
    int mSelectType = -1;
    /**
     * Read only when mSelectType is 11, to drop this company from the company list.
     */
    @Arg
    @Required(false)
    String mCurrentCompanyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent addressBookComponent = DaggerAddressBookComponent.builder().applicationComponent(getAppComponent()).build();
        addressBookComponent.inject(this);
        // Bundler.inject fills mSelectMode, mSelectType and mCurrentCompanyId from the arguments,
        // and setView and refresh read them.
        Bundler.inject(this);
        // The bus registration made here is undone in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mAddressBookPresenter;
    }

    @Override
    protected void setView() {
        // Only the browsing screen gets top padding equal to the toolbar height.
        if (!isSelect(mSelectMode)) {
            mLlRoot.setPadding(0, getResources().getDimensionPixelSize(R.dimen.toolbar_height), 0, 0);
        }

        RxSwipeRefreshLayout.refreshes(mRflAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                refresh();
            }
        });

        mRvAddressBook.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives both modes, so it can draw selection state and header items to
        // match them.
        mAddressBookAdapter = new AddressBookAdapter(mActivity, mCompanyList, mCommonContactList, mCommonGroupList, mSelectMode, mSelectType);
        mAddressBookAdapter.setOnHeaderClickListener(new OnHeaderClickListener() {
            @Override
            public void onNewContactClick() {
                Bundler.newContactActivity().start(mActivity);
            }

            @Override
            public void onMyContactClick() {
                // Modes 1 and 2 push a contact fragment inside the current flow, mode 3 ignores
                // the tap, and every other mode opens the contact activity.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.myContactFragment(mSelectMode).create());
                        break;
                    case 3:
                        break;
                    default:
                        Bundler.myContactActivity().start(mActivity);
                        break;
                }
            }

            @Override
            public void onMyGroupClick() {
                // Modes 1 to 3 push the group fragment, but only when the host activity implements
                // IAddressBookFragmentListener. Other modes start addressBookActivity with 2.
                switch (mSelectMode) {
                    case 1:
                    case 2:
                    case 3:
                        if (mActivity instanceof IAddressBookFragmentListener) {
                            ((IAddressBookFragmentListener) mActivity).gotoNextFragment(Bundler.myGroupFragment(mSelectMode).create());
                        }
                        break;
                    default:
                        Bundler.addressBookActivity(2).start(mActivity);
                        break;
                }
            }

            @Override
            public void onAppClick() {
                Bundler.addressBookApplicationActivity().start(getActivity());
            }
        });
        mAddressBookAdapter.setOnGroupItemClickListener(new OnGroupItemClickListener() {
            @SuppressLint("SwitchIntDef")
            @Override
            public void onGroupItemClick(int position, Group group) {
                switch (mSelectMode) {
                    case 3: {
                        // The adapter's toString is the tag sent with the selection.
                        // updateGroupList and updateContactList pass the same tag to event.check
                        // and re-mark the list only when check returns false.
                        selectGroup(group, mAddressBookAdapter.toString());
                        // Only the tapped row is redrawn, so the list keeps its scroll position.
                        mAddressBookAdapter.notifyItemChanged(position);
                        break;
                    }
                }
            }
        });
        mAddressBookAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Mode 0 opens a new address book screen for the company. Modes 1, 2, 4 and 6 push
                // a colleague fragment with the same mode, and mode 3 pushes a group fragment with
                // lazy loading turned off. Mode 5 and any other value ignore the tap.
                switch (mSelectMode) {
                    case 0: {
                        Bundler.addressBookActivity(3).mCompany(company).start(mActivity);
                        break;
                    }
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode).create());
                        break;
                    case 3: {
                        CompanyGroupFragment companyGroupFragment = Bundler.companyGroupFragment(company.companyId,true).create();
                        companyGroupFragment.setLazyLoad(false);
                        mFragmentListener.gotoNextFragment(companyGroupFragment);
                        break;
                    }
                    case 4: {
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode).create());
                        break;
                    }
                    case 6:
                        mFragmentListener.gotoNextFragment(Bundler.companyColleagueFragment(company.companyId, mSelectMode).create());
                        break;
                }
            }
        });
        mAddressBookAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // When picking, a tap toggles the contact's selection and redraws its row. When
                // browsing, it opens the contact's detail screen.
                if (isSelect(mSelectMode)) {
                    selectContact(contact, mAddressBookAdapter.toString());
                    mAddressBookAdapter.notifyItemChanged(position);
                } else {
                    Bundler.contactDetailActivity(contact.contactId).start(mActivity);
                }
            }
        });
        mRvAddressBook.setAdapter(mAddressBookAdapter);
        mRvAddressBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These values are set once when the listener is made. The cast to IHomeView is done
            // lazily on the first scroll and reused after that.
            boolean responseHomeView = getActivity() instanceof IHomeView;
            IHomeView homeView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (responseHomeView) {
                    if (homeView == null) {
                        homeView = (IHomeView) getActivity();
                    }

                    // Only moves larger than FAB_TRANSLATION_RESPONSE_DIFF in either direction
                    // matter: a move downward hides the button and a move upward shows it. Smaller
                    // moves leave it as it is.
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.hideContactFab();
                    }

                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        homeView.showAddContactFab();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void updatePage(List<Company> companyList, List<Contact> contactList, List<Group> groupList) {
        // A null list keeps the old content, while an empty list clears it.
        if (companyList != null) {
            mCompanyList.clear();
            mCompanyList.addAll(companyList);
        }
        if (contactList != null) {
            mCommonContactList.clear();
            // For select type 20, two entries go ahead of the fetched contacts. The first is an
            // unassigned entry with a fixed name and the undefined-user id. The second is the
            // current user from the presenter, whose fullName is overwritten with the myself
            // string and whose companyName is copied from company.
            if (mSelectType == 20) {
                Contact contactUndefined = new Contact();
                contactUndefined.fullName = "\u672a\u6307\u5b9a";
                contactUndefined.contactId = res().getString(R.string.user_undefined_id);
                contactUndefined.avatar = "https://cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";

                CurUser myself = mAddressBookPresenter.getCurUser();
                myself.companyName = myself.company;
                myself.fullName = res().getString(R.string.myself);

                mCommonContactList.add(contactUndefined);
                mCommonContactList.add(myself);
            }
            mCommonContactList.addAll(contactList);
        }
        if (groupList != null) {
            mCommonGroupList.clear();
            mCommonGroupList.addAll(groupList);
        }
        // Marking runs after the extra entries are added, so those two entries can also show as
        // checked.
        if (isSelect(mSelectMode)) {
            checkContactList(mCommonContactList);
            checkGroupList(mCommonGroupList);
        }
        if (mSelectType == 11 && !TextUtils.isEmpty(mCurrentCompanyId)) {
            for (Company company : mCompanyList) {
                if (mCurrentCompanyId.equals(company.companyId)) {
                    // The loop breaks right after the remove, because going on with a for-each
                    // over the changed list would throw ConcurrentModificationException.
                    mCompanyList.remove(company);
                    break;
                }
            }
        }

        mAddressBookAdapter.notifyDataSetChanged();
        // Stops the refresh spinner once the new data is shown.
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void hideLoading() {
        mRflAddressBook.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflAddressBook.postRefreshing(true);
    }

    @Override
    public void refresh() {
        // Types 4 and 11 load without common contacts, type 10 loads with common groups, type 15
        // loads only the user's groups, and any other type, including the default -1, does a full
        // refresh.
        switch (mSelectType) {
            case 4:
            case 11:
                mAddressBookPresenter.refreshWithoutCommonContact();
                break;
            case 10:
                mAddressBookPresenter.refreshWithCommonGroup();
                break;
            case 15:
                mAddressBookPresenter.refreshMyGroup();
                break;
            default:
                mAddressBookPresenter.refresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Despite its name, this handler reacts to a newly created company: it shows the spinner and
     * reloads.
     */
    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(CompanyCreateEvent event) {
        mRflAddressBook.postRefreshing(true);
        refresh();
    }

    @Override
    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Registration happens in initInjector but the adapter is made in setView, so an event can
        // arrive while the adapter is still null.
        if (mAddressBookAdapter != null) {
            // The new-friend marker is on whenever newFriends is not zero.
            mAddressBookAdapter.setHasNewFriend(event.mUnReadCount.newFriends != 0);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void updateContactList(SelectContactEvent event) {
        // An event carrying this adapter's own tag has already been applied by the click handler,
        // so only selections made elsewhere re-mark the list.
        if (!event.check(mAddressBookAdapter.toString())) {
            checkContactList(mCommonContactList);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void updateGroupList(SelectGroupEvent event) {
        if (!event.check(mAddressBookAdapter.toString())) {
            checkGroupList(mCommonGroupList);
            mAddressBookAdapter.notifyDataSetChanged();
        }
    }

}
