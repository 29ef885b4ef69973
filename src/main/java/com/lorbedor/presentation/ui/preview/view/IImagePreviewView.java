/*
 * Extends IBaseView with actions for an image preview view: opening the image, opening a
 * knowledge-node or normal share view, and receiving a download record.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IImagePreviewView extends IBaseView {

    void openImage();

    void openKnowledgeImageShareView(Node node);

    void openNormalImageShareView();

    void gotDownloadRecord(String filePath, int downloadType);
}
