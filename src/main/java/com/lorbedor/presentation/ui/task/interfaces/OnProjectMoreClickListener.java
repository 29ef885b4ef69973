package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * The extra entries under a company's projects: hidden, archived and unlinked projects.
 */
public interface OnProjectMoreClickListener {

    void onHideProjectClick(Company company);

    void onArchiveProjectClick(Company company);

    void onUnAttachProjectClick(Company company);
}
