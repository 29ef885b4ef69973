package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Open the next level of the file picker at mNode.
 */
public class KcSelectNextLevelFileEvent {
    public Node mNode;

    public KcSelectNextLevelFileEvent(Node node) {
        mNode = node;
    }
}
