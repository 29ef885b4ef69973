/*
 * Receives Huawei push callbacks and hands them to the app. A new token is stored and announced as
 * a connected push channel. An opened notification is parsed into a PushResult and routed through
 * NotificationManagerImpl.jump. A pass-through payload is decoded into a PushEntity and handed to
 * an intent service. When parsing fails, the error is logged and the message is dropped.
 */
package com.lorbedor.push.huawei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.push.PushResult;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class HWPushReceiver extends PushReceiver {
    private Gson mGson;

    public HWPushReceiver() {
        mGson = new Gson();
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        // The token is kept in a static field on PushManagerImpl, and each new token overwrites
        // the previous one.
        PushManagerImpl.HWPushToken = token;
        // push type 2: Huawei
        MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 2));
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        if (event.equals(Event.NOTIFICATION_OPENED)) {//打开通知
            PushResult pushResult = null;
            // A missing extras bundle or pushMsg throws inside this try, so the failure is logged
            // and pushResult stays null.
            try {
                String pushMsg = extras.getString("pushMsg");
                // Flattens a JSON array of objects into one object; for example, [{"a":1},{"b":2}]
                // becomes {"a":1,"b":2}. Square brackets inside values are removed as well.
                pushMsg = pushMsg.replace("[", "").replace("]", "").replace("},{", ",");
                pushResult = JSON.parseObject(pushMsg, PushResult.class);
                Log.d("hyq", "pushresult:" + extras.getString("pushMsg"));
            } catch (Exception exception) {
                L.e(exception);
            }
            if (null != pushResult) {
                L.i("push消息" + pushResult);
                PushEntity pushEntity = new PushEntity(pushResult.type, pushResult.entityid, pushResult.url);
                NotificationManagerImpl.jump(context, pushEntity);
            }
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The bytes are decoded with the platform default charset and then URL-decoded as
            // UTF-8.
            String content = Charset.defaultCharset().decode(ByteBuffer.wrap(msg)).toString();
            String payLoadMessage = URLDecoder.decode(content, "UTF-8");
            // Drops the first and last characters; a payload shorter than two characters makes
            // substring throw, and the RuntimeException catch logs it.
            payLoadMessage = payLoadMessage.substring(1, payLoadMessage.length() - 1);
            PushEntity pushEntity = mGson.fromJson(payLoadMessage, PushEntity.class);
            Bundler.pushExecuteIntentService(1, pushEntity).start(LorbedorApp.getContext());
        } catch (UnsupportedEncodingException | RuntimeException e) {
            L.e(e);
        }
        // The superclass result is returned whether or not parsing succeeded.
        return super.onPushMsg(context, msg, bundle);
    }
}
