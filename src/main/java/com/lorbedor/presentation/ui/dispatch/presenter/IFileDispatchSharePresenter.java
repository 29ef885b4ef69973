package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

/**
 * Hands a previewed file on to chat (1), a post (2) or a task (3), and opens link sharing of
 * knowledge files when needed.
 */
public interface IFileDispatchSharePresenter extends IPresenter {

    void init(PreviewModel previewModel, Node node, Class fromClass);

    boolean isFileFormKnowledge();

    void getNodeDetail();

    boolean needOpenSharedPermission();

    void updateNodeVisibleType();

    void share(int type);

    /**
     * Downloads the image and offers it to other apps.
     */
    void openImage(String url, String name);
}
