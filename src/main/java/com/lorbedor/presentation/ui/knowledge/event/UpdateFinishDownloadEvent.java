package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

import java.util.ArrayList;

/**
 * The list of finished downloads changed.
 */
public class UpdateFinishDownloadEvent {
    public ArrayList<DownloadInfo> mDownloadInfos;
}
