package com.lorbedor.presentation.eventbus.events;

/**
 * Posted to ask the list whose key matches to reload its selection state.
 */
public class SelectContactEvent {
    private final String mKey;

    public SelectContactEvent(String key) {
        mKey = key;
    }

    /**
     * True when the event is meant for the receiver with this key.
     */
    public boolean check(String key) {
        return mKey == null ? key == null : mKey.equals(key);
    }
}
