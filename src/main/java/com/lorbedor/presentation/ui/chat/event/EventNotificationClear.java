/*
 * Carries one public String type field, null until a caller assigns it.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventNotificationClear {
    public String type;
}
