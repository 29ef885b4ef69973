package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * The nodes of one knowledge folder.
 */
public interface INodeListView extends IBaseView {

    void renderNodes(List<Node> nodes);

    /**
     * node is the root the user left, or null when leaving failed.
     */
    void userExitRoot(Node node);

    void downloadNodes(List<Node> nodes);
}
