package com.lorbedor.presentation.ui.other.event;

/**
 * Posted after a file of the BIM list has been opened and counted.
 */
public class EventAddFileClick {
}
