// Stand-in for Umeng push's UmengMessageHandler (the served class fails bytecode verification on
// this JVM, and no push arrives here anyway): hands a message to the custom or notification hook;
// only the members lorbedor calls.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (!TextUtils.isEmpty(message.custom)) {
            dealWithCustomMessage(context, message);
        } else {
            dealWithNotificationMessage(context, message);
        }
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
