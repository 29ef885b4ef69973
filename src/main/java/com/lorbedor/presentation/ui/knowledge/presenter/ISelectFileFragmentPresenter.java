package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

/**
 * One level of the knowledge file picker: the roots of a company, or the nodes of a folder.
 */
public interface ISelectFileFragmentPresenter extends IPresenter {

    /**
     * companyId null: the personal space, with "my files" first.
     */
    void getRootList(String companyId);

    void getNodes(Node folder);

    List<Node> getNodeList();
}
