package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Receives a project's detail once a page has loaded it.
 */
public interface OnFolderInfoCallback {

    void setFolderInfo(ProjectDetail projectDetail);
}
