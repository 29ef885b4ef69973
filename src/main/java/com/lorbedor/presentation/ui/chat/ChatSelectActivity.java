/*
 * Lists chat sessions so the user can pick recipients, then hands the choice on according to
 * mFromSourceType. In single-choice mode a tapped row goes straight to selectMultiSession. After
 * the menu switches to multi-choice, taps, the contact picker and the group picker all feed one
 * shared mSelectSessionList, capped at SELECT_MAX_COUNT. That list is mirrored in the horizontal
 * selected strip, in the rows' selected flags and in the confirm button. Picker results and a
 * sticky file-dispatch event arrive through MDEventBus. Search text is debounced 100 ms before the
 * presenter's search word changes and the list reloads.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.ui.chat.adapter.SelectChatAdapter;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatListSelectAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.FileDispatchDialog;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@RequireBundler
public class ChatSelectActivity extends BaseLoadMoreActivity<SessionVM> implements IChatSelectView {

    /**
     * Cap on selected sessions in multi-choice mode: it blocks further taps and is passed to the
     * pickers, minus what they cannot change, as their remaining budget.
     */
    public static final int SELECT_MAX_COUNT = 10;

    @Inject
    IChatSelectPresenter mPresenter;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_create_chat)
    TextView mTvCreateChat;
    @BindView(R.id.tv_more_contact)
    TextView mTvMoreContact;
    @BindView(R.id.tv_more_group)
    TextView mTvMoreGroup;
    @BindView(R.id.rv_selected)
    RecyclerView mRvSelected;
    @BindView(R.id.rl_select_view)
    RelativeLayout mRlSelectView;

    private SelectChatAdapter mSelectAdapter;
    /**
     * Ordered selection shared by reference with SelectChatAdapter, which is built on this same
     * list, so it must be mutated in place and never reassigned. Duplicates are kept out by
     * contains checks, which rely on Session's equals.
     */
    private final ArrayList<Session> mSelectSessionList = new ArrayList<>();

    /**
     * Source-only annotation grouping the mode constants; in the code here mType only ever moves
     * from SINGLE_CHOICE to MULTI_CHOICE, through the menu.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SINGLE_CHOICE = 0;
        int MULTI_CHOICE = 1;
    }

    private int mType = Type.SINGLE_CHOICE;

    /**
     * Receives every search text change; null is pushed on clear and close, so subscribers must
     * accept null.
     */
    private Subject<String, String> mSubject = PublishSubject.create();

    /**
     * Callback Information
     */
    @Arg
    Class mClass;
    /**
     * mClass and mId travel back unchanged in EventChatSelectResult so the requesting screen can
     * recognise its own result.
     */
    @Arg
    String mId;

    @Arg
    @Required(false)
    String mShareText;
    @Arg
    @Required(false)
    String mShareURL;
    @Arg
    @Required(false)
    ArrayList<File> mShareFiles;
    /**
     * Chooses the branch in selectMultiSession; a value matching no case makes confirming do
     * nothing.
     */
    @Arg
    int mFromSourceType;
    /**
     * Filled only by the sticky EventFileDispatch; while it is null, source type 1 posts a result
     * event and finishes instead of showing the dispatch dialog.
     */
    private EventFileDispatch mEventFileDispatch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_select;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregister before super so no bus event reaches the screen while it is being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.send_message);

        // Single choice selects the row at once. Multi choice toggles the row, refreshing only
        // that row, which is why add and remove pass isClick true and skip the full main-list
        // refresh.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SessionVM>() {
            @Override
            public void onItemClick(SessionVM itemT, int position) {
                switch (mType) {
                    case Type.SINGLE_CHOICE:
                        selectSingleSession(itemT.getData());
                        break;
                    case Type.MULTI_CHOICE:
                        if (itemT.isSelected()) {
                            itemT.setSelected(false);
                            mAdapter.notifyHFItemChanged(position);
                            removeSelectSession(itemT.getData(), true);
                        } else {
                            // At 10 selected, an 11th tap only shows the limit dialog; deselecting
                            // is always allowed.
                            if (mSelectSessionList.size() >= SELECT_MAX_COUNT) {
                                new MaterialDialog.Builder(ChatSelectActivity.this)
                                        .title(R.string.tips)
                                        .content(getString(R.string.over_selectable_contacts_count_tips_format, SELECT_MAX_COUNT))
                                        .positiveText(R.string.confirm)
                                        .build()
                                        .show();
                            } else {
                                itemT.setSelected(true);
                                mAdapter.notifyHFItemChanged(position);
                                addSelectSession(itemT.getData(), true);
                            }
                        }
                        break;
                }
            }
        });

        RxViewUtil.clicks(mTvCreateChat)
                  .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          // The current user is passed as shielded so the picker cannot offer a
                          // chat with oneself; there is no preselection or count limit here.
                          ArrayList<Contact> shieldContactList = new ArrayList<>();
                          shieldContactList.add(mPresenter.getCurUser());
                          Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                                  .mShieldContactList(shieldContactList)
                                  .start(ChatSelectActivity.this);
                      }
                  });

        RxViewUtil.clicks(mTvMoreContact)
                .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          ArrayList<Contact> shieldContactList = new ArrayList<>();
                          shieldContactList.add(mPresenter.getCurUser());

                          // The budget leaves room for groups already chosen, because contacts are
                          // passed preselected and the picker's result replaces all contact
                          // entries. Example: 2 post groups, 1 other group and 3 contacts gives
                          // 10-2-1 = 7 contacts allowed, the 3 included.
                          Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                                  .mSelectedContactList(getSelectContacts())
                                  .mShieldContactList(shieldContactList)
                                  .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectPostGroups().size() - getNotSelectPostGroupSize())
                                  .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                                  .start(ChatSelectActivity.this);
                      }
                  });

        RxViewUtil.clicks(mTvMoreGroup)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Mirror of the contact picker: only post groups are preselected and
                        // replaced by the result, so contacts and non-post groups are subtracted
                        // from the budget.
                        Bundler.addressBookSelectActivity(10, ChatSelectActivity.class, null)
                                .mSelectedGroupList(getSelectPostGroups())
                                .mSelectType(15)
                                .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectContacts().size() - getNotSelectPostGroupSize())
                                .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                                .start(ChatSelectActivity.this);
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                  .subscribe(new Action1<Void>() {
                      @Override
                      public void call(Void aVoid) {
                          // An empty selection is ignored; updateSelectedBottomBar also keeps the
                          // button disabled at zero.
                          if (mSelectSessionList.size() > 0) {
                              selectMultiSession(mSelectSessionList);
                          }
                      }
                  });

        // Only the last value in any 100 ms burst is applied, so typing "abc" quickly causes one
        // reload. The result is moved to the main thread because refresh touches views.
        mSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String value) {
                        mPresenter.setSearchWord(value);
                        refresh();
                    }
                });

        addSearchCallback(new SearchCallback() {
            @Override
            public void onSearchTextChanged(String value) {
                mSubject.onNext(value);
            }

            @Override
            public void onSearchTextSubmit(String value) {
                mSubject.onNext(value);
            }

            @Override
            public void onSearchClear() {
                mSubject.onNext(null);
            }

            @Override
            public void onSearchClose() {
                mSubject.onNext(null);
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new ChatListSelectAdapterItem();
    }

    /**
     * Creates mSelectAdapter, which updateSelectedBottomBar always notifies, so this must run
     * before any selection change. The closing call sets the button's initial disabled state.
     */
    @Override
    public void switchToMultiChoice() {
        mTvCreateChat.setVisibility(View.GONE);
        mTvMoreContact.setVisibility(View.VISIBLE);
        mTvMoreGroup.setVisibility(View.VISIBLE);
        mRlSelectView.setVisibility(View.VISIBLE);

        mRvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSelectAdapter = new SelectChatAdapter(mSelectSessionList);
        mRvSelected.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnChatOnlyAvatarClickListener(new ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener() {
            @Override
            public void onSessionClick(int position) {
                // A click in the selected strip passes isClick false, so every row's selected flag
                // is re-derived and the whole main list redrawn.
                removeSelectSession(mSelectSessionList.get(position), false);
                updateCurSessionListSelected();
            }
        });

        updateSelectedBottomBar(false);
    }

    /**
     * Single choice reuses the multi path with a one-element list, so every source type behaves
     * the same.
     */
    @Override
    public void selectSingleSession(Session session) {
        ArrayList<Session> rows = new ArrayList<>();
        rows.add(session);
        selectMultiSession(rows);
    }

    /**
     * Each branch either finishes with a result event or defers sending to the presenter through a
     * dialog, which passes in the user's extra message. The same session list is handed to the
     * dialog and to the presenter call.
     */
    @Override
    public void selectMultiSession(ArrayList<Session> sessions) {
        // 1: pick chats (file dispatch or result callback), 2: share text/link, 3: share images, 4: share files
        switch (mFromSourceType) {
            // With a dispatch entity, the dialog's send action passes it to the presenter with the
            // sessions and attached message.
            case 1:
                if (mEventFileDispatch != null) {
                    new FileDispatchDialog.Builder()
                            .sessions(sessions)
                            .sendAction(new Action1<String>() {
                                @Override
                                public void call(String attachMessage) {
                                    mPresenter.sendChatMessage(sessions, attachMessage, mEventFileDispatch.mDispatchEntity);
                                }
                            })
                            .dispatchEntity(mEventFileDispatch.mDispatchEntity)
                            .build(this)
                            .show();
                } else {
                    sendSelectSuccessEvent(sessions);
                    finishView();
                }
                break;
            case 2:
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareText(mShareText)
                        .setShareURL(mShareURL)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                // A non-empty URL makes it a link share carrying the text as well;
                                // otherwise only the text is sent.
                                if (!TextUtils.isEmpty(mShareURL)) {
                                    mPresenter.sendShareLinkMessage(sessions, attachMessage, mShareText, mShareURL);
                                } else {
                                    mPresenter.sendShareTextMessage(sessions, attachMessage, mShareText);
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case 3:
            case 4:
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareFiles(mShareFiles)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String attachMessage) {
                                // Source types 3 and 4 share a dialog and a presenter call, which
                                // differ only by the flag, true for 3 alone.
                                mPresenter.sendShareMessage(sessions, attachMessage, mShareFiles, mFromSourceType == 3);
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // check filters out picker results meant for other screens; this screen always starts
        // pickers with its own class and a null id.
        if (event.check(ChatSelectActivity.class, null)) {
            switch (mType) {
                case Type.SINGLE_CHOICE:
                    // One contact becomes a type 1 session built from the contact's id, avatar and
                    // name, and is selected like a tapped row. Several contacts go to the
                    // presenter to create a chat, and an empty result does nothing.
                    if (event.mSelectedContactList.size() == 1) {
                        Session session = new Session();
                        Contact contact = event.getSingleSelectedContact();
                        session.id = contact.contactId;
                        session.type = 1;
                        session.avatar = contact.avatar;
                        session.name = contact.fullName;
                        selectSingleSession(session);
                    } else if (event.mSelectedContactList.size() > 1) {
                        mPresenter.createChat(event.mSelectedContactList);
                    }
                    break;
                case Type.MULTI_CHOICE:
                    // In multi-choice mode the result replaces the contact part of the selection
                    // rather than adding to it.
                    addSelectContacts(event.mSelectedContactList);
                    break;
            }
        }
    }

    @Override
    @Subscribe
    public void onGroupSelectResultEvent(GroupSelectResultEvent event) {
        if (event.check(ChatSelectActivity.class, null)) {
            // The group picker is only reachable in multi-choice mode, where mSelectAdapter exists
            // for the merge's refresh.
            addSelectGroups(event.mSelectedGroupList);
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered on registration.
     */
    @Override
    @Subscribe(sticky = true)
    public void onFileDispatchEvent(EventFileDispatch event) {
        mEventFileDispatch = event;
    }

    @Override
    public void sendSelectSuccessEvent(ArrayList<Session> rows) {
        MDEventBus.getBus().post(new EventChatSelectResult(mClass, mId, rows));
    }

    @Override
    public List<Session> getSelectedSessions() {
        return mSelectSessionList;
    }

    @Override
    public void shareSuccess(ArrayList<Session> sessions) {
        // Both branches open the home screen on tab 0 and post a sticky event so the home screen
        // gets it once it registers. Only a single-session share carries that session.
        if (sessions.size() == 1) {
            Bundler.newHomeActivity().mTabIndex(0).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(2, null, sessions.get(0)));
        } else {
            Bundler.newHomeActivity().mTabIndex(0).start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(3, null, null));
        }
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_select, menu);
        MenuItem menuMultiChoice = menu.findItem(R.id.menu_multi_choice);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        // Multi-choice is offered only in single mode outside search. Search is hidden while a
        // search is shown.
        menuMultiChoice.setVisible(!isSearched() && mType == Type.SINGLE_CHOICE);
        menuSearch.setVisible(!isSearched());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls bracket the handling and report whether super consumed the item.
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_multi_choice:
                // mType changes before invalidateOptionsMenu so the rebuilt menu hides the
                // multi-choice item.
                mType = Type.MULTI_CHOICE;
                invalidateOptionsMenu();
                switchToMultiChoice();
                break;
            case R.id.menu_search:
                showSearch(util().res().getString(R.string.chat));
                break;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * New Contact objects are built from type 1 sessions on each call, so changing them does not
     * affect the selection.
     */
    private ArrayList<Contact> getSelectContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();

        for (Session session : mSelectSessionList) {
            if (session.type == 1) {
                Contact c = new Contact();
                c.contactId = session.id;
                c.fullName = session.name;
                c.avatar = session.avatar;
                contacts.add(c);
            }
        }
        return contacts;
    }

    /**
     * Only type 2 sessions with ispost set count as post groups, the kind the group picker can
     * preselect and return.
     */
    private ArrayList<Group> getSelectPostGroups() {
        ArrayList<Group> postGroups = new ArrayList<>();
        for (Session session : mSelectSessionList) {
            if (session.type == 2 && session.ispost) {
                Group group = new Group();
                group.groupId = session.id;
                group.avatar = session.avatar;
                group.groupName = session.name;
                postGroups.add(group);
            }
        }
        return postGroups;
    }

    /**
     * Type 2 sessions without ispost can only come from tapped rows; the pickers cannot remove
     * them, so they are counted against both pickers' budgets.
     */
    private int getNotSelectPostGroupSize() {
        int notPostGroupSize = 0;
        for (Session session : mSelectSessionList) {
            if (session.type == 2 && !session.ispost) {
                notPostGroupSize++;
            }
        }
        return notPostGroupSize;
    }

    /**
     * The selection is synced to the picker result: contact sessions missing from the result are
     * dropped, new ones are appended at the end, and other types keep their places. Example: [A,
     * G1, B] with result [B, C] becomes [G1, B, C].
     */
    private void addSelectContacts(List<Contact> selectContacts) {
        if (selectContacts != null) {
            List<Session> selectContactSessions = new ArrayList<>();
            for (Contact c : selectContacts) {
                Session s = new Session();
                s.type = 1;
                s.id = c.contactId;
                s.name = c.fullName;
                s.avatar = c.avatar;
                selectContactSessions.add(s);
            }

            Iterator<Session> iterator = mSelectSessionList.iterator();
            while (iterator.hasNext()) {
                Session session = iterator.next();
                // Removal goes through the Iterator so the list is not changed under a for-each
                // loop, which would throw ConcurrentModificationException.
                if (session.type == 1 && !selectContactSessions.contains(session)) {
                    iterator.remove();
                }
            }
            for (Session session : selectContactSessions) {
                if (!mSelectSessionList.contains(session)) {
                    mSelectSessionList.add(session);
                }
            }

            updateCurSessionListSelected();
            updateSelectedBottomBar(false);
        }
    }

    /**
     * Same replace-and-append merge as for contacts, limited to post groups; non-post groups and
     * contacts are untouched.
     */
    private void addSelectGroups(List<Group> selectGroups) {
        if (selectGroups != null) {
            List<Session> selectGroupSessions = new ArrayList<>();
            for (Group g : selectGroups) {
                Session s = new Session();
                s.type = 2;
                s.ispost = true;
                s.id = g.groupId;
                s.name = g.groupName;
                s.avatar = g.avatar;
                selectGroupSessions.add(s);
            }

            Iterator<Session> iterator = mSelectSessionList.iterator();
            while (iterator.hasNext()) {
                Session session = iterator.next();
                if (session.type == 2 && session.ispost && !selectGroupSessions.contains(session)) {
                    iterator.remove();
                }
            }
            for (Session session : selectGroupSessions) {
                if (!mSelectSessionList.contains(session)) {
                    mSelectSessionList.add(session);
                }
            }

            updateCurSessionListSelected();
            updateSelectedBottomBar(false);
        }
    }

    /**
     * Rederives every loaded row's flag from the selection. ArrayList.contains calls vm.equals on
     * each Session, so this depends on SessionVM's equals matching a Session.
     */
    private void updateCurSessionListSelected() {
        for (SessionVM vm : mList) {
            if (mSelectSessionList.contains(vm)) {
                vm.setSelected(true);
            } else {
                vm.setSelected(false);
            }
        }
    }

    /**
     * A duplicate add is ignored and causes no refresh.
     */
    private void addSelectSession(Session session, boolean isClick) {
        if (!mSelectSessionList.contains(session)) {
            mSelectSessionList.add(session);
            updateSelectedBottomBar(isClick);
        }
    }

    /**
     * isClick true means the caller already flipped and refreshed the row; otherwise every flag is
     * recomputed here.
     */
    private void removeSelectSession(Session session, boolean isClick) {
        if (mSelectSessionList.contains(session)) {
            mSelectSessionList.remove(session);
            if (!isClick) {
                updateCurSessionListSelected();
            }
            updateSelectedBottomBar(isClick);
        }
    }

    /**
     * With zero selected the button is disabled and shows the plain label; otherwise it shows the
     * count, e.g. 3 selected formats confirm_format_selected with 3. The strip always refreshes,
     * the main list only when not already handled by a row click.
     */
    private void updateSelectedBottomBar(boolean isClick) {
        int selectedCount = mSelectSessionList.size();
        if (selectedCount == 0) {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, selectedCount));
        }
        mSelectAdapter.notifyDataSetChanged();
        if (!isClick) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
