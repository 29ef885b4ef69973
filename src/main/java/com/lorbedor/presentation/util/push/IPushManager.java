/*
 * Interface for a push-notification manager: init and destroy, connecting and disconnecting push
 * channels, clearing notifications, reading the alias and whether it is set, and two event
 * handlers marked @Subscribe.
 */
package com.lorbedor.presentation.util.push;

import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;

import org.greenrobot.eventbus.Subscribe;

public interface IPushManager {

    void init();

    void destroy();

    void connect();

    void connectMiPush(boolean isNotify);

    void connectHWPush();

    void connectUmengPush();

    void disconnect();

    void clearNotifications();

    String getAlias();

    boolean isAliasSet();

    @Subscribe
    void onEventPushConnectionChanged(EventPushConnectionChanged eventPushConnectionChanged);

    @Subscribe
    void onEventSetAliasChanged(EventSetAliasChanged eventSetAliasChanged);
}
