/*
 * Contract for a single-file preview screen: it takes download progress, failure, completion with
 * a path, a found or missing record, and the choice of plain or node share view.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Preview of one file with its download state.
 */
public interface IFilePreviewView extends IBaseView {

    void updateDownloadProgress(int progress);

    void downloadFailed();

    void downloadComplete(String path);

    void notFindDownload();

    void gotDownloadRecord(DownloadRecord record);

    void openNormalFileShareView();

    void openKnowledgeFileShareView(Node node);
}
