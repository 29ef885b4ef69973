/*
 * Receives Xiaomi push callbacks. Pass-through messages become a PushEntity handed to an intent
 * service. Arriving notifications are announced on the event bus, with customer-service types
 * flagged, and clicked notifications are routed through NotificationManagerImpl.jump. Command
 * results report the register and alias outcomes. Message content is URL-decoded as UTF-8 before
 * JSON parsing; on any parse exception the error is logged and no routing happens. Connection
 * events carry push type 1.
 */
package com.lorbedor.push.xiaomi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.push.PushResult;
import com.dalteza.assist.L;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MiPushReceiver extends PushMessageReceiver {
    private Gson mGson;

    public MiPushReceiver() {
        mGson = new Gson();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        L.d("push", "推送的内容是：" + miPushMessage.getContent());
        try {
            // The content is URL-decoded and then read by Gson; decoding or JSON errors are logged
            // and nothing is started.
            String pushEntityStr = URLDecoder.decode(miPushMessage.getContent(), "UTF-8");
            PushEntity pushEntity = mGson.fromJson(pushEntityStr, PushEntity.class);
            Bundler.pushExecuteIntentService(1, pushEntity).start(LorbedorApp.getContext());
        } catch (Exception e) {
            L.e(e);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);

        // Posted before parsing, so listeners hear of every arrival even when the content cannot
        // be read.
        MDEventBus.getBus().post(new EventPushReceived());

        PushResult pushResult = null;
        try {
            String pushEntityStr = URLDecoder.decode(message.getContent(), "UTF-8");
            pushResult = JSON.parseObject(pushEntityStr, PushResult.class);
            // A null parse result ends the handling here.
            if (null == pushResult) {
                return;
            }
        } catch (Exception exception) {
            L.e(exception);
        }
        if (null != pushResult) {
            switch (pushResult.type) {
                // KF5 customer service messages
                case 99997:
                case 99998:
                    // Both codes post the same event, which carries the received type; other types
                    // do nothing.
                    MDEventBus.getBus().post(new EventKf5NewMessage(pushResult.type));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        PushResult pushResult = null;
        try {
            // Same decoding and parsing as on arrival; a null or failed result means no
            // navigation.
            String pushEntityStr = URLDecoder.decode(message.getContent(), "UTF-8");
            pushResult = JSON.parseObject(pushEntityStr, PushResult.class);
        } catch (Exception exception) {
            L.e(exception);
        }
        if (null != pushResult) {
            L.i("push消息" + pushResult);
            // Only type, entityid and url are carried into the PushEntity used for navigation.
            PushEntity pushEntity = new PushEntity(pushResult.type, pushResult.entityid, pushResult.url);
            NotificationManagerImpl.jump(context, pushEntity);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        switch (command){
            case "register":
                // A result code of 0 counts as success for both commands handled here.
                if (message.getResultCode() == 0L) {
                    MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 1));
                } else {
                    // The failure text is the long code followed directly by the reason; for
                    // example, code 5 with reason "x" gives "5x".
                    MDEventBus.getBus().post(new EventPushConnectionChanged(false, message.getResultCode() + message.getReason(), 1));
                }
                break;
            // The alias outcome is reported as a bare success flag; any other command is ignored.
            case "set-alias":
                if(message.getResultCode() == 0L){
                    MDEventBus.getBus().post(new EventSetAliasChanged(true));
                }else {
                    MDEventBus.getBus().post(new EventSetAliasChanged(false));
                }
                break;
            default:
                break;
        }
    }
}
