/*
 * Callbacks a presenter uses to show one project's details and to report a successful rename or
 * charger change, with the new name or new Contact.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A project's name, charger and description.
 */
public interface IProjectDetailInfoView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void changedTitleSuccess(String folderName);

    void updateChargerSuccess(Contact newCharger);

    void renderDescription();
}
