/*
 * The getter takes a project id, while the name and charger updates take a folder id plus a
 * company id; updateProjectDescription instead receives a whole ProjectDetail and the new text.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Reads and edits a project's name, charger and description.
 */
public interface IProjectDetailInfoPresenter extends IPresenter {

    void getProjectDetailById(String projectId);

    void updateProjectDetail(String chargeUser, String folderName, String folderId, String describe, String companyId);

    void updateProjectCharger(Contact newCharger, String folderId, String companyId);

    void updateProjectDescription(ProjectDetail projectDetail, String description);
}
