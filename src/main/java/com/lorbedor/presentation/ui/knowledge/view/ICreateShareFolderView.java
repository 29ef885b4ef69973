/*
 * Callbacks for the share-folder creation form: the chosen company is pushed in, member changes
 * arrive as an event, and onCreateSuccess delivers the created ShareFolder once the folder exists.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

/**
 * Form that creates a share folder: name, company and members.
 */
public interface ICreateShareFolderView extends IBaseView {

    void updateSelectedCompany(Company company);

    void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent createFolderMemberUpdateEvent);

    void onCreateSuccess(ShareFolder shareFolder);
}
