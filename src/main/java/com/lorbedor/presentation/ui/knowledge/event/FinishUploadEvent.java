/*
 * Holds the UploadInfo of one finished upload; the field starts null.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

/**
 * One upload finished.
 */
public class FinishUploadEvent {
    public UploadInfo mUploadInfo;
}
