package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A file was unticked in the file picker.
 */
public class KcNodeCanceledEvent {
    public Node mNode;

    public KcNodeCanceledEvent(Node node) {
        mNode = node;
    }
}
