package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Share sheet of a previewed file.
 */
public interface IFileDispatchShareView extends IBaseView {

    void gotoTaskSelectPage(String id);

    void gotoSendMsgPage();

    void gotoSendPostPage();

    void updateNode(Node node);

    /**
     * Sharing of the node was just opened.
     */
    void refreshView();
}
