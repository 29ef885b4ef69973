package com.lorbedor.presentation.ui.post.event;

/**
 * The time range of the post filter was changed.
 */
public class FilterTimeChangeEvent {
}
