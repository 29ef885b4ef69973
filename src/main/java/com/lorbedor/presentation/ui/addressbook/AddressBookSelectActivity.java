/*
 * Runs a selection screen where the user picks contacts, roles or chat groups and then reports the
 * result over the event bus. Launch arguments are injected into the fields, and the activity fills
 * its selection state from the pre-selected lists and ID list. It then puts one list fragment into
 * the container, chosen by mSelectType. The list fragments call back through the listener methods
 * to add or remove entries, and each change updates the horizontal strip of picked items and the
 * confirm button. Confirming posts a result event and finishes, and onDestroy always posts a
 * finish event carrying whether a confirm took place.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedContactAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class AddressBookSelectActivity extends BaseActivityV2 implements IAddressBookSelectView, IAddressBookFragmentListener {

    /**
     * Both the initial replace in setView and the later back-stack adds in gotoNextFragment target
     * this container, so search and sub-list fragments stack on top of the first list.
     */
    private static final int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;

    @Arg
    Class mClass;
    @Arg
    int mSelectType;//选择场景;10、15为选择群,其余为选择联系人
    /**
     * Upper bound on picks; zero or a negative value fails the "> 0" test in the select handlers,
     * so selection is unlimited.
     */
    @Arg @Required(false)
    int mMaxSelectableCount;
    /**
     * Dialog text for the limit; when empty, the select handlers fill it once from a format string
     * and keep it for later dialogs.
     */
    @Arg @Required(false)
    String mOverSelectableCountTips;
    @Arg @Required(false)
    boolean showSearch = true;
    /**
     * Passed through unchanged into every result and finish event so the receiver can tell which
     * request the answer belongs to.
     */
    @Arg @Required
    String mSourceId;
    @Arg @Required(false)
    String mSourceName;
    @Arg @Required(false)
    boolean mIsLeader;
    @Arg @Required(false)
    String mKnowledgeCompanyId;//公司id
    /**
     * Only the auto-confirm check in onContactSelected and the bottom-bar hiding for cases 18 and
     * 19 read this value.
     */
    @Arg @Required(false)
    int mSelectMode;//1-选中即确认
    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;

    @Inject
    IAddressBookSelectPresenter mPresenter;

    private FragmentManager mFragmentManager;
    private SearchCallback mSearchCallback;

    /**
     * Contacts listed here are flagged isShield by checkContactList, keyed by contactId through
     * mShieldContactSets.
     */
    @Arg @Required(false)
    ArrayList<? extends Contact> mShieldContactList = new ArrayList<>();//需要屏蔽的contact
    @Arg @Required(false)
    ArrayList<Contact> mSelectedContactList = new ArrayList<>();//已经选择的contact
    @Arg @Required(false)
    ArrayList<Group> mSelectedGroupList = new ArrayList<>();//已经选择的group
    /**
     * Each ID is turned into a Contact in setView and appended to mSelectedContactList, so callers
     * may pass IDs instead of full objects.
     */
    @Arg @Required(false)
    ArrayList<String> mSelectedContactIdList = new ArrayList<>();//已经选择的contactId列表

    /**
     * Cleared by setSearchMenuItemVisible(false); isSearched reads it to report a searched state
     * while the menu item is hidden.
     */
    private boolean isShowSearchMenuItem = true;
    private boolean mIsSearchMode;
    /**
     * Set only by confirmSelect; onDestroy reports it, so a back-out or the type 13 finish path
     * reports false.
     */
    boolean mSelectSuccess = false;

    private HashSet<String> mShieldContactSets = new HashSet<>();
    /**
     * Lookup index that mirrors mSelectedContactList for membership tests; ordinary contacts are
     * keyed by contactId and role entries by roleId.
     */
    private Map<String, Contact> mSelectedContactMaps = new HashMap<>();
    private Map<String, Contact> mSelectedRoleMaps = new HashMap<>();
    /**
     * Mirrors mSelectedGroupList, keyed by groupId, and is used by checkGroupList to mark groups
     * as selected.
     */
    private Map<String, Group> mSelectedGroupMaps = new HashMap<>();

    private SelectedContactAdapter mSelectedContactAdapter;
    private SelectedGroupAdapter mSelectedGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_contact;
    }

    @Override
    protected void initInjector() {
        // Copies the @Arg launch arguments into the fields before anything reads them; the Dagger
        // injection that follows supplies mPresenter.
        Bundler.inject(this);

        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is handed to the base class; mPresenter is injected here only to resolve
        // contacts by ID.
        return null;
    }

    @Override
    protected void setView() {
        setToolBarTitle();
        // Bound to the destroy event so the click subscription ends with the activity.
        RxViewUtil.clicks(mBtnConfirm).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                confirmSelect();
            }
        });
        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Builds the pre-selected contacts synchronously: toBlocking().first() waits for the whole
        // mapped list. IDs "2", "4" and "5" are not looked up but become role entries whose
        // contactId and roleId both equal the ID and whose names come from string resources; every
        // other ID is resolved through mPresenter.getContact.
        List<Contact> necendContactList = Observable.from(mSelectedContactIdList).map(new Func1<String, Contact>() {
            @Override
            public Contact call(String contactId) {
                Contact contact;
                if("2".equals(contactId)){
                    contact = new Contact();
                    contact.contactId = contactId;
                    contact.roleId = contactId;
                    contact.fullName = res().getString(R.string.direct_leader);
                    contact.roleName = res().getString(R.string.apply_direct_leader);
                }else if("4".equals(contactId)){
                    contact = new Contact();
                    contact.contactId = contactId;
                    contact.roleId = contactId;
                    contact.fullName = res().getString(R.string.direct_leader);
                    contact.roleName = res().getString(R.string.last_approval_direct_leader);
                }else if("5".equals(contactId)){
                    contact = new Contact();
                    contact.contactId = contactId;
                    contact.roleId = contactId;
                    contact.fullName = res().getString(R.string.apply_create_user);
                    contact.roleName = res().getString(R.string.apply_create_user);
                }else {
                    contact = mPresenter.getContact(contactId);
                }
                return contact;
            }
        }).toList().toBlocking().first();
        // The resolved contacts are appended after any full Contact objects that were passed in,
        // and the maps are built afterwards so they index both sources.
        mSelectedContactList.addAll(necendContactList);
        for (Group group : mSelectedGroupList) {
            mSelectedGroupMaps.put(group.groupId, group);
        }
        for (Contact contact : mSelectedContactList) {
            mSelectedContactMaps.put(contact.contactId, contact);
        }
        // Types 10 and 15 pick groups and all others pick contacts, so only one of the two
        // adapters is ever created. Tapping an avatar in the strip removes it through the cancel
        // handler with a null event key.
        if(mSelectType == 10 || mSelectType == 15){
            mSelectedGroupAdapter = new SelectedGroupAdapter(this, mSelectedGroupList);
            mSelectedGroupAdapter.setGroupOnlyAvatarClickListener(new OnGroupOnlyAvatarClickListener() {
                @Override
                public void onGroupClick(Group group, int position) {
                    onGroupCancelSelected(group, null);
                }
            });
            mRvSelected.setAdapter(mSelectedGroupAdapter);
        }else {
            mSelectedContactAdapter = new SelectedContactAdapter(this, mSelectedContactList);
            mSelectedContactAdapter.setContactOnlyAvatarClickListener(new OnContactOnlyAvatarClickListener() {
                @Override
                public void onContactClick(Contact contact, int position) {
                    onContactCancelSelected(contact, null);
                }
            });
            mRvSelected.setAdapter(mSelectedContactAdapter);
        }

        // Type 4 always hides the search item; other types hide it only when showSearch is false.
        if (mSelectType == 4) {
            setSearchMenuItemVisible(false);
        } else {
            if (!showSearch) {
                setSearchMenuItemVisible(false);
            }
        }

        // Picks the first list fragment by type and shows the bottom bar by default. Types 1, 20,
        // 13 and 17 hide it because they finish on the first pick. Types 13 and 16 fall back to
        // the general address book when no company ID is given. Types 17, 18 and 19 without a
        // company ID create no fragment, so the container stays empty.
        Fragment fragment = null;
        mRlSelectView.setVisibility(View.VISIBLE);
        switch (mSelectType) {
            case 1:
            case 20:
                fragment = Bundler.addressBookFragment(1).mSelectType(mSelectType).create();
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 14:
                fragment = Bundler.addressBookWithMoreInviteFragment(mSelectType, mSourceId, mClass).mSourceName(mSourceName).create();
                break;
            case 3:
            case 4:
            case 9:
            case 12:
                fragment = Bundler.addressBookFragment(2).mSelectType(mSelectType).create();
                break;
            case 10:
            case 15:
                fragment = Bundler.addressBookFragment(3).mSelectType(mSelectType).create();
                break;
            case 13:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1).create();
                } else {
                    fragment = Bundler.addressBookFragment(1).mSelectType(mSelectType).create();
                }
                mRlSelectView.setVisibility(View.GONE);
                break;
            case 16:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 2).create();
                } else {
                    fragment = Bundler.addressBookFragment(2).mSelectType(mSelectType).create();
                }
                break;
            case 17:
                mRlSelectView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 1).create();
                }

                break;
            case 18:
                // In select-on-tap mode (mSelectMode 1) the bottom bar is pointless, so it is
                // hidden for types 18 and 19.
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1)
                        mRlSelectView.setVisibility(View.GONE);
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 4).create();
                }
                break;
            case 19:
                if (!TextUtils.isEmpty(mKnowledgeCompanyId)) {
                    if (mSelectMode == 1)
                        mRlSelectView.setVisibility(View.GONE);
                    fragment = Bundler.companyColleagueFragment(mKnowledgeCompanyId, 6).create();
                }
                break;
            default:
                break;
        }
        // Uses replace rather than add so this first fragment is not on the back stack, and back
        // from it finishes the activity.
        if (fragment != null) {
            mFragmentManager.beginTransaction().replace(FRAGMENT_CONTAINER_ID, fragment).commit();
        }
    }

    @Override
    public void setToolBarTitle() {
        // Types missing from this switch, such as 20, leave the title as it was.
        switch (mSelectType) {
            case 2:
                setTitle(R.string.add_group_member);
                break;
            case 5:
                setTitle(R.string.add_task_member);
                break;
            case 6:
                setTitle(R.string.add_project_member);
                break;
            case 7:
                setTitle(R.string.add_member);
                break;
            case 8:
                setTitle(R.string.add_schedule_member);
                break;
            case 3:
                setTitle(R.string.add_joiner);
                break;
            case 4:
                setTitle(R.string.view_colleague_schedule);
                break;
            case 11:
                setTitle(R.string.invite_colleague);
                break;
            case 1:
            case 9:
            case 13:
            case 16:
                setTitle(R.string.select_contact);
                break;
            case 14:
                setTitle(R.string.select_chat_member);
                break;
            case 10:
            case 15:
                setTitle(R.string.select_group);
                break;
            case 12:
            case 17:
            case 18:
            case 19:
                setTitle(R.string.select_member);
                break;
        }
    }

    @Override
    public void confirmSelect() {
        KeyBoardUtils.hideKeyboard(mBtnConfirm);
        if(mSelectType == 10 || mSelectType == 15){
            MDEventBus.getBus().post(new GroupSelectResultEvent(mClass, mSourceId, mSelectedGroupList));
        }else {
            ContactSelectResultEvent event = new ContactSelectResultEvent(mClass, mSourceId, mSelectedContactList);
            event.mIsLeader = mIsLeader;
            MDEventBus.getBus().post(event);
        }
        mSelectSuccess = true;

        finish();
    }


    @Override
    protected void initData() {
        // Copies the contactIds of shielded contacts into a set so checkContactList can test
        // membership cheaply for each row.
        if (mShieldContactList != null) {
            for (Contact contact : mShieldContactList) {
                mShieldContactSets.add(contact.contactId);
            }
        }

        // Opening search pushes the search fragment onto the back stack through gotoNextFragment,
        // which does not switch on search mode for that fragment type.
        mSearchCallback = new SearchCallback() {
            @Override
            public void onShowSearch() {
                gotoNextFragment(Bundler.addressBookSearchFragment(mSelectType).create());
            }
        };
        addSearchCallback(mSearchCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean isSearched() {
        // Also reports true whenever the search menu item was hidden through
        // setSearchMenuItemVisible.
        return super.isSearched() || !isShowSearchMenuItem;
    }

    @Override
    public void setSearchMenuItemVisible(boolean isVisible) {
        isShowSearchMenuItem = isVisible;
        invalidateOptionsMenu();
    }

    /**
     * Recomputes mIsSearchMode from the topmost fragment: true only when it is one of the two
     * address-book list fragments, and false when there are no fragments.
     */
    private void checkIsAddressBookHomePage() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            mIsSearchMode = (fragment instanceof AddressBookWithMoreInviteFragment)
                    || (fragment instanceof AddressBookFragment);
        } else {
            mIsSearchMode = false;
        }
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The analytics agent is told about the item and about the handled result; the value
        // returned is still the superclass's answer.
        VdsAgent.onOptionsItemSelected(this, item);
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void gotoNextFragment(BaseAddressBookFragment fragment) {
        // Any pushed fragment other than the search fragment sets mIsSearchMode and refreshes the
        // menu. The fragment is added with addToBackStack so that back removes it and shows the
        // list beneath.
        if (!(fragment instanceof AddressBookSearchFragment)) {
            mIsSearchMode = true;
            invalidateOptionsMenu();
        }
        getSupportFragmentManager().beginTransaction()
                .add(FRAGMENT_CONTAINER_ID, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void checkContactList(List<Contact> contacts) {
        // Changes the given contacts in place so list rows show shield and selection state; the
        // selection test uses contactId, so role entries keyed by roleId are not matched here.
        for (Contact contact : contacts) {
            contact.isShield = mShieldContactSets.contains(contact.contactId);
            contact.isSelected = mSelectedContactMaps.containsKey(contact.contactId);
        }
    }

    @Override
    public void onBackPressed() {
        // When the search fragment is on top, search is closed first; the pop below then removes
        // the fragment itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0 && fragments.get(fragments.size() - 1) instanceof AddressBookSearchFragment) {
            hideSearch();
        }
        // popBackStackImmediate returns false when nothing is stacked, and only then does the
        // default back action finish the activity. Afterwards the mode and menu are refreshed for
        // whatever fragment is now on top.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
        checkIsAddressBookHomePage();
        invalidateOptionsMenu();
    }

    @Override
    public void onContactSelected(Contact contact, String eventKey) {
        // Rejects the pick once the list has reached the limit. Example: with limit 3 and 3
        // contacts already picked, the dialog shows and the button is refreshed with a null key,
        // so the fragment can update its rows.
        if(mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount){//超过最大限制
            if(TextUtils.isEmpty(mOverSelectableCountTips)){
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }
        mSelectedContactList.add(contact);
        mSelectedContactMaps.put(contact.contactId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        // Single-pick flows (types 1, 17 and 20, or mSelectMode 1) confirm at once. Type 13
        // instead posts the one contact as a knowledge-admin result and finishes without setting
        // mSelectSuccess.
        if (mSelectType == 1
                || mSelectType == 17
                || mSelectMode == 1
                || mSelectType == 20) {
            confirmSelect();
        } else if (mSelectType == 13) {
            MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
            finish();
        } else {
            handleConfirmButton(eventKey);
        }
    }

    @Override
    public void onContactCancelSelected(Contact contact, String eventKey) {
        // Removes the first entry with the same contactId. The break right after remove stops the
        // loop before the list iterator runs again on a changed list.
        for (Contact con : mSelectedContactList) {
            if (con.contactId.equals(contact.contactId)) {
                mSelectedContactList.remove(con);
                mSelectedContactMaps.remove(con.contactId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(eventKey);
    }

    @Override
    public void handleConfirmButton(String eventKey) {
        // Counts whichever list matches the mode, then posts a select event carrying eventKey so
        // fragments can sync their checkmarks. Zero disables the button with its plain label;
        // otherwise the count goes in the label, for example 2 picks gives the format string
        // filled with 2.
        int selctedCount = 0;
        if(mSelectType == 10 || mSelectType == 15){
            selctedCount = mSelectedGroupList.size();
            MDEventBus.getBus().post(new SelectGroupEvent(eventKey));
        }else {
            selctedCount = mSelectedContactList.size();
            MDEventBus.getBus().post(new SelectContactEvent(eventKey));
        }
        if (selctedCount == 0) {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, selctedCount));
        }
    }

    @Override
    public void onGroupSelected(Group group, String eventKey) {
        // The group limit test uses equality. Example: with limit 5 and 5 groups picked, the sixth
        // pick opens the dialog instead of being added.
        if(mMaxSelectableCount > 0 && mSelectedGroupList.size() == mMaxSelectableCount){//超过最大限制
            if(TextUtils.isEmpty(mOverSelectableCountTips)){
                mOverSelectableCountTips = getString(R.string.over_selectable_groups_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }
        mSelectedGroupList.add(group);
        mSelectedGroupMaps.put(group.groupId, group);
        mSelectedGroupAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedGroupList.size() - 1);
        handleConfirmButton(eventKey);
    }

    @Override
    public void onGroupCancelSelected(Group group, String eventKey) {
        // Matches by groupId and breaks right after removing, for the same iterator reason as the
        // contact removal.
        for (Group gp : mSelectedGroupList) {
            if (gp.groupId.equals(group.groupId)) {
                mSelectedGroupList.remove(gp);
                mSelectedGroupMaps.remove(gp.groupId);
                break;
            }
        }
        mSelectedGroupAdapter.notifyDataSetChanged();
        handleConfirmButton(eventKey);
    }

    @Override
    public void showOverSelectableCountDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.tips)
                .content(mOverSelectableCountTips)
                .positiveText(R.string.confirm)
                .build().show();
    }

    @Override
    public void checkGroupList(List<Group> groups) {
        for (Group group : groups) {
            group.isSelected = mSelectedGroupMaps.containsKey(group.groupId);
        }
    }

    @Override
    public void onContactAllSelected(List<Contact> datas, boolean isSelected) {
        // Bulk change from a select-all toggle. On select, only contacts already flagged
        // isSelected and not yet in the map are added, which avoids duplicates. On deselect, the
        // stored instance is taken from the map and removed, so the list loses the object it
        // actually holds even if the caller passed a different copy.
        if (isSelected) {
            for (Contact con : datas) {
                if (con.isSelected) {
                    if (!mSelectedContactMaps.containsKey(con.contactId)) {
                        mSelectedContactMaps.put(con.contactId, con);
                        mSelectedContactList.add(con);
                    }
                }
            }
        } else {
            for (Contact contact : datas) {
                Contact con = mSelectedContactMaps.get(contact.contactId);
                if (con != null) {
                    mSelectedContactList.remove(con);
                    mSelectedContactMaps.remove(con.contactId);
                }
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        // Scrolling only happens when something is left, because scrolling to position -1 on an
        // empty list is not valid.
        if (mSelectedContactList.size() > 0) {
            mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        }
        handleConfirmButton(null);
    }

    @Override
    public void showSelectedBottomView(boolean isShow) {
        if (isShow) {
            mRlSelectView.setVisibility(View.VISIBLE);
        } else {
            mRlSelectView.setVisibility(View.GONE);
        }
    }

    /**
     * Same limit check as onContactSelected, but the entry is indexed by roleId, and only type 1
     * confirms at once; type 13 posts a knowledge-admin result and finishes.
     */
    @Override
    public void onRoleSelected(Contact contact, String eventKey) {
        if(mMaxSelectableCount > 0 && mSelectedContactList.size() >= mMaxSelectableCount){//超过最大限制
            if(TextUtils.isEmpty(mOverSelectableCountTips)){
                mOverSelectableCountTips = getString(R.string.over_selectable_contacts_count_tips_format, mMaxSelectableCount);
            }
            showOverSelectableCountDialog();
            handleConfirmButton(null);
            return;
        }
        mSelectedContactList.add(contact);
        mSelectedContactMaps.put(contact.roleId, contact);
        mSelectedContactAdapter.notifyDataSetChanged();
        mRvSelected.smoothScrollToPosition(mSelectedContactList.size() - 1);
        if (mSelectType == 1) {
            confirmSelect();
        } else if (mSelectType == 13) {
            MDEventBus.getBus().post(new KnowledgeAdminSelectResultEvent(mClass, mSourceId, contact));
            finish();
        } else {
            handleConfirmButton(eventKey);
        }
    }

    @Override
    public void onRoleCancelSelected(Contact contact, String eventKey) {
        // Entries with an empty roleId are skipped so ordinary contacts cannot match, and the
        // first role match is removed before the loop stops.
        for (Contact con : mSelectedContactList) {
            if (!TextUtils.isEmpty(con.roleId)
                    && con.roleId.equals(contact.roleId)) {
                mSelectedContactList.remove(con);
                mSelectedContactMaps.remove(con.roleId);
                break;
            }
        }
        mSelectedContactAdapter.notifyDataSetChanged();
        handleConfirmButton(eventKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted on every destroy, after super.onDestroy, so listeners always learn the screen
        // closed; mSelectSuccess tells a confirmed finish from a cancelled one.
        MDEventBus.getBus().post(new InviteWorkmateFinishEvent(mClass, mSourceId, mSelectSuccess));
    }
}
