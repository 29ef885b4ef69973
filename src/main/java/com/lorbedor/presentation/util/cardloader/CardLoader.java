/*
 * Fills chat card views with task, calendar, post or vote details, shown first from an in-memory
 * cache shared by every CardLoader and then refreshed from the repositories. displayCard builds
 * one Rx chain per view: GetCacheDataOnSubscribe reads the cache and loads the saved JSON into it
 * on its first read; the main thread shows a placeholder when nothing is cached;
 * GetDataTransformer then decides whether to fetch from the network, and SaveDataFunc stores each
 * result. Subscriptions are kept under the view's hash in REQUEST_TASKS, so binding a different
 * card to a view cancels that view's earlier request. onChatViewDestroy marks every cached entry
 * as not loaded and writes the cache to preferences, so later displays show the saved data and
 * then refresh it.
 */
package com.lorbedor.presentation.util.cardloader;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.util.cardloader.serialization.CardEntityWrapperSerialization;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CardLoader implements ICardLoader {

    private static final String TAG = CardLoader.class.getSimpleName();

    /**
     * Eviction bound: before each insert SaveDataFunc removes the earliest-inserted keys until
     * fewer than this many remain. It is also the initial capacity of the map.
     */
    private static final int CACHE_SIZE = 100;
    /**
     * Milliseconds to wait before a network fetch. The delay runs on the immediate scheduler, so
     * it holds the io thread that reaches it.
     */
    private static final int CARD_REQUEST_DELAY = 500;


    /**
     * Static, so all instances share it, keyed by MsgCard.hashCode(). Insertion order makes the
     * first key the oldest insert. Compound steps lock the map itself, which is the same lock the
     * synchronized wrapper uses for its single calls.
     */
    private static final Map<Integer, CardEntityWrapper> CACHE_DATA = Collections.synchronizedMap(new LinkedHashMap<Integer, CardEntityWrapper>(CACHE_SIZE));
    /**
     * Live subscriptions keyed by the view's hashCode. Entries are removed by doOnUnsubscribe when
     * a chain ends or is cancelled.
     */
    private static final SparseArray<Subscription> REQUEST_TASKS = new SparseArray<>();


    private final IPreferenceManager mPreferenceManager;
    private final ITaskRepository mTaskRepository;
    private final IPostRepository mPostRepository;
    private final IScheduleRepository mScheduleRepository;
    private final IResUtil mResUtil;

    /**
     * Per instance while the cache is static, so each new CardLoader merges the saved JSON into
     * CACHE_DATA on its first read and overwrites entries that have the same key.
     */
    private boolean mInited = false;

    public CardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository, IPostRepository postRepository,
                      IScheduleRepository scheduleRepository, IResUtil resUtil) {
        mPreferenceManager = preferenceManager;
        mTaskRepository = taskRepository;
        mPostRepository = postRepository;
        mScheduleRepository = scheduleRepository;
        mResUtil = resUtil;
    }

    /**
     * Throws for a null view or card, or for an empty md or entityid. If the view's title tag
     * already holds this card's key, the card is shown and nothing happens. Otherwise the view's
     * pending request is cancelled and a new chain is started.
     */
    @Override
    public void displayCard(final ChatActivityAdapter.IChatCard chatCard, final MsgCard msgCard) {
        if (chatCard == null) {
            throw new NullPointerException("view cant be null");
        }
        if (msgCard == null) {
            throw new NullPointerException("msgCard cant be null");
        }
        if (TextUtils.isEmpty(msgCard.md) || TextUtils.isEmpty(msgCard.entityid)) {
            throw new IllegalArgumentException("md or entityid cant be null");
        }

        // The same key indexes the cache and marks the bound view, so cards with equal hashCode
        // share one cache entry.
        final int key = msgCard.hashCode();
        // The title tag holds the key of the card currently bound to this view
        if (!String.valueOf(key).equals(chatCard.getTvTitle().getTag())) {
            cancelRequest(chatCard);
            // Until the new card's data is bound, the view holds no card, so binding the earlier
            // card again also starts a new request and cancels this one.
            chatCard.getTvTitle().setTag(null);

            // Keyed by the view, so each view has one tracked request; the put below replaces any
            // earlier entry.
            final int requestId = chatCard.hashCode();
            final String md = msgCard.md;
            // Held weakly so a pending request does not keep a destroyed view alive. Every use
            // checks for null.
            final WeakReference<ChatActivityAdapter.IChatCard> chatCardWeakReference = new WeakReference<>(chatCard);
            // The card's own title is the placeholder shown while loading and after a failure.
            final String emptyContent = msgCard.title;
            Subscription subscription = Observable.create(new GetCacheDataOnSubscribe(msgCard))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Action1<CardEntityWrapper>() {
                        @Override
                        public void call(CardEntityWrapper cardEntityWrapper) {
                            // Nothing is cached, so the placeholder is shown now. The null still
                            // flows on so GetDataTransformer can start a network fetch.
                            if (cardEntityWrapper == null) {
                                resetUI(chatCardWeakReference.get(), md, emptyContent);
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .compose(new GetDataTransformer(msgCard))
                    .compose(RxUtil.<CardEntityWrapper>applyAsySchedulers())
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            REQUEST_TASKS.remove(requestId);
                        }
                    })
                    .subscribe(new SimpleSubscriber<CardEntityWrapper>(){
                        @Override
                        public void onNext(CardEntityWrapper cardEntityWrapper) {
                            // Skips wrappers whose md differs from this card's md, for example a
                            // cached entry of another type under the same key.
                            if (!TextUtils.equals(md, cardEntityWrapper.md)) {
                                return;
                            }
                            ChatActivityAdapter.IChatCard iChatCard = chatCardWeakReference.get();
                            if (iChatCard != null) {
                                // The tag is set only when data arrives, so a view still showing a
                                // placeholder gets a new request the next time it is bound.
                                iChatCard.getTvTitle().setTag(String.valueOf(key));
                                L.i(TAG, cardEntityWrapper.toString());
                                // The entity is cast by md. A wrapper with any other md is not
                                // bound, although the tag has already been set.
                                switch (md) {
                                    case "task":
                                        bindTaskData(iChatCard, (Task) cardEntityWrapper.entity);
                                        break;
                                    case "calendar":
                                        bindScheduleData(iChatCard, (ScheduleDetail) cardEntityWrapper.entity);
                                        break;
                                    case "post":
                                        bindPostData(iChatCard, (Post) cardEntityWrapper.entity);
                                        break;
                                    case "vote":
                                        bindVoteData(iChatCard, (Post) cardEntityWrapper.entity);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dropping the entry means the next bind of this card finds nothing
                            // cached, shows the placeholder and fetches again.
                            synchronized (CACHE_DATA) {
                                if (CACHE_DATA.containsKey(key)) {
                                    CACHE_DATA.remove(key);
                                }
                            }
                            resetUI(chatCardWeakReference.get(), md, emptyContent);
                        }
                    });
            REQUEST_TASKS.put(requestId, subscription);
        }
    }

    /**
     * Placeholder layout. Posts and votes show emptyContent as body text with no title; task,
     * calendar and any other md show it as the title with an empty body. A collected view is
     * ignored.
     */
    private void resetUI(ChatActivityAdapter.IChatCard chatCard, String md, String emptyContent) {
        if (chatCard != null) {
            chatCard.getTvUser().setVisibility(View.GONE);
            chatCard.getLlVote().setVisibility(View.GONE);
            chatCard.getTvTime1().setVisibility(View.GONE);
            chatCard.getTvTime2().setVisibility(View.GONE);
            chatCard.getIvAttachmentFlag().setVisibility(View.GONE);
            chatCard.getTvContent().setVisibility(View.VISIBLE);
            switch (md) {
                case "post":
                case "vote":
                    chatCard.getTvTitle().setVisibility(View.GONE);
                    chatCard.getTvContent().setText(emptyContent);
                    break;
                case "task":
                case "calendar":
                default:
                    chatCard.getTvContent().setText("");
                    chatCard.getTvTitle().setVisibility(View.VISIBLE);
                    chatCard.getTvTitle().setText(emptyContent);
                    break;
            }
        }
    }

    /**
     * Shows the task name and the person in charge. When dead_line is set, it is converted from
     * the API form yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, dropping the time, and shown in the expiry
     * format.
     */
    private void bindTaskData(ChatActivityAdapter.IChatCard iChatCard, Task task) {

        iChatCard.getTvUser().setVisibility(View.VISIBLE);
        iChatCard.getTvTitle().setVisibility(View.VISIBLE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.GONE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

        iChatCard.getTvTitle().setText(task.task_name);
        iChatCard.getTvUser().setText(mResUtil.getString(R.string.task_charge_user_format, task.charge_user.fullName));

        if (!TextUtils.isEmpty(task.dead_line)) {
            iChatCard.getTvTime1().setVisibility(View.VISIBLE);
            String expireDateText = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            iChatCard.getTvTime1().setText(mResUtil.getString(R.string.task_expire_date_format, expireDateText));
        } else {
            iChatCard.getTvTime1().setVisibility(View.GONE);
        }
    }

    /**
     * The visibility and text of both time views are left to ScheduleBiz.setScheduleDateShow.
     */
    private void bindScheduleData(ChatActivityAdapter.IChatCard iChatCard, ScheduleDetail scheduleDetail) {
        iChatCard.getTvUser().setVisibility(View.VISIBLE);
        iChatCard.getTvTitle().setVisibility(View.VISIBLE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvContent().setVisibility(View.GONE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

        iChatCard.getTvTitle().setText(scheduleDetail.name);
        iChatCard.getTvUser().setText(mResUtil.getString(R.string.schedule_creator_format, scheduleDetail.createAccount.fullName));
        ScheduleBiz.setScheduleDateShow(scheduleDetail, iChatCard.getTvTime1(), iChatCard.getTvTime2());
    }

    /**
     * Post content is rendered through MDStringFormatter and limited to four lines. The attachment
     * icon is shown only when the post has attachments.
     */
    private void bindPostData(ChatActivityAdapter.IChatCard iChatCard, Post post) {

        iChatCard.getTvUser().setVisibility(View.GONE);
        iChatCard.getTvTitle().setVisibility(View.GONE);
        iChatCard.getLlVote().setVisibility(View.GONE);
        iChatCard.getTvTime1().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);

        iChatCard.getTvContent().setVisibility(View.VISIBLE);
        iChatCard.getTvContent().setMaxLines(4);
        iChatCard.getTvContent().setText(new MDStringFormatter(post.content).format());

        iChatCard.getIvAttachmentFlag().setVisibility(post.hasAttachments() ? View.VISIBLE : View.GONE);
    }

    /**
     * Vote text is limited to two lines so that the option rows fit below it.
     */
    private void bindVoteData(ChatActivityAdapter.IChatCard iChatCard, Post vote) {

        iChatCard.getTvUser().setVisibility(View.GONE);
        iChatCard.getTvTitle().setVisibility(View.GONE);
        iChatCard.getTvTime1().setVisibility(View.GONE);
        iChatCard.getTvTime2().setVisibility(View.GONE);

        iChatCard.getTvContent().setVisibility(View.VISIBLE);
        iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

        iChatCard.getTvContent().setMaxLines(2);
        iChatCard.getTvContent().setText(new MDStringFormatter(vote.content).format());


        // A vote with no details, no poll or an empty option list hides the whole option block.
        if (vote.postDetails == null || vote.postDetails.postVote == null
                || vote.postDetails.postVote.options == null || vote.postDetails.postVote.options.size() == 0) {
            iChatCard.getLlVote().setVisibility(View.GONE);
        } else {
            iChatCard.getLlVote().setVisibility(View.VISIBLE);
            List<PostVote.Option> options = vote.postDetails.postVote.options;
            int voteOptionsCount = options.size();
            // At most the first three options are shown
            for (int i = 0; i < 3; i++) {
                // getDbtvVotes must hold at least three views. With two options, rows 0 and 1 show
                // option names and row 2 is hidden; options beyond the third are not shown.
                DrawableBoundsTextView dbtvVote = iChatCard.getDbtvVotes().get(i);
                if (voteOptionsCount > i) {
                    dbtvVote.setVisibility(View.VISIBLE);
                    dbtvVote.setText(options.get(i).optionName);
                } else {
                    dbtvVote.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unsubscribing runs doOnUnsubscribe, which removes the entry. A view with no entry is left as
     * it is.
     */
    @Override
    public void cancelRequest(ChatActivityAdapter.IChatCard iChatCard) {
        if (REQUEST_TASKS.get(iChatCard.hashCode()) != null) {
            REQUEST_TASKS.get(iChatCard.hashCode()).unsubscribe();
        }
    }

    /**
     * Runs on a computation thread and returns at once. Resetting the flags before saving means
     * every entry is shown from cache and then refetched in the next session.
     */
    @Override
    public void onChatViewDestroy() {
        Observable.create(new Observable.OnSubscribe<Void>() {

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                resetCacheLoadedStatus();
                saveCache();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.computation())
        .subscribe();
    }

    /**
     * With hasLoaded false, GetDataTransformer emits the cached wrapper and then fetches again.
     */
    private void resetCacheLoadedStatus() {
        synchronized (CACHE_DATA) {
            for (CardEntityWrapper cardEntityWrapper : CACHE_DATA.values()) {
                cardEntityWrapper.hasLoaded = false;
            }
        }
    }

    /**
     * Serializes while holding the map's lock, so no insert or eviction changes it mid-write. It
     * is saved under the same preference key that GetCacheDataOnSubscribe reads.
     */
    private void saveCache() {
        synchronized (CACHE_DATA) {
            Gson gson = new GsonBuilder().registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization()).create();
            mPreferenceManager.putJson("card_loader_cache", gson.toJson(CACHE_DATA));
        }
    }

    /**
     * Wraps a repository result with hasLoaded true, so later binds in this session show the
     * cached copy without a fetch.
     */
    private class EntityToCardEntity implements Func1<Object, CardEntityWrapper> {

        private final String md;

        private EntityToCardEntity(String md) {
            this.md = md;
        }

        @Override
        public CardEntityWrapper call(Object o) {
            return new CardEntityWrapper(md, o, true);
        }
    }

    /**
     * Removing an existing key first makes the put re-insert it at the end, so it counts as the
     * newest. Example: with 100 entries and a new key, one pass removes the first key, leaving 99,
     * and the put brings it back to 100.
     */
    private class SaveDataFunc implements Func1<CardEntityWrapper, CardEntityWrapper> {

        private final int key;

        private SaveDataFunc(int key) {
            this.key = key;
        }

        @Override
        public CardEntityWrapper call(CardEntityWrapper cardEntityWrapper) {
            synchronized (CACHE_DATA) {
                if (CACHE_DATA.get(key) != null) {
                    CACHE_DATA.remove(key);
                }
                // Cache is full: drop the oldest entries
                while (CACHE_DATA.size() >= CACHE_SIZE) {
                    // Inside the loop the map holds at least CACHE_SIZE entries, so the iterator
                    // yields a real key and the initial value is replaced.
                    int removeKey = -99;
                    Set<Integer> keys = CACHE_DATA.keySet();
                    Iterator<Integer> itKey = keys.iterator();
                    if (itKey.hasNext()) {
                        removeKey = itKey.next();
                    }
                    CACHE_DATA.remove(removeKey);
                }
                CACHE_DATA.put(key, cardEntityWrapper);
            }
            return cardEntityWrapper;
        }
    }

    /**
     * Chooses a source from the cached value: a loaded wrapper is emitted alone, a stale one is
     * emitted and then followed by a network result, and a missing one is replaced by the network
     * result.
     */
    private class GetDataTransformer implements Observable.Transformer<CardEntityWrapper, CardEntityWrapper> {

        private final String md;
        private final String entityId;
        private final int key;

        private GetDataTransformer(MsgCard msgCard) {
            md = msgCard.md;
            entityId = msgCard.entityid;
            key = msgCard.hashCode();
        }

        @Override
        public Observable<CardEntityWrapper> call(Observable<CardEntityWrapper> observable) {
            return observable.flatMap(new Func1<CardEntityWrapper, Observable<CardEntityWrapper>>() {
                @Override
                public Observable<CardEntityWrapper> call(CardEntityWrapper cardEntityWrapper) {
                    Observable<CardEntityWrapper> localObservable = Observable.just(cardEntityWrapper);
                    // Not cached or stale: emit cached data first (if any), then refresh from the network
                    if (cardEntityWrapper == null || !cardEntityWrapper.hasLoaded) {
                        // The repository call sits inside flatMap, so it starts only after the
                        // delay has passed.
                        Observable<CardEntityWrapper> netObservable = Observable.just(null).delay(CARD_REQUEST_DELAY, TimeUnit.MILLISECONDS, Schedulers.immediate())
                                .flatMap(new Func1<Object, Observable<CardEntityWrapper>>() {
                                    @Override
                                    public Observable<CardEntityWrapper> call(Object o) {
                                        //noinspection unchecked
                                        return getNetObservable(md, entityId)
                                                .map(new EntityToCardEntity(md))
                                                .map(new SaveDataFunc(key));
                                    }
                                });
                        // The null must not go downstream, where onNext reads cardEntityWrapper.md
                        // and would fail.
                        if (cardEntityWrapper == null) {
                            localObservable = netObservable;
                        } else {
                            localObservable = Observable.concat(localObservable, netObservable);
                        }
                    }
                    return localObservable;
                }
            });
        }

        /**
         * Posts and votes share the post detail call. An unknown md yields an error, which reaches
         * onError: the cache entry is dropped and the placeholder is shown.
         */
        private Observable<?> getNetObservable(String md, String entityId) {
            Observable<?> observable;
            switch (md) {
                case "task":
                    observable = mTaskRepository.getTaskDetail(entityId, null);
                    break;
                case "calendar":
                    observable = mScheduleRepository.getScheduleDetail(entityId, null);
                    break;
                case "post":
                case "vote":
                    observable = mPostRepository.getPostDetail(entityId);
                    break;
                default:
                    observable = Observable.error(new NullPointerException());
                    break;
            }
            return observable;
        }
    }

    /**
     * Emits exactly one value, which may be null, and then completes. The persisted cache is
     * loaded under the lock, so concurrent first reads on one instance load it once.
     */
    private class GetCacheDataOnSubscribe implements Observable.OnSubscribe<CardEntityWrapper> {

        private final int key;

        private GetCacheDataOnSubscribe(MsgCard msgCard) {
            key = msgCard.hashCode();
        }

        @Override
        public void call(Subscriber<? super CardEntityWrapper> subscriber) {
            CardEntityWrapper cardEntityWrapper;
            synchronized (CACHE_DATA) {
                // Load the persisted cache once
                if (!mInited) {
                    Gson gson = new GsonBuilder().registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization()).create();
                    LinkedHashMap<Integer, CardEntityWrapper>  dataMap = gson.fromJson(mPreferenceManager.getJson("card_loader_cache", ""),
                            new TypeToken<LinkedHashMap<Integer, CardEntityWrapper>>() {}.getType());
                    // When parsing the saved value yields no map, the cache is left as it is, but
                    // the instance still counts as initialised.
                    if (dataMap != null) {
                        CACHE_DATA.putAll(dataMap);
                    }
                    mInited = true;
                }
                cardEntityWrapper = CACHE_DATA.get(key);
            }
            subscriber.onNext(cardEntityWrapper);
            subscriber.onCompleted();
        }
    }
}
