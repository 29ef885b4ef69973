package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * A link file was saved; mNode is the new node, or null after an edit.
 */
public class LinkSavedEvent {
    public Node mNode;

    public LinkSavedEvent(Node node) {
        mNode = node;
    }
}
