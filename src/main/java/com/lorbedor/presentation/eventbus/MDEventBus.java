/*
 * Holds one lazily built EventBus, configured with the MDEventBusIndex subscriber index, and
 * shares it through getBus.
 */
package com.lorbedor.presentation.eventbus;

import com.lorbedor.presentation.MDEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, built with the generated subscriber index.
 */
public class MDEventBus {

    private static volatile EventBus sBus;

    private MDEventBus() {
    }

    public static EventBus getBus() {
        // The volatile field lets the unlocked check see a fully built bus. The second check
        // inside the lock stops two threads from each building one.
        if (sBus == null) {
            synchronized (MDEventBus.class) {
                if (sBus == null) {
                    sBus = EventBus.builder()
                            .addIndex(new MDEventBusIndex())
                            .build();
                }
            }
        }
        return sBus;
    }
}
