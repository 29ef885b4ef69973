/*
 * Wraps one final boolean, canNotDrag, fixed at construction and read directly by receivers.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventInterceptDragEvent {

    public final boolean canNotDrag;

    public EventInterceptDragEvent(boolean canNotDrag) {
        this.canNotDrag = canNotDrag;
    }
}
