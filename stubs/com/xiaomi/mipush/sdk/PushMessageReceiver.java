// Stand-in for the Xiaomi MiPush SDK (not served here): no MiPush service runs here; what it would
// deliver comes as a broadcast (action com.xiaomi.mipush.RECEIVE_MESSAGE, extra message_type:
// pass_through (the default), arrived or clicked with the message's content, or command with
// command and result_code); only the members lorbedor calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what MiPush delivers and hands it to the callback for its kind.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("message_type");
        if ("command".equals(type)) {
            MiPushCommandMessage command = new MiPushCommandMessage();
            command.setCommand(intent.getStringExtra("command"));
            String code = intent.getStringExtra("result_code");
            command.setResultCode(code == null ? 0 : Long.parseLong(code));
            command.setReason(intent.getStringExtra("reason"));
            onCommandResult(context, command);
            return;
        }
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra("content"));
        if ("arrived".equals(type)) {
            onNotificationMessageArrived(context, message);
        } else if ("clicked".equals(type)) {
            onNotificationMessageClicked(context, message);
        } else {
            onReceivePassThroughMessage(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
