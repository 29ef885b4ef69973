/*
 * Holds one public sessionId string, null until set after default construction.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventSendClearUnRead {
    public String sessionId;
}
