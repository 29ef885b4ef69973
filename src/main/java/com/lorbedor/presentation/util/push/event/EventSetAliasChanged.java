package com.lorbedor.presentation.util.push.event;

/**
 * Posted when setting the push alias has succeeded or failed.
 */
public class EventSetAliasChanged {
    public final boolean isSet;

    public EventSetAliasChanged(boolean isSet) {
        this.isSet = isSet;
    }
}
