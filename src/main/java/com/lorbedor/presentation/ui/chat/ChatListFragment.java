/*
 * Shows the chat sessions in a swipe-to-refresh RecyclerView driven by an injected presenter.
 * initInjector fills mPresenter; setView wires the layout manager, the adapter, scroll-end paging
 * and pull-to-refresh, then registers on the event bus. The presenter answers through
 * renderChatList, which hands the list to SessionAdapter to be diffed into the RecyclerView. Most
 * bus events ask the presenter to reload from local storage; connection-restored and reload events
 * ask for a network refresh instead. onDestroyView closes the delete dialog and unregisters from
 * the bus, which setView registered on.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.SessionDiffUtil;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;

import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab of the home screen: the chat sessions, newest first. Any chat event reloads the
 * list from the local database.
 */
@RequireBundler
public class ChatListFragment extends BaseFragmentV2 implements IChatListView {

    /**
     * Set by the view binder and nulled when the bindings are cleared, which is why showLoading
     * and hideLoading check it for null.
     */
    @BindView(R.id.srl_chat_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRecyclerView;

    /**
     * Filled by ChatListFragment_MembersInjector when initInjector runs; also handed to the base
     * class through bindPresenter.
     */
    @Inject
    IChatListPresenter mPresenter;

    /**
     * Created in setView, so renderChatList must not run before setView.
     */
    private SessionAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Paging gate: set from renderChatList's hasMore and cleared just before loadMreSession, so
     * one page is requested per render that reports more.
     */
    private boolean mHasMore;
    /**
     * Non-null only while the deleting progress dialog is on screen.
     */
    private MaterialDialog mRemoveDialog;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void initInjector() {
        // Builds a chat component on top of the application component and injects this fragment,
        // which is what sets mPresenter.
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SessionAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Pages when scrolling down reaches the last row: with 20 sessions, position 19 visible,
        // dy above 0 and mHasMore true, it calls loadMreSession once.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy above 0 limits paging to downward scrolls; an upward scroll that shows the
                // last row loads nothing.
                if (mHasMore && dy > 0
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // Cleared before the call, so further onScrolled callbacks in the same fling
                    // cannot send a second request before the next render.
                    mHasMore = false;
                    mPresenter.loadMreSession();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh passes true, while the connection and reload events below pass
                // false.
                mPresenter.refreshChatListFromNet(true);
            }
        });
        // From here until onDestroyView, every subscriber method below can be called.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderChatList(List<Session> sessions, boolean hasMore) {
        // Stored before the list is applied, so the scroll listener sees the new paging state as
        // soon as the new rows appear.
        mHasMore = hasMore;
        mAdapter.setSessions(sessions);
    }

    @Override
    public void showLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSessionRemoveProgressDialog() {
        // Not cancelable, so it stays up until hideSessionRemoveProgressDialog dismisses it.
        mRemoveDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.deleting)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public void hideSessionRemoveProgressDialog() {
        // Nulled after dismissing, so repeated calls, including the one from onDestroyView, do
        // nothing.
        if (mRemoveDialog != null) {
            mRemoveDialog.dismiss();
            mRemoveDialog = null;
        }
    }

    private void onSessionClick(Session session) {
        mPresenter.enterChatActivity(getActivity(), session);
    }

    private void onSessionLongClick(final Session session) {
        // Only the positive button removes the session; dismissing the dialog leaves the list as
        // it is.
        new DialogBuilder(getActivity())
                .content(R.string.chat_delete_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.removeSession(session);
                    }
                })
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventHomeMessageClick(HomeMessageClickEvent event) {
        // A tap on the tab while it is already shown brings the list back to the top.
        if (event.mLastPosition == 0 && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Only a change to connected refreshes; a disconnect is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatConnectionChanged(EventChatConnectionChanged event) {
        if (event.mIsConnected) {
            mPresenter.refreshChatListFromNet(false);
        }
    }

    /**
     * Subscribers without a threadMode use greenrobot's default POSTING mode and run on the thread
     * that posted the event, so the presenter calls below can run off the main thread.
     */
    @Subscribe
    public void onEventChatListReload(EventChatListReload event) {
        mPresenter.refreshChatListFromNet(false);
    }

    @Subscribe
    public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
        mPresenter.refreshChatListFromLocal();
    }

    /**
     * MAIN mode delivers this on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSessionSynchronizeStatus(SessionSynchronizeStatusEvent event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventClearUnRead(EventClearUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventClearAllUnRead(EventClearAllUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupNoticeChanged(EventGroupNoticeChanged event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupRenamed(EventGroupRenamed event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventMessageReceived(EventMessageReceived event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNewGroup(EventNewGroup event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNotificationClear(EventNotificationClear event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventRemovedFromGroup(EventRemovedFromGroup event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventSessionRemoved(EventSessionRemoved event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventSendClearUnRead(EventSendClearUnRead event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSessionDraftChanged(EventSessionDraftChanged event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNewNotify(EventNewNotify event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventChatConvertToGroup(EventChatConvertToGroup event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupAdminRemoved(EventGroupAdminRemoved event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupAdminAdded(EventGroupAdminAdded event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupMemberRemoved(EventGroupMemberRemoved event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventMessageUpdated(EventMessageUpdated event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventGroupShake(EventGroupShake event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventNewSession(EventNewSession event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventBanSpeak(EventBanSpeak event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Subscribe
    public void onEventPermitSpeak(EventPermitSpeak event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe
    public void onEventMessageWithdraw(EventMessageWithdraw event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe
    public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
        mPresenter.refreshChatListFromLocal();
    }

    /**
     * Subscribes to the entity type itself, so posting a NewWithdrawUserMessageEntity on the bus
     * reloads the list.
     */
    @Override
    @Subscribe
    public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    @Subscribe
    public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity event) {
        mPresenter.refreshChatListFromLocal();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the delete dialog before the view goes, so it does not outlive the fragment's
        // view.
        hideSessionRemoveProgressDialog();
        super.onDestroyView();
        // Matches the register in setView, so a recreated view registers again from a clean state.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Keeps its own list of sessions and swaps it by diff, so changed rows animate instead of the
     * whole list rebinding.
     */
    private class SessionAdapter extends RecyclerView.Adapter<SessionViewHolder> {
        private final LayoutInflater mInflater;
        private final List<Session> mSessions = new ArrayList<>();

        SessionAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        void setSessions(List<Session> sessions) {
            // A null list becomes empty, clearing every row; any other list is copied, so later
            // changes by the caller do not touch the adapter.
            List<Session> newList = sessions == null ? new ArrayList<Session>() : new ArrayList<>(sessions);
            // The diff runs on a snapshot of the old rows. The new rows are stored before
            // dispatchUpdatesTo, so item counts already match the new list when the notify calls
            // arrive.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SessionDiffUtil(new ArrayList<>(mSessions), newList));
            mSessions.clear();
            mSessions.addAll(newList);
            result.dispatchUpdatesTo(this);
        }

        @Override
        public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            return new SessionViewHolder(mInflater.inflate(R.layout.item_chat_list_session, parent, false));
        }

        @Override
        public void onBindViewHolder(SessionViewHolder holder, int position) {
            // Listeners are set again on every bind so that a reused holder acts on the session
            // now in its row, not the one it last showed.
            final Session session = mSessions.get(position);
            holder.bind(session);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSessionClick(session);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onSessionLongClick(session);
                    // Returning true consumes the long press, so the click listener does not also
                    // open the chat.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSessions.size();
        }
    }

    /**
     * Looks up the row's five views once per inflated row and fills them in bind.
     */
    private static class SessionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvContent;
        private final TextView mTvTime;
        private final TextView mTvCount;

        SessionViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_session_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_session_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_session_content);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_session_time);
            mTvCount = (TextView) itemView.findViewById(R.id.tv_session_count);
        }

        /**
         * The preview text is the last message's con, replaced by a draft when one exists.
         */
        void bind(Session session) {
            mTvName.setText(session.name);
            String content = null;
            if (session.msg != null && session.msg.msg != null) {
                content = session.msg.msg.con;
            }
            // A draft such as {"content":"hi"} shows "hi". A JSON draft with no content key keeps
            // the message text, and a draft that is not JSON hits the catch and also keeps it.
            if (!TextUtils.isEmpty(session.draft)) {
                try {
                    content = new org.json.JSONObject(session.draft).optString("content", content);
                } catch (org.json.JSONException e) {
                    // not a draft this screen wrote
                }
            }
            mTvContent.setText(content);
            // createTime is parsed by DateUtil.getDateFromAPI and then formatted for display with
            // the view's context.
            mTvTime.setText(DateUtil.getFormattedDateStr(mTvTime.getContext(), DateUtil.getDateFromAPI(session.createTime)));
            // The badge shows only for a count above 0; the text is still set, so a later count
            // needs only a visibility change.
            mTvCount.setVisibility(session.count > 0 ? View.VISIBLE : View.GONE);
            mTvCount.setText(String.valueOf(session.count));
            if (!TextUtils.isEmpty(session.avatar)) {
                ImageLoader.displayImage(mIvAvatar.getContext(), session.avatar, mIvAvatar);
            } else {
                // Cancels any load still tied to this reused ImageView before setting the default,
                // so an image meant for an earlier session cannot replace it.
                ImageLoader.cancelRequest(mIvAvatar.getContext(), mIvAvatar);
                mIvAvatar.setImageResource(R.drawable.default_avatar);
            }
        }
    }
}
