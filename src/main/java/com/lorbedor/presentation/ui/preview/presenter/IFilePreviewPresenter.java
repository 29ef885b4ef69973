package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

/**
 * Download, download records, sharing and saving to the knowledge centre of a previewed file.
 */
public interface IFilePreviewPresenter extends IPresenter {

    void shareFile(PreviewFile previewFile);

    /**
     * Looks up where the file with this hash or address was downloaded before.
     */
    void checkDownloadRecord(String hash);

    void downloadFile(String url, String name, long size);

    void saveDownloadRecord(String hash, String filePath);

    void saveFileToKC(String name, String url, long size, Node folder);
}
