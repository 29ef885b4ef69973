/*
 * Carries the download and upload info lists together; either field stays null unless the sender
 * assigns it.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class UpdateTransmissionEvent {
    public ArrayList<DownloadInfo> mDownloadInfos;
    public ArrayList<UploadInfo> mUploadInfos;
}
