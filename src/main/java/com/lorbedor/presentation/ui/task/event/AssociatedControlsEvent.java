/*
 * Extends CheckableEvent, passing the sender's class and id to its constructor, and carries one
 * RelevanceControl.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

public class AssociatedControlsEvent extends CheckableEvent {

    /**
     * Final, so it is set once by the constructor; a null argument is stored as is.
     */
    public final RelevanceControl mRelevanceControl;

    public AssociatedControlsEvent(Class fromClass, String fromId, RelevanceControl relevanceControl) {
        super(fromClass, fromId);
        mRelevanceControl = relevanceControl;
    }
}
