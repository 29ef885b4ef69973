package com.lorbedor.presentation.util.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so pending messages don't keep it alive;
 * messages that arrive after the owner is gone are dropped.
 */
public class WeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mOwner;
    private final HandlerCallBack mCallBack;

    public WeakReferenceHandler(T owner, HandlerCallBack callBack) {
        super(Looper.getMainLooper());
        mOwner = new WeakReference<>(owner);
        mCallBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mOwner.get() != null && mCallBack != null) {
            mCallBack.handleMessage(msg);
        }
    }
}
