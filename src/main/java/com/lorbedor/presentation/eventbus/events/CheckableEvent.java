/*
 * Holds the class and id of an event's sender, and check reports whether a given class and id both
 * match the stored ones.
 */
package com.lorbedor.presentation.eventbus.events;

import android.support.annotation.NonNull;

public class CheckableEvent {
    protected final Class mFromClass;
    protected final String mFromId;

    public CheckableEvent(Class fromClass, String fromId) {
        mFromClass = fromClass;
        mFromId = fromId;
    }

    public boolean check(@NonNull Class fromClass, String fromId) {
        return equals(mFromClass, fromClass) && equals(mFromId, fromId);
    }

    private boolean equals(Object a, Object b) {
        // Two nulls match; otherwise the argument's own equals decides.
        return a == b || (b != null && b.equals(a));
    }
}
