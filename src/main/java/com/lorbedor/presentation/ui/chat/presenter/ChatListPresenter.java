/*
 * Drives the chat session list screen: it loads sessions from the network or the local database,
 * renders them through IChatListView, and keeps stored sessions in step with drafts, renames,
 * deletions and message withdrawals. Most updates end in refreshChatListFromLocal, which reads up
 * to loadSessionCount sessions on a shared single-thread executor and renders them on the main
 * thread, so the database is what the view shows. A network refresh records its time on success
 * and then reloads locally, and it falls back to the local read on failure. The flags isFirst,
 * isRefreshFromLocal and isLoadMore, cleared by the local subscriber, stop overlapping loads from
 * interleaving.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.Session_Table;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatListPresenter<T extends IChatListView>
        extends BasePresenter<T>
        implements IChatListPresenter {

    /**
     * Preference key for the time in milliseconds of the last successful network refresh; initData
     * reads it to choose between a network and a local load.
     */
    public static final String NAME_LAST_REFRESH_CHAT_LIST_TIME = "lastRefreshChatListTime";

    /**
     * Set by initData and cleared once the first local load delivers or fails; while it is set, a
     * second local refresh is dropped rather than replacing the running one.
     */
    private boolean isFirst;

    /**
     * Static, so every presenter instance shares one worker thread, and network and local loads
     * subscribed on it run one after another in submission order.
     */
    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(1);

    private final ChatViewData mChatViewData;
    private String TAG_LAST_READ_LIST_TIME = "last_read_list_time";

    /**
     * True from the start of a local load until its subscriber gets onNext or onError.
     */
    private boolean isRefreshFromLocal = false;
    /**
     * True from a load-more request until the next local load finishes; loadMreSession reads it to
     * ignore repeat requests.
     */
    private boolean isLoadMore = false;
    /**
     * Row limit passed to getChatListFromLocal; it starts at 20 and only grows, by 20 per
     * load-more, so a refresh after paging keeps the longer list.
     */
    private int loadSessionCount = 20;
    /**
     * Subscriber of the running local load, kept so a newer refresh can unsubscribe it.
     */
    private Subscriber localSubscribe;




    public ChatListPresenter(ChatViewData chatViewData) {
        this.mChatViewData = chatViewData;
    }

  
    @Override
    public void initData() {
        // Must be set before any load starts so refreshChatListFromLocal and loadMreSession treat
        // the first load as not to be interrupted.
        isFirst = true;
        //刷新之前发送中的消息状态
        mChatViewData.resetAllSendingMessageStatus();
        // 开启同步最新的消息
        resetSessionSynchronizeStatus();
        // Defaults to 0 when no refresh was ever stored, which always sends the first launch to
        // the network. Otherwise the list comes only from the database when
        // DateUtil.periodDay(lastTime, now, 7) returns false.
        long lastTime = util().preferenceManager().get(NAME_LAST_REFRESH_CHAT_LIST_TIME, 0L);
        // 如果距离上次刷新未超过指定天数, 直接从本地数据库加载数据
        if (lastTime != 0L && !DateUtil.periodDay(lastTime, System.currentTimeMillis(), 7)) {
            refreshChatListFromLocal();
        } else {
            getDataFromNet(true);
        }
        // Runs in both branches, right after the asynchronous load has been started, without
        // waiting for it.
        LorbedorApp.getInstance().restartMessageQueue();
    }

    @Override
    public void refreshChatListFromNet(boolean showLoading) {
        getDataFromNet(showLoading);
    }

    private void getDataFromNet(boolean showLoading) {
        // The current session id from the socket manager is passed to the refresh request;
        // subscribeOn puts the request on the shared executor and results are delivered on the
        // main thread.
        Observable<List<Session>> observable = mChatViewData.refreshChatList(util().socketManager().getCurrentSessionId())
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(mExecutor))
                .compose(RxUtil.error(mView));
        // The loading view is added only on request, so silent refreshes leave the screen as it
        // is.
        if (showLoading) {
            observable = observable.compose(RxUtil.loadingView(mView));
        }
        observable.subscribe(new Subscriber<List<Session>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 当网络刷新失败的时候从本地数据加载
                        refreshChatListFromLocal();
                    }

                    @Override
                    public void onNext(List<Session> sessions) {
                        // 存储当前刷新成功的时间
                        util().preferenceManager().put(NAME_LAST_REFRESH_CHAT_LIST_TIME, System.currentTimeMillis());
                        // The fetched list is not rendered directly; the view is always rebuilt
                        // from the database after the time is stored.
                        refreshChatListFromLocal();
                    }
                });
    }

    @Override
    public void refreshChatListFromLocal() {
        // A local load is already running. During the first load the new request is dropped; after
        // that, the old subscriber is detached so only the newest result reaches the view.
        if (isRefreshFromLocal && localSubscribe != null) {
            if (isFirst) return;
            localSubscribe.unsubscribe();
        }
        // The flag is set before subscribing, and only createLocalSubscribe's onNext or onError
        // clears it.
        isRefreshFromLocal = true;
        // A fresh subscriber is needed each time because an unsubscribed Subscriber cannot be
        // reused.
        localSubscribe = createLocalSubscribe();
        mChatViewData.getChatListFromLocal(loadSessionCount)
                .compose(bindToDestroyEvent())
                .subscribeOn(Schedulers.from(mExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localSubscribe);
    }

    @Override
    public void removeSession(final Session session) {
        // The error text is fixed before the request: system sessions get a formatted message
        // naming their system type, and all others get the generic delete-failure text.
        String errorMessage;
        if(session.isSysType()){
             errorMessage = util().res().getString(R.string.delete_fail_format, util().res().getString(Session.getSystemTextResIdByType(session.type)));
        }else {
             errorMessage = util().res().getString(R.string.chat_delete_fail);
        }
        // doOnSubscribe shows the progress dialog and doOnUnsubscribe hides it, so the dialog
        // closes on completion, error or destroy alike. The subscriber's own onError does nothing,
        // so any error display comes from RxUtil.error with errorMessage.
        util().socketManager().removeSession(session)
            .compose(bindToDestroyEvent())
            .compose(RxUtil.applyAsySchedulers())
            .compose(RxUtil.error(mView, errorMessage))
            .doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    mView.showSessionRemoveProgressDialog();
                }
            })
            .doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    mView.hideSessionRemoveProgressDialog();
                }
            })
            .subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void v) {
                    // The list itself is not reloaded here; removal is announced only through
                    // EventSessionRemoved carrying the session's type and id.
                    MDEventBus.getBus().post(new EventSessionRemoved(session.type, session.id));
                }
            });
    }

    /**
     * 加载更多的会话
     */
    @Override
    public void loadMreSession() {
        // The call is ignored while the first local load is running, or while a load-more is in
        // flight and a local refresh is running. Otherwise the limit grows by 20 and the list reloads.
        if (isFirst && isRefreshFromLocal) return;
        if (!isLoadMore || !isRefreshFromLocal) {
            isLoadMore = true;
            // Example: the first request raises the limit from 20 to 40, the next from 40 to 60,
            // and each refresh re-reads all rows up to that limit.
            loadSessionCount += 20;
            refreshChatListFromLocal();
        }
    }

    @Override
    public void setSessionSynchronizeStatus(String id, int status) {
        mChatViewData.setSessionSynchronizeStatus(id, status);
    }

    @Override
    public void enterChatActivity(FragmentActivity activity, Session session) {
        // With CLEAR_TOP and SINGLE_TOP, an existing chat activity in the task is reused and
        // activities above it are closed, instead of a second chat screen being stacked.
        activity.startActivity(Bundler.chatActivity(session).intent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void resetSessionSynchronizeStatus(){
            // Called from initData before any load; it sets synchronizeStatus to 0 and
            // synchronizeTime to an empty string and passes no row condition.
            mChatViewData.updateValue(Session.class,
                    new SQLOperator[]{Session_Table.synchronizeStatus.eq(0), Session_Table.synchronizeTime.eq("")});
    }

    @Override
    public void updateDraft(final String sessionId, final JSONObject draftJson) {
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.applyAsySchedulers())
                .map(new Func1<Session, Session>() {
                    @Override
                    public Session call(Session session) {
                        // An empty JSONObject (no keys) means no draft: the stored draft is
                        // cleared only when one exists, so an unchanged session causes no write or
                        // refresh.
                        if (draftJson.length() == 0) {
                            if (!TextUtils.isEmpty(session.draft)) {
                                mChatViewData.updateDraft(sessionId, "");
                                session.draft = "";
                                refreshChatListFromLocal();
                            }
                        } else if (!TextUtils.equals(session.draft, draftJson.toString())) {
                            // A non-empty draft is stored as its JSON string, and only when it
                            // differs from the stored text.
                            mChatViewData.updateDraft(sessionId, draftJson.toString());
                            refreshChatListFromLocal();
                        }
                        // The result of the map is not used; the subscriber ignores its value and
                        // the work is done inside the map.
                        return null;
                    }
                })
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {
                    }
                });
        // Posted on each call without waiting for the session lookup or the draft write.
        MDEventBus.getBus().post(new EventChatListUpdated());
    }

    @Override
    public void updateDraftWhenRevoke(String sessionId, String msgId) {
        mChatViewData.updateDraftWhenRevoke(sessionId, msgId);
    }

    @Override
    public void updateName(String gid, String name) {
            // Writes only the name column of the session whose id equals gid, and does not refresh
            // the list.
            mChatViewData.updateValue(Session.class, new SQLOperator[]{Session_Table.name.eq(name)}, Session_Table.id.eq(gid));
    }

    @Override
    public void deleteLocalSession(String sessionId){
        // The delete runs synchronously on the calling thread; the list is reloaded only when it
        // reports success.
        boolean result = mChatViewData.deleteSession(sessionId);
        if(result){
            refreshChatListFromLocal();
        }
    }

    @Override
    public void updateRevokeFromMe(final String sessionId){
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.applyAsySchedulers())
                .map(new Func1<Session, Boolean>() {

                    @Override
                    public Boolean call(Session session) {
                        if (session != null) {
                            // The session's last message is shown as withdrawn: its content
                            // becomes the withdraw text and iswd is set before the row is saved.
                            session.msg.msg.con = util().res().getString(R.string.withdraw_a_message);
                            session.msg.iswd = true;
                            session.update();
                            return true;
                        }
                        return false;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean flag) {
                        if (flag) {
                            refreshChatListFromLocal();
                        }
                    }
                });
    }

    @Override
    public void updateRevokeFromOther(final String sessionId, final String msgId, final String fromId, final String name) {
        // The withdrawn message row is rewritten first, before the session lookup starts.
        mChatViewData.updateRevokeMessage(msgId ,getString(R.string.withdraw_a_message));
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.applyAsySchedulers())
                .map(new Func1<Session, Boolean>() {

                    @Override
                    public Boolean call(Session session) {
                        if (session != null) {
                            // Type 1 sessions take the withdrawer's name and id as sender and are
                            // marked withdrawn. Other sessions first drop msgId from their
                            // comma-separated at-id list.
                            if (session.type == 1){
                                session.msg.from.name = name;
                                session.msg.from.id = fromId;
                                session.msg.msg.con = util().res().getString(R.string.withdraw_a_message);
                                session.msg.iswd = true;
                                session.update();
                            }else {
                                ArrayList<String> al = new ArrayList<>();
                                String at_id = session.at_idlist_string;
                                // Example: at_idlist_string "m1,m2,m3" with msgId "m2" becomes
                                // ["m1","m2","m3"], loses "m2" and is saved as "m1,m3"; "m2" alone
                                // becomes an empty list and an empty string.
                                List<String> al_id =convertStrToList(at_id);
                                if(al_id !=null && al_id.size()>0){
                                    // Only the first matching entry is removed; the break also
                                    // stops the loop before an index shift could skip elements.
                                    for(int i = 0;i<al_id.size();i++){
                                        if(msgId.equals(al_id.get(i).toString())){
                                            al_id.remove(i);
                                            break;
                                        }
                                    }
                                    // In both cases a non-empty at-list only updates the sender
                                    // name and content, leaving the sender id and iswd unchanged.
                                    // When msgId is not in the list, the list is saved unchanged.
                                    if(al_id.size()>0){
                                        session.at_idlist_string = convertListToStr(al_id);
                                        session.msg.from.name = name;
                                        session.msg.msg.con = util().res().getString(R.string.withdraw_a_message);
                                        session.update();
                                    }else{
                                        session.at_idlist_string = "";
                                        session.msg.from.name = name;
                                        session.msg.msg.con = util().res().getString(R.string.withdraw_a_message);
                                        session.update();
                                    }
                                }else{
                                    // With no at-list, the same full rewrite as for type 1 is
                                    // applied.
                                    session.msg.from.name = name;
                                    session.msg.from.id = fromId;
                                    session.msg.msg.con = util().res().getString(R.string.withdraw_a_message);
                                    session.msg.iswd = true;
                                    session.update();
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {

                    @Override
                    public Boolean call(Boolean aBoolean) {
                        if (aBoolean){
                            // The draft is adjusted only when the session existed and was updated.
                            updateDraftWhenRevoke(sessionId, msgId);
                        }
                        return aBoolean;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean flag) {
                        if (flag) {
                            refreshChatListFromLocal();
                        }
                    }
                });

    }

    public Subscriber createLocalSubscribe() {
        return new Subscriber<List<Session>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The flags are cleared on error too, otherwise a failed load would block every
                // later refresh and load-more.
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
            }

            @Override
            public void onNext(List<Session> sessions) {
                isRefreshFromLocal = false;
                isLoadMore = false;
                isFirst = false;
                mView.hideLoading();
                // hasMore is true when the result fills the limit: with loadSessionCount 40, 40
                // rows give true and 33 give false. The count is read when the result arrives,
                // after any load-more increase.
                mView.renderChatList(sessions, (sessions.size() >= loadSessionCount));
                MDEventBus.getBus().post(new EventChatListUpdated());
            }
        };
    }

    //@At.获取逗号分割的list
    public List<String> convertStrToList(String str) {
        List<String> atList = new ArrayList<>();
        // Null or empty input gives an empty, mutable list that callers can remove from.
        if (str != null && !str.equals("")) {
            // String.split drops trailing empty strings: "a,b," gives [a, b], while "a,,b" keeps
            // an empty middle entry.
            String[] users = str.split(",");
            if (users != null && users.length > 0) {
                for (int i = 0; i < users.length; i++) {
                    atList.add(users[i]);
                }
            }
        }
        return atList;
    }
    //@at.list转string
    public  String convertListToStr(List<String> numbers) {
        // Joins the entries with commas and no trailing comma, for example [a, b, c] becomes
        // "a,b,c"; null or empty input gives "".
        StringBuffer sb = new StringBuffer("");
        if(numbers!=null && numbers.size()>0){
            // A single entry gives the same result as the loop below.
            if(numbers.size()==1){
                sb.append(numbers.get(0).toString());
            }else{
                for(int i=0;i<numbers.size();i++){
                    if(i==(numbers.size()-1)){
                        sb.append(numbers.get(i).toString());
                    }else{
                        sb.append(numbers.get(i).toString() + ",");
                    }
                }

            }
        }
        return sb.toString();
    }
}
