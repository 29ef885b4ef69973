/*
 * Loads a session's whole history in one request, keeps it in memory and cuts it into fixed pages
 * for the view, so paging never goes back to the server. initCount must run first: it fills
 * mMessages and opens the last (newest) page. Every page move goes through gotoPage, which sets
 * mPageIndex and re-renders. The can* checks use the same mPageIndex and page count. Voice
 * messages play through one MediaPlayer at a time, which destroy releases.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.media.MediaPlayer;

import com.dalteza.assist.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryPagerView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The history that the server keeps for a session, in pages of PAGE_SIZE messages; the first page
 * holds the oldest, and the pager opens on the last (newest).
 */
public class ChatHistoryPagerPresenter extends BasePresenter<IChatHistoryPagerView> implements IChatHistoryPagerPresenter {
    /**
     * Messages per page, used both for the page count and for slicing mMessages.
     */
    private static final int PAGE_SIZE = 20;

    private final ChatViewData mChatViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private List<SessionMsgEntity> mMessages = new ArrayList<>();
    /**
     * One-based index of the page shown. It stays at least 1 because getPageCount never returns
     * less than 1.
     */
    private int mPageIndex = 1;
    private MediaPlayer mMediaPlayer;

    public ChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        mChatViewData = chatViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void initCount() {
        // Page 1 with a size of Integer.MAX_VALUE asks for every message at once; all later paging
        // is local.
        mChatViewData.getMessageList(mView.getSession().id, 1, Integer.MAX_VALUE)
                .compose(this.<List<SessionMsgEntity>>bindToDestroyEvent())
                .compose(RxUtil.<List<SessionMsgEntity>>applyAsySchedulers())
                .compose(RxUtil.<List<SessionMsgEntity>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<SessionMsgEntity>>() {
                    @Override
                    public void onNext(List<SessionMsgEntity> messages) {
                        for (SessionMsgEntity message : messages) {
                            // Withdrawn messages that have a body get the revoked notice in place
                            // of their text, so the withdrawn content is not shown.
                            if (message.iswd && message.msg != null) {
                                message.msg.con = getString(R.string.message_revoked);
                            }
                        }
                        mMessages = messages;
                        // Runs only after the list is replaced, so the page count it uses includes
                        // the new messages.
                        lastPage();
                    }
                });
    }

    @Override
    public int getPageCount() {
        // Ceiling division: 41 messages give (41 + 19) / 20 = 3 pages. An empty list still counts
        // as one page, so page 1 renders as empty.
        return Math.max(1, (mMessages.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    @Override
    public void refreshData() {
        // Page 3 of 41 messages starts at 40 and ends at min(60, 41) = 41, so it holds one
        // message. Both ends are clamped to the list size, so an empty list yields the empty range
        // 0 to 0. The subList view is copied so the view gets a list of its own.
        int from = (mPageIndex - 1) * PAGE_SIZE;
        mView.renderPage(new ArrayList<>(mMessages.subList(Math.min(from, mMessages.size()),
                Math.min(from + PAGE_SIZE, mMessages.size()))));
    }

    @Override
    public int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Does no bounds check. nextPage and previousPage guard their moves, and firstPage and
     * lastPage only pass 1 or the page count.
     */
    private void gotoPage(int pageIndex) {
        mPageIndex = pageIndex;
        refreshData();
    }

    @Override
    public void nextPage() {
        if (canGotoNextPage()) {
            gotoPage(mPageIndex + 1);
        }
    }

    @Override
    public void previousPage() {
        if (canGotoPreviousPage()) {
            gotoPage(mPageIndex - 1);
        }
    }

    @Override
    public void firstPage() {
        gotoPage(1);
    }

    @Override
    public void lastPage() {
        gotoPage(getPageCount());
    }

    @Override
    public boolean canGotoNextPage() {
        return mPageIndex < getPageCount();
    }

    @Override
    public boolean canGotoPreviousPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoFirstPage() {
        return mPageIndex > 1;
    }

    @Override
    public boolean canGotoLastPage() {
        return mPageIndex < getPageCount();
    }

    @Override
    public Observable<Node> getNode(String nodeId) {
        return mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.<Node>commonWithDialog(mView));
    }

    @Override
    public void playAudio(SessionMsgEntity entity) {
        // Any earlier player is released first, so starting a new voice message stops the one
        // playing.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(entity.msg.fileEntity.url);
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mView.onVoicePlayedCompletion();
                }
            });
            // prepareAsync returns at once. Playback starts only when preparation finishes, and
            // only then is the view told it started.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mView.onVoicePlayedStart();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            L.e(e);
            // On a bad source or a failed setup the player is released and cleared, so destroy
            // does not release it a second time.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void destroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        super.destroy();
    }
}
