package com.lorbedor.presentation.ui.task.model;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import java.util.ArrayList;
import java.util.List;

/**
 * A company row of the project home with the folders and projects loaded for it.
 */
public class CompanyProjectData {

    public Company mCompany;
    public boolean isExpanded;
    public boolean isLoadedData;
    public boolean isLoading;
    public List<ProjectFolder> mFolders = new ArrayList<>();
    public List<Project> mProjects = new ArrayList<>();

    public CompanyProjectData(Company company) {
        mCompany = company;
    }

    public String getCompanyId() {
        return mCompany == null ? "" : mCompany.companyId;
    }
}
