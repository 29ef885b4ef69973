/*
 * Carries one push channel's connection result: whether it connected, an error message, and which
 * channel reported it, as one PushRegisterType code.
 */
package com.lorbedor.presentation.util.push.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventPushConnectionChanged {

    /**
     * Source retention drops the annotation at compile time, so it only guides int arguments;
     * codes 1 to 4 select the channel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushRegisterType {

        int MiPush = 1;

        int HwPush = 2;

        int UmengPush = 3;

        int  MiTouchuan= 4;
    }

    public EventPushConnectionChanged(boolean isConnected, String errorMsg, @PushRegisterType int pushType) {
        this.isConnected = isConnected;
        this.errorMsg = errorMsg;
        this.pushType = pushType;
    }

    public final boolean isConnected;

    public final String errorMsg;

    public int pushType;
}
