package com.lorbedor.presentation.ui.other.event;

/**
 * Posted when the rich-text editor closes.
 */
public class EventCloseRichEditor {
}
