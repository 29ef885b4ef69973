package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

/**
 * The list of finished uploads changed.
 */
public class UpdateFinishUploadEvent {
    public ArrayList<UploadInfo> mUploadInfos;
}
