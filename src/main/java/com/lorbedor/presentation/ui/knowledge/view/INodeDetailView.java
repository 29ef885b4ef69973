/*
 * A single callback gives the view one Node whose details it should render.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Details of one knowledge node.
 */
public interface INodeDetailView extends IBaseView {

    void renderNode(Node node);
}
