package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;

/**
 * Opening, saving (to the device or the knowledge centre), sharing and download records of
 * previewed images.
 */
public interface IImagePreviewPresenter extends IPresenter {

    void shareImage(PreviewImage image);

    /**
     * Downloads the image and offers it to other apps.
     */
    void openImage(String url, String name);

    void saveImageToLocal(String url, String name);

    void checkDownloadRecord(String url, int position);

    void checkDownloadRecord(List<PreviewImage> images);

    void saveImageToKC(String name, String url, long size, Node folder);
}
