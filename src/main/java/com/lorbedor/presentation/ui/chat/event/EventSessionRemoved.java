/*
 * Pairs an int type with a String id, both set by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventSessionRemoved {
    public int type;
    public String id;

    public EventSessionRemoved(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
