package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the project templates of one industry template group.
 */
public interface IProjectTemplateListPresenter extends IPresenter {

    void getTemplates(String templateId);
}
