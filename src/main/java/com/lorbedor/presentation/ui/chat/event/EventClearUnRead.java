/*
 * Carries a single public id field, null until a caller assigns it.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventClearUnRead {
    public String id;
}
