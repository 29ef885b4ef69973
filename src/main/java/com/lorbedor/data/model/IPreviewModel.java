/*
 * Declares what a previewable file must expose: its id, name, size, origin URL, node id and flags
 * for knowledge, preview and download.
 */
package com.lorbedor.data.model;

import android.support.annotation.NonNull;

public interface IPreviewModel {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    int IMAGE_SIZE_THRESHOLD = 5 * 1024 * 1024;

    String getFileId();

    @NonNull
    String getFileName();

    long getFileSize();

    @NonNull
    String getOriginUrl();

    String getNodeId();

    boolean isKnowledge();

    boolean allowPreview();

    boolean allowDownload();

}
