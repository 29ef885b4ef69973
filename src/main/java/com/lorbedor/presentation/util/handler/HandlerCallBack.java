package com.lorbedor.presentation.util.handler;

import android.os.Message;

/**
 * Handles the messages of a WeakReferenceHandler while its owner is alive.
 */
public interface HandlerCallBack {

    void handleMessage(Message msg);
}
