package com.lorbedor.presentation.util.notification;

import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.push.PushEntity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the app's notifications and clears them when their messages are read.
 */
public interface INotificationManager {

    void init();

    void showNotification(PushEntity pushEntity);

    void clearNotification(int pushRedirectType);

    void clearNotification(int pushRedirectType, int sessionId);

    void destroy();

    @Subscribe
    void onEventClearUnRead(EventClearUnRead eventClearUnRead);

    @Subscribe
    void onEventNotificationClear(EventNotificationClear eventNotificationClear);

    @Subscribe
    void onEventClearAllUnRead(EventClearAllUnRead eventClearAllUnRead);

    @Subscribe
    void onEventSendClearUnRead(EventSendClearUnRead eventSendClearUnRead);
}
