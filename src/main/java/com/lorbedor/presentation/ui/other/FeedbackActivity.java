/*
 * Shows two entries, online service and my feedback, that open the chat SDK's chat and ticket
 * screens. Beside each is a dot that reflects a stored new-message flag. The dots are set from
 * preferences when data loads, and again whenever an EventKf5NotifyUpdate arrives on the bus. The
 * activity registers on the bus in setView and unregisters in onDestroy, so events reach it only
 * in between.
 */
package com.lorbedor.presentation.ui.other;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Feedback entry: online customer service and my feedback tickets, each with a new-message dot.
 */
@RequireBundler
public class FeedbackActivity extends BaseActivityV2 implements IFeedbackView {

    @BindView(R.id.tv_online_service)
    TextView mTvOnlineService;

    @BindView(R.id.v_chat_dot)
    View mVChatDot;

    @BindView(R.id.tv_my_feedback)
    TextView mTvMyFeedback;

    @BindView(R.id.v_feedback_dot)
    View mVFeedbackDot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {
        // Only Bundler injection runs here. There is no Dagger component for this screen.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter. The screen reads preferences itself and starts the other screens directly.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.feedback);
        // Must be paired with the unregister in onDestroy. Otherwise the bus keeps a reference to
        // the finished activity.
        MDEventBus.getBus().register(this);
        // Each tap emitted by RxViewUtil.clicks starts the chat screen. The second subscription
        // below does the same for the feedback list.
        RxViewUtil.clicks(mTvOnlineService).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(FeedbackActivity.this, KF5ChatActivity.class));
            }
        });
        RxViewUtil.clicks(mTvMyFeedback).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(FeedbackActivity.this, LookFeedBackActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        refreshNotify();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKf5NotifyUpdate(EventKf5NotifyUpdate eventKf5NotifyUpdate) {
        refreshNotify();
    }

    private void refreshNotify() {
        // Each flag defaults to false when unset, so a dot stays hidden until its flag is stored
        // as true. GONE also removes the dot from the layout.
        mVChatDot.setVisibility(util().preferenceManager().uGet(PreferenceKey.KF5_CHAT_NEW_MESSAGE, false) ? View.VISIBLE : View.GONE);
        mVFeedbackDot.setVisibility(util().preferenceManager().uGet(PreferenceKey.KF5_FEEDBACK_NEW_MESSAGE, false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no later event calls refreshNotify on views that
        // are being torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
