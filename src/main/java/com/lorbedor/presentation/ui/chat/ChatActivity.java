/*
 * Runs one conversation screen: initInjector reads the Session from the launch extras, injects the
 * presenter and registers for event-bus events, and setView builds a bottom-anchored message list,
 * a send button and the scroll trigger for older pages. Messages reach the list from sends through
 * the presenter, from history pages passed to addHistory, and from received or status events, each
 * matched on the session id. The adapter's data list is the one shared state; the add, history,
 * remove and refresh methods edit it and notify the adapter by position, while many events just
 * redraw every row. The draft is restored in initData and handed back to the presenter in onPause.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A conversation with a person or a group: the messages of this visit and an input box that
 * sends text through the chat socket.
 */
@RequireBundler
public class ChatActivity extends ChatBaseActivity implements IChatView {

    /**
     * Set by ChatActivity_MembersInjector when initInjector runs the component's inject; nearly
     * every method here calls it.
     */
    @Inject
    IChatPresenter mPresenter;

    /**
     * Read from the launch extras by Bundler.inject in initInjector; its id is compared with the
     * session id of incoming messages and tags the pickers opened from the menu.
     */
    @Arg
    Session mSession;

    private RecyclerView mRvMessages;
    private EditText mEtInput;
    private ChatActivityAdapter mAdapter;

    @Override
    protected ViewGroup getLayoutView() {
        return (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_chat, null);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initInjector() {
        // Fills mSession from the launch extras before the component and event bus are set up.
        Bundler.inject(this);
        // Injects mPresenter through ChatActivity_MembersInjector, which also injects the base
        // activity's fields.
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the whole life of the screen.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // the base screen hides the toolbar's title; a chat shows its contact's or group's name
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // A missing session gives an empty title instead of reading a field of null.
        setTitle(mSession == null ? "" : mSession.name);
        mRvMessages = (RecyclerView) findViewById(R.id.rv_chat_messages);
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        Button btnSend = (Button) findViewById(R.id.btn_chat_send);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // stackFromEnd lays rows out from the bottom, so a short conversation sits next to the
        // input box and the newest message is on the lowest row.
        layoutManager.setStackFromEnd(true);
        mRvMessages.setLayoutManager(layoutManager);
        mAdapter = new ChatActivityAdapter(this, getCurUserId(), this, util().cardLoader());
        mRvMessages.setAdapter(mAdapter);
        mRvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops and the list can no longer move up, meaning its
                // oldest loaded row is at the top, and the presenter still reports more data; then
                // the next page for this session is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)
                        && mPresenter.hasMoreData()) {
                    mPresenter.getMoreData(mSession.id);
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is not sent and stays in the box; the text that is sent is
                // the untrimmed one.
                String text = mEtInput.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    mPresenter.sendMessage(util().socketManager().generateTextMessage(mSession, text), false, null);
                    // Cleared only after the message is handed on, so a pause right after sending
                    // hands an empty draft to the presenter.
                    mEtInput.setText("");
                }
            }
        });
    }

    private String getCurUserId() {
        // Null when no user is signed in; the adapter receives this id when it is built in
        // setView.
        return mPresenter.getCurUser() == null ? null : mPresenter.getCurUser().contactId;
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        // The draft is a JSON object whose "content" string goes back into the input; for example
        // a draft with content "hi" restores "hi", a draft without that key restores an empty
        // string through optString, and text that is not JSON clears the box instead of throwing.
        if (mSession != null && !TextUtils.isEmpty(mSession.draft)) {
            try {
                mEtInput.setText(new org.json.JSONObject(mSession.draft).optString("content"));
            } catch (org.json.JSONException e) {
                mEtInput.setText("");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_chat_album:
                // The picker is tagged with ChatActivity and this session's id;
                // onImageSelectResultEvent only accepts a result whose check passes for both, so a
                // picker opened from another chat does not send here.
                Bundler.imageSelectorActivity(false, mPresenter.getMaxImageSelectCount(), true, ChatActivity.class, mSession.id)
                        .start(this);
                return true;
            case R.id.menu_chat_file:
                // Same tagging for the file picker, matched in onFileSelectResultEvent.
                Bundler.fileSelectActivity(null, ChatActivity.class, mSession.id).start(this);
                return true;
            case R.id.menu_chat_location:
                // The location picker takes no session tag; eventSendAddress sends whatever
                // location event arrives into this chat.
                Bundler.sendAddressActivity(null, SendAddressActivity.Type.Select_Chat_Address).start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, also with an empty input, so the draft given to the presenter
        // always matches the box; the last argument tells group sessions from one-to-one ones.
        if (mSession != null) {
            mPresenter.updateDraft(mEtInput.getText(), false, mSession.id, mSession.name, mSession.avatar,
                    mSession.type == Session.Type.GROUP);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no handler runs while the screen is being torn
        // down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ChatActivityAdapter getChatAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }

    @Override
    public Session getSession() {
        return mSession;
    }

    @Override
    public void addMessage(SessionMsgEntity message) {
        // Appends at the end and scrolls to it, so a new message is brought into view even when
        // the user had scrolled up to older ones.
        mAdapter.addData(message);
        mRvMessages.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void addHistory(List<SessionMsgEntity> messages) {
        // Works on a copy so the caller's list is not changed; rows already shown are removed by
        // equals, so for example a page [m1, m2, m3] against a list [m3, m4] inserts only m1 and
        // m2 at positions 0 and 1.
        List<SessionMsgEntity> earlier = new ArrayList<>(messages);
        earlier.removeAll(mAdapter.getDataList());
        // a page that comes after a message was sent and before the list was laid out again would
        // leave the scroll aimed at that message's old index: the newest stays in view
        boolean atNewest = !mRvMessages.canScrollVertically(1);
        mAdapter.getDataList().addAll(0, earlier);
        // Notifying just the inserted range at the top lets the rows already shown keep their
        // items while the older ones appear above them.
        mAdapter.notifyItemRangeInserted(0, earlier.size());
        if (atNewest) {
            mRvMessages.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void removeMessage(SessionMsgEntity message) {
        // Found by equals; a message that is not listed leaves the list unchanged.
        int position = mAdapter.getDataList().indexOf(message);
        if (position != -1) {
            mAdapter.getDataList().remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void refreshMessage(SessionMsgEntity message) {
        // Only the row of an equal message is redrawn; a null or unlisted message does nothing.
        int position = message == null ? -1 : mAdapter.getDataList().indexOf(message);
        if (position != -1) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public SessionMsgEntity getMessage(int position) {
        // Positions outside the list give null, so the click handlers below can receive a position
        // that no longer exists without throwing.
        return position >= 0 && position < mAdapter.getItemCount() ? mAdapter.getItem(position) : null;
    }

    @Override
    public void gotoGroupChat(Session session) {
        // Opens the given session as a new chat screen and closes this one, so back does not
        // return to this conversation.
        Bundler.chatActivity(session).start(this);
        finish();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onMsgAvatarLongClick(int position) {
    }

    @Override
    public void onMsgTextClick(int position) {
    }

    @Override
    public void onMsgErrorClick(int position) {
        // The failed message is handed to the presenter with its row position and id; an
        // out-of-range position does nothing.
        SessionMsgEntity message = getMessage(position);
        if (message != null) {
            mPresenter.getFaultMessage(position, message.id, null);
        }
    }

    @Override
    public void onGroupCreateCardClick() {
    }

    @Override
    public void onMsgTextLongClick(View view, final int position, boolean fromMe) {
        final SessionMsgEntity entity = getMessage(position);
        // Only messages with text in msg.con get a menu; the card, picture, file, voice, video and
        // location long-presses below all route here, so such a message without that text shows no
        // menu.
        if (entity == null || entity.msg == null || TextUtils.isEmpty(entity.msg.con)) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.chat_pop_menu, popupMenu.getMenu());
        // Reference and join are never offered on this screen.
        popupMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
        popupMenu.getMenu().findItem(R.id.pop_menu_join).setVisible(false);
        // Revoke shows only for the user's own message that is not yet withdrawn and has reached
        // the sent status; a message still sending or failed cannot be revoked.
        popupMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(fromMe && !entity.iswd
                && entity.sendStatus == SocketManagerImpl.SEND_STATUS_SENT);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The content and user id are read when an item is tapped, not when the menu is
                // built.
                String content = entity.msg.con;
                String myId = getCurUserId();
                switch (item.getItemId()) {
                    case R.id.pop_menu_copy:
                        // Copy opens an edit screen with the message text instead of writing to
                        // the clipboard here.
                        Bundler.chatTextCopyEditActivity(ChatActivity.class, "", content).start(ChatActivity.this);
                        break;
                    case R.id.pop_menu_revoke:
                        // Group and one-to-one sessions withdraw through different presenter
                        // calls; the group call also passes the session name.
                        if (mSession.type == Session.Type.GROUP) {
                            mPresenter.withdrawGroupMessage(entity, mSession.id, mSession.name, 0);
                        } else {
                            mPresenter.withdrawUserMessage(entity, mSession.id, 0);
                        }
                        break;
                    case R.id.pop_menu_build_task:
                        // Task and schedule creation both get the message text as description and
                        // the current user's id.
                        Bundler.taskCreateActivity(0, ChatActivity.class, myId).mDescription(content).start(ChatActivity.this);
                        break;
                    case R.id.pop_menu_build_schedule:
                        Bundler.scheduleCreateOrEditActivity(0, ChatActivity.class, myId).description(content).start(ChatActivity.this);
                        break;
                }
                // Returning false reports the item click as not consumed.
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onMsgCardLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    public void onMsgPicLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    public void onMsgFileLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    public void onMsgVoiceLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    public void onMsgVideoLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    public void onMsgLocationLongClick(View view, int position, boolean fromMe) {
        onMsgTextLongClick(view, position, fromMe);
    }

    @Override
    @Subscribe
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        // Status changes and upload progress share showSent, so whichever comes first for a new
        // outgoing message adds its row.
        showSent(event.mEntity);
    }

    @Override
    @Subscribe
    public void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated event) {
        showSent(event.mEntity);
    }

    /**
     * A message going out to this chat, sent here or from another screen (a picture shared in),
     * shows from its first event on; one already shown is refreshed.
     */
    private void showSent(SessionMsgEntity message) {
        // Example: a picture shared in from another screen raises its first event for this session
        // before it is listed, so it is appended; later events for it only redraw its row. Events
        // for other sessions, or with no session open, go to refreshMessage, which finds no row
        // and does nothing.
        if (mSession != null && TextUtils.equals(message.sessionId, mSession.id) && !mAdapter.getDataList().contains(message)) {
            addMessage(message);
        } else {
            refreshMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSocketConnectStatus(EventChatConnectionChanged event) {
        // Each reconnect reloads the presenter's data; a disconnect changes nothing here. This is
        // the one handler that asks for delivery on the main thread.
        if (event.mIsConnected) {
            mPresenter.initData();
        }
    }

    @Subscribe
    public void eventSendAddress(EventSendChatAddress event) {
        // Events without a location are ignored; the message is built for this session.
        if (event.mLocation != null) {
            mPresenter.sendMessage(util().socketManager().generateAddressMessage(mSession, event.mLocation), false, null);
        }
    }

    @Override
    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        // Results tagged for another screen or session, or carrying no images, are dropped.
        if (mSession == null || !event.check(ChatActivity.class, mSession.id) || event.getSelectedImages() == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageFile imageFile : event.getSelectedImages()) {
            paths.add(imageFile.path);
        }
        // All chosen paths go to the presenter in one call, with no ready-made message.
        mPresenter.sendMessage(null, paths, false, mSession.id);
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only contacts chosen from a picker tagged with this chat are added as members.
        if (mSession != null && event.check(ChatActivity.class, mSession.id)) {
            mPresenter.addMembers(event.mSelectedContactList);
        }
    }

    @Override
    public void onEventVoiceAsRead(EventVoiceAsRead event) {
        // This handler and the other ones below that only call notifyDataSetChanged redraw every
        // row, whatever the event carries.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventGroupNoticeChanged(EventGroupNoticeChanged event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventRemovedFromGroup(EventRemovedFromGroup event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventGroupRenamed(EventGroupRenamed event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventRecordVideo(EventVideoRecordEnd event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventMessageWithdraw(EventMessageWithdraw event) {
        // Every listed message with the withdrawn id is marked withdrawn, its text replaced by the
        // revoked notice and its row redrawn; a message with no msg body is left as it is.
        for (SessionMsgEntity message : mAdapter.getDataList()) {
            if (TextUtils.equals(message.id, event.mMsgId) && message.msg != null) {
                message.iswd = true;
                message.msg.con = getString(R.string.message_revoked);
                refreshMessage(message);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventMessageReceived(EventMessageReceived event) {
        // Only a message for this session that is not already listed is appended, so a repeated
        // event adds no duplicate row; the session's unread count is then cleared because the
        // message was shown on this screen.
        if (mSession != null && TextUtils.equals(event.mEntity.sessionId, mSession.id)
                && !mAdapter.getDataList().contains(event.mEntity)) {
            addMessage(event.mEntity);
            util().socketManager().clearUnread(mSession);
        }
    }

    @Subscribe
    public void eventSocketConnectedEvent(SocketConnectedEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventRefreshSynchronizeTime(SessionSynchronizeTimeEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        // Wrapped as a one-to-one received event so group messages pass the same session and
        // duplicate checks.
        onEventMessageReceived(new EventMessageReceived(event.mEntity));
    }

    @Override
    @Subscribe
    public void onEventChatMemberAtSelected(EventChatMemberAtSelected event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onFileSelectResultEvent(FileSelectResultEvent event) {
        // Only a file result tagged for this chat and carrying a path is sent, built as a file
        // message for this session.
        if (mSession != null && event.check(ChatActivity.class, mSession.id) && event.getSelectedFilePath() != null) {
            mPresenter.sendMessage(util().socketManager().generateFileMessage(mSession, event.getSelectedFilePath()), false, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onSelectNodeSelectResultEvent(NodeSelectResultEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onEventShareTaskSelected(EventShareTaskSelected event) {
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventTaskSelect(AssociatedControlsEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onSendPostResultEvent(SendPostResultEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onScheduleSelectEvent(ScheduleSelectEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        mAdapter.notifyDataSetChanged();
    }
}
