package com.lorbedor.presentation.ui.post.event;

/**
 * Asks the post writing screen to close.
 */
public class EventCloseNewSend {
}
