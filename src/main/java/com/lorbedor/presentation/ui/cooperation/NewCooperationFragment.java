/*
 * Hosts the cooperation cards in a LinearLayout and passes their taps and event-bus notifications
 * on. Dagger fills mPresenter, setView creates the adapter and registers on the bus, and initData
 * asks the presenter for the first card list, which arrives through renderCards. renderCards
 * relies on mAdapter, which setView creates. Bus events adjust the cached unread counts and ask
 * the presenter to recompute the cards, which come back through renderCards again.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.CooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.ApprovalCardClick;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.util.rn.RNIntentUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Cooperation tab of the home screen: one card per module (post, task, schedule, knowledge,
 * approval) showing its latest item or unread state; a tap opens the module.
 */
@RequireBundler
public class NewCooperationFragment extends BaseFragmentV2 implements INewCooperationView {

    @BindView(R.id.ll_cooperation_cards)
    LinearLayout mLlCards;

    @Inject
    INewCooperationPresenter mPresenter;

    /**
     * Set once the onboarding status has changed since the cards were first shown.
     */
    @State
    boolean mOnBoardUpdated;

    /**
     * This list is passed to the adapter in setView. renderCards refills it in place and then
     * reads the item count from the adapter.
     */
    private final List<Card> mCards = new ArrayList<>();
    private CooperationCardAdapter mAdapter;
    /**
     * Holds the last counts received from the bus and stays null until the first
     * EventUnReadCountUpdated. The task and approval handlers do nothing while it is null.
     */
    private UnReadCount mUnReadCount;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cooperation;
    }

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        mAdapter = new CooperationCardAdapter(mCards);
        // Paired with the unregister in onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.initCards();
    }

    @Override
    public void renderCards(List<Card> cards) {
        // The presenter passes its own list, so clearing and copying keeps a separate snapshot
        // here until the next render.
        mCards.clear();
        mCards.addAll(cards);
        // Each render removes the old card views and builds new ones, passing null so no view is
        // recycled.
        mLlCards.removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            View cardView = mAdapter.getView(null, i, mLlCards);
            // Final so the anonymous listener keeps this card's type for the click.
            final Card card = mCards.get(i);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModule(card.mType);
                }
            });
            mLlCards.addView(cardView);
        }
    }

    /**
     * A type not listed below opens nothing.
     */
    private void openModule(int type) {
        switch (type) {
            case Card.Type.POST:
                Bundler.postActivity(0, null).start(getActivity());
                break;
            case Card.Type.TASK:
                Bundler.taskActivity().start(getActivity());
                break;
            case Card.Type.SCHEDULE:
                Bundler.scheduleActivity().start(getActivity());
                break;
            case Card.Type.KC:
                Bundler.knowledgeActivity().start(getActivity());
                break;
            case Card.Type.HR:
                // The HR card goes through RNIntentUtil.jumpToRN instead of a Bundler activity
                // builder.
                RNIntentUtil.jumpToRN(getActivity(), util());
                break;
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        mUnReadCount = event.mUnReadCount;
        mPresenter.updateUnRead(mUnReadCount);
    }

    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick event) {
        if (mUnReadCount != null) {
            // Clamped at zero: task 2 with mDownCount 5 becomes 0, not -3.
            mUnReadCount.task = Math.max(0, mUnReadCount.task - event.mDownCount);
            mPresenter.updateUnRead(mUnReadCount);
        }
    }

    @Subscribe
    public void onClearCardEvent(CardClearCountEvent event) {
        mPresenter.clearCard(event.mCardType);
    }

    @Subscribe
    public void onOnboardUpdate(OnBoardStatusUpdateEvent event) {
        // The flag is a @State field saved through Bundler. The cards are then recomputed from the
        // cached counts; while those are null, the presenter returns without rendering.
        mOnBoardUpdated = true;
        mPresenter.updateUnRead(mUnReadCount);
    }

    @Subscribe
    public void onApprovalCardClick(ApprovalCardClick event) {
        // An approval click from inside a card takes the same path as tapping the HR card.
        openModule(Card.Type.HR);
    }

    @Subscribe
    public void onApprovalCountDown(EventApprovalCountDown event) {
        if (mUnReadCount != null) {
            // There is no lower bound here: approval 1 minus count 3 gives -2. The presenter's
            // setCount shows the default text for any count at or below 0.
            mUnReadCount.approval = mUnReadCount.approval - event.count;
            mPresenter.updateUnRead(mUnReadCount);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored after super so @State fields such as mOnBoardUpdated return when the fragment
        // is recreated.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    /**
     * Back press from the home screen; the cards hold nothing that back closes, so it is not consumed.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // greenrobot EventBus throws if the same subscriber registers twice. This unregister
        // therefore has to run before setView registers again on a recreated view.
        MDEventBus.getBus().unregister(this);
    }
}
