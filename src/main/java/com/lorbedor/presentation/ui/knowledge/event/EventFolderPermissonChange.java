package com.lorbedor.presentation.ui.knowledge.event;

/**
 * The visibility of a node was changed.
 */
public class EventFolderPermissonChange {
    public String mNodeId;

    public EventFolderPermissonChange(String nodeId) {
        mNodeId = nodeId;
    }
}
