/*
 * Keeps the presenter's own list of cooperation cards and renders the whole list to the view after
 * each change. initCards builds the list from Card.DEFAULT_ORDER, resume loads the latest post and
 * today's first schedule, updateUnRead marks the task and HR cards from the unread counts, and
 * clearCard resets one card. Every path writes into mCards and calls mView.renderCards, so
 * initCards must run first or the other paths find no cards to change. Async results are bound to
 * the destroy event, and their errors are dropped.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import com.dalteza.utils.DateUtil;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewCooperationPresenter<T extends INewCooperationView> extends BasePresenter<T> implements INewCooperationPresenter {
    private final ApplicationViewData mApplicationViewData;
    /**
     * Owned here and handed to the view on each render; the card objects are changed in place.
     */
    private final List<Card> mCards = new ArrayList<>();

    public NewCooperationPresenter(ApplicationViewData applicationViewData) {
        mApplicationViewData = applicationViewData;
    }

    @Override
    public void initCards() {
        mCards.clear();
        for (int i = 0; i < Card.DEFAULT_ORDER.length; i++) {
            // A type for which getCardByType returns null is skipped, but i still advances, so
            // mOrder keeps the DEFAULT_ORDER position. If index 1 is skipped, the next card gets
            // order 2.
            Card card = Card.getCardByType(Card.DEFAULT_ORDER[i]);
            if (card != null) {
                card.mOrder = i;
                card.showDefaultDescription();
                mCards.add(card);
            }
        }
        mView.renderCards(mCards);
    }

    /**
     * Each time the cards are shown again: the feed's latest post and today's first schedule.
     */
    @Override
    public void resume() {
        super.resume();
        // The two loads run independently and each result renders on its own, so one resume can
        // render the list twice.
        mApplicationViewData.getLatestPost()
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(this.<Post>bindToDestroyEvent())
                .subscribe(new Action1<Post>() {
                    @Override
                    public void call(Post post) {
                        // A null post sends the POST card back to its default text through show.
                        show(Card.Type.POST, post == null ? null : new MDStringFormatter(post.content).format().toString(),
                                post == null ? null : post.user.fullName);
                    }
                }, IGNORE);
        mApplicationViewData.getTodayFirstSchedule()
                .compose(RxUtil.<ScheduleDetail>applyAsySchedulers())
                .compose(this.<ScheduleDetail>bindToDestroyEvent())
                .subscribe(new Action1<ScheduleDetail>() {
                    @Override
                    public void call(ScheduleDetail schedule) {
                        // The sub-text is the start and end time as HH:mm, for example 09:00 -
                        // 10:30.
                        show(Card.Type.SCHEDULE, schedule == null ? null : schedule.name, schedule == null ? null
                                : DateUtil.getDateStrFromAPI(schedule.beginDate, "HH:mm") + " - " + DateUtil.getDateStrFromAPI(schedule.endDate, "HH:mm"));
                    }
                }, IGNORE);
    }

    @Override
    public void updateUnRead(UnReadCount unReadCount) {
        if (unReadCount == null) {
            return;
        }
        for (Card card : mCards) {
            // The task text arrives later from an async load. This pass renders the task card
            // unchanged, and a second render follows when the message comes.
            if (card.mType == Card.Type.TASK && unReadCount.task > 0) {
                showLatestTaskMessage();
            } else if (card.mType == Card.Type.TASK) {
                card.showDefaultDescription();
                // Cleared so the name from an earlier task message does not stay under the default
                // text.
                card.mSubDescription = null;
            } else if (card.mType == Card.Type.HR) {
                setCount(card, unReadCount.approval);
            }
        }
        mView.renderCards(mCards);
    }

    @Override
    public void clearCard(int cardType) {
        // A null description returns the card to its default text and clears the sub-text.
        show(cardType, null, null);
    }

    /**
     * The task card while it has unread messages: the newest task message and its task.
     */
    private void showLatestTaskMessage() {
        mApplicationViewData.getLatestTaskMessage()
                .compose(RxUtil.<MessageTask>applyAsySchedulers())
                .compose(this.<MessageTask>bindToDestroyEvent())
                .subscribe(new Action1<MessageTask>() {
                    @Override
                    public void call(MessageTask message) {
                        show(Card.Type.TASK, message == null ? null : new MDStringFormatter(message.msg).format().toString(),
                                message == null ? null : message.united_name);
                    }
                }, IGNORE);
    }

    /**
     * A card's latest item (marked new on the task card), or its empty text when there is none.
     */
    private void show(int cardType, String description, String subDescription) {
        // Matches by type, so every card of that type is updated, and the list renders once at the
        // end even when no card matched.
        for (Card card : mCards) {
            if (card.mType != cardType) {
                continue;
            }
            if (description == null) {
                card.showDefaultDescription();
            } else {
                card.mDescription = description;
                // Only the task card is marked new from here; a post or schedule with text is set
                // not new.
                card.mNew = cardType == Card.Type.TASK;
            }
            card.mSubDescription = subDescription;
        }
        mView.renderCards(mCards);
    }

    /**
     * The error handler shared by all three loads: an error is dropped and the card keeps what it
     * showed before.
     */
    private static final Action1<Throwable> IGNORE = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
        }
    };

    private void setCount(Card card, int count) {
        // Approval 3 shows "3" with the new mark; a count of 0 or less shows the default text.
        if (count > 0) {
            card.mNew = true;
            card.mDescription = String.valueOf(count);
        } else {
            card.showDefaultDescription();
        }
    }
}
