package com.lorbedor.presentation.util.kf5;

import android.app.Activity;

import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;

import org.greenrobot.eventbus.Subscribe;

/**
 * Customer service: help center, chat and feedback, and the marks for their new messages.
 */
public interface IKF5Manager {

    void init();

    void login();

    void logout();

    /**
     * True when the signed-in user has an email, which feedback needs.
     */
    boolean checkBindEmail();

    void showEmailBindDialog(Activity activity);

    void gotoHelpCenterActivity(Activity activity, int type);

    @Subscribe
    void onEventKf5NewMessage(EventKf5NewMessage event);

    @Subscribe
    void onEventKf5FeedbackListActivityResumed(EventKf5FeedbackListActivityCreated event);

    @Subscribe
    void onEventKF5ChatActivityCreated(EventKF5ChatActivityCreated event);
}
