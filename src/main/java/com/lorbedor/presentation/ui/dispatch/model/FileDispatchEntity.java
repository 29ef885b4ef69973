package com.lorbedor.presentation.ui.dispatch.model;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

/**
 * A file handed on from a preview to chat, a post or a task: the previewed file and, for a
 * knowledge file, its node.
 */
public class FileDispatchEntity {
    public PreviewModel mPreviewModel;
    public Node mNode;

    public FileDispatchEntity(PreviewModel previewModel, Node node) {
        mPreviewModel = previewModel;
        mNode = node;
    }

    public String getName() {
        return mNode != null ? mNode.node_name : mPreviewModel.getName();
    }
}
