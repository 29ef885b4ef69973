/*
 * Holds the DownloadInfo of one finished download; the field starts null.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

/**
 * One download finished.
 */
public class FinishDownloadEvent {
    public DownloadInfo mDownloadInfo;
}
