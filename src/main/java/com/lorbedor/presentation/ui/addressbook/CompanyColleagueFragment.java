/*
 * Shows a company's colleagues as swipeable tabs, each a pull-to-refresh RecyclerView, and lets
 * the user either open a contact's details or select contacts, depending on the mode argument.
 * setView inflates the page views and picks which pages and titles exist from mSelectMode;
 * initData loads the first page and the subordinates, and every other page loads the first time
 * its tab is selected. The presenter answers through the ICompanyColleagueView update methods,
 * which refill the shared lists in place and notify the adapters. The subordinate page is appended
 * only once a non-empty subordinate list arrives, and selection changes made elsewhere arrive as
 * SelectContactEvent on the event bus.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentSelectAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.AddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CompanyColleagueFragment extends BaseAddressBookFragment implements ICompanyColleagueView {

    @BindView(R.id.sliding_tab)
    TabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private OnContactItemClickListener mDepartmentContactClickListener;
    private String[] mTitles;
    /**
     * The adapters are built over these same list instances, so the update methods clear and
     * refill them in place; assigning a new list to a field would leave its adapter showing the
     * old one.
     */
    private List<Contact> mAllColleagueList = new ArrayList<>();
    private List<Contact> mSubordinateList = new ArrayList<>();
    private List<Department> mDepartmentList = new ArrayList<>();
    private List<Group> mGroupList = new ArrayList<>();
    private List<String> mDepartmentNameList = new ArrayList<>();
    private List<Contact> mRoleList = new ArrayList<>();
    /**
     * Three fixed entries rebuilt in setView; only updateAllRoles in mode 6 puts them in front of
     * the fetched roles.
     */
    private List<Contact> defaultRoleList = new ArrayList<>();
    /**
     * Pages in tab order, shared with the pager adapter, so appending a view here and notifying
     * adds a tab. Position 0 is always all colleagues and 1 departments; group, role and
     * subordinate pages follow depending on mode.
     */
    private List<View> mViewList = new ArrayList<>();

    /**
     * Each flag marks a page whose first load has started, so selecting the tab again does not
     * fetch again; pull-to-refresh fetches regardless of these flags.
     */
    private boolean isAllColleagueInit;
    private boolean isDepartmentInit;
    private boolean isSubordinateInit;
    private boolean isGroupInit;
    private boolean isRoleInit;

    private ContactAdapter mAllColleagueAdapter;
    private ContactAdapter mSubordinateAdapter;
    private ContactAdapter mRoleAdapter;
    private DepartmentListAdapter mDepartmentAdapter;
    private DepartmentSelectAdapter mDepartmentSelectAdapter;
    private GroupAdapter mGroupAdapter;

    private RecyclerView mRvAllColleague;
    private RecyclerView mRvDepartment;
    private RecyclerView mRvSubordinate;
    private RecyclerView mRvGroup;
    private RecyclerView mRvRole;

    private RefreshLayout mRflAllColleague;
    private RefreshLayout mRflDepartment;
    private RefreshLayout mRflSubordinate;
    private RefreshLayout mRflGroup;
    private RefreshLayout mRflRole;

    private RecyclerViewFastScroller mFastScrollerAll;
    private RecyclerViewFastScroller mFastScrollerRole;
    private RecyclerViewFastScroller mFastScrollerSubordinate;
    private RecyclerViewFastScroller mFastScrollerGroup;

    /**
     * Each is shown in place of its RecyclerView by the ifShow...Empty helpers or on department
     * failure.
     */
    private LinearLayout emptyColleagueView,emptyDeapartmentView,emptyRoleView;
    private View mAllColleagueView,mDepartmentView,mSubordinateView,mGroupView,mRoleView;
    LayoutInflater mInflater;

    private CompanyColleaguePagerAdapter mColleaguePagerAdapter;
    @Inject ICompanyColleaguePresenter mColleaguePresenter;
    /**
     * Read by Bundler.inject in initInjector and passed to every presenter request.
     */
    @Arg String mCompanyId;
    /**
     * Decides the pages: 4 and 6 start with four pages including groups and roles, other modes
     * where isSelect is true start with three including groups, and the rest start with two.
     */
    @Arg int mSelectMode;

    @Override protected int getLayoutId() {
        return R.layout.fragment_company_colleague;
    }

    @Override
    protected void initInjector() {
        AddressBookComponent component = DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mColleaguePresenter;
    }

    @Override
    protected void setView() {
        // Clearing first keeps a repeated setView from piling up duplicate default roles.
        if(defaultRoleList != null){
            defaultRoleList.clear();
        }
        Contact contactDefault1 = new Contact();
        Contact contactDefault2 = new Contact();
        Contact contactDefault3 = new Contact();
        contactDefault1.contactId = "2";
        contactDefault1.roleId = "2";
        contactDefault1.fullName = res().getString(R.string.direct_leader);
        contactDefault1.roleName = res().getString(R.string.apply_direct_leader);
        contactDefault2.contactId = "4";
        contactDefault2.roleId = "4";
        contactDefault2.fullName = res().getString(R.string.direct_leader);
        contactDefault2.roleName = res().getString(R.string.last_approval_direct_leader);
        contactDefault3.contactId = "5";
        contactDefault3.roleId = "5";
        contactDefault3.fullName = res().getString(R.string.apply_create_user);
        contactDefault3.roleName = res().getString(R.string.apply_create_user);
        defaultRoleList.add(contactDefault1);
        defaultRoleList.add(contactDefault2);
        defaultRoleList.add(contactDefault3);
        // The inflater must exist before the set...View calls below, which all inflate with it.
        mInflater = LayoutInflater.from(mActivity);
        // The subordinate view is always inflated even though no mode adds it to mViewList here,
        // so updateSubordinate can append it later.
        setAllColleagueView();
        setSubordinateView();
        setDepartmentView();
        // Modes 4 and 6 are the only ones that build the role page, so mRoleView and mRflRole stay
        // null in every other mode.
        if( mSelectMode == 4 || mSelectMode == 6) {
            setGroupView();
            setRoleView();
            mViewList.add(mAllColleagueView);
            mViewList.add(mDepartmentView);
            mViewList.add(mGroupView);
            mViewList.add(mRoleView);
            mTitles = getResources().getStringArray(R.array.company_colleague_hr_select_mode);
        }else {
            if (isSelect(mSelectMode)) {
                setGroupView();
                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);
                mViewList.add(mGroupView);
                mTitles = getResources().getStringArray(R.array.company_colleague_select_mode);
            } else {
                mViewList.add(mAllColleagueView);
                mViewList.add(mDepartmentView);
                // In the two-page mode the tab strip is forced to the full screen width and 40dp
                // high.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), DisplayUtil.dp2Px(40.0f));
                mSlidingTab.setLayoutParams(params);
                mTitles = getResources().getStringArray(R.array.company_colleague);
            }
        }
        // The adapter keeps a reference to mViewList, not a copy, which updateSubordinate relies
        // on when it appends a page.
        mColleaguePagerAdapter = new CompanyColleaguePagerAdapter(mViewList, mTitles);
        mViewPager.setAdapter(mColleaguePagerAdapter);
        // setupWithViewPager builds one tab per page from getPageTitle.
        mSlidingTab.setupWithViewPager(mViewPager);
        setViewPagerChangeListener();
    }

    /**
     * Loads each page lazily: a page's first request is sent when its tab is first selected,
     * guarded by the matching init flag.
     */
    private void setViewPagerChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The meaning of a position depends on the mode. For example in a two-page mode, once
            // updateSubordinate has appended the subordinate view, position 2 falls into the else
            // branch of case 2 and loads subordinates; in modes 4 and 6 position 3 is roles and 4
            // is subordinates.
            @Override public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // initData sets this flag, so position 0 normally returns here without
                        // fetching.
                        if (isAllColleagueInit){
                            return;
                        }
                        isAllColleagueInit = true;
                        mColleaguePresenter.refreshAllColleague(mCompanyId);
                        break;
                    case 1:
                        if (isDepartmentInit){
                            return;
                        }
                        isDepartmentInit = true;
                        // The spinner is shown before the request; the update and failure methods
                        // hide it.
                        mRflDepartment.postRefreshing(true);
                        // Select modes fetch only names, answered by updateDepartmentOnlyName;
                        // other modes fetch full departments, answered by updateDepartment.
                        if (isSelect(mSelectMode)){
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        }else {
                            mColleaguePresenter.refreshDepartment(mCompanyId);
                        }
                        break;
                    case 2:
                        // In select modes position 2 is the group page; otherwise it can only be
                        // the appended subordinate page.
                        if(isSelect(mSelectMode)){
                            if(isGroupInit){
                                return;
                            }
                            isGroupInit = true;
                            mRflGroup.postRefreshing(true);
                            mColleaguePresenter.refreshGroup(mCompanyId);
                        }else{
                            if (isSubordinateInit){
                                return;
                            }
                            isSubordinateInit = true;
                            mRflSubordinate.postRefreshing(true);
                            mColleaguePresenter.refreshSubordinate(mCompanyId);
                        }
                        break;
                    case 3:
                        // Modes 4 and 6 load the role page the same way; only updateAllRoles
                        // treats them differently.
                        if( mSelectMode == 4){
                            if(isRoleInit){
                                return;
                            }else{
                                isRoleInit = true ;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        }else if( mSelectMode == 6){
                            if(isRoleInit){
                                return;
                            }else{
                                isRoleInit = true ;
                                mRflRole.postRefreshing(true);
                                mColleaguePresenter.refreshAllRole(mCompanyId);
                            }
                        }else if(isSelect(mSelectMode)){
                                if(isSubordinateInit){
                                    return;
                                }
                                isSubordinateInit = true;
                                mRflSubordinate.postRefreshing(true);
                                mColleaguePresenter.refreshSubordinate(mCompanyId);
                        }
                        break;
                    // Position 4 exists only in modes 4 and 6 after the subordinate page has been
                    // appended.
                    case 4 :
                        if (isSubordinateInit){
                            return;
                        }
                            isSubordinateInit = true;
                            mRflSubordinate.postRefreshing(true);
                            mColleaguePresenter.refreshSubordinate(mCompanyId);
                            break;
                    default:
                         break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("InflateParams")
    private void setGroupView() {
        mGroupView = mInflater.inflate(R.layout.layout_recycler_view_group,null);
        mRvGroup = (RecyclerView) mGroupView.findViewById(R.id.recycler_view);
        mRflGroup = (RefreshLayout) mGroupView.findViewById(R.id.refresh_layout);
        mFastScrollerGroup = (RecyclerViewFastScroller) mGroupView.findViewById(R.id.fast_scroller);
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener() {
            @Override public void onGroupItemClick(int position, Group group) {
                if (mActivity instanceof IAddressBookFragmentListener){
                    ((IAddressBookFragmentListener) mActivity).gotoNextFragment(Bundler.groupMemberSelectFragment(group.groupId,false,mSelectMode).create());
                }
            }
        });
        mRvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pinned section headers are taken from the tv_initial view of each row.
        mRvGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mRvGroup.setAdapter(mGroupAdapter);

        // Each pull emits one event that refetches groups; bindToDestroyEvent ends the
        // subscription when the fragment is destroyed.
        RxSwipeRefreshLayout.refreshes(mRflGroup)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        mColleaguePresenter.refreshGroup(mCompanyId);
                    }
                });
      	mFastScrollerGroup.setRecyclerView(mRvGroup);
        // While the fast scroller is dragged the refresh layout is disabled, so the drag is not
        // read as a pull to refresh.
        mFastScrollerGroup.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflGroup.setEnabled(!isScrolling);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setDepartmentView() {
        mDepartmentView = mInflater.inflate(R.layout.layout_recycler_view,null);
        emptyDeapartmentView = (LinearLayout) mDepartmentView.findViewById(R.id.depart_empty);
        mRvDepartment = (RecyclerView) mDepartmentView.findViewById(R.id.recycler_view);
        mRflDepartment = (RefreshLayout) mDepartmentView.findViewById(R.id.refresh_layout);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(mActivity));
        if (isSelect(mSelectMode)){
            mRvDepartment.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
            // The cast holds because mDepartmentList is created as an ArrayList.
            mDepartmentAdapter = new DepartmentListAdapter((ArrayList<Department>) mDepartmentList,true);
            mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    // The tapped department is looked up by position in mDepartmentList, so that
                    // list must stay in the same order as the adapter's rows.
                    mFragmentListener.gotoNextFragment(Bundler.departmentContactFragment(mCompanyId,mDepartmentList.get(position).mName,mSelectMode).create());
                }
            });
            mRvDepartment.setAdapter(mDepartmentAdapter);
        }else {
            mRvDepartment.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
            mDepartmentAdapter = new DepartmentListAdapter((ArrayList<Department>) mDepartmentList,true);
            mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    Bundler.departmentContactListActivity(mDepartmentList.get(position).mName,mCompanyId).start(getActivity());
                }
            });
            mDepartmentContactClickListener = new OnContactItemClickListener() {
                @Override public void onContactItemClick(int position, Contact contact) {
                    gotoContactDetailPage(contact);
                }
            };
            mRvDepartment.setAdapter(mDepartmentAdapter);
        }
        RxSwipeRefreshLayout.refreshes(mRflDepartment)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        // The refresh request matches the one sent on first selection, so a pull
                        // reloads the same kind of data the page already shows.
                        if (isSelect(mSelectMode)){
                            mColleaguePresenter.refreshDepartmentName(mCompanyId);
                        }else{
                            mColleaguePresenter.refreshDepartment(mCompanyId);
                        }
                    }
                });
    }

    @SuppressLint("InflateParams")
    private void setSubordinateView() {
        mSubordinateView = mInflater.inflate(R.layout.layout_subordinate,null);
        mRvSubordinate = (RecyclerView) mSubordinateView.findViewById(R.id.recycler_view);
        mRflSubordinate = (RefreshLayout) mSubordinateView.findViewById(R.id.refresh_layout);
        mFastScrollerSubordinate = (RecyclerViewFastScroller) mSubordinateView.findViewById(R.id.fast_scroller);
        mSubordinateAdapter = new ContactAdapter(mActivity, mSubordinateList, true);
        mSubordinateAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (isSelect(mSelectMode)){
                    // The adapter's toString is passed as the source tag; updateContactList checks
                    // incoming events against the same tags for each list.
                    selectContact(contact,mSubordinateAdapter.toString());
                    mSubordinateAdapter.notifyItemChanged(position);
                }else {
                    gotoContactDetailPage(contact);
                }
            }
        });
        mRvSubordinate.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSubordinate.setAdapter(mSubordinateAdapter);
        mRvSubordinate.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());

        RxSwipeRefreshLayout.refreshes(mRflSubordinate)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshSubordinate(mCompanyId);
                    }
                });
        mFastScrollerSubordinate.setRecyclerView(mRvSubordinate);
        mFastScrollerSubordinate.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Disables pull-to-refresh while the fast scroller is dragged, as on the other
                // pages.
                mRflSubordinate.setEnabled(!isScrolling);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setAllColleagueView(){
        mAllColleagueView = mInflater.inflate(R.layout.layout_all_colleague,null);
        emptyColleagueView = (LinearLayout) mAllColleagueView.findViewById(R.id.colleague_empty);
        mFastScrollerAll = (RecyclerViewFastScroller) mAllColleagueView.findViewById(R.id.fast_scroller);
        mRvAllColleague = (RecyclerView) mAllColleagueView.findViewById(R.id.recycler_view);
        mRflAllColleague = (RefreshLayout) mAllColleagueView.findViewById(R.id.refresh_layout);
        // The pinned-header decoration is added before the layout manager and adapter; the other
        // pages set them in a different order.
        mRvAllColleague.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mAllColleagueAdapter = new ContactAdapter(mActivity, mAllColleagueList, true);
        mAllColleagueAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                if (isSelect(mSelectMode)){
                    selectContact(contact,mAllColleagueAdapter.toString());
                    mAllColleagueAdapter.notifyItemChanged(position);
                }else{
                    gotoContactDetailPage(contact);
                }
            }
        });

        RxSwipeRefreshLayout.refreshes(mRflAllColleague)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mColleaguePresenter.refreshAllColleague(mCompanyId);
                    }
                });
        mRvAllColleague.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvAllColleague.setAdapter(mAllColleagueAdapter);
        mFastScrollerAll.setRecyclerView(mRvAllColleague);
        mFastScrollerAll.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflAllColleague.setEnabled(!isScrolling);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setRoleView() {
        mRoleView = mInflater.inflate(R.layout.layout_all_role,null);
        emptyRoleView = (LinearLayout) mRoleView.findViewById(R.id.role_empty);
        mRvRole = (RecyclerView) mRoleView.findViewById(R.id.recycler_view);
        mRflRole = (RefreshLayout) mRoleView.findViewById(R.id.refresh_layout);
        mFastScrollerRole = (RecyclerViewFastScroller) mRoleView.findViewById(R.id.fast_scroller);
        RxSwipeRefreshLayout.refreshes(mRflRole)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only modes 4 and 6 reach this, so a pull always refetches roles; both
                        // branches make the same call.
                        if(mSelectMode == 4){
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        }else if(mSelectMode == 6){
                            mColleaguePresenter.refreshAllRole(mCompanyId);
                        }
                    }
                });
        mRvRole.setLayoutManager(new LinearLayoutManager(mActivity));
        mRoleAdapter = new ContactAdapter(mActivity,mRoleList,true);
        // The fast scroller is attached, but no scroll listener is set here, so the role refresh
        // layout stays enabled while dragging.
        mFastScrollerRole.setRecyclerView(mRvRole);
        mRoleAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override public void onContactItemClick(int position, Contact role) {
                selectContact(role,mRoleAdapter.toString());
                mRoleAdapter.notifyItemChanged(position);
            }
        });
        mRvRole.setAdapter(mRoleAdapter);
    }

    /**
     * The flag is set first so the first selection of tab 0 does not fetch again. Subordinates are
     * requested now because their tab appears only after a non-empty result comes back.
     */
    @Override protected void initData() {
        isAllColleagueInit = true;
        mColleaguePresenter.initAllColleague(mCompanyId);
        mColleaguePresenter.refreshSubordinate(mCompanyId);
    }

    @Override
    public void updateAllColleague(List<Contact> colleagueList) {
        mAllColleagueList.clear();
        mAllColleagueList.addAll(colleagueList);
        // In select modes checkContactList runs on the refilled list before the adapter redraws,
        // so rows show their selection state.
        if (isSelect(mSelectMode)){
            checkContactList(mAllColleagueList);
        }
        mAllColleagueAdapter.notifyDataSetChanged();
        // postRefreshing(false) hides the spinner whether the load came from initData, a tab
        // selection or a pull.
        mRflAllColleague.postRefreshing(false);
        ifShowColleagueEmpty(mAllColleagueList);
    }

    /**
     * Only the spinner is stopped; the list keeps its previous contents.
     */
    @Override public void updateAllColleagueFailed() {
        mRflAllColleague.postRefreshing(false);
    }

    @Override
    public void updateDepartment(List<Department> departmentList) {
        // Select modes reuse the adapter built in setDepartmentView and notify it.
        if(isSelect(mSelectMode)){
            mDepartmentList.clear();
            mDepartmentList.addAll(departmentList);
            mDepartmentAdapter.notifyDataSetChanged();
        }else{
            mDepartmentList.clear();
            mDepartmentList.addAll(departmentList);
            // Here a new adapter is built over the incoming departmentList itself, which must
            // therefore be an ArrayList, and replaces the one on the RecyclerView; its tap handler
            // reads mDepartmentList, which was just refilled with the same items.
            mDepartmentAdapter = new DepartmentListAdapter((ArrayList<Department>) departmentList, true);
            mDepartmentAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    Bundler.departmentContactListActivity(mDepartmentList.get(position).mName,mCompanyId).start(getActivity());
                }
            });
            mRvDepartment.setAdapter(mDepartmentAdapter);
        }
        mRflDepartment.postRefreshing(false);
        // Emptiness is judged on the incoming list; a null list would already have failed at
        // addAll above.
        ifShowDepartEmpty(departmentList);
    }

    @Override public void updateDepartmentFailed() {
        mRflDepartment.postRefreshing(false);
        // On failure the empty view replaces the list even if earlier data had loaded.
        emptyDeapartmentView.setVisibility(View.VISIBLE);
        mRvDepartment.setVisibility(View.GONE);
    }

    @Override
    public void updateSubordinate(List<Contact> subordinateList) {
        if (isSelect(mSelectMode)){
            if (subordinateList.size() != 0 && (mViewList.size() == 3 || mViewList.size() == 4)){
                // In select modes a later non-empty result passes the size check again at 4, so
                // this contains test stops the view from being added twice.
                if (!mViewList.contains(mSubordinateView)){
                    mViewList.add(mSubordinateView);
                }
                // getItemPosition keeps its default, so the pager only picks up the larger count;
                // setupWithViewPager then rebuilds the tabs, and because getPageTitle indexes
                // mTitles directly, the mode's title array needs an entry for the appended page.
                mColleaguePagerAdapter.notifyDataSetChanged();
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        }else {
            if (subordinateList.size() != 0 && mViewList.size() == 2){
                if (!mViewList.contains(mSubordinateView)){
                    mViewList.add(mSubordinateView);
                }
                mColleaguePagerAdapter.notifyDataSetChanged();
                mSlidingTab.setupWithViewPager(mViewPager);
            }
        }
        // The list is refilled after the page change, and the adapter is notified whether or not a
        // page was added.
        mSubordinateList.clear();
        mSubordinateList.addAll(subordinateList);
        if (isSelect(mSelectMode)){
            checkContactList(mSubordinateList);
        }
        mSubordinateAdapter.notifyDataSetChanged();
        mRflSubordinate.postRefreshing(false);
    }

    @Override public void updateSubordinateFailed() {
        mRflSubordinate.postRefreshing(false);
    }

    @Override
    public void updateGroup(List<Group> groups) {
        // The group adapter wraps mGroupList, so refilling in place and notifying is enough.
        mGroupList.clear();
        mGroupList.addAll(groups);
        mGroupAdapter.notifyDataSetChanged();
        mRflGroup.postRefreshing(false);
    }

    @Override public void updateGroupFailed() {
    }

    @Override
    public void updateDepartmentOnlyName(List<String> departmentList) {
        mDepartmentNameList.clear();
        mDepartmentNameList.addAll(departmentList);
        mDepartmentList.clear();
        for (String name : mDepartmentNameList) {
            mDepartmentList.add(new Department(name));
        }
        mDepartmentAdapter.notifyDataSetChanged();
        mRflDepartment.postRefreshing(false);
    }

    @Override
    public void gotoContactDetailPage(Contact contact) {
        // Details are opened by contact id in a separate activity started from mActivity.
        Bundler.contactDetailActivity(contact.contactId).start(mActivity);
    }

    /**
     * Called by the event bus for each SelectContactEvent. For each of the two contact lists, when
     * check with that adapter's tag returns false, the selection state is recomputed and the list
     * redrawn; the role and group lists are not updated here.
     */
    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent selectContactEvent) {
    	if (!selectContactEvent.check(mAllColleagueAdapter.toString())){
    		checkContactList(mAllColleagueList);
            mAllColleagueAdapter.notifyDataSetChanged();
    	}

        if (!selectContactEvent.check(mSubordinateAdapter.toString())){
            checkContactList(mSubordinateList);
            mSubordinateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAllRoles(List<Contact> roleList) {
        mRoleList.clear();
        if(mSelectMode == 6){
            mRoleList.addAll(defaultRoleList);
        }
        mRoleList.addAll(roleList);
        if (isSelect(mSelectMode)){
            checkContactList(mRoleList);
        }
        mRoleAdapter.notifyDataSetChanged();
        mRflRole.postRefreshing(false);
        // Emptiness is judged on the fetched roleList, so the defaults added in mode 6 do not keep
        // the empty view hidden.
        ifShowRoleEmpty(roleList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Serves prebuilt page views: instantiateItem adds the view at that position to the container
     * and returns the view itself as the page key, which isViewFromObject matches by identity.
     */
    static class CompanyColleaguePagerAdapter extends PagerAdapter {
        private List<View> mViewList;
        private String[] mTitles;

        public CompanyColleaguePagerAdapter(List<View> viewList, String[] titles) {
            mViewList = viewList;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is only detached from the container, not discarded, so instantiateItem
            // can add the same view back later.
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter answer is POSITION_UNCHANGED, so notifyDataSetChanged keeps
            // existing pages in place; this works only because pages are appended at the end.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * A null or empty list shows the empty layout and hides the RecyclerView; any other list
     * reverses both.
     */
    public void ifShowColleagueEmpty(List<Contact> list){
        if(list == null || list.size() == 0){
            emptyColleagueView.setVisibility(View.VISIBLE);
            mRvAllColleague.setVisibility(View.GONE);
        }else{
            emptyColleagueView.setVisibility(View.GONE);
            mRvAllColleague.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the department page.
     */
    public void ifShowDepartEmpty(List<Department> list){
        if(list == null || list.size() == 0){
            emptyDeapartmentView.setVisibility(View.VISIBLE);
            mRvDepartment.setVisibility(View.GONE);
        }else{
            emptyDeapartmentView.setVisibility(View.GONE);
            mRvDepartment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule for the role page, which exists only in modes 4 and 6.
     */
    public void ifShowRoleEmpty(List<Contact> list){
        if(list == null || list.size() == 0){
            emptyRoleView.setVisibility(View.VISIBLE);
            mRvRole.setVisibility(View.GONE);
        }else{
            emptyRoleView.setVisibility(View.GONE);
            mRvRole.setVisibility(View.VISIBLE);
        }
    }
}
