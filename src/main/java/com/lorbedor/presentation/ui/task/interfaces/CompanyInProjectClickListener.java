package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.presentation.ui.task.model.CompanyProjectData;

/**
 * Told when a company row in the project home is expanded or collapsed.
 */
public interface CompanyInProjectClickListener {

    void onExpanded(CompanyProjectData companyData);

    void onCollapsed(CompanyProjectData companyData);
}
