/*
 * Contract for the create-shared-folder presenter: creating a folder from a name, members and
 * company id, loading company choices, and saving or reading the last company id.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ICreateShareFolderPresenter extends IPresenter {
	void createShareFolder(String name, List<FolderMember> members, String companyId);

	void initCompanyData(Company defaultCompany);

	void saveCompanyId(String companyId);

	String getLastCompanyId();
}
