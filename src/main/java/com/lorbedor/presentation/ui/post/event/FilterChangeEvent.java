package com.lorbedor.presentation.ui.post.event;

/**
 * The post filter was changed.
 */
public class FilterChangeEvent {
}
