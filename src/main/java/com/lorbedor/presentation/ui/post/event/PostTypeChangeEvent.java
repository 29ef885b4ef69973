package com.lorbedor.presentation.ui.post.event;

/**
 * The post type of the post filter was changed.
 */
public class PostTypeChangeEvent {
}
