package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A file was ticked in the file picker.
 */
public class KcNodeSelectedEvent {
    public Node mNode;

    public KcNodeSelectedEvent(Node node) {
        mNode = node;
    }
}
