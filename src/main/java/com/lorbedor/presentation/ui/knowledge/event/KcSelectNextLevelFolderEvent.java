package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Open the next level of the folder picker at mNode.
 */
public class KcSelectNextLevelFolderEvent {
    public Node mNode;
    public String companyId;
}
