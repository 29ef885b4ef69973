package com.lorbedor.presentation.ui.preview.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import rx.Observable;

/**
 * Adds an already uploaded file (by its url) to a knowledge folder; a null folder means my files.
 */
class KcSaver {

    static Observable<Node> save(KnowledgeViewData knowledgeViewData, String name, String url, long size, Node folder) {
        String parentId = null;
        String rootId = null;
        if (folder != null && !TextUtils.equals("file_node_mine_id", folder.node_id)) {
            parentId = folder.node_id;
            rootId = TextUtils.equals("share_folder_id_flag", folder.root_id) ? folder.node_id : folder.root_id;
        }
        return knowledgeViewData.addNode(name, parentId, rootId, url, size, 2);
    }
}
