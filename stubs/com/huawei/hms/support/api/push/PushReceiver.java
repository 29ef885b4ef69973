// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here; what it
// would deliver comes as a broadcast: com.huawei.android.push.intent.REGISTRATION (extra
// device_token), com.huawei.android.push.intent.RECEIVE (extra msg, the message) or
// com.huawei.android.push.intent.CLICK (extra pushMsg, a tapped notification's message); only the
// members lorbedor calls.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives what HMS delivers and hands it to the callback for its kind.
 */
public abstract class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (String.valueOf(intent.getAction())) {
            case "com.huawei.android.push.intent.REGISTRATION":
                onToken(context, extras.getString("device_token"), extras);
                break;
            case "com.huawei.android.push.intent.RECEIVE":
                onPushMsg(context, extras.getString("msg", "").getBytes(), extras);
                break;
            case "com.huawei.android.push.intent.CLICK":
                onEvent(context, Event.NOTIFICATION_OPENED, extras);
                break;
            default:
                break;
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }
}
