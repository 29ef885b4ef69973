package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the details of one knowledge node.
 */
public interface INodeDetailPresenter extends IPresenter {

    void getNodeDetail(String nodeId);
}
